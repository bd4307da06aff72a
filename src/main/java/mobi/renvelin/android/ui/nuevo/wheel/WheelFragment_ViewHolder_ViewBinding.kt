/*
 * Fills WheelFragment.ViewHolder's six view fields by looking up their ids in the source view
 * through ButterKnife's Utils, after the base binding has filled the base holder. Each lookup is
 * optional, so a missing id leaves that field null instead of failing. unbind clears the same
 * fields and then the base binding.
 */
package mobi.renvelin.android.ui.nuevo.wheel

import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatButton
import androidx.viewpager2.widget.ViewPager2

import butterknife.internal.Utils

import com.tbuonomo.viewpagerdotsindicator.DotsIndicator

import mobi.renvelin.android.R
import mobi.renvelin.android.ui.base.`MainBaseFragment$ViewHolder_ViewBinding`

class `WheelFragment$ViewHolder_ViewBinding`(target: WheelFragment.ViewHolder, source: View) : `MainBaseFragment$ViewHolder_ViewBinding`(target, source) {
    private var target: WheelFragment.ViewHolder? = target

    init {
        // infoButton is taken from the progressView id, matching its BindView annotation.
        target.infoButton = Utils.findOptionalViewAsType(source, R.id.progressView, "field 'infoButton'", RelativeLayout::class.java)
        target.pointsValueLabel = Utils.findOptionalViewAsType(source, R.id.pointsValueLabel, "field 'pointsValueLabel'", TextView::class.java)
        target.titleLabel = Utils.findOptionalViewAsType(source, R.id.titleLabel, "field 'titleLabel'", TextView::class.java)
        target.allButton = Utils.findOptionalViewAsType(source, R.id.allButton, "field 'allButton'", AppCompatButton::class.java)
        target.dotsIndicator = Utils.findOptionalViewAsType(source, R.id.dotsIndicator, "field 'dotsIndicator'", DotsIndicator::class.java)
        target.viewPager = Utils.findOptionalViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager2::class.java)
    }

    override fun unbind() {
        // Because target is cleared on the first call, a second unbind throws instead of clearing
        // twice.
        val target = this.target ?: throw IllegalStateException("Bindings already cleared.")
        this.target = null

        target.infoButton = null
        target.pointsValueLabel = null
        target.titleLabel = null
        target.allButton = null
        target.dotsIndicator = null
        target.viewPager = null

        // Base fields are released only after this class's own fields.
        super.unbind()
    }
}
