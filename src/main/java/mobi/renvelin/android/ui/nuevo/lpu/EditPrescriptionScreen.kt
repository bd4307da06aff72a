/*
 * Draws a scrollable form for editing a prescription: a chosen medical institution, a list of
 * drugs with per-item quantity controls and delete buttons, a free-text description and a send
 * button. The composable holds no state of its own beyond scroll position and focus; every value
 * comes in as a parameter and every user action goes out through a callback, with drug actions
 * identified by the drug's id. One scroll state is shared by the outer column and the description
 * field.
 */
package mobi.renvelin.android.ui.nuevo.lpu

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import mobi.renvelin.android.R
import mobi.renvelin.android.model.entities.MedicalInstitutionTranslate
import mobi.renvelin.android.model.entities.medicalCase.DrugItem
import mobi.renvelin.android.ui.nuevo.RenvelinTheme
import mobi.renvelin.android.ui.nuevo.auth.AuthField
import mobi.renvelin.android.ui.nuevo.point_shop.ShopAddButton
import mobi.renvelin.android.ui.nuevo.tools.RenvelinBaseHeaderLayout
import mobi.renvelin.android.ui.nuevo.tools.RenvelinButton
import mobi.renvelin.android.ui.nuevo.tools.RenvelinRoundButton

/**
 * Stateless entry point: drugs maps each DrugItem to its current quantity, onChange receives a
 * drug id and new quantity, onDelete receives a drug id, and saveProgress is passed through to the
 * send button. The caller must update these parameters after each callback, or the screen keeps
 * showing the old values.
 */
