/*
 * Renders the form for creating, viewing or editing a clinical case inside the shared header
 * layout. The form's data comes in as parameters, and each user action goes back out through a
 * callback, so the caller owns the state and must pass updated values back in to see a change. The
 * editable flag switches the whole form between modes. It enables the text fields and the switch,
 * shows the trash icons and the add targets, and replaces the read-only image pager with a row of
 * tappable image slots. ClinicalEditDeletableItem draws each disease or drug row. The send, save
 * and delete buttons follow their own visibility and progress flags, separate from editable.
 */
package mobi.renvelin.android.ui.nuevo.clinical

import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Divider
import androidx.compose.material.Switch
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import coil.compose.rememberImagePainter
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.rememberPagerState
import kotlin.math.max
import mobi.renvelin.android.R
import mobi.renvelin.android.model.entities.medicalCase.ClinicalImgModel
import mobi.renvelin.android.model.entities.medicalCase.DrugItem
import mobi.renvelin.android.model.entities.news.ClinicalCaseIcod
import mobi.renvelin.android.ui.nuevo.RenvelinColors
import mobi.renvelin.android.ui.nuevo.RenvelinTheme
import mobi.renvelin.android.ui.nuevo.calendar.Underlined
import mobi.renvelin.android.ui.nuevo.calendar.VisitFormBlockTitle
import mobi.renvelin.android.ui.nuevo.tools.RenvelinBaseHeaderLayout
import mobi.renvelin.android.ui.nuevo.tools.RenvelinButton
import mobi.renvelin.android.ui.nuevo.tools.RenvelinPagerIndicator
import mobi.renvelin.android.ui.nuevo.tools.RenvelinWhiteButton

/**
 * One row of the disease or drug list: a leading icon, the title and, only when deleteVisible is
 * true, a trash icon that calls onRemoveClick.
 */
@Composable
fun ClinicalEditDeletableItem(
    title: String,
    @DrawableRes icon: Int,
    onRemoveClick: () -> Unit,
    deleteVisible: Boolean,
    modifier: Modifier = Modifier
) {
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        Image(
            painter = painterResource(icon),
            contentDescription = null,
            modifier = Modifier.padding(0.dp, 12.dp, 10.dp, 12.dp)
        )
        // weight(1f) lets the title take all width the two icons leave, so a long title wraps and
        // the trash icon stays pinned to the right edge.
        Text(
            title,
            modifier = Modifier
                .weight(1f)
                .padding(0.dp, 12.dp)
                .align(Alignment.CenterVertically),
            style = RenvelinTheme.styles.myClinCaseDisease
        )
        if (deleteVisible) {
            // The outer 4dp padding sits outside the clickable area and the inner 12dp inside it,
            // so the touch target is the icon plus 12dp on every side.
            Image(
                painter = painterResource(mobi.renvelin.android.R.drawable.ic_trash),
                contentDescription = null,
                modifier = Modifier
                    .padding(4.dp, 0.dp)
                    .clickable(onClick = onRemoveClick)
                    .padding(12.dp)
            )
        }
    }
}

@Preview(showBackground = true)
@Composable
private fun ClinicalEditDrugItemPreview() {
    // Doubles the text to preview a longer title with the trash icon shown.
    ClinicalEditDeletableItem(
        "Psoriasis ".repeat(2),
        mobi.renvelin.android.R.drawable.ic_drugs, {}, true
    )
}


