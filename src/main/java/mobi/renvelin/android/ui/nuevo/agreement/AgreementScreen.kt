/*
 * Renders an agreement screen with Compose. While `loading` is true it shows only a centered
 * spinner. Otherwise it shows a scrollable column with a centered title, the `description`
 * rendered as HTML in an embedded WebView, and a row of buttons. The caller owns all state: the
 * screen only reads its flags and reports the user's choice through `onAccept`, passing true for
 * confirm and false for reject. `updateLoading` swaps the buttons for a small spinner, and
 * `showAccept` decides whether the buttons appear at all.
 */
package mobi.renvelin.android.ui.nuevo.agreement

import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.compose.foundation.layout.Row
import mobi.renvelin.android.R
import mobi.renvelin.android.ui.nuevo.RenvelinTheme
import mobi.renvelin.android.ui.nuevo.tools.RenvelinAgreementButton
import mobi.renvelin.android.ui.nuevo.tools.RenvelinBaseLayout
import mobi.renvelin.android.utils.MGeneralUtils

/**
 * Sample call with a very long repeated description to exercise scrolling; its `onAccept` does
 * nothing.
 */
@Composable
private fun AgreementScreenPreview() {
    AgreementScreen(showAccept = true, title = "Title",
        description = "Description ".repeat(1000), loading = false, updateLoading = false, {  })
}

@Composable
fun AgreementScreen(
    showAccept: Boolean = false,
    title: String,
    description: String,
    loading: Boolean,
    updateLoading: Boolean,
    onAccept: ((Boolean) -> Unit)
) {
    RenvelinBaseLayout {
        // Loading takes precedence over every other flag: when true, the title, description and
        // buttons are not composed, so `updateLoading` and `showAccept` have no visible effect.
        if (loading) {
            Box(
                modifier = Modifier.fillMaxSize(),
                contentAlignment = Alignment.Center
            ) {
                CircularProgressIndicator()
            }
        } else {
            val state = rememberLazyListState()
            // All content sits in a single item, so the title, page and buttons scroll together as
            // one block; the remembered list state keeps the scroll position across recompositions
            // in this branch.
            LazyColumn(state = state) {
                item {
                    Text(
                        text = title,
                        modifier = Modifier
                            .padding(8.dp)
                            .align(Alignment.CenterHorizontally),
                        textAlign = TextAlign.Center,
                        style = RenvelinTheme.styles.agreementTitle,
                    )
                    // The factory builds the WebView once per view instance; the `update` lambda
                    // runs again on recomposition, so a new `description` is loaded into the
                    // existing WebView.
                    AndroidView(factory = { context ->
                        WebView(context).apply {
                            layoutParams = ViewGroup.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.MATCH_PARENT
                            )
                            // A plain WebViewClient keeps link navigation inside this WebView
                            // instead of handing it to another app.
                            webViewClient = WebViewClient()
                            MGeneralUtils.loadHtmlWithBaseUrl("", description, this)
                            // Transparent so the Compose background modifier behind the view shows
                            // through the page.
                            setBackgroundColor(android.graphics.Color.TRANSPARENT)
                        }
                    },
                        modifier = Modifier
                            .background(RenvelinTheme.colors.background)
                            .padding(horizontal = 8.dp)
                            .fillMaxSize(),
                        update = { MGeneralUtils.loadHtmlWithBaseUrl("", description, it) })

                    Row(modifier = Modifier.fillMaxWidth()) {
                        // While true, neither button is composed, so `onAccept` cannot be
                        // triggered from this screen until the flag clears.
                        if (updateLoading) {
                            Box(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(vertical = 5.dp),
                                contentAlignment = Alignment.Center
                            ) {
                                CircularProgressIndicator(
                                    modifier = Modifier
                                        .size(32.dp)
                                        .padding(4.dp), strokeWidth = 3.dp
                                )
                            }
                        } else {
                            // With `showAccept` false the row stays empty and the screen is
                            // read-only.
                            if (showAccept) {
                                // Both buttons have weight 1f, so they split the row width
                                // equally; reject reports false.
                                RenvelinAgreementButton(
                                    R.string.terms_reject,
                                    { onAccept.invoke(false) },
                                    modifier = Modifier.weight(1f),
                                )
                                RenvelinAgreementButton(
                                    R.string.terms_confirm,
                                    { onAccept.invoke(true) },
                                    modifier = Modifier.weight(1f),
                                )
                            }
                        }
                    }
                }
            }
        }
    }
}
