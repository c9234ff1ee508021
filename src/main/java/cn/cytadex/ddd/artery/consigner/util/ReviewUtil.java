/*
 * Formats a rating string to one decimal, rounding up away from zero, with empty input read as 0
 * and negatives clamped to 0; for example "4.21" gives "4.3".
 */
package cn.cytadex.ddd.artery.consigner.util;

import android.text.TextUtils;

import java.math.RoundingMode;
import java.text.DecimalFormat;

public class ReviewUtil {
    private static DecimalFormat format = new DecimalFormat("#0.0");

    public static String format(String level) {
        String formatString = "";
        double priceD = Double.parseDouble(TextUtils.isEmpty(level) ? "0" : level);
        if (priceD < 0) {
            priceD = 0;
        }
        format.setRoundingMode(RoundingMode.UP);
        formatString = formatString + format.format(priceD);
        return formatString;
    }
}
