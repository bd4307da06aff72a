/*
 * Shows a duration option as cp followed by the R.plurals.minute form that Resources picks for
 * that count, so the word agrees with the number.
 */
package mobi.renvelin.android.ui.nuevo.calendar

import android.content.res.Resources

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable

import mobi.renvelin.android.R

class DurationItemContent(
    private val cp: Int,
    private val resources: Resources
) {
    @Composable
    fun RowScope.invoke() {
        Text(text = "$cp ${resources.getQuantityString(R.plurals.minute, cp)}")
    }

}
