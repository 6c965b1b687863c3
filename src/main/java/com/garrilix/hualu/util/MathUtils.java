package com.garrilix.hualu.util;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Money arithmetic in decimal (no binary rounding error) and number texts for counts and
 * distances.
 */
public class MathUtils {

    private static final BigDecimal TEN_THOUSAND = new BigDecimal(10000);

    /**
     * Two decimals, rounded half up: 12.5 gives "12.50", 2.675 (as a double) gives "2.67"; null
     * gives "0.00".
     */
    public static String formatToNumber(BigDecimal value) {
        if (value == null) {
            return "0.00";
        }
        return value.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    /**
     * Drops a zero fraction and trailing zeros: "10.00" gives "10", "10.50" gives "10.5", "100"
     * stays "100". Text that is not a number comes back unchanged.
     */
    public static String subZero(String value) {
        if (value == null || value.isEmpty()) {
            return value;
        }
        try {
            BigDecimal number = new BigDecimal(value.trim()).stripTrailingZeros();
            if (number.scale() < 0) {
                number = number.setScale(0);
            }
            return number.toPlainString();
        } catch (NumberFormatException e) {
            return value;
        }
    }

    public static String add(String a, String b) {
        return decimal(a).add(decimal(b)).toPlainString();
    }

    public static double add(double a, double b) {
        return BigDecimal.valueOf(a).add(BigDecimal.valueOf(b)).doubleValue();
    }

    /**
     * a minus b.
     */
    public static String subtract(String a, String b) {
        return decimal(a).subtract(decimal(b)).toPlainString();
    }

    /**
     * a minus b.
     */
    public static double subtract(double a, double b) {
        return BigDecimal.valueOf(a).subtract(BigDecimal.valueOf(b)).doubleValue();
    }

    public static String multiply(String a, String b) {
        return decimal(a).multiply(decimal(b)).toPlainString();
    }

    public static double multiply(double a, double b) {
        return BigDecimal.valueOf(a).multiply(BigDecimal.valueOf(b)).doubleValue();
    }

    /**
     * Count text for likes, comments and the like: below 10000 as it is, above in units of ten
     * thousand with one decimal cut (not rounded) and a zero decimal dropped: 12345 gives
     * "1.2w", 20000 gives "2w". Text that is not a number comes back unchanged.
     */
    public static String formatBigNum(String num) {
        return tenThousands(num, "w");
    }

    /**
     * As {@link #formatBigNum} with "万" as the unit (profile counters): 12345 gives "1.2万".
     */
    public static String formatBigNum2(String num) {
        return tenThousands(num, "万");
    }

    /**
     * Badge text for unread counts: up to 99 as it is, above "99+".
     */
    public static String formatBigNum3(String num) {
        try {
            return new BigDecimal(num.trim()).compareTo(new BigDecimal(99)) > 0 ? "99+" : num;
        } catch (NumberFormatException | NullPointerException e) {
            return num;
        }
    }

    /**
     * Distance text from metres: under 1 km in whole metres ("850m"), otherwise in kilometres with
     * scale decimals rounded half up ("1.25km" for 1248 m and scale 2).
     */
    public static String distanceTransition(double metres, int scale) {
        if (metres < 1000) {
            return Math.round(Math.max(0, metres)) + "m";
        }
        return BigDecimal.valueOf(metres).divide(new BigDecimal(1000), scale, RoundingMode.HALF_UP).toPlainString() + "km";
    }

    private static String tenThousands(String num, String unit) {
        BigDecimal value;
        try {
            value = new BigDecimal(num.trim());
        } catch (NumberFormatException | NullPointerException e) {
            return num;
        }
        if (value.compareTo(TEN_THOUSAND) < 0) {
            return num;
        }
        BigDecimal scaled = value.divide(TEN_THOUSAND, 1, RoundingMode.DOWN).stripTrailingZeros();
        if (scaled.scale() < 0) {
            scaled = scaled.setScale(0);
        }
        return scaled.toPlainString() + unit;
    }

    private static BigDecimal decimal(String value) {
        if (value == null || value.trim().isEmpty()) {
            return BigDecimal.ZERO;
        }
        return new BigDecimal(value.trim());
    }
}
