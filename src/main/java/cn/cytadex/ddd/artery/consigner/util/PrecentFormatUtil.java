/*
 * Turns a decimal rate string into a percentage string: formatRate fixes it at six decimal places,
 * and getPercent formats that value as a percent with at most four fraction digits.
 */
package cn.cytadex.ddd.artery.consigner.util;

import android.text.TextUtils;

import java.math.BigDecimal;
import java.text.NumberFormat;

public class PrecentFormatUtil {
    public static String getPercent(String content) {
        String formatContent = "";
        if (!TextUtils.isEmpty(content)) {
            try {
                NumberFormat numberFormat = NumberFormat.getPercentInstance();
                numberFormat.setMaximumFractionDigits(4);
                // Example: "0.0125" becomes "0.012500", which shows as "1.25%" in an English
                // locale; any exception, or empty input, yields "".
                Float formatF = Float.valueOf(formatRate(content));
                formatContent = numberFormat.format(formatF);
            } catch (Exception e) {

            }
        }


        return formatContent;
    }


    /**
     * 对费率格式化
     *
     * @param rate
     * @return
     */
    public static String formatRate(String rate) {
        String formatRate = "";
        if (TextUtils.isEmpty(rate)) {
            return formatRate;
        }
        try {
            // setScale(6) without a rounding mode only pads or drops zeros, so an input such as
            // "0.1234567" throws ArithmeticException, which this catch does not cover.
            formatRate = new BigDecimal(rate).setScale(6).toString();
        } catch (NumberFormatException e) {
            //传入的参数不是有效的
        }
        return formatRate;
    }
}
