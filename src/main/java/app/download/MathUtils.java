/*
 * Divides doubles with decimal rounding and turns a downloaded/total ratio into a whole
 * percentage.
 */
package app.download;

import java.math.BigDecimal;

public class MathUtils {

    public static double divide(double a, double b, int scale) {
        if (scale < 0) {
            throw new IllegalArgumentException(" the scale must be a positive integer or zero");
        }
        // Double.toString gives the shortest decimal form, so 0.1 is divided as exactly 0.1 rather
        // than as its binary approximation.
        BigDecimal b1 = new BigDecimal(Double.toString(a));
        BigDecimal b2 = new BigDecimal(Double.toString(b));
        // A divisor of zero makes BigDecimal.divide throw ArithmeticException.
        return b1.divide(b2, scale, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    public static int percentage(double downloadSize, double totalSize) {
        // Rounds the ratio to two places first: 1 of 3 gives 0.33 and then 33, and 2 of 3 gives
        // 0.67 and then 67.
        return (int) Math.round(MathUtils.divide(downloadSize, totalSize, 2) * 100);
    }
}
