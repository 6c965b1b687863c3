package com.garrilix.hualu.util;

import java.util.regex.Pattern;

/**
 * Input checks for phone numbers, identity card numbers and e-mail addresses.
 */
public class RegUtils {

    /**
     * Mainland mobile number: 11 digits, "1" then 3-9, e.g. 13812345678.
     */
    private static final Pattern PHONE = Pattern.compile("^1[3-9]\\d{9}$");
    private static final Pattern EMAIL = Pattern.compile("^[A-Za-z0-9._%+-]+@[A-Za-z0-9-]+(\\.[A-Za-z0-9-]+)*\\.[A-Za-z]{2,}$");
    private static final Pattern ID_18 = Pattern.compile("^[1-9]\\d{5}(18|19|20)\\d{2}(0[1-9]|1[0-2])(0[1-9]|[12]\\d|3[01])\\d{3}[0-9Xx]$");
    private static final Pattern ID_15 = Pattern.compile("^[1-9]\\d{5}\\d{2}(0[1-9]|1[0-2])(0[1-9]|[12]\\d|3[01])\\d{3}$");

    public static boolean isPhone(String phone) {
        return phone != null && PHONE.matcher(phone).matches();
    }

    public static boolean isEmail(String email) {
        return email != null && EMAIL.matcher(email).matches();
    }

    /**
     * Resident identity card number: 18 characters whose last one is the ISO 7064 MOD 11-2 check
     * character of the first 17 digits, or the old 15-digit form.
     */
    public static boolean isIDCard(String id) {
        if (id == null) {
            return false;
        }
        if (ID_15.matcher(id).matches()) {
            return true;
        }
        if (!ID_18.matcher(id).matches()) {
            return false;
        }
        int[] weights = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        char[] checks = {'1', '0', 'X', '9', '8', '7', '6', '5', '4', '3', '2'};
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (id.charAt(i) - '0') * weights[i];
        }
        return Character.toUpperCase(id.charAt(17)) == checks[sum % 11];
    }
}
