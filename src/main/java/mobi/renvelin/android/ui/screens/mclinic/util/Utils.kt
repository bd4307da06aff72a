/*
 * Converts between pixels, dp and sp using the system display density rather than any context's
 * resources.
 */
package mobi.renvelin.android.ui.screens.mclinic.util

import android.content.res.Resources
import android.util.TypedValue

/**
 * Divides pixels by density and truncates the result; at density 2.0, 101.dp is 50 and 25.px is
 * 50.
 */
val Int.dp: Int
    get() = (this / Resources.getSystem().displayMetrics.density).toInt()

val Int.px: Int
    get() = (this * Resources.getSystem().displayMetrics.density).toInt()

val Float.px: Float
    get() = (this * Resources.getSystem().displayMetrics.density)

val Int.sp: Float
    get() = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, this.toFloat(), Resources.getSystem().displayMetrics)
