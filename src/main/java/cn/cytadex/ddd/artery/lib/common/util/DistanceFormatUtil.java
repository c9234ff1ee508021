/*
 * Formats a distance, given as a string, a BigDecimal or a double, as text with one decimal place.
 * Every overload clamps negative values to zero and shares one static formatter.
 */
package cn.cytadex.ddd.artery.lib.common.util;

import android.text.TextUtils;

import java.math.BigDecimal;
import java.text.DecimalFormat;

public class DistanceFormatUtil {

    /**
     * The "#0.0" pattern keeps at least one integer digit and one fraction digit, so 3.14 gives
     * "3.1" and 0.5 gives "0.5".
     */
    private static DecimalFormat format = new DecimalFormat("#0.0");

    public static String format(String distance) {
        // A null or empty string counts as zero. Other non-numeric text makes parseDouble throw
        // NumberFormatException.
        double distanceD = Double.parseDouble(TextUtils.isEmpty(distance) ? "0" : distance);
        if (distanceD < 0) {
            distanceD = 0;
        }
        return "" + format.format(distanceD);
    }

    public static String format(BigDecimal distanceBD) {
        String distance = distanceBD.toString();
        if (TextUtils.isEmpty(distance)) {
            distance = "0";
        }
        double distanceD = Double.parseDouble(distance);
        if (distanceD < 0) {
            distanceD = 0;
        }
        return "" + format.format(distanceD);
    }

    public static String format(double distance) {
        double d = distance < 0 ? 0 : distance;
        return "" + format.format(d);
    }

}
