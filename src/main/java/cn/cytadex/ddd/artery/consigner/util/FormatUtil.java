/*
 * Formats amounts to one decimal place, rounding away from zero, from text, a double or a
 * BigDecimal, all through one shared DecimalFormat.
 */
package cn.cytadex.ddd.artery.consigner.util;

import android.text.TextUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;

public class FormatUtil {


    public FormatUtil(){

    }

    private static DecimalFormat format1 = new DecimalFormat("#0.0");

    //    计算金额

    public static String format(String content) {
        // Null or empty text is read as 0, and negative values are raised to 0.0 before
        // formatting.
        double formatContent = Double.parseDouble(TextUtils.isEmpty(content) ? "0" : content);
        if (formatContent < 0.0) {
            formatContent = 0.0;
        }
        format1.setRoundingMode(RoundingMode.UP);
        return "" + format1.format(formatContent);
    }

    //    计算金额

    public static String format(double content) {
        if (content < 0.0) {
            content = 0.0;
        }
        format1.setRoundingMode(RoundingMode.UP);
        return "" + format1.format(content);
    }

    public static String format(BigDecimal content) {
        // A null BigDecimal returns 0 with no decimal place, and negative BigDecimal values are
        // not clamped.
        if (content == null || TextUtils.isEmpty(content.toString())) {
            return "0";
        }
        double contentTemp = content.doubleValue();
        format1.setRoundingMode(RoundingMode.UP);
        return format1.format(contentTemp);
    }

}
