/*
 * Builds a readable device name from the build's manufacturer and model, with null values treated
 * as empty.
 */
package mobi.renvelin.android.utils;

import android.os.Build;
import android.text.TextUtils;

public class DeviceModel {
    public static String getDeviceName() {
        String manufacturer = Build.MANUFACTURER;
        if (manufacturer == null) {
            manufacturer = "";
        }
        String model = Build.MODEL;
        if (model == null) {
            model = "";
        }
        // Case-sensitive prefix test: manufacturer "abc" with model "abc one" gives "Abc One",
        // while model "Z5" gives "Abc Z5" with the model left as is; an empty manufacturer always
        // takes this branch.
        if (model.startsWith(manufacturer)) {
            return capitalize(model);
        }
        return capitalize(manufacturer) + " " + model;
    }

    private static String capitalize(String s) {
        if (TextUtils.isEmpty(s)) {
            return s;
        }
        // Uppercases the first letter at the start and after each whitespace, so "x-ray one"
        // becomes "X-ray One" and "1abc" becomes "1Abc".
        char[] arr = s.toCharArray();
        boolean capitalizeNext = true;
        StringBuilder phrase = new StringBuilder();
        for (char c : arr) {
            if (capitalizeNext && Character.isLetter(c)) {
                phrase.append(Character.toUpperCase(c));
                capitalizeNext = false;
                continue;
            } else if (Character.isWhitespace(c)) {
                capitalizeNext = true;
            }
            phrase.append(c);
        }

        return phrase.toString();
    }
}
