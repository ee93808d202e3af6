/*
 * Every check works on the text as given or as read from an EditText, and returns false for null
 * rather than throwing. Phone and ID checks trim first; the password check does not. The EditText
 * and alias overloads all route to isValidPhone and isValidIdCard.
 */
package com.yaming.valid;

import android.widget.EditText;

import java.util.regex.Pattern;

/**
 * Checks of what the user types: mainland mobile numbers, 18-digit resident ID cards (GB 11643,
 * with the check digit) and login passwords.
 */
public final class ValidUtils {

    /**
     * matches() needs the whole string to fit, so eleven digits with anything extra fail.
     */
    private static final Pattern PHONE = Pattern.compile("1[3-9]\\d{9}");
    private static final Pattern ID_CARD = Pattern.compile("\\d{17}[\\dXx]");
    private static final Pattern PASSWORD = Pattern.compile("\\S{6,16}");
    /**
     * The weights for the 17 leading digits, and the check character indexed by their weighted sum
     * mod 11.
     */
    private static final int[] WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    private static final String CHECK_DIGITS = "10X98765432";

    private ValidUtils() {
    }

    public static boolean isValidPhone(String phone) {
        return phone != null && PHONE.matcher(phone.trim()).matches();
    }

    public static boolean isPhone(String phone) {
        return isValidPhone(phone);
    }

    public static boolean checkPhone(EditText edit) {
        return isValidPhone(edit.getText().toString());
    }

    public static boolean isValidIdCard(String idCard) {
        // The trimmed value is reassigned so the loop and the check below read it without
        // surrounding spaces; the pattern lets a lower-case x through.
        if (idCard == null || !ID_CARD.matcher(idCard = idCard.trim()).matches()) {
            return false;
        }
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            // Digits only are left after the pattern, so charAt minus '0' gives each digit's
            // value.
            sum += (idCard.charAt(i) - '0') * WEIGHTS[i];
        }
        // A weighted sum of 23 leaves 1, needing '0'; a remainder of 2 needs 'X', and toUpperCase
        // lets a typed x match.
        return CHECK_DIGITS.charAt(sum % 11) == Character.toUpperCase(idCard.charAt(17));
    }

    public static boolean isValidIdCard(EditText edit) {
        return isValidIdCard(edit.getText().toString());
    }

    public static boolean checkIdCard(EditText edit) {
        return isValidIdCard(edit);
    }

    /** 6 to 16 characters, no spaces. */
    public static boolean isPassword(String password) {
        // No trim here, so a leading or trailing space fails \S and the password is refused.
        return password != null && PASSWORD.matcher(password).matches();
    }
}
