/*
 * Formats amounts to one decimal place, rounding away from zero and clamping negatives to zero.
 */
package cn.cytadex.ddd.artery.consigner.util;

import android.text.TextUtils;

import java.math.RoundingMode;
import java.text.DecimalFormat;

/**
 * 格式化类
 */
public class FormatPointUtil {

    public FormatPointUtil() {

    }

    private static DecimalFormat format = new DecimalFormat("#0.0");
    private static DecimalFormat formatInt = new DecimalFormat("#0");

    //    计算金额

    public static String format1(String content) {
        // Null or empty text counts as 0.0; other non-numeric text makes parseDouble throw.
        double contentD = Double.parseDouble(TextUtils.isEmpty(content) ? "0.0" : content);
        if (contentD < 0.0) {
            contentD = 0.0;
        }
        // RoundingMode.UP rounds away from zero, so 1.21 becomes 1.3 and 2.0 stays 2.0.
        format.setRoundingMode(RoundingMode.UP);
        return "" + format.format(contentD);
    }

    public static String format1(double content) {
        if (content < 0.0) {
            content = 0.0;
        }
        format.setRoundingMode(RoundingMode.UP);
        return "" + format.format(content);
    }
}
