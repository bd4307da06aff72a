/*
 * Renders one clinical case inside a shared header layout whose back action calls the caller's
 * callback. While loading, the screen shows only a centred spinner. Otherwise it shows one
 * scrolling column: an optional swipeable image gallery, then the date and title, disease and drug
 * blocks, the description, and a likes and comments bar. Every value and callback arrives as a
 * parameter, and the only state held here is the pager and scroll position, so the caller drives
 * loading, counts and like progress.
 */
package mobi.renvelin.android.ui.nuevo.clinical

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import coil.compose.rememberImagePainter
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.rememberPagerState
import mobi.renvelin.android.R
import mobi.renvelin.android.model.entities.NewsClinicalCaseDrug
import mobi.renvelin.android.model.entities.news.ClinicalCaseIcod
import mobi.renvelin.android.model.entities.news.ClinicalCaseImage
import mobi.renvelin.android.ui.base.databinding.DataBindingAdapters
import mobi.renvelin.android.ui.nuevo.RenvelinColors
import mobi.renvelin.android.ui.nuevo.RenvelinTheme
import mobi.renvelin.android.ui.nuevo.tools.RenvelinBaseHeaderLayout
import mobi.renvelin.android.ui.nuevo.tools.RenvelinPagerIndicator

/**
 * Stateless screen: image taps report the pager page number, which is the same index used into
 * images, so the caller can open images[position] directly.
 */
@OptIn(ExperimentalPagerApi::class)
@Composable
fun ClinicalViewScreen(
    onBackClick: () -> Unit,
    images: List<ClinicalCaseImage>,
    date: String,
    title: String,
    description: String,
    diseases: List<ClinicalCaseIcod>,
    drugs: List<NewsClinicalCaseDrug>,
    loading: Boolean,
    likes: Int,
    comments: Int,
    likeActive: Boolean,
    commentActive: Boolean,
    onLikeClick: () -> Unit,
    onCommentClick: () -> Unit,
    likeProgress: Boolean,
    onImageClick: (position: Int) -> Unit
) {
    RenvelinBaseHeaderLayout(
        stringResource(id = R.string.today_clinical_cases),
        onBackClick = onBackClick
    ) {
        // Created before the loading branch, so the call sits at the same place in composition
        // whether or not loading is shown. The page count follows images.size, and
        // initialOffscreenLimit = 2 keeps up to two neighbouring pages composed on each side.
        val state = rememberPagerState(pageCount = images.size, initialPage = 0, initialOffscreenLimit = 2)
        // Loading replaces the whole body, so no partial content or likes bar appears until the
        // data is ready.
        if (loading) {
            Box(
                Modifier
                    .fillMaxSize()
            ) {
                CircularProgressIndicator(
                    modifier = Modifier.align(
                        Alignment.Center
                    )
                )
            }
        } else {
            // The gallery, text blocks and likes bar scroll together as one column.
            Column(modifier = Modifier.verticalScroll(rememberScrollState())) {
                // With no images the gallery is left out entirely, which avoids an empty 300dp
                // band and means images[page] is never read from an empty list.
                if (images.isNotEmpty()) {
                    // BottomCenter alignment lays the page indicator over the lower edge of the
                    // pager.
                    Box(contentAlignment = Alignment.BottomCenter) {
                        // Each page loads images[page].image with a crossfade and shows a circular
                        // placeholder while fetching. The 1.36 ratio is applied from the width
                        // first, so on a 360dp-wide page the image is about 265dp tall, inside the
                        // 300dp pager height. ContentScale.Fit fits the whole picture inside that
                        // box without cropping.
                        HorizontalPager(
                            state = state, modifier = Modifier
                                .height(300.dp)
                                .fillMaxWidth()
                        ) { page ->
                            Image(
                                painter = rememberImagePainter(
                                    data = images[page].image,
                                    builder = {
                                        crossfade(true)
                                        placeholder(DataBindingAdapters.getCircularDrawable(LocalContext.current))
                                    }
                                ),
                                contentDescription = null, modifier = Modifier
                                    .aspectRatio(1.36f)
                                    .clickable { onImageClick(page) }, contentScale = ContentScale.Fit
                            )

                        }
                        // The indicator shares the pager's state, so its active dot follows the
                        // current page.
                        RenvelinPagerIndicator(
                            pagerState = state,
                            activeColor = RenvelinColors.mint,
                            inactiveColor = RenvelinColors.dotGrey
                        )
                    }
                }
                Column(modifier = Modifier.padding(horizontal = 16.dp)) {
                    Spacer(modifier = Modifier.height(8.dp))
                    Text(
                        text = date,
                        style = RenvelinTheme.styles.clinCaseViewDate
                    )
                    Spacer(modifier = Modifier.height(5.dp))
                    Text(
                        text = title,
                        style = RenvelinTheme.styles.clinCaseViewTitle
                    )
                    Spacer(modifier = Modifier.height(15.dp))
                    // Each disease row gets 10dp above it, and the closing 15dp gap is added only
                    // when the block is shown.
                    if (diseases.isNotEmpty()) {
                        diseases.forEach {
                            Spacer(modifier = Modifier.height(10.dp))
                            ClinicalDiseaseItem(it.code, it.title)
                        }
                        Spacer(modifier = Modifier.height(15.dp))
                    }
                    // A drug whose drug field is null still gets a row, shown with an empty title
                    // rather than skipped.
                    if (drugs.isNotEmpty()) {
                        Text(
                            text = stringResource(id = R.string.drugs).uppercase(),
                            style = RenvelinTheme.styles.clinCaseViewBlockTitle
                        )
                        drugs.forEach {
                            Spacer(modifier = Modifier.height(10.dp))
                            ClinicalDrugItem(it.drug?.title ?: "")
                        }
                        Spacer(modifier = Modifier.height(15.dp))
                    }
                    // The details header and the description are always shown, even when the
                    // description is empty.
                    Text(
                        text = stringResource(id = R.string.detals).uppercase(),
                        style = RenvelinTheme.styles.clinCaseViewBlockTitle
                    )
                    Text(
                        text = description,
                        style = RenvelinTheme.styles.clinCaseViewDescription
                    )
                }
                Spacer(
                    modifier = Modifier
                        .height(15.dp)
                )
                // A divider separates the case text from the likes bar. LikesComments receives the
                // counts, active flags, callbacks and likeProgress unchanged, in this positional
                // order.
                Divider(color = RenvelinTheme.colors.divider)
                LikesComments(
                    likes,
                    comments,
                    likeActive,
                    commentActive,
                    onLikeClick,
                    onCommentClick,
                    likeProgress
                )
            }
        }
    }
}

@Preview(showBackground = true)
@Composable
private fun ClinicalViewScreenPreview() {
    // Empty image, disease and drug lists hide the gallery and both blocks. The description
    // repeated twenty times exercises wrapping and scrolling, and the trailing lambda is
    // onImageClick.
    ClinicalViewScreen(
        {},
        listOf(),
        "22 Jan 2021",
        "Title",
        "Description ".repeat(20),
        listOf(),
        listOf(),
        false,
        1,
        2,
        false,
        true,
        {},
        {},
        false
    ) { }
}
