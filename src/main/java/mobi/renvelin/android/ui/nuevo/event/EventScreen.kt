/*
 * Draws an event detail screen whose content comes entirely from its parameters. A fixed header
 * holds a close button and a one-line title. Below it, the body shows either a spinner or a
 * scrolling column with the event image, purchase button, date, an optional places-left line, the
 * title, a short description and an HTML description in a WebView. Apart from scroll position the
 * screen keeps no state; the caller supplies every value and handles the close and purchase
 * callbacks.
 */
package mobi.renvelin.android.ui.nuevo.event

import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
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
import coil.compose.LocalImageLoader
import coil.compose.rememberImagePainter
import mobi.renvelin.android.R
import mobi.renvelin.android.ui.base.databinding.DataBindingAdapters
import mobi.renvelin.android.ui.nuevo.RenvelinTheme
import mobi.renvelin.android.ui.nuevo.tools.RenvelinButton
import mobi.renvelin.android.utils.MGeneralUtils

/**
 * Null text parameters fall back to empty text rather than removing their views; only
 * placesLeftVisible removes a row. loading swaps the whole body, while saveProgress goes to the
 * button alone, so the button can show progress while the body stays visible.
 */
@Composable
fun EventScreen(title: String,
                url: String?,
                date: String?,
                loading: Boolean,
                shortDescription: String?,
                description: String?,
                onClose: () -> Unit,
                onPurchaseClick: () -> Unit,
                placesLeftText: String?,
                placesLeftVisible: Boolean,
                payButtonText: String?,
                payButtonEnabled: Boolean,
                saveProgress: Boolean) {
    // The outer column has no modifier; the body column's weight(1f) below gives it all the height
    // left after the header and divider.
    Column(){
        Row(horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
            modifier = Modifier.background(RenvelinTheme.colors.background)) {
            // A 56dp square tap target for onClose, with the icon centred inside, so the touchable
            // area is larger than the drawable.
            Box(modifier = Modifier
                .size(56.dp)
                .clickable(onClick = onClose)) {
                Image(
                    painter = painterResource(id = R.drawable.ic_close_blue),
                    contentDescription = null,
                    modifier = Modifier.align(Alignment.Center)
                )
            }
            // weight(1f) gives the title all the width between the close box and the trailing
            // spacer; a long title is cut to one line with an ellipsis.
            Text(
                modifier = Modifier.weight(1f),
                text = title,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = RenvelinTheme.styles.materialListTitle
            )
            // Mirrors the 56dp close box on the right so the title's slot is centred in the row.
            Spacer(modifier = Modifier.width(56.dp))
        }
        Divider(color = RenvelinTheme.colors.divider)

        Column(modifier = Modifier
            .weight(1f)
            .background(color = RenvelinTheme.colors.white)) {
            // While loading, the spinner replaces the entire body, so the image, button and
            // WebView are not composed at all.
            if (loading) {
                Box(
                    modifier = Modifier.fillMaxSize(),
                    contentAlignment = Alignment.Center
                ) {
                    CircularProgressIndicator()
                }
            } else {
                Column(modifier = Modifier
                    .verticalScroll(rememberScrollState())) {
                    // The border is applied before clip with the same 6dp shape, so the outline
                    // and the clipped image corners line up.
                    Box(
                        modifier = Modifier
                            .border(
                                width = 1.dp,
                                shape = RoundedCornerShape(6.dp),
                                color = RenvelinTheme.colors.divider
                            )
                            .clip(RoundedCornerShape(6.dp))
                            .fillMaxSize()
                    ) {
                        // Coil loads url with a crossfade and shows the circular drawable from
                        // DataBindingAdapters until the image arrives. The minimum size keeps the
                        // image at least 10 by 20 dp before its real size is known, and FillWidth
                        // scales it to the column width.
                        Image(
                            painter = rememberImagePainter(
                                data = url,
                                imageLoader = LocalImageLoader.current,
                                builder = {
                                    crossfade(true)
                                    placeholder(
                                        DataBindingAdapters.getCircularDrawable(LocalContext.current)
                                    )
                                }
                            ),
                            contentDescription = null,
                            modifier = Modifier
                                .fillMaxWidth()
                                .defaultMinSize(minWidth = 10.dp, minHeight = 20.dp),
                            contentScale = ContentScale.FillWidth,
                        )
                    }
                    Spacer(modifier = Modifier.height(16.dp))
                    // A null payButtonText gives an empty label. payButtonEnabled selects only the
                    // background colour, mint when true and grey otherwise; onPurchaseClick is
                    // passed in both cases.
                    RenvelinButton(text = payButtonText ?: "",
                        onClick = onPurchaseClick,
                        progress = saveProgress,
                        bgColor = if (payButtonEnabled) RenvelinTheme.colors.mint else RenvelinTheme.colors.primaryGrey30,
                        modifier = Modifier
                            .padding(horizontal = 16.dp)
                            .fillMaxWidth()

                    )
                    Spacer(modifier = Modifier.height(16.dp))
                    Text(
                        modifier = Modifier.padding(horizontal = 16.dp),
                        text = date ?: "",
                        style = RenvelinTheme.styles.visitDate
                    )

                    // The 5dp spacer sits inside the condition, so hiding the places-left text
                    // also drops its gap.
                    if (placesLeftVisible) {
                        Spacer(modifier = Modifier.height(5.dp))
                        Text(
                            modifier = Modifier.padding(horizontal = 16.dp),
                            text = placesLeftText ?: "",
                            style = RenvelinTheme.styles.materialListTitle
                        )
                    }

                    Spacer(modifier = Modifier.height(16.dp))
                    Text(
                        modifier = Modifier.padding(horizontal = 16.dp),
                        text = title,
                        style = RenvelinTheme.styles.materialListTitle
                    )
                    Spacer(modifier = Modifier.height(16.dp))
                    // IntrinsicSize.Min sets the row's height to its children's minimum intrinsic
                    // height, which is the text's height. The 2dp bar with fillMaxHeight therefore
                    // matches the text: three lines of short description give a bar three lines
                    // tall.
                    Row(modifier = Modifier.padding(horizontal = 16.dp).height(IntrinsicSize.Min)){
                        Box(modifier = Modifier
                            .fillMaxHeight()
                            .width(2.dp)
                            .background(color = RenvelinTheme.colors.divider))
                        Spacer(modifier = Modifier.width(16.dp))
                        Text(
                            text = shortDescription ?: ""
                        )
                    }
                    Spacer(modifier = Modifier.height(16.dp))

                    // The WebView is created once in factory, with match-parent layout params and
                    // a plain WebViewClient so that pages it navigates to open inside the view
                    // rather than in another app. update runs again on recomposition and reloads
                    // description through MGeneralUtils.loadHtmlWithBaseUrl, so a changed
                    // description replaces the page.
                    AndroidView(
                        factory = { context ->
                            WebView(context).apply {
                                layoutParams = ViewGroup.LayoutParams(
                                    ViewGroup.LayoutParams.MATCH_PARENT,
                                    ViewGroup.LayoutParams.MATCH_PARENT
                                )
                                webViewClient = WebViewClient()
                                MGeneralUtils.loadHtmlWithBaseUrl(
                                    "",
                                    description,
                                    this
                                )
                            }
                        },
                        modifier = Modifier
                            .padding(horizontal = 8.dp)
                            .fillMaxSize(),
                        update = {
                            MGeneralUtils.loadHtmlWithBaseUrl("", description, it)
                        },
                    )
                }
            }
        }
    }
}

/**
 * Preview of the loaded state, with the pay button showing progress.
 */
@Preview
@Composable
fun EventScreenPreview(){
    EventScreen("Title",
        "https://google.com",
        "2021-01-01 22:22",
        false,
        "123",
        "123",
        onClose = {},
        onPurchaseClick = {},
        placesLeftText = "asdasd",
        placesLeftVisible = true,
        payButtonText = "asdasd2",
        payButtonEnabled = true,
        saveProgress = true
    )
}

/**
 * Preview of the loading state: loading is true, so only the header and the spinner are drawn and
 * the other content arguments never appear.
 */
@Preview
@Composable
fun EventScreenPreview2(){
    EventScreen("Title",
        "https://google.com",
        "2021-01-01 22:22",
        true,
        "123",
        "123",
        onClose = {},
        onPurchaseClick = {},
        placesLeftText = "asdasd",
        placesLeftVisible = true,
        payButtonText = "asdasd2",
        payButtonEnabled = true,
        saveProgress = false
    )
}