@Composable
fun EditPrescriptionScreen(
    translate: MedicalInstitutionTranslate?,
    onChooseLpu: () -> Unit,
    drugs: Map<DrugItem, Int>,
    description: String,
    onDescriptionChange: (String) -> Unit,
    onChange: (Int, Int) -> Unit,
    onDelete: (Int) -> Unit,
    onAddDrug: () -> Unit,
    onBackClick: () -> Unit,
    onSave: () -> Unit,
    saveProgress: Boolean,
) {
    RenvelinBaseHeaderLayout(
        title = stringResource(id = R.string.hospitals_help),
        onBackClick = onBackClick,
    ) {
        // Read inside the header layout's content so it can be captured by the description field's
        // onNext action further down.
        val focusManager = LocalFocusManager.current
        // The same state object drives the column's verticalScroll and is also handed to AuthField
        // as scrollState, so both work with one scroll position.
        val scroll = rememberScrollState()
        Column(Modifier.verticalScroll(scroll)) {
            Spacer(modifier = Modifier.height(8.dp))
            Text(
                modifier = Modifier.padding(horizontal = 16.dp),
                text = stringResource(id = R.string.lpu),
                style = RenvelinTheme.styles.shopOrderFormLabel,
            )
            Spacer(modifier = Modifier.height(16.dp))
            // With no institution chosen the name and address lines are skipped and the section
            // shows only its label and the choose button.
            if(translate != null){
                Text(
                    modifier = Modifier.padding(horizontal = 16.dp),
                    text = translate.name,
                    style = RenvelinTheme.styles.shopOrderDetailsValue,
                )
                Text(
                    modifier = Modifier.padding(horizontal = 16.dp),
                    text = translate.address,
                    style = RenvelinTheme.styles.prescriptionLpuAddress,
                )
                Spacer(modifier = Modifier.height(8.dp))
            }
            RenvelinRoundButton(
                R.string.choose_lpu,
                onChooseLpu,
                modifier = Modifier.padding(horizontal = 16.dp)
            )
            Divider(
                modifier = Modifier.padding(vertical = 16.dp),
                color = RenvelinTheme.colors.divider,
            )
            Text(
                modifier = Modifier.padding(horizontal = 16.dp),
                text = stringResource(id = R.string.drugs),
                style = RenvelinTheme.styles.shopOrderFormLabel,
            )
            Spacer(modifier = Modifier.height(16.dp))
            // One row per map entry, in the map's iteration order; an empty map renders no rows,
            // leaving just the label and the add button. Callbacks use key.id, not the DrugItem
            // itself.
            drugs.forEach { (key, value) ->
                Row(
                    Modifier
                        .fillMaxWidth()
                        .padding(start = 16.dp, top = 4.dp, bottom = 4.dp),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    // weight(1f) gives the title whatever width is left after the fixed parts of
                    // the row: 4 + 100 + 2 + 36 + 8 = 150dp.
                    LpuDrugItem(key.title, Modifier.weight(1f))
                    Spacer(modifier = Modifier.width(4.dp))
                    // value is the entry's current quantity. Only the count from the change lambda
                    // is forwarded, paired with this row's drug id; the second lambda argument is
                    // ignored and the first callback does nothing.
                    ShopAddButton(
                        {},
                        false,
                        true,
                        value,
                        true,
                        true,
                        { count, del -> onChange(key.id, count) },
                        Modifier.width(100.dp)
                    )
                    Spacer(modifier = Modifier.width(2.dp))
                    // A 36dp tap target wrapping the trash icon; tapping it sends this row's drug
                    // id to onDelete.
                    Box(
                        Modifier
                            .size(36.dp)
                            .clickable {
                                onDelete(key.id)
                            },
                        contentAlignment = Alignment.Center,
                    ) {
                        // contentDescription is null, so the icon itself carries no accessibility
                        // label.
                        Image(painterResource(R.drawable.ic_trash), contentDescription = null)
                    }
                    Spacer(modifier = Modifier.width(8.dp))
                }
            }
            RenvelinRoundButton(
                R.string.add_drug,
                onAddDrug,
                modifier = Modifier.padding(horizontal = 16.dp)
            )
            Divider(
                modifier = Modifier.padding(vertical = 16.dp),
                color = RenvelinTheme.colors.divider,
            )
            Text(
                modifier = Modifier.padding(horizontal = 16.dp),
                text = stringResource(id = R.string.description),
                style = RenvelinTheme.styles.shopOrderFormLabel,
            )
            Spacer(modifier = Modifier.height(16.dp))
            // Multi-line input bound to description; each edit goes to onDescriptionChange, so the
            // shown text only changes once the caller passes a new description back in.
            AuthField(
                hint = stringResource(id = R.string.enter_comment),
                value = description,
                onValueChange = onDescriptionChange,
                singleLine = false,
                keyboardOptions = KeyboardOptions(
                    keyboardType = KeyboardType.Text,
                    imeAction = ImeAction.Default,
                ),
                // "Next" on the keyboard moves focus down
                keyboardActions = KeyboardActions(
                    onNext = { focusManager.moveFocus(FocusDirection.Down) }
                ),
                scrollState = scroll,
                modifier = Modifier
                    .weight(1f)
                    .heightIn(min = 84.dp)
                    .padding(horizontal = 16.dp),
                colorError = RenvelinTheme.colors.redOld,
                colorText = RenvelinTheme.colors.black,
                colorHint = RenvelinTheme.colors.gray,
                colorUnderline = RenvelinTheme.colors.black20,
                textStyle = RenvelinTheme.styles.visitCreateValue,
                maxLines = 3,
            )
            Spacer(modifier = Modifier.height(16.dp))
            // Centred horizontally; saveProgress is forwarded unchanged as the button's fourth
            // argument, and onSave fires on click.
            RenvelinButton(
                stringResource(id = R.string.send),
                onSave,
                false,
                saveProgress,
                modifier = Modifier
                    .padding(horizontal = 16.dp)
                    .align(Alignment.CenterHorizontally)
            )
            Spacer(modifier = Modifier.height(16.dp))
        }
    }
}


/**
 * Previews the empty state: no institution, no drugs and a blank description, with every callback
 * a no-op.
 */
@Preview
@Composable
private fun EditPrescriptionScreenPreview() {
    EditPrescriptionScreen(
        null,
        {},
        emptyMap(),
        "",
        {},
        { id, count -> },
        {},
        {},
        {},
        {},
        saveProgress = false
    )
}
