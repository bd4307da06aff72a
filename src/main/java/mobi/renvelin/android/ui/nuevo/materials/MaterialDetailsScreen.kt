/*
 * Draws the detail page of a material as a Compose screen: a fixed-height header with a back
 * button, a title and an optional points icon, then a white scrollable body. The body stacks a
 * clickable cover image loaded with Coil, the material title, a metadata line, an optional expiry
 * line and an HTML description shown in an embedded WebView. The action buttons at the bottom are
 * picked from type and videoHasTests. Every click is handed back to the caller through the
 * on...Click lambdas, so navigation and test handling live outside this file.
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
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import coil.compose.rememberImagePainter
import coil.request.ImageRequest
import mobi.renvelin.android.R
import mobi.renvelin.android.constants.material.MaterialType
import mobi.renvelin.android.model.entities.materials.Test
import mobi.renvelin.android.ui.base.databinding.DataBindingAdapters
import mobi.renvelin.android.ui.nuevo.RenvelinColors
import mobi.renvelin.android.ui.nuevo.RenvelinTheme
import mobi.renvelin.android.ui.nuevo.tools.RenvelinBaseLayout
import mobi.renvelin.android.ui.nuevo.tools.RenvelinButton
import mobi.renvelin.android.ui.nuevo.tools.RenvelinWhiteButton
import mobi.renvelin.android.ui.nuevo.tools.drawColoredShadow
import mobi.renvelin.android.utils.MGeneralUtils

/**
 * Takes all content as parameters and keeps no model state of its own. A null expiresAt hides the
 * expiry line, points above zero show the cart icon, and test only affects the label of the test
 * button.
 */
