/*
 * Formats a numeric string as a locale percent after passing it through PriceUtil.formatPayPrice.
 * Empty input or any failure returns an empty string.
 */
package cn.cytadex.ddd.artery.consigner.util;

import android.text.TextUtils;

import java.text.NumberFormat;

public class NumberFormatUtil {
    public static String getPercent(String content) {
        String formatContent = "";
        if (!TextUtils.isEmpty(content)) {
            try {
                // The percent format multiplies by 100, so 0.05 becomes "5%".
                NumberFormat numberFormat = NumberFormat.getPercentInstance();
                Double oilfee = Double.valueOf(PriceUtil.formatPayPrice(content));
                formatContent = numberFormat.format(oilfee);
            } catch (Exception e) {
            }
        }
        return formatContent;
    }
}
