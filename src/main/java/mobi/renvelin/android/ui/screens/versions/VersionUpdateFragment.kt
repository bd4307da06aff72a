package mobi.renvelin.android.ui.screens.versions

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import beta.framework.android.util.VersionControl
import mobi.renvelin.android.R
import mobi.renvelin.android.ui.nuevo.tools.RenvelinBaseHeaderLayout
import mobi.renvelin.android.ui.nuevo.tools.RenvelinButton
import mobi.renvelin.android.ui.screens.mclinic.base.BaseComposeFragment

/**
 * Shown instead of every screen while the server's minimum version is newer than the app (MNSI);
 * the button opens the store page. Back closes the app, as there is no screen to return to.
 */
class VersionUpdateFragment : BaseComposeFragment() {

    override fun handleBackPressed() {
        requireActivity().finish()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ComposeView(requireContext()).apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnLifecycleDestroyed(viewLifecycleOwner))
            setContent {
                RenvelinBaseHeaderLayout(title = stringResource(R.string.version_update_title)) {
                    Text(
                        text = stringResource(R.string.version_update_text),
                        textAlign = TextAlign.Center,
                        modifier = Modifier.fillMaxWidth().padding(16.dp)
                    )
                    Spacer(modifier = Modifier.height(20.dp))
                    RenvelinButton(
                        text = stringResource(R.string.version_update_button),
                        onClick = { VersionControl.openGP() },
                        modifier = Modifier.fillMaxWidth().padding(horizontal = 36.dp).height(46.dp)
                    )
                }
            }
        }
    }
}
