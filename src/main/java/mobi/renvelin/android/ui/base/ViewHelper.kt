/*
 * Display helpers that map a gender code to a string resource and turn text weight and height into
 * a BMI string.
 */
package mobi.renvelin.android.ui.base

import mobi.renvelin.android.R

object ViewHelper {

    @JvmStatic
    fun getUserGenderStringRes(status: Int?): Int {
        return when (status) {
            0 -> R.string.patient_profile_gender_female
            1 -> R.string.patient_profile_gender_male
            else -> R.string.patient_profile_gender_default
        }
    }

    @JvmStatic
    fun calculateBmi(weight: String?, height: String?): String {
        if (weight.isNullOrEmpty() || height.isNullOrEmpty()) return "-"

        val weightFloat: Float = weight.toFloatOrNull() ?: return "-"
        // Dividing by 100 turns a height such as 175 into 1.75; an unparseable height becomes 0
        // and is rejected below.
        val heightFloat: Float = (height.toFloatOrNull() ?: 0f) / 100

        if (heightFloat < 0.001) return "-"

        // Example: weight 70 and height 175 give 70 / 1.75 / 1.75 = 22.857, printed as 22.86 with
        // the default locale's decimal separator.
        return String.format("%.2f", (weightFloat / heightFloat / heightFloat))
    }
}