@Composable
fun MaterialDetailsScreen(
    title: String,
    onBackClick: () -> Unit,
    url: String?,
    materialTitle: String,
    date: String,
    time: String,
    id: String,
    description: String,
    expiresAt: String?,
    type: MaterialType,
    videoHasTests: Boolean,
    points: Int,
    onPresentationClick: () -> Unit,
    onVideoClick: () -> Unit,
    onTestClick: () -> Unit,
    onImageClick: () -> Unit,
    test: Test?
) {
    RenvelinBaseLayout {
        // The header keeps a fixed height of 78dp, so its 20dp top spacer, icon row, 17dp bottom
        // spacer and divider must fit inside it. Taller content there would be cut off rather than
        // push the body down.
        Column(modifier = Modifier.height(78.dp)) {
            Spacer(modifier = Modifier.height(20.dp))
            Row(verticalAlignment = Alignment.CenterVertically) {
                Box(
                    modifier = Modifier.clickable { onBackClick() },
                    contentAlignment = Alignment.Center
                ) {
                    Image(
                        painter = painterResource(id = R.drawable.ic_back),
                        contentDescription = null,
                        modifier = Modifier.padding(8.dp)
                    )
                }
                // Limited to one ellipsized line, so a long title cannot wrap and overflow the
                // fixed-height header.
                Text(
                    text = title,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = RenvelinTheme.styles.screenTitle,
                )
                // The weighted spacer takes all free width in the row, which pushes the optional
                // points icon to the right edge.
                Spacer(modifier = Modifier.weight(1f))

                // Only the icon is drawn here, not the number. Zero or negative points hide both
                // the icon and its trailing 16dp spacer.
                if (points > 0) {
                    Box(
                        modifier = Modifier
                            .height(36.dp)
                            .clip(RoundedCornerShape(4.dp)),
                        contentAlignment = Alignment.Center,
                    ) {
                        Image(
                            painter = painterResource(id = R.drawable.ic_shop_cart_withdrawn),
                            contentDescription = null
                        )
                    }

                    Spacer(modifier = Modifier.width(16.dp))
                }
            }
            Spacer(modifier = Modifier.height(17.dp))
            Divider(
                color = RenvelinTheme.colors.divider
            )
        }

        // Takes the height left under the header inside RenvelinBaseLayout, so only the body
        // scrolls while the header stays fixed.
        Column(
            modifier = Modifier
                .weight(1f)
                .background(RenvelinTheme.colors.white)
        ) {
            Column(
                modifier = Modifier
                    .verticalScroll(rememberScrollState())
            ) {
                // The outer 10dp padding sits outside the border. The border and the clip share
                // the same 6dp rounded shape, so the image corners match the drawn outline.
                Box(
                    modifier = Modifier
                        .padding(10.dp)
                        .border(
                            1.dp,
                            RenvelinTheme.colors.divider,
                            RoundedCornerShape(6.dp)
                        )
                        .clip(RoundedCornerShape(6.dp))
                        .fillMaxSize()
                        .padding(0.dp),
                    contentAlignment = Alignment.TopStart,
                ) {
                    val context = LocalContext.current
                    // The placeholder drawable is shown until the image at url finishes loading,
                    // and crossfade blends the loaded image in over it.
                    val imageRequest = ImageRequest.Builder(context)
                        .data(url)
                        .crossfade(true)
                        .placeholder(DataBindingAdapters.getCircularDrawable(context))
                        .build()
                    // FillWidth scales the image to the box width and keeps its aspect ratio. The
                    // minimum size keeps a small tappable area before the image has been measured.
                    Image(rememberImagePainter(imageRequest), null, Modifier
                        .fillMaxWidth()
                        .defaultMinSize(minWidth = 10.dp, minHeight = 20.dp)
                        .clickable {
                            onImageClick()
                        }, contentScale = ContentScale.FillWidth)
                }

                Spacer(modifier = Modifier.height(20.dp))
                Text(
                    text = materialTitle,
                    modifier = Modifier.padding(horizontal = 16.dp),
                    style = RenvelinTheme.styles.materialTitle
                )

                Spacer(modifier = Modifier.height(10.dp))
                // Empty date or time parts are filtered out before joining, but the ID part always
                // has its "ID:" prefix and so is never dropped. For example, an empty date, time
                // "12:12" and id "5" give "12:12 • ID:5".
                Text(
                    text = listOf(
                        date,
                        time,
                        "ID:$id"
                    ).filter { it.isNotEmpty() }.joinToString(separator = " • "),
                    modifier = Modifier.padding(horizontal = 16.dp),
                    style = RenvelinTheme.styles.homeSmallGrey
                )

                // The expiry spacer and text exist only when expiresAt is non-null. An empty
                // string still shows the line.
                expiresAt?.let {
                    Spacer(modifier = Modifier.height(10.dp))
                    Text(
                        text = stringResource(id = R.string.tests_expires_at, expiresAt),
                        modifier = Modifier.padding(horizontal = 16.dp),
                        style = RenvelinTheme.styles.homeSmallGrey
                    )
                }

                Spacer(modifier = Modifier.height(16.dp))
                // The factory builds the WebView once and loads the description. The update lambda
                // loads the description again on later updates, so a changed description reaches
                // the same WebView instead of a new one.
                AndroidView(
                    modifier = Modifier
                        .padding(horizontal = 8.dp)
                        .fillMaxSize(),
                    factory = { context ->
                        WebView(context).apply {
                            layoutParams = ViewGroup.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.MATCH_PARENT
                            )
                            // Setting a plain WebViewClient makes link navigation stay inside this
                            // WebView rather than being handed to another app.
                            webViewClient = WebViewClient()
                            MGeneralUtils.loadHtmlWithBaseUrl("", description, this)
                        }
                    },
                    update = { webView ->
                        MGeneralUtils.loadHtmlWithBaseUrl("", description, webView)
                    }
                )
                // Button layout by type: PRESENTATION shows the presentation button, plus a test
                // button when videoHasTests is set. VIDEO shows an optional points note and the
                // video button, while TEST shows only the test button below.
                Spacer(modifier = Modifier.height(16.dp))

                if (type == MaterialType.PRESENTATION) {
                    RenvelinButton(
                        text = stringResource(id = R.string.material_watch_presentation),
                        onClick = onPresentationClick,
                        shadow = true,
                        modifier = Modifier
                            .padding(
                                start = 36.dp,
                                top = 0.dp,
                                end = 36.dp,
                                bottom = 24.dp
                            )
                            .fillMaxWidth()
                    )
                    if (videoHasTests) {
                        // The "pass test" label is chosen only when test is non-null and its
                        // testRsize is 0. A null test therefore shows the other label.
                        RenvelinButton(
                            text = stringResource(id = if (test != null && test.testRsize == 0) R.string.material_pass_test else R.string.testСompleted),
                            onClick = onTestClick,
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(
                                    start = 36.dp,
                                    top = 0.dp,
                                    end = 36.dp,
                                    bottom = 24.dp
                                )
                                .drawColoredShadow(
                                    color = RenvelinColors.shadow,
                                    alpha = 0.3f,
                                    shadowRadius = 10.dp,
                                    offsetY = 2.dp
                                )
                        )
                    }
                }
                if (type == MaterialType.VIDEO) {
                    if (videoHasTests) {
                        // This note appears only for videos with tests, directly above the video
                        // button and the test button added further down.
                        Text(
                            text = stringResource(id = R.string.material_points_material),
                            modifier = Modifier.padding(16.dp),
                            style = RenvelinTheme.styles.materialPointsInfo
                        )
                    }
                    RenvelinWhiteButton(
                        text = stringResource(id = R.string.material_watch_video),
                        onClick = onVideoClick,
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(
                                start = 36.dp,
                                top = 0.dp,
                                end = 36.dp,
                                bottom = 24.dp
                            )
                            .drawColoredShadow(
                                color = RenvelinColors.shadow,
                                alpha = 0.3f,
                                shadowRadius = 10.dp,
                                offsetY = 2.dp
                            )
                    )
                }
                // && binds tighter than ||, so this reads as TEST or (VIDEO with tests).
                // PRESENTATION never enters here, because its test button is drawn in the branch
                // above.
                if (type == MaterialType.TEST || type == MaterialType.VIDEO && videoHasTests) {
                    // Same label rule as the presentation test button: the pass label needs a
                    // non-null test whose testRsize is 0.
                    RenvelinButton(
                        text = stringResource(id = if (test != null && test.testRsize == 0) R.string.material_pass_test else R.string.testСompleted),
                        onClick = onTestClick,
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(start = 36.dp, top = 0.dp, end = 36.dp, bottom = 24.dp)
                            .drawColoredShadow(
                                color = RenvelinColors.shadow,
                                alpha = 0.3f,
                                shadowRadius = 10.dp,
                                offsetY = 2.dp
                            )
                    )
                }
            }
        }
    }
}

/**
 * Renders the PRESENTATION case with videoHasTests true, points 5 and a null test. The preview
 * therefore shows the points icon, the expiry line, the presentation button and a test button with
 * the non-pass label.
 */
@Composable
@Preview
private fun MaterialDetailsScreenPreview() {
    MaterialDetailsScreen(
        title = "test",
        onBackClick = {},
        url = "",
        materialTitle = "Title",
        date = "21 Oct 2021",
        time = "12:12",
        id = "12345",
        description = "<p>Desc</p>",
        expiresAt = "21 Oct 2021",
        type = MaterialType.PRESENTATION,
        videoHasTests = true,
        points = 5,
        onPresentationClick = {},
        onVideoClick = {},
        onTestClick = {},
        onImageClick = {},
        test = null
    )
}
