/*
 * Sizes a ViewPager to the height of its tallest attached child instead of the height the parent
 * layout offers.
 */
package mobi.renvelin.android.ui.screens.calendar.visit.view

import android.content.Context
import android.util.AttributeSet
import android.view.View

import androidx.viewpager.widget.ViewPager

class DynamicHeightViewPager @JvmOverloads constructor(context: Context,
                                                       attrs: AttributeSet? = null) : ViewPager(context, attrs) {

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {

        var height = 0

        for (i in 0 until childCount) {

            val child = getChildAt(i)

            // An unspecified height lets each child report its natural height. For example,
            // children of 120 and 300 px give a pager 300 px tall.
            child.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED))

            val h = child.measuredHeight

            if (h > height) height = h

        }

        // With no children, or only zero-height ones, the parent's own height spec is used.
        if (height != 0) {

            super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY))

        } else {

            super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        }

    }
}
