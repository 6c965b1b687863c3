package com.garrilix.hualu.util;

import org.junit.Test;

import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.util.Calendar;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Rules of the utilities that jobs rest on: the phone check, money totals, store hours, share codes. */
public class UtilRulesTest {

    /** The SMS sign-in, phone binding and address forms accept only mainland mobile numbers. */
    @Test
    public void thePhoneCheckTakesElevenDigitMobileNumbersOnly() {
        assertTrue(RegUtils.isPhone("13812345678"));
        assertTrue(RegUtils.isPhone("19912345678"));
        assertFalse(RegUtils.isPhone("12812345678"));
        assertFalse(RegUtils.isPhone("1381234567"));
        assertFalse(RegUtils.isPhone("138123456789"));
        assertFalse(RegUtils.isPhone("1381234567a"));
        assertFalse(RegUtils.isPhone(null));
    }

    /**
     * The order confirmation sums prices as doubles and through the string helpers, then shows
     * them with formatToNumber: the shown amount is the exact sum to the cent, rounded half up.
     */
    @Test
    public void moneyTotalsComeOutExactToTheCent() {
        String line = MathUtils.multiply("3", "19.9");
        assertEquals("59.7", line);
        double summed = 0.1 + 0.2;
        assertEquals("60.00", MathUtils.formatToNumber(new BigDecimal(MathUtils.add(String.valueOf(summed), "59.7"))));
        assertEquals("19.90", MathUtils.formatToNumber(new BigDecimal(19.9)));
        assertEquals("0.13", MathUtils.formatToNumber(new BigDecimal("0.125")));
        assertEquals(59.7, MathUtils.multiply(19.9, 3), 0);
        assertEquals("54.70", MathUtils.formatToNumber(new BigDecimal(MathUtils.subtract("59.70", "5"))));
        assertEquals("10", MathUtils.subZero("10.00"));
        assertEquals("10.5", MathUtils.subZero("10.50"));
    }

    /**
     * The cart and goods pages decide whether the store is open by comparing time-of-day values:
     * "HH:mm" opening times against the server's "yyyy-MM-dd HH:mm:ss" now cut to "HH:mm:ss".
     */
    @Test
    public void storeHoursCompareByTimeOfDay() {
        long open = DateUtil.getTimeStemp("08:00", "HH:mm");
        long close = DateUtil.getTimeStemp("21:30", "HH:mm");
        String morning = DateUtil.formatStringToString("2021-06-12 09:30:00", "yyyy-MM-dd HH:mm:ss", "HH:mm:ss");
        assertEquals("09:30:00", morning);
        long now = DateUtil.getTimeStemp(morning, "HH:mm:ss");
        assertTrue(open < now && now < close);
        long late = DateUtil.getTimeStemp(DateUtil.formatStringToString("2021-06-12 22:15:00",
                "yyyy-MM-dd HH:mm:ss", "HH:mm:ss"), "HH:mm:ss");
        assertTrue(late > close);
        assertEquals(0, DateUtil.getTimeStemp("", "HH:mm"));

        Calendar day = Calendar.getInstance();
        day.set(2001, Calendar.APRIL, 5, 21, 7, 9);
        assertEquals("2001-04-05", DateUtil.formatDateYYYYMMDDToDate(day.getTimeInMillis()));
        assertEquals("21:07", DateUtil.formatDateHHMM(day.getTimeInMillis()));
        assertEquals("2001-04-05 21:07:09", DateUtil.formatDate(day.getTimeInMillis()));
        assertEquals("15:05", DateUtil.formatDateMMSS(905000));
    }

    /** A pasted share code decodes to the text it was made from; other text is not taken for one. */
    @Test
    public void shareCodesRoundTrip() {
        Base62Utils base62 = Base62Utils.createInstance();
        byte[] text = "luck_group-42".getBytes(StandardCharsets.UTF_8);
        byte[] code = base62.encode(text);
        assertTrue(base62.isBase62Encoding(code));
        assertArrayEquals(text, base62.decode(code));
        byte[] zeros = {0, 0, 7, (byte) 0xFF};
        assertArrayEquals(zeros, base62.decode(base62.encode(zeros)));
        assertFalse(base62.isBase62Encoding("ab-12".getBytes(StandardCharsets.UTF_8)));
        assertFalse(base62.isBase62Encoding(new byte[0]));
    }
}
