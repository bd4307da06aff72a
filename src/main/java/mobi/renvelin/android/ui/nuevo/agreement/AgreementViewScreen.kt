/*
 * Shows an agreement inside the shared header layout. While loading is true it shows a centered
 * spinner; otherwise it shows a scrollable column with the title and a WebView that renders the
 * description as HTML. The WebView is built once in factory, and update passes the current
 * description back to it through the same MGeneralUtils.loadHtmlWithBaseUrl call with an empty
 * base URL.
 */
package mobi.renvelin.android.ui.nuevo.agreement

import android.graphics.Color
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import mobi.renvelin.android.ui.nuevo.RenvelinTheme
import mobi.renvelin.android.ui.nuevo.tools.RenvelinBaseHeaderLayout
import mobi.renvelin.android.utils.MGeneralUtils

@Composable
fun AgreementViewScreen(
    title: String,
    description: String,
    loading: Boolean,
    onBackClick: () -> Unit
) {
    RenvelinBaseHeaderLayout(
        title = title,
        onBackClick = onBackClick,
        ) {

        // While loading is true, the title and WebView are not composed at all, so the WebView is
        // created anew once loading turns false.
        if (loading) {
            Box(
                modifier = Modifier.fillMaxSize(),
                contentAlignment = Alignment.Center
            ) {
                CircularProgressIndicator()
            }
        } else {

            Column(
                modifier = Modifier
                    .verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // The title appears here as well as in the header; align overrides the column's
                // Start alignment so this text sits centered.
                Text(
                    text = title,
                    modifier = Modifier
                        .padding(8.dp)
                        .align(Alignment.CenterHorizontally),
                    textAlign = TextAlign.Center,
                    style = RenvelinTheme.styles.agreementTitle
                )

                AndroidView(

                    modifier = Modifier
                        .background(color = RenvelinTheme.colors.background)
                        .padding(horizontal = 8.dp, vertical = 0.dp)
                        .fillMaxSize(),

                    factory = { context ->
                        WebView(context).apply {
                            layoutParams = ViewGroup.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.MATCH_PARENT
                            )
                            // Setting a plain WebViewClient keeps link navigation inside this
                            // WebView instead of handing it to another app.
                            webViewClient = WebViewClient()
                            // This first load happens when the view is created; the update block
                            // repeats the call so a changed description reaches the existing view.
                            MGeneralUtils.loadHtmlWithBaseUrl("", description, this)
                            // Transparent so the themed background behind the view shows through
                            setBackgroundColor(Color.TRANSPARENT)
                        }
                    },
                    update = {
                        MGeneralUtils.loadHtmlWithBaseUrl("", description, it)
                    }
                )
            }
        }
    }
}

@Preview
@Composable
private fun AgreementViewScreenPreview() {
    // loading is true here, so the preview shows only the spinner and never renders the 1000-fold
    // repeated description.
    AgreementViewScreen(
        title = "Title",
        description = "Description ".repeat(1000),
        loading = true,

        onBackClick = {}
    )
}
