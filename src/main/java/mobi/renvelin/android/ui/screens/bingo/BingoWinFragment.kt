/*
 * Shows the raffle winner result screen. When the view is created it paints the status and
 * navigation bars white, wires both close controls to return to the root screen, and fills the
 * title and message from the shared BingoFragment.bingo raffle. The view references live in the
 * inner ViewHolder, and the separate binding class fills them.
 */
package mobi.renvelin.android.ui.screens.bingo

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.AppCompatButton
import androidx.core.content.ContextCompat

import beta.framework.android.annotations.Container

import butterknife.BindView

import mobi.renvelin.android.R
import mobi.renvelin.android.ui.base.MainBaseFragment
import mobi.renvelin.android.ui.screens.mclinic.base.interfaces.FragmentLoadableScreen

@Container(layout = R.layout.fragment_bingo_win)
class BingoWinFragment : MainBaseFragment<BingoWinFragment.ViewHolder>(), FragmentLoadableScreen {

    override fun onCreateViewHolder(view: View?): ViewHolder = ViewHolder(view)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both bar colours are set only when the fragment is attached to an activity with a
        // window; otherwise the safe calls skip them.
        activity?.window?.statusBarColor = ContextCompat.getColor(requireContext(), R.color.white)
        activity?.window?.navigationBarColor = ContextCompat.getColor(requireContext(), R.color.white)
        addListeners()
        setInfo()
    }

    /**
     * If bingo.raffle is null, both labels receive null text and show empty.
     */
    private fun setInfo() {
        bholder?.resultTitleLabel?.text = BingoFragment.bingo.raffle?.winnerTitle
        bholder?.resultMessageLabel?.text = BingoFragment.bingo.raffle?.winnerDescription
    }

    /**
     * The close icon and the result button behave the same way: each pops back to the root screen.
     */
    private fun addListeners() {
        bholder?.closeButton?.setOnClickListener {
            popToRoot()
        }
        bholder?.resultCloseButton?.setOnClickListener {
            popToRoot()
        }
    }

    // - bind
    inner class ViewHolder(view: View?) : MainBaseFragment<ViewHolder>.ViewHolder(view) {

        /**
         * Each field is nullable because the binding looks views up as optional. A field stays
         * null when the layout lacks that id, and every use above goes through safe calls.
         */
        @BindView(R.id.resultTitleLabel) @JvmField
        var resultTitleLabel: TextView? = null

        @BindView(R.id.resultMessageLabel) @JvmField
        var resultMessageLabel: TextView? = null

        @BindView(R.id.resultCloseButton) @JvmField
        var resultCloseButton: AppCompatButton? = null

        @BindView(R.id.closeButton) @JvmField
        var closeButton: ImageView? = null


    }

}
