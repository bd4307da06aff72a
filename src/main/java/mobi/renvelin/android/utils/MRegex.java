/*
 * Validates phone numbers of +380 followed by exactly nine digits, such as +380501234567, with one
 * precompiled pattern.
 */
package mobi.renvelin.android.utils;

import beta.framework.android.util.Regex;

import java.util.regex.Pattern;

public class MRegex extends Regex {
    public static final String uaCodeTelRegex = "^[+]+[3]+[8]+[0]+[0-9]{9}$";
    public static final Pattern uaCodeTelPattern = Pattern.compile(uaCodeTelRegex);

    public static boolean isValidUaCodeTel(String uaCodeTel) {
        return uaCodeTelPattern.matcher(uaCodeTel).matches();
    }
}
