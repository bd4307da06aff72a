/*
 * Draws the detail screen for a shop commodity as a stateless Compose function: every value and
 * callback comes from the caller, and taps go back out through onClose, onAdd, onChange and
 * onSendDonate. The layout is a fixed header row with a close button and a one-line title, then a
 * divider, then a body that takes the remaining height. While loading is true the body shows only
 * a spinner. Otherwise it scrolls through the commodity image, an optional quantity and donation
 * block, and the description, which goes to a WebView when it has HTML tags and to plain text
 * otherwise. A preview composable calls it with fixed sample values.
 */
package mobi.renvelin.android.ui.nuevo.point_shop

import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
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
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import coil.compose.rememberImagePainter
import coil.request.ImageRequest
import mobi.renvelin.android.R
import mobi.renvelin.android.model.entities.shop.Commodity
import mobi.renvelin.android.ui.base.databinding.DataBindingAdapters
import mobi.renvelin.android.ui.nuevo.RenvelinTheme
import mobi.renvelin.android.utils.MGeneralUtils
import mobi.renvelin.android.utils.hasHtmlTags

/**
 * Renders one commodity from already prepared state and keeps no state of its own beyond the
 * scroll position, so any change must come in through new arguments. The quantity block and
 * donation card show only when both available and afuAvailable are true, and the AFU badge over
 * the image needs afuAvailable alone. count defaults to 1 and is passed both to ShopAddButton and
 * to onSendDonate. Null donation totals are drawn as "0".
 */
