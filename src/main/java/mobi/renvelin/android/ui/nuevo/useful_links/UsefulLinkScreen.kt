/*
 * Shows a web page inside the app, under a header with a title and a back action. The Compose
 * screen wraps an Android WebView through AndroidView. The WebView's client sets a remembered
 * loading flag when a page starts and clears it when the page finishes, and a spinner is drawn
 * over the page while the flag is true. When a finished page's URL starts with one specific tool
 * address, a script reshapes that page's layout before the spinner is hidden.
 */
package mobi.renvelin.android.ui.nuevo.useful_links

import android.graphics.Bitmap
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
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import mobi.renvelin.android.ui.nuevo.RenvelinTheme
import mobi.renvelin.android.ui.nuevo.tools.RenvelinBaseHeaderLayout

@Composable
fun UsefulLinkScreen(
    title: String,
    url: String,
    onBackClick: () -> Unit
) {
    RenvelinBaseHeaderLayout(
        title = title,
        onBackClick = onBackClick
    ) {
        // Remembered so the flag survives recomposition. It starts false, so no spinner shows
        // until the first onPageStarted callback. The WebViewClient callbacks write it, and each
        // write recomposes the overlay check below.
        var loading by remember { mutableStateOf(false) }
        Box(contentAlignment = Alignment.TopStart) {
            Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {

                AndroidView(
                    factory = {
                        WebView(it).apply {
                            // MATCH_PARENT lets the WebView take the full size that the
                            // fillMaxSize modifier gives the AndroidView host.
                            layoutParams = ViewGroup.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.MATCH_PARENT
                            )
                            webViewClient = object : WebViewClient() {
                                override fun onPageStarted(
                                    view: WebView?,
                                    url: String?,
                                    favicon: Bitmap?
                                ) {
                                    super.onPageStarted(view, url, favicon)
                                    // This fires for every navigation the WebView starts,
                                    // including links followed inside the page, so the spinner
                                    // returns on each new page.
                                    loading = true
                                }

                                override fun onPageFinished(view: WebView?, url: String?) {
                                    // Adapts the FRAX tool page layout to the in-app view
                                    if (url?.startsWith("https://www.sheffield.ac.uk/FRAX/tool.aspx") == true) {
                                        // The script appends a style element that hides side
                                        // panels, menus, the language selector and the footer, and
                                        // sets fixed widths to auto. It then adds a viewport meta
                                        // tag with width=device-width, so the page scales to the
                                        // phone's width. The null callback means the script's
                                        // result is ignored.
                                        view?.evaluateJavascript(
                                            "var style = document.createElement('style');" +
                                                    "style.innerHTML = 'div#rightdiv_tool{display:none;}\\n' +\n" +
                                                    "    'p.noPrint{display:none;}\\n' +\n" +
                                                    "    'div#banner{width: auto;}\\n' +\n" +
                                                    "    'div#menu{display:none;}\\n' +\n" +
                                                    "    'div#language{display:none;}\\n' +\n" +
                                                    "    '#footer{display: none;}\\n' +\n" +
                                                    "    '#wrap {width: auto;}\\n' +\n" +
                                                    "    '#container {width: auto;overflow: auto;}\\n' +\n" +
                                                    "    '#tool-wrap {width: 350px;display: grid;}\\n' +\n" +
                                                    "    'html, body {display: flex;width: auto;height: auto;}\\n' +\n" +
                                                    "    'body {height: auto}\\n' +\n" +
                                                    "    'form {display: flex;}\\n' +\n" +
                                                    "    '#content h1, #content_home h1 {width: auto;}\\n' +\n" +
                                                    "    '#richlyn {width: auto;}\\n' +\n" +
                                                    "    'div#banner {height:100px;background-repeat: repeat;}\\n' +\n" +
                                                    "    'div#ref-title{display: grid;grid-template: column;}\\n' +\n" +
                                                    "    '#ref-title span.ref-text {margin-left:0;}\\n' +\n" +
                                                    "    '#container #content {padding: 0;margin: 20px;}\\n' +\n" +
                                                    "    '#ref-title{display:grid;grid-template-columns: auto 1fr;width: fit-content;block-size: fit-content;}\\n' +\n" +
                                                    "    '#ref-title span.reg {position:static;}\\n' +\n" +
                                                    "    '#ref-title span.ref-text {position:static;grid-column-start:1;grid-column-end: 3;}';\n" +
                                                    "document.head.appendChild(style);\n" +
                                                    "\n" +
                                                    "var meta = document.createElement('meta');\n" +
                                                    "meta.setAttribute('name', 'viewport');\n" +
                                                    "meta.setAttribute('content', 'width=device-width, initial-scale=1');\n" +
                                                    "document.head.appendChild(meta);",
                                            null
                                        )
                                    }
                                    // The loading flag is cleared after the injection call,
                                    // whether or not the URL matched. Pages that are not the tool
                                    // page still hide the spinner.
                                    super.onPageFinished(view, url)
                                    loading = false
                                }
                            }
                            // A transparent WebView background lets the theme background set on
                            // the Compose modifier show through before page content paints.
                            setBackgroundColor(Color.TRANSPARENT)
                            // evaluateJavascript above needs JavaScript enabled, and so do the
                            // loaded pages' own scripts.
                            settings.javaScriptEnabled = true
                            // The factory runs once, when the view is first created, and starts
                            // the initial load with the url given to the screen.
                            loadUrl(url)
                        }
                    },

                    modifier = Modifier
                        .background(RenvelinTheme.colors.background)
                        .padding(horizontal = 0.dp)
                        .fillMaxSize(),
                ) {
                    // The update block calls loadUrl again on the existing WebView with the
                    // current url. A url passed in on a later composition is therefore loaded in
                    // the same view rather than in a new one.
                    it.loadUrl(url)
                }
            }
            // The overlay comes after the Column inside the Box, so it is drawn on top of the
            // WebView. Its fillMaxSize Box centers the spinner over the whole page area.
            if (loading) {
                Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                    CircularProgressIndicator()
                }
            }
        }
    }
}

@Preview
@Composable
private fun UsefulLinkScreenPreview() {

    // Renders the screen in the IDE preview with a fixed title and url and a back action that does
    // nothing.
    UsefulLinkScreen(
        title = "Title",
        url = "google.com",
        onBackClick = {}
    )
}