@OptIn(ExperimentalPagerApi::class)
@Composable
fun MyClinicalCaseEditScreen(
    onBackClick: () -> Unit,
    title: String,
    onTitleChanged: (String) -> Unit,
    diseases: List<ClinicalCaseIcod>,
    onDiseaseClick: (ClinicalCaseIcod?) -> Unit,
    drugs: List<DrugItem>,
    onDrugClick: (DrugItem?) -> Unit,
    description: String,
    onDescriptionChanged: (String) -> Unit,
    onImageAddClick: (ClinicalImgModel?, Int) -> Unit,
    images: List<ClinicalImgModel>,
    meAuthor: Boolean,
    meAuthorChanged: (Boolean) -> Unit,
    sendButtonVisible: Boolean,
    onSendClick: () -> Unit,
    sendProgress: Boolean,
    saveButtonVisible: Boolean,
    saveProgress: Boolean,
    onSaveClick: () -> Unit,
    deleteButtonVisible: Boolean,
    onDeleteClick: () -> Unit,
    deleteProgress: Boolean,
    remarks: String?,
    editable: Boolean
) {
    // The pager gets one page per image, so page indices in the pager below always fall inside
    // images.
    val pagerState = rememberPagerState(images.size)
    RenvelinBaseHeaderLayout(
        stringResource(R.string.my_clinical_cases_create_title), onBackClick
    ) {
        // A single vertical scroll holds the whole form. The inner columns alternate between 16dp
        // horizontal padding for titles and fields, and start-only padding for the lists, whose
        // dividers stop 16dp short of the right edge instead.
        Column(
            Modifier.verticalScroll(rememberScrollState()),
        ) {
            Column(Modifier.padding(16.dp, 0.dp)) {
                // Null and empty remarks are both skipped. Any other text appears in a box with
                // the same background colour as the delete button.
                if (!remarks.isNullOrEmpty()) {
                    Spacer(Modifier.height(16.dp))
                    Box(
                        Modifier
                            .background(RenvelinTheme.colors.deleteButtonBg)
                            .padding(10.dp)
                    ) {
                        Text(remarks, style = RenvelinTheme.styles.myClinCaseRemarks)
                    }
                }
                // Only read-only mode with at least one image shows the swipeable pager. In
                // editable mode, the slot row further down shows the images instead.
                if (!editable && images.isNotEmpty()) {
                    Box(
                        modifier = Modifier,
                        contentAlignment = Alignment.BottomCenter
                    ) {
                        HorizontalPager(
                            state = pagerState,
                            modifier = Modifier
                                .height(300.dp)
                                .fillMaxWidth()
                        ) { page ->
                            Image(
                                painter = rememberImagePainter(images[page].getFileByPath()),
                                contentDescription = null,
                                modifier = Modifier.fillMaxSize()
                            )
                        }
                        // The Box's BottomCenter alignment places the page dots over the bottom of
                        // the pager, not below it.
                        RenvelinPagerIndicator(pagerState, RenvelinColors.mint, RenvelinColors.dotGrey)
                    }
                }
                VisitFormBlockTitle(stringResource(R.string.my_clin_case_block_title))
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    Underlined(Modifier.fillMaxWidth()) {
                        // When editable is false the field still shows the title but accepts no
                        // input, so onTitleChanged is not called.
                        BasicTextField(title, onTitleChanged, enabled = editable)
                    }
                }

                VisitFormBlockTitle(stringResource(R.string.my_clin_case_block_diseases))
            }
            Column(Modifier.padding(start = 16.dp, top = 0.dp, end = 0.dp, bottom = 0.dp)) {
                diseases.forEach {
                    val text = it.getTitle()
                    ClinicalEditDeletableItem(
                        text,
                        mobi.renvelin.android.R.drawable.ic_diagnosis,
                        { onDiseaseClick(it) },
                        editable
                    )
                    Divider(Modifier.padding(end = 16.dp), color = RenvelinTheme.colors.divider)
                }
            }
            Column(Modifier.padding(16.dp, 0.dp)) {
                if (editable) {
                    // Clicking here reports null to onDiseaseClick, in contrast to the non-null
                    // item sent from a row's trash icon.
                    Underlined(Modifier.clickable { onDiseaseClick(null) }) {

                    }
                }
                VisitFormBlockTitle(stringResource(R.string.my_clin_case_block_drugs))
            }
            Column(Modifier.padding(start = 16.dp, top = 0.dp, end = 0.dp, bottom = 0.dp)) {
                drugs.forEach {
                    val text = it.title
                    ClinicalEditDeletableItem(
                        text,
                        mobi.renvelin.android.R.drawable.ic_drugs,
                        { onDrugClick(it) },
                        editable
                    )
                    Divider(Modifier.padding(end = 16.dp), color = RenvelinTheme.colors.divider)
                }
            }
            Column(Modifier.padding(16.dp, 0.dp)) {
                if (editable) {
                    // Reports null to onDrugClick, in contrast to the row's own DrugItem sent by
                    // the trash icon above.
                    Underlined(Modifier.clickable { onDrugClick(null) }) {

                    }
                }

                VisitFormBlockTitle(stringResource(R.string.my_clin_case_block_details))
                Row(Modifier.fillMaxWidth()) {
                    Underlined(Modifier.fillMaxWidth()) {
                        // Same read-only rule as the title field: with editable false,
                        // onDescriptionChanged is not called.
                        BasicTextField(description, onDescriptionChanged, enabled = editable)
                    }
                }
            }

            if (editable) {
                Spacer(Modifier.height(24.dp))
                // Worked slot counts: with 0 or 2 images the range is 0..3, giving four slots, and
                // slots without an image show a placeholder. With 5 images the range is 0..5,
                // giving six slots, so one empty slot always stays after a full list. Each click
                // sends the slot index and the image there, or null for an empty slot. The row
                // scrolls sideways when the slots are wider than the screen.
                Row(
                    Modifier
                        .fillMaxWidth()
                        .horizontalScroll(rememberScrollState())
                        .padding(
                            start = 16.dp,
                            top = 0.dp,
                            end = 4.dp,
                            bottom = 0.dp
                        )
                ) {
                    // Main image slot first, then add slots up to index max(images.size, 3) inclusive
                    (0..max(images.size, 3)).forEach { i ->
                        MyClinicalCaseImage(
                            text = stringResource(
                                if (i == 0) R.string.clin_case_image_main
                                else R.string.clin_case_image_add
                            ),
                            image = images.getOrNull(i)?.getFileByPath(),
                            placeholderImageRes = if (i == 0) {
                                // Only slot 0 uses the main-image placeholder. Every other empty
                                // slot uses the add placeholder.
                                mobi.renvelin.android.R.drawable.ic_clin_case_main_image
                            } else {
                                mobi.renvelin.android.R.drawable.ic_clin_case_image_add
                            },
                            onClick = {
                                onImageAddClick(images.getOrNull(i), i)
                            }
                        )
                        Spacer(Modifier.width(12.dp))
                    }
                }
            }

            Spacer(Modifier.height(40.dp))
            Column(Modifier.padding(16.dp, 0.dp)) {

                Row(
                    modifier = Modifier,
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    val text = stringResource(R.string.my_clin_case_show_as_author)
                    Text(
                        text,
                        modifier = Modifier
                            .weight(1f),
                        style = RenvelinTheme.styles.myClinCaseShowAsAuthor
                    )
                    // The switch just reflects meAuthor and forwards changes. When editable is
                    // false it is disabled, so meAuthorChanged is not called.
                    Switch(checked = meAuthor, onCheckedChange = meAuthorChanged, enabled = editable)
                }
            }
            Spacer(Modifier.height(24.dp))
            // Each button's visibility comes only from its own flag, not from editable. The caller
            // decides which actions apply, and the progress flag is passed to the button as is.
            if(sendButtonVisible) {
                RenvelinButton(
                    text = stringResource(R.string.visit_edit_button_send),
                    onClick = onSendClick,
                    progress = sendProgress,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 36.dp)
                        .height(46.dp)
                )
                Spacer(Modifier.height(32.dp))
            }
            if(saveButtonVisible) {
                RenvelinWhiteButton(
                    text = stringResource(R.string.visit_edit_button_save),
                    onClick = onSaveClick,
                    progress = saveProgress,
                    modifier = Modifier
                        .padding(horizontal = 36.dp)
                        .fillMaxWidth()
                        .height(46.dp)
                )
                Spacer(Modifier.height(32.dp))
            }
            if (deleteButtonVisible) {
                // Reuses the send button's composable with overridden colours, so it differs from
                // it only in look and callback.
                RenvelinButton(
                    text = stringResource(R.string.visit_edit_button_delete),
                    onClick = onDeleteClick,
                    progress = deleteProgress,
                    bgColor = RenvelinTheme.colors.deleteButtonBg,
                    textColor = RenvelinTheme.colors.redOld,
                    modifier = Modifier
                        .padding(horizontal = 36.dp)
                        .fillMaxWidth()
                        .height(46.dp)
                )
            }
            Spacer(Modifier.height(40.dp))
        }
    }
}

@Preview(showBackground = true)
@Composable
private fun MyClinicalCaseEditScreenPreview() {
    // Arguments are positional and follow the parameter order. This preview shows read-only mode
    // with remarks, no images and all three buttons visible, so no trash icons or image slots
    // appear.
    MyClinicalCaseEditScreen(
        {}, "title", {}, emptyList<ClinicalCaseIcod>(), {}, emptyList<DrugItem>(),
        {}, "desc\ndesc\ndesc\n1111", {}, { _, _ -> }, emptyList(),
        false, {}, true, {}, false,
        true, false, {}, true, {}, false,
        "Remarks ".repeat(10), false
    )
}
