/*
 * Trims leading and trailing whitespace and passes null through unchanged.
 */
package mobi.renvelin.android.ui.screens.mclinic.base

import kotlin.jvm.JvmStatic

object TextUtils {

    @JvmStatic
    fun trim(text: CharSequence?): CharSequence? {
        if (text == null) return null
        return text.trim()
    }

}
