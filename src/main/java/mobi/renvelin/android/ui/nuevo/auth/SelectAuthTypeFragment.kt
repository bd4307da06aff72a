/*
 * Lets the user pick one of two account kinds, keeps the choice in a companion field shared by
 * every instance, and then opens the first registration step. onCreate reads an optional
 * invitation link from the arguments before the view exists. onViewCreated wires the back button
 * and both cards, repaints the cards from the stored choice, and hosts a Compose next button. That
 * button passes the link on only when it is non-empty.
 */
package mobi.renvelin.android.ui.nuevo.auth

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatButton
import androidx.cardview.widget.CardView
import androidx.compose.ui.platform.ComposeView
import beta.framework.android.annotations.Container
import butterknife.BindView
import mobi.renvelin.android.R
import mobi.renvelin.android.controls.screencontrols.Screen
import mobi.renvelin.android.ui.base.MainBaseFragment
import mobi.renvelin.android.ui.nuevo.tools.RenvelinNextButton

@Container(layout = R.layout.fragment_select_auth_type)
class SelectAuthTypeFragment : MainBaseFragment<SelectAuthTypeFragment.ViewHolder?>() {
    @SuppressLint("NonConstantResourceId")
    inner class ViewHolder
    /**
     * @param v inflated layout of the screen
     */
    (v: View?) : MainBaseFragment<ViewHolder?>.ViewHolder(v) {
        @BindView(R.id.backButton)
        var backButton: AppCompatButton? = null

        @BindView(R.id.docButton)
        var docButton: CardView? = null

        @BindView(R.id.farmButton)
        var farmButton: CardView? = null
    }

    override fun onCreateViewHolder(v: View): ViewHolder {
        return ViewHolder(v)
    }

    /**
     * Filled from the "invited_link" argument in onCreate; it stays null when there are no
     * arguments or no such key.
     */
    var invitedLink: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            invitedLink = it.getString("invited_link")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bholder?.backButton?.setOnClickListener {
            backPressed()
        }
        // Picking a card stores its type and paints it white while the other card is dimmed to
        // white_45, so only one card looks selected.
        bholder?.docButton?.setOnClickListener {
            authType = AuthType.DOC
            bholder?.farmButton?.setCardBackgroundColor(requireContext().getColor(R.color.white_45))
            bholder?.docButton?.setCardBackgroundColor(requireContext().getColor(R.color.white))
        }
        bholder?.farmButton?.setOnClickListener {
            authType = AuthType.PHARM
            bholder?.docButton?.setCardBackgroundColor(requireContext().getColor(R.color.white_45))
            bholder?.farmButton?.setCardBackgroundColor(requireContext().getColor(R.color.white))
        }
        // Repaints from the companion value, so an earlier choice survives view recreation; DOC,
        // or any value other than PHARM, highlights docButton.
        if (authType == AuthType.PHARM) {
            bholder?.docButton?.setCardBackgroundColor(requireContext().getColor(R.color.white_45))
            bholder?.farmButton?.setCardBackgroundColor(requireContext().getColor(R.color.white))
        } else {
            bholder?.farmButton?.setCardBackgroundColor(requireContext().getColor(R.color.white_45))
            bholder?.docButton?.setCardBackgroundColor(requireContext().getColor(R.color.white))
        }


        // The safe call means no next button is set up when the layout has no my_composable view.
        view.findViewById<ComposeView>(R.id.my_composable)?.setContent {
            RenvelinNextButton {
                // An empty invitedLink takes the same no-bundle branch as null; a value such as
                // "abc" is passed to REGISTER_STEP_1 under "args_invite_code".
                if (invitedLink.isNullOrEmpty()) {
                    loadScreen(Screen.REGISTER_STEP_1,null)
                } else {
                    val bundle = Bundle()
                    bundle.putString("args_invite_code", invitedLink)
                    loadScreen(Screen.REGISTER_STEP_1, bundle)
                }
            }
        }
    }

    override fun getStatusBarColor(): Int {
        return requireContext().getColor(R.color.new_bg_color)
    }

    companion object {
        /**
         * Lives in the companion object, so the choice is shared by all instances and outlives
         * this fragment; it starts as DOC.
         */
        var authType:AuthType = AuthType.DOC
    }
}
