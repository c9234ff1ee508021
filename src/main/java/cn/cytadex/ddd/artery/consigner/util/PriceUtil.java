/*
 * Formats money amounts as strings with two decimals, or as whole numbers in formatInt.
 * formatPayPrice rounds half-up through BigDecimal and returns "" for empty or invalid input.
 * formatPrice and formatInt clamp negatives to 0 and round up, away from zero, through shared
 * DecimalFormat instances whose rounding mode each call sets.
 */
package cn.cytadex.ddd.artery.consigner.util;

import android.text.TextUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;

public class PriceUtil {
    /**
     * "#0.00" keeps at least one integer digit and exactly two decimals, so 0.5 prints as "0.50".
     */
    private static DecimalFormat format = new DecimalFormat("#0.00");
    private static DecimalFormat formatInt = new DecimalFormat("#0");

    /**
     * 对支付支付金额格式化
     *
     * @param payPrice
     * @return
     */
    public static String formatPayPrice(String payPrice) {
        String formatRate = "";
        if (TextUtils.isEmpty(payPrice)) {
            return formatRate;
        }
        try {
            // Example: "12.345" becomes "12.35", and "abc" becomes "".
            formatRate = new BigDecimal(payPrice).setScale(2, BigDecimal.ROUND_HALF_UP).toString();
        } catch (NumberFormatException e) {
            //传入的参数不是有效的
        }
        return formatRate;
    }

    /**
     * 对支付支付金额格式化
     *
     * @param payPrice
     * @return
     */
    public static String formatPayPrice(double payPrice) {
        String formatRate = "";
        try {
            // Going through Double.toString keeps the short decimal form, so 1.005 rounds to
            // "1.01"; new BigDecimal(1.005) would hold the binary value just below 1.005 and give
            // "1.00".
            formatRate = new BigDecimal(Double.toString(payPrice)).setScale(2, BigDecimal.ROUND_HALF_UP).toString();
        } catch (NumberFormatException e) {
            //传入的参数不是有效的
        }
        return formatRate;
    }

    /**
     * 对数据进行格式化
     *
     * @param price
     * @return
     */
    public static String formatPrice(String price) {
        String formatString = "";
        // Empty input counts as 0, and non-numeric input throws NumberFormatException from
        // parseDouble. Example: "1.231" becomes "1.24".
        double priceD = Double.parseDouble(TextUtils.isEmpty(price) ? "0" : price);
        if (priceD < 0) {
            priceD = 0;
        }
        format.setRoundingMode(RoundingMode.UP);
        formatString = formatString + format.format(priceD);
        return formatString;
    }
    /**
     * 对数据进行格式化
     *
     * @param price
     * @return
     */
    public static String formatPrice(double price) {
        String formatString = "";
        if (price < 0) {
            price = 0;
        }
        format.setRoundingMode(RoundingMode.UP);
        formatString = formatString + format.format(price);
        return formatString;
    }

    /**
     * 对数据进行格式化
     *
     * @param price
     * @return
     */
    public static String formatPrice(BigDecimal price) {
        String formatString = "0";
        // Values at or below zero print as "0.00".
        if (price.doubleValue() > 0) {
            formatString = price.toString();
        }

        format.setRoundingMode(RoundingMode.UP);
        formatString = "" + format.format(new BigDecimal(formatString));
        return formatString;
    }
    /**
     * 对数据进行格式化
     *
     * @param price
     * @return
     */
    public static String formatInt(String price) {
        String formatString = "";
        // Example: "2.1" becomes "3", and "" becomes "0".
        double priceD = Double.parseDouble(TextUtils.isEmpty(price) ? "0" : price);
        if (priceD < 0) {
            priceD = 0;
        }
        formatInt.setRoundingMode(RoundingMode.UP);
        formatString = formatString + formatInt.format(priceD);
        return formatString;
    }
}
