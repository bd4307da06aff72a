/*
 * Shows the details of one GameTest passed in under ARG_TEST. The object goes to data binding, and
 * its translated description is rendered as HTML into a WebView through MGeneralUtils.loadHtml.
 * Back pops only this single screen rather than jumping back to a named one.
 */
package mobi.renvelin.android.ui.screens.game

import android.os.Bundle
import android.view.View
import android.view.WindowManager
import mobi.renvelin.android.R
import mobi.renvelin.android.databinding.FragmentGameProductInfoBinding
import mobi.renvelin.android.model.entities.game.GameTest
import mobi.renvelin.android.model.entities.game.GameTestTranslation
import mobi.renvelin.android.ui.base.setOnSingleClickListener
import mobi.renvelin.android.ui.screens.mclinic.base.BaseFragment
import mobi.renvelin.android.utils.MGeneralUtils

class GameProductInfoFragment : BaseFragment<FragmentGameProductInfoBinding>() {

    override val layoutRes = R.layout.fragment_game_product_info

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val window = requireActivity().window
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = this.resources.getColor(R.color.game_background)

        val gameTest = requireArguments().getParcelable<GameTest>(ARG_TEST)
        binding.gameTest = gameTest

        binding.backButton.setOnSingleClickListener {
            popScreens(1)
        }

        // The ?. chain yields null when either the argument or its translation is absent, and that
        // null is passed on to loadHtml unchanged.
        val description = gameTest?.translation?.description
        MGeneralUtils.loadHtml(description, binding.descriptionWebView)
    }

    companion object {
        const val ARG_TEST = "test"
    }
}