@Composable
fun CommodityInfoScreen(
    title: String,
    image: String?,
    loading: Boolean,
    description: String?,
    afuAvailable: Boolean,
    canAddAfu: Boolean,
    available: Boolean,
    count: Int = 1,
    plusAvailable: Boolean,
    minusAvailable: Boolean,
    addAvailable: Boolean,
    afuCharityDonatedPersonal: Int?,
    afuCharityDonatedTotal: Int?,
    canBeAdded: (Commodity, Int) -> Boolean,
    ensureAdd: (Commodity, Int) -> Unit,
    onChange: (Int, Int) -> Unit,
    onAdd: (Int) -> Unit,
    onClose: () -> Unit,
    onSendDonate: (Int) -> Unit,
) {
    // The outer Column sets no size of its own, so the weight(1f) body below shares out whatever
    // height the caller's constraints allow once the header and divider are measured.
    Column {
        Row(
            modifier = Modifier
                .background(RenvelinTheme.colors.background),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The 56 dp box is the whole tap target for closing, and the matching 56 dp Spacer
            // after the title keeps the title area between two equal slots.
            Box(modifier = Modifier
                .size(56.dp)
                .clickable { onClose() }) {
                Image(
                    painterResource(R.drawable.ic_close_blue),
                    contentDescription = null,
                    modifier = Modifier.align(Alignment.Center)
                )
            }
            // weight(1f) hands the title all width left between the two 56 dp slots, and maxLines
            // = 1 with ellipsis cuts a long title instead of pushing the close button off screen.
            Text(
                text = title,
                modifier = Modifier.weight(1f),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = RenvelinTheme.styles.materialListTitle,
            )
            Spacer(modifier = Modifier.width(56.dp))
        }
        Divider(color = RenvelinTheme.colors.divider)

        // weight(1f) makes this body fill the height left under the header, which lets the loading
        // Box below centre its spinner in that space.
        Column(modifier = Modifier
            .weight(1f)
            .background(RenvelinTheme.colors.white)
        ) {
            // Loading replaces the whole body, so image, buttons and description are not composed
            // until loading turns false.
            if (loading) {
                Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                    CircularProgressIndicator()
                }
            } else {
                // The scroll state is remembered only while this branch is composed, so a switch
                // to loading and back starts the content again at the top.
                Column(
                    modifier = Modifier.verticalScroll(rememberScrollState()),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // Border and clip use the same 6 dp rounded shape so the image corners match
                    // the border, and the first 10 dp padding sits outside the border as margin.
                    Box(
                        modifier = Modifier
                            .padding(10.dp)
                            .border(1.dp, RenvelinTheme.colors.divider, RoundedCornerShape(6.dp))
                            .clip(RoundedCornerShape(6.dp))
                            .fillMaxSize()
                            .padding(0.dp),
                    ) {
                        // Coil loads image with a crossfade and shows the circular drawable from
                        // DataBindingAdapters until it arrives. FillWidth scales the picture to
                        // the box width, and defaultMinSize keeps a 10 by 20 dp area while no
                        // image size is known yet.
                        Image(
                            painter = rememberImagePainter(
                                data = image,
                                builder = {
                                    this.crossfade(true)
                                    placeholder(DataBindingAdapters.getCircularDrawable(LocalContext.current))
                                },
                            ),
                            contentDescription = null,
                            modifier = Modifier
                                .fillMaxWidth()
                                .defaultMinSize(
                                    minWidth = 10.dp,
                                    minHeight = 20.dp
                                ),
                            contentScale = ContentScale.FillWidth
                        )
                        // Box places its children at the top start corner by default, so this
                        // badge is drawn over the top-left corner of the commodity image.
                        if (afuAvailable) {
                            Image(
                                painter = painterResource(id = R.drawable.afu_small_top),
                                contentDescription = ""
                            )
                        }
                    }

                    // When available is false, the add controls and the donation card are both
                    // hidden, not only the donation part.
                    if (available && afuAvailable) {
                        Spacer(modifier = Modifier.height(16.dp))
                        Column(modifier = Modifier.fillMaxWidth(), horizontalAlignment = Alignment.CenterHorizontally) {
                            // A fixed 280 dp column keeps the add button and the donate bar the
                            // same width.
                            Column(modifier = Modifier.width(280.dp), horizontalAlignment = Alignment.CenterHorizontally) {
                                Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {

                                    // Arguments go by position here, so their order must follow
                                    // ShopAddButton's parameter list; the weight makes the button
                                    // fill the row.
                                    ShopAddButton(onAdd, false, addAvailable, count,
                                        plusAvailable, minusAvailable, onChange, Modifier.weight(1f))
                                }

                                if (afuAvailable) {
                                    Spacer(modifier = Modifier.height(5.dp))

                                    // canAddAfu only picks the background colour (afu_red_2 or
                                    // gray3); the click handler calls onSendDonate(count) in both
                                    // cases.
                                    Row(
                                        modifier = Modifier
                                            .fillMaxWidth()
                                            .background(
                                                if (canAddAfu) colorResource(R.color.afu_red_2) else colorResource(
                                                    R.color.gray3
                                                ), RoundedCornerShape(4.dp)
                                            )
                                            .height(40.dp)
                                            .clickable { onSendDonate(count) },
                                        horizontalArrangement = Arrangement.Center,
                                        verticalAlignment = Alignment.CenterVertically
                                    ) {
                                        Image(
                                            painter = painterResource(id = R.drawable.send_afu),
                                            contentDescription = ""
                                        )
                                    }

                                    Spacer(modifier = Modifier.height(15.dp))
                                }
                            }

                            Column(modifier = Modifier.fillMaxWidth(), horizontalAlignment = Alignment.CenterHorizontally) {

                                // A 350 dp card split into two equal weighted columns, personal
                                // total on the left and total of all users on the right, with a
                                // thin line between them.
                                Row(
                                    modifier = Modifier
                                        .width(350.dp)
                                        .background(
                                            colorResource(id = R.color.afu_red),
                                            RoundedCornerShape(6.dp)
                                        ),
                                    horizontalArrangement = Arrangement.Start,
                                    verticalAlignment = Alignment.Top,
                                ) {

                                    // The zero end padding here and zero start padding in the
                                    // right column leave the gap between halves to the 1 dp
                                    // divider alone.
                                    Column(
                                        modifier = Modifier
                                            .weight(1f)
                                            .padding(top = 10.dp, bottom = 10.dp, end = 0.dp)
                                            .fillMaxHeight(), horizontalAlignment = Alignment.CenterHorizontally, verticalArrangement = Arrangement.SpaceBetween
                                    ) {

                                        Image(
                                            painter = painterResource(id = R.drawable.ic_hand),
                                            contentDescription = ""
                                        )

                                        // The left column spaces icon, label and number with 8 dp
                                        // and 9 dp spacers, while the right column has no spacers
                                        // and relies only on SpaceBetween.
                                        Spacer(modifier = Modifier.height(8.dp))
                                        // Label for the personal donation total shown under the
                                        // hand icon.
                                        Text(

                                            style = RenvelinTheme.styles.afuText,
                                            text = "Передано мною",
                                            modifier = Modifier
                                                .fillMaxHeight(1f)
                                        )

                                        Spacer(modifier = Modifier.height(9.dp))

                                        // A null personal total shows as "0", not as an empty
                                        // line. For example, afuCharityDonatedPersonal = 12 shows
                                        // "12".
                                        Text(
                                            text = afuCharityDonatedPersonal?.toString() ?: "0",
                                            style = RenvelinTheme.styles.afuNumber
                                        )
                                    }

                                    // A 90 dp tall, 1 dp wide line at 20% black, centred
                                    // vertically between the two halves.
                                    Box(
                                        modifier = Modifier
                                            .height(90.dp)
                                            .width(1.dp)
                                            .background(Color.Black.copy(alpha = .2f))
                                            .align(
                                                Alignment.CenterVertically
                                            )
                                    )

                                    Column(
                                        modifier = Modifier
                                            .weight(1f)
                                            .padding(top = 10.dp, bottom = 10.dp, start = 0.dp)
                                            .fillMaxHeight(), horizontalAlignment = Alignment.CenterHorizontally, verticalArrangement = Arrangement.SpaceBetween
                                    ) {

                                        Image(
                                            painter = painterResource(id = R.drawable.ic_globe),
                                            contentDescription = ""
                                        )

                                        // The newline splits this label into two lines, so the
                                        // text in the right half can be taller than the one-line
                                        // label on the left.
                                        Text(
                                            style = RenvelinTheme.styles.afuText,
                                            text = "Передано всіма\nкористувачами",
                                            modifier = Modifier
                                                .fillMaxHeight(1f)
                                        )

                                        // Same null fallback as the personal total: a missing
                                        // value shows as "0".
                                        Text(
                                            text = afuCharityDonatedTotal?.toString() ?: "0",
                                            style = RenvelinTheme.styles.afuNumber
                                        )
                                    }

                                }
                            }
                        }
                        // This 16 dp gap after the card is drawn only inside the donation block.
                        Spacer(modifier = Modifier.height(16.dp))
                    }

                    // HTML descriptions are rendered in a WebView, plain text otherwise
                    if (description != null && description.hasHtmlTags())
                        // factory builds the WebView once and loads description, and update loads
                        // it again on later recompositions, so a new description string reaches
                        // the page already shown. When description is null or hasHtmlTags gives
                        // false, the else branch draws it as plain Text, with null shown as an
                        // empty string.
                        AndroidView(
                            factory = { context ->
                                WebView(context).apply {
                                    // MATCH_PARENT asks the WebView to fill the space that the
                                    // AndroidView modifier gives it.
                                    layoutParams = ViewGroup.LayoutParams(
                                        ViewGroup.LayoutParams.MATCH_PARENT,
                                        ViewGroup.LayoutParams.MATCH_PARENT
                                    )
                                    // A plain WebViewClient keeps link navigation inside this
                                    // WebView instead of handing it to another app.
                                    webViewClient = WebViewClient()
                                    // Description content loads as soon as the view is created,
                                    // before update runs.
                                    MGeneralUtils.loadHtmlWithBaseUrl("", description, this)
                                }
                            }, modifier = Modifier
                                .padding(horizontal = 8.dp)
                                .fillMaxSize(),
                            update = {
                                MGeneralUtils.loadHtmlWithBaseUrl("", description, it)
                            }
                        ) else
                        Text(
                            text = description ?: "",
                            style = RenvelinTheme.styles.homeRegular,
                            modifier = Modifier
                                .padding(horizontal = 8.dp)
                                .fillMaxSize()
                        )

                    // The 24 dp bottom gap stops the last content from sitting against the bottom
                    // edge when scrolled fully down.
                    Spacer(modifier = Modifier.height(24.dp))

                }

            }
        }
    }
}

/**
 * Preview with the donation block turned on. The unnamed trailing lambdas fill, in order,
 * canBeAdded (returns true), ensureAdd, onChange, onAdd, onClose and onSendDonate, and all of them
 * do nothing.
 */
@Preview
@Composable
fun CommodityInfoScreenPreview() {
    // Both donation totals are 0, and description is a short string, so the layout can be checked
    // without real data.
    CommodityInfoScreen(title = "Title",
        image = "https://media.istockphoto.com/id/1300036753/photo/falling-antibiotics-healthcare-background.jpg?s=612x612&w=0&k=20&c=oquxJiLqE33ePw2qML9UtKJgyYUqjkLFwxT84Pr-WPk=",
        loading = false,
        description = "123",
        afuAvailable = true,
        canAddAfu = true,
        available = true,
        count = 1,
        plusAvailable = true,
        minusAvailable = true,
        addAvailable = true,
        afuCharityDonatedPersonal = 0,
        afuCharityDonatedTotal = 0,
        {commodity, i -> true},
        {commodity, i -> },
        { i,c  -> }, {}, {}, {})
}
