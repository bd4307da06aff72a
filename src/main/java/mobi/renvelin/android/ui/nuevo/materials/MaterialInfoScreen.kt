/*
 * Shows a material's detail screen in Jetpack Compose. A header row holds a close button and a
 * one-line title, and a divider sits under it. Below that, the body shows either a centred spinner
 * while loading or a scrollable column. That column has an image loaded from url through Coil,
 * followed by the HTML description rendered in an embedded WebView. The caller supplies all
 * content and the loading flag, and closing is handed back through onClose; the screen itself
 * keeps only its scroll position.
 */
package mobi.renvelin.android.ui.nuevo.materials

import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import coil.compose.rememberImagePainter
import mobi.renvelin.android.R
import mobi.renvelin.android.ui.base.databinding.DataBindingAdapters
import mobi.renvelin.android.ui.nuevo.RenvelinTheme
import mobi.renvelin.android.utils.MGeneralUtils

/**
 * Stateless: when the caller switches loading from true to false, the spinner is replaced by the
 * image and description on the next recomposition.
 */
@Composable
fun MaterialInfoScreen(title: String, url: String?, loading: Boolean, description: String?, onClose: () -> Unit) {
    Column() {
        Row(Modifier.background(RenvelinTheme.colors.background), verticalAlignment = Alignment.CenterVertically) {
            // The 56 dp square is the close button's tap target, and a click calls onClose.
            Box(Modifier.size(56.dp).clickable(onClick = onClose)) {
                Image(
                    painterResource(R.drawable.ic_close_blue), null,
                    modifier = Modifier.align(Alignment.Center)
                )
            }

            // weight(1f) gives the title all the width left between the two 56 dp slots, and a
            // long title is cut to one line with an ellipsis.
            Text(title, style = RenvelinTheme.styles.materialListTitle, modifier = Modifier.weight(1f), maxLines = 1, softWrap = false, overflow = TextOverflow.Ellipsis)
            // An empty slot the same width as the close box, so the title area has equal space on
            // both sides.
            Spacer(Modifier.width(56.dp))
        }
        Divider(color = RenvelinTheme.colors.divider)
        // weight(1f) makes the body fill the height left under the header and divider.
        Column(modifier = Modifier.weight(1f).background(RenvelinTheme.colors.white)) {
            if (loading) {
                Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                    CircularProgressIndicator()
                }
            } else {
                Column(modifier = Modifier.verticalScroll(rememberScrollState())) {
                    // The border and the clip use the same 6 dp rounded shape so the image corners
                    // follow the border; the first 10 dp padding sits outside the border as a
                    // margin.
                    Box(Modifier.padding(10.dp).border(1.dp, RenvelinTheme.colors.divider, RoundedCornerShape(6.dp)).clip(RoundedCornerShape(6.dp)).fillMaxSize().padding(0.dp)) {
                        // The minimum size keeps a visible 10 by 20 dp area while the placeholder
                        // shows and before the image has its own size.
                        Image(
                            rememberImagePainter(
                                data = url,
                                builder = {
                                    crossfade(true)
                                    placeholder(DataBindingAdapters.getCircularDrawable(LocalContext.current))
                                }
                            ),
                            null,
                            contentScale = ContentScale.FillWidth,
                            modifier = Modifier.fillMaxWidth().defaultMinSize(minWidth = 10.dp, minHeight = 20.dp)
                        )
                    }
                    AndroidView(
                        factory = { context ->
                            WebView(context).apply {
                                layoutParams = ViewGroup.LayoutParams(
                                    ViewGroup.LayoutParams.MATCH_PARENT,
                                    ViewGroup.LayoutParams.MATCH_PARENT
                                )
                                // Setting a plain WebViewClient keeps page navigation inside this
                                // WebView instead of handing links to another app.
                                webViewClient = WebViewClient()
                                // factory runs once, when the view is created, while update
                                // reapplies description to the existing WebView when this
                                // composable recomposes.
                                MGeneralUtils.loadHtmlWithBaseUrl("", description, this)
                            }
                        },
                        modifier = Modifier.padding(horizontal = 8.dp).fillMaxSize(),
                        update = { webView -> MGeneralUtils.loadHtmlWithBaseUrl("", description, webView)
                        }
                    )


                }
            }
        }
    }
}

@Preview
@Composable
fun WebViewScreenPreview() {
    // Preview of the loaded state, with an empty close callback.
    MaterialInfoScreen("Title", "https://google.com", false, "123") {

    }
}

@Preview
@Composable
fun WebViewScreenLoadingPreview() {
    // Preview of the loading state, which shows only the header and the spinner.
    MaterialInfoScreen("Title", "https://google.com", true, "123") {
    }
}
