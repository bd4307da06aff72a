/*
 * Fills a shared avatar layout for one user. It shows either an image or, when there is no avatar
 * URL, uppercase placeholder letters built from the full name. It also tints a frame with the
 * accumulated-points status color and can show a crown logo. The two entry points take these
 * values from a chat user or from a visit's patient, and both pass them to setupAvatarWithCrown.
 * That method looks up four child views by id, so the wrapper must contain all of them.
 */
package mobi.renvelin.android.ui.screens.mclinic.util

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.View
import android.widget.FrameLayout

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat

import java.util.Locale

import kotlin.jvm.JvmStatic

import mobi.renvelin.android.R
import mobi.renvelin.android.model.entities.AccumulatedPointsStatus
import mobi.renvelin.android.model.entities.chat.ChatUser
import mobi.renvelin.android.model.entities.visits.ItemVisit
import mobi.renvelin.android.ui.base.databinding.DataBindingAdapters
import mobi.renvelin.android.utils.MGeneralUtils

object AvatarUtils {

    @JvmStatic
    fun setupAvatarWithCrownForPatient(visitAvatarWrapper: ConstraintLayout, v: ChatUser?) {
        // A null user falls back to an empty avatar, an empty name and a null status, so the
        // letters are shown and the crown stays hidden.
        val avatar = v?.avatar ?: ""
        val fullName = v?.fullName ?: ""
        val accPoiSta = v?.profile?.user?.accumulatedPointsStatus
        setupAvatarWithCrown(visitAvatarWrapper, avatar, fullName, accPoiSta)
    }

    @JvmStatic
    fun setupAvatarWithCrownForVisit( visitAvatarWrapper: ConstraintLayout, v: ItemVisit?) {
        val avatar = v?.patient?.avatar ?: ""
        val fullName = v?.patient?.getFullName() ?: ""
        val accPoiSta = v?.patient?.user?.accumulatedPointsStatus
        setupAvatarWithCrown(visitAvatarWrapper, avatar, fullName, accPoiSta)
    }

    @JvmStatic
    fun setupAvatarWithCrown(visitAvatarWrapper: ConstraintLayout,
                             avatar: String?,
                             fullName: String?,
                             accPoiSta: AccumulatedPointsStatus?) {
        val userAvatarLetters = visitAvatarWrapper.findViewById<AppCompatTextView>(R.id.user_avatar_letters)
        val userAvatar = visitAvatarWrapper.findViewById<AppCompatImageView>(R.id.visit_avatar)
        val userFrame = visitAvatarWrapper.findViewById<FrameLayout>(R.id.visit_user_frame)
        val userCrown = visitAvatarWrapper.findViewById<AppCompatImageView>(R.id.crown)

        if (avatar != null && avatar != "") {
            userAvatarLetters.visibility = View.GONE
        } else {
            var avatarName = MGeneralUtils.getPlaceHolderName(fullName)
            avatarName = avatarName.uppercase(Locale.getDefault())
            userAvatarLetters.text = avatarName
            userAvatarLetters.visibility = View.VISIBLE
        }
        DataBindingAdapters.loadAvatar(userAvatar, avatar)
        var url: String? = null
        var color: Int = -1
        // Any exception while reading the logo leaves url null, which hides the crown.
        try {
            url = accPoiSta?.translation?.logo
        } catch (e: Exception) {}
        // The logo is read before the color is parsed because a failed parse clears it. For
        // example, a color of "not-a-color" throws, url becomes null and the crown is hidden even
        // when a logo exists, while color keeps its initial -1 for the tint below.
        try {
            color = Color.parseColor(accPoiSta?.color)
        } catch (e: Exception) {
            // Without a valid status color the crown is not shown
            url = null
        }
        ViewCompat.setBackgroundTintList(userFrame, ColorStateList.valueOf(color))

        if (url != null && url != "") {
            userCrown.visibility = View.VISIBLE
            DataBindingAdapters.loadImage(userCrown, url)
        } else {
            userCrown.visibility = View.GONE
        }
    }
}
