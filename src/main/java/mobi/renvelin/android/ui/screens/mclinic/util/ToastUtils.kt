/*
 * Shows a short or a long toast; a null text is shown as an empty string, and @JvmStatic lets Java
 * call both as static methods.
 */
package mobi.renvelin.android.ui.screens.mclinic.util

import android.content.Context
import android.widget.Toast

object ToastUtils {

    @JvmStatic
    fun showToast(text: String?, context: Context) {
        Toast.makeText(context, text.orEmpty(), Toast.LENGTH_SHORT).show()
    }

    @JvmStatic
    fun showToastLong(text: String?, context: Context) {
        Toast.makeText(context, text.orEmpty(), Toast.LENGTH_LONG).show()
    }
}
