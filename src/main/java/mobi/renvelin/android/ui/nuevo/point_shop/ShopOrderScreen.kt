/*
 * Renders the checkout form for a point-shop order as one stateless composable. Every value, error
 * flag and loading flag comes in as a parameter, and every edit or tap goes out through a
 * callback, so the caller owns all state and must recompose with new values. A fixed header row
 * with a back button sits above a scrolling column of phone, name, post-office, delivery-type,
 * pickup-point and comment blocks. The delivery-type choices depend on the city and on
 * hasPostboxes, which is null while unknown. The bottom of the column shows, in order of priority,
 * a documents spinner, a documents prompt with its button, or the order button.
 */
package mobi.renvelin.android.ui.nuevo.point_shop

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.core.graphics.toColorInt
import mobi.renvelin.android.R
import mobi.renvelin.android.model.entities.shop.NpCityTranslation
import mobi.renvelin.android.model.entities.shop.NpWarehouseTranslation
import mobi.renvelin.android.ui.nuevo.RenvelinTheme
import mobi.renvelin.android.ui.nuevo.calendar.Underlined
import mobi.renvelin.android.ui.nuevo.tools.RenvelinBaseLayout
import mobi.renvelin.android.ui.nuevo.tools.RenvelinButton
import mobi.renvelin.android.ui.screens.shop.ShopChooseWarehouseFragment

/**
 * Keeps no form data of its own, only a focus manager and a scroll state. The general,
 * warehouse-info and postbox-info warnings each take a text, a color string and a loading flag.
 * Each color string is parsed with toColorInt, so it must be in a format that parser accepts, such
 * as "#FF0000", or composition throws.
 */
@Composable
fun ShopOrderScreen(
    onBackClick: () -> Unit,
    type: ShopChooseWarehouseFragment.NpType?,
    onTypeChanged: (ShopChooseWarehouseFragment.NpType) -> Unit,
    hasPostboxes: Boolean?,
    phone: String, onPhoneChange: (String) -> Unit, phoneError: Boolean,
    firstName: String, onFirstNameChange: (String) -> Unit, firstNameError: Boolean,
    lastName: String, onLastNameChange: (String) -> Unit, lastNameError: Boolean,
    middleName: String, onMiddleNameChange: (String) -> Unit, middleNameError: Boolean,
    city: NpCityTranslation?,
    warehouse: NpWarehouseTranslation?,
    onCityClick: () -> Unit,
    onWarehouseClick: () -> Unit,
    onOrderCreateClick: () -> Unit, orderProgress: Boolean,
    cityError: Boolean,
    warehouseError: Boolean,
    note: String, onNoteChange: (String) -> Unit, noteError: Boolean,
    warningText: String?, warningColor: String, warningLoading: Boolean,
    warehouseInfoText: String?, warehouseInfoColor: String, warehouseInfoLoading: Boolean,
    postboxInfoText: String?, postboxInfoColor: String, postboxInfoLoading: Boolean,
    loadDocumentsProgress: Boolean,
    needAddDocuments: Boolean,
    docsStatusString: String,
    addDocumentsClick: () -> Unit
) {
    // The current FocusManager, stored under this name, is handed to the phone, name and note
    // fields.
    val keyboardController = LocalFocusManager.current
    // One remembered scroll state both drives the form column and is passed to the phone and note
    // fields, so all of them refer to the same scroll position.
    val scrollState = rememberScrollState()
    RenvelinBaseLayout(
        content = {
            Column {
                Spacer(modifier = Modifier.height(20.dp))
                Row(verticalAlignment = Alignment.CenterVertically) {
                    // The clickable sits on the Box and the 8dp padding on the image inside it, so
                    // the whole padded area, not only the icon, calls onBackClick.
                    Box(
                        modifier = Modifier.clickable(onClick = onBackClick),
                        contentAlignment = Alignment.Center
                    ) {
                        Image(
                            painter = painterResource(R.drawable.ic_back),
                            contentDescription = null,
                            modifier = Modifier.padding(8.dp)
                        )
                    }
                    Text(
                        stringResource(R.string.shop_order_title),
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = RenvelinTheme.styles.screenTitle
                    )
                    // The weighted spacer takes the leftover row width, so the title stays at the
                    // start of the row.
                    Spacer(modifier = Modifier.weight(1F))
                }
                // Together with the next spacer this puts 15dp between the title row and the
                // divider.
                Spacer(modifier = Modifier.height(4.dp))
                Spacer(modifier = Modifier.height(11.dp))
                Divider(color = RenvelinTheme.colors.divider)
            }
            Column(modifier = Modifier.verticalScroll(scrollState)) {
                // Both sizes are 16dp; paddingHorizontal is also reused as the vertical padding of
                // the add-documents button.
                val commonBlocksSpace = 16.dp
                val paddingHorizontal = 16.dp
                Spacer(modifier = Modifier.height(commonBlocksSpace))
                OrderBlockFormTitle(
                    stringResource(R.string.shop_order_label_phone),
                    modifier = Modifier.padding(horizontal = paddingHorizontal)
                ) {
                    // PhoneFieldContent is built with the column scope and then invoked; it gets
                    // the shared scroll state and focus manager along with the value, callback and
                    // error flag.
                    PhoneFieldContent(
                        scope = this,
                        phone = phone,
                        onPhoneChange = onPhoneChange,
                        phoneError = phoneError,
                        scrollState = scrollState,
                        focusManager = keyboardController
                    )()
                }
                Spacer(modifier = Modifier.height(commonBlocksSpace))
                OrderBlockFormTitle(
                    stringResource(R.string.shop_order_label_names),
                    modifier = Modifier.padding(horizontal = paddingHorizontal)
                ) {
                    // The last, first and middle name fields are bundled into one
                    // ShopOrderNameFields value, whose Content is called with that value as
                    // receiver.
                    with(ShopOrderNameFields(
                        lastName = lastName,
                        onLastNameChange = onLastNameChange,
                        lastNameError = lastNameError,
                        firstName = firstName,
                        onFirstNameChange = onFirstNameChange,
                        firstNameError = firstNameError,
                        middleName = middleName,
                        onMiddleNameChange = onMiddleNameChange,
                        middleNameError = middleNameError,
                        focusManager = keyboardController
                    )) { Content() }
                }
                Spacer(modifier = Modifier.height(commonBlocksSpace))
                OrderBlockFormTitle(
                    stringResource(R.string.shop_order_label_post_office),
                    modifier = Modifier.padding(horizontal = paddingHorizontal)
                ) {
                    postOfficeContent()
                }
                // Tapping the city row calls onCityClick; the underline turns red when cityError
                // is set and otherwise uses the divider color.
                Underlined(
                    modifier = Modifier
                        .clickable(onClick = onCityClick)
                        .padding(horizontal = paddingHorizontal),
                    color = if (cityError) RenvelinTheme.colors.red else RenvelinTheme.colors.divider
                ) {
                    with(ShopOrderCityField(city = city, cityError = cityError)) { Content() }
                }
                // Without a city no delivery type can be offered, so a placeholder stands in for
                // the radio buttons.
                if (city == null) {
                    NpRadioButtonStub(
                        text = stringResource(R.string.shop_order_np_type_unknown),
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = paddingHorizontal)
                    )
                } else {
                    // hasPostboxes has three states: null shows a spinner, true offers postbox and
                    // warehouse, and false offers warehouse only.
                    when (hasPostboxes) {
                        null -> {
                            CircularProgressIndicator(
                                modifier = Modifier
                                    .align(Alignment.CenterHorizontally)
                                    .padding(commonBlocksSpace)
                            )
                        }

                        else -> {
                            if (hasPostboxes) {
                                // selected compares against type, so when type is null neither
                                // option shows as selected.
                                NpRadioButton(
                                    selected = type == ShopChooseWarehouseFragment.NpType.POSTBOX,
                                    text = stringResource(R.string.shop_order_np_type_postbox),
                                    modifier = Modifier
                                        .clickable(
                                            enabled = hasPostboxes,
                                            onClick = remember(onTypeChanged) {
                                                {
                                                    onTypeChanged(
                                                        ShopChooseWarehouseFragment.NpType.POSTBOX
                                                    )
                                                }
                                            }
                                        )
                                        .fillMaxWidth()
                                        .padding(horizontal = paddingHorizontal)
                                )
                            }
                            NpRadioButton(
                                selected = type == ShopChooseWarehouseFragment.NpType.WAREHOUSE,
                                text = stringResource(R.string.shop_order_np_type_warehouse),
                                modifier = Modifier
                                    .clickable(
                                        onClick = remember(onTypeChanged) {
                                            {
                                                onTypeChanged(
                                                    ShopChooseWarehouseFragment.NpType.WAREHOUSE
                                                )
                                            }
                                        }
                                    )
                                    .fillMaxWidth()
                                    .padding(horizontal = paddingHorizontal)
                            )
                            // Shown only when warehouse is selected, postboxes exist, and the info
                            // is loading or has text. For example, type WAREHOUSE with
                            // hasPostboxes false and text "x" shows nothing.
                            if (type == ShopChooseWarehouseFragment.NpType.WAREHOUSE
                                && hasPostboxes
                                && (warehouseInfoLoading || warehouseInfoText.isNullOrEmpty().not())
                            ) {
                                // A null text is replaced with an empty string; that can only
                                // happen here while warehouseInfoLoading is true, since the
                                // condition above otherwise requires non-empty text.
                                ShopWarningBox(
                                    text = warehouseInfoText ?: "",
                                    loading = warehouseInfoLoading,
                                    color = Color(warehouseInfoColor.toColorInt()),
                                    modifier = Modifier
                                        .padding(horizontal = paddingHorizontal)
                                )
                            }
                            // Unlike the warehouse box, this has no hasPostboxes test; inside this
                            // branch hasPostboxes is already known to be non-null.
                            if (type == ShopChooseWarehouseFragment.NpType.POSTBOX
                                && (postboxInfoLoading || postboxInfoText.isNullOrEmpty().not())
                            ) {
                                ShopWarningBox(
                                    text = postboxInfoText ?: "",
                                    loading = postboxInfoLoading,
                                    color = Color(postboxInfoColor.toColorInt()),
                                    modifier = Modifier
                                        .padding(horizontal = paddingHorizontal)
                                )
                            }

                        }
                    }
                }
                Spacer(modifier = Modifier.height(5.dp))
                // The pickup-point row needs both a chosen type and a known hasPostboxes. It does
                // not test city itself.
                if (type != null && hasPostboxes != null) {
                    Underlined(
                        modifier = Modifier
                            .clickable(onClick = onWarehouseClick)
                            .padding(horizontal = paddingHorizontal),
                        color = if (warehouseError) RenvelinTheme.colors.red else RenvelinTheme.colors.divider
                    ) {
                        // Built from the selected warehouse (null until one is chosen), the type
                        // and the error flag, then called with the Underlined content scope.
                        ShopOrderScreenWarehouseText(
                            translation = warehouse,
                            type = type,
                            warehouseError = warehouseError
                        )(this)
                    }
                }
                Spacer(modifier = Modifier.height(5.dp))

                Spacer(modifier = Modifier.height(commonBlocksSpace))
                OrderBlockFormTitle(
                    stringResource(R.string.shop_order_label_comment),
                    modifier = Modifier.padding(horizontal = paddingHorizontal)
                ) {
                    // Built and invoked like the phone field, with the same shared scroll state
                    // and focus manager.
                    ShopOrderScreenNoteField(
                        columnScope = this,
                        note = note,
                        onNoteChange = onNoteChange,
                        noteError = noteError,
                        scrollState = scrollState,
                        focusManager = keyboardController
                    )()
                }
                // The general warning appears below the comment with 16dp top spacing. For
                // example, warningLoading false with warningText "" hides it.
                if (warningLoading || warningText.isNullOrEmpty().not()) {
                    ShopWarningBox(
                        text = warningText ?: "",
                        loading = warningLoading,
                        color = Color(warningColor.toColorInt()),
                        modifier = Modifier.padding(
                            start = paddingHorizontal,
                            top = commonBlocksSpace,
                            end = paddingHorizontal
                        )
                    )
                }
                // Document loading takes precedence at the bottom. While it is true, neither the
                // documents prompt nor the order button is shown, so no order can be placed.
                if(loadDocumentsProgress) {
                    Spacer(modifier = Modifier.height(commonBlocksSpace))
                    CircularProgressIndicator(
                        modifier = Modifier
                            .align(Alignment.CenterHorizontally)
                    )
                } else if (needAddDocuments) {
                    // An empty docsStatusString falls back to the need_add_documents_before_order
                    // string. This box reuses warningColor, so that color must parse even when the
                    // general warning is hidden.
                    ShopWarningBox(
                        text = docsStatusString.ifEmpty { stringResource(R.string.need_add_documents_before_order) },
                        loading = false,
                        color = Color(warningColor.toColorInt()),
                        modifier = Modifier.padding(
                            start = paddingHorizontal,
                            top = 32.dp,
                            end = paddingHorizontal
                        )
                    )

                    // Calls addDocumentsClick; unlike the order button below, it is given no
                    // progress value.
                    RenvelinButton(
                        R.string.mclinic_docs_passport_title,
                        addDocumentsClick,
                        true,
                        modifier = Modifier.fillMaxWidth()
                            .padding(
                                horizontal = 24.dp,
                                vertical = paddingHorizontal
                            )
                    )
                } else {
                    // Reached only when documents are neither loading nor needed; orderProgress is
                    // passed through as the button's progress state.
                    RenvelinButton(
                        R.string.shop_order_create_order,
                        onOrderCreateClick,
                        true,
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(
                                horizontal = 24.dp,
                                vertical = 50.dp
                            ),
                        progress = orderProgress
                    )
                }
            }
        }
    )
}

/**
 * Preview-only entry point in which every callback is a no-op.
 */
@Composable
@Preview
fun OrderScreenPreview() {
    // With a city, hasPostboxes true and type POSTBOX, both type options show, with postbox
    // selected and the magenta postbox info box visible. The warehouse info box stays hidden
    // because type is not WAREHOUSE. loadDocumentsProgress true puts a spinner where the order
    // button would be.
    ShopOrderScreen(
        onBackClick = {},
        type = ShopChooseWarehouseFragment.NpType.POSTBOX,
        onTypeChanged = {},
        hasPostboxes = true,
        phone = "+380",
        onPhoneChange = {},
        phoneError = false,
        firstName = "",
        onFirstNameChange = {},
        firstNameError = true,
        lastName = "",
        onLastNameChange = {},
        lastNameError = true,
        middleName = "",
        onMiddleNameChange = {},
        middleNameError = true,
        city = NpCityTranslation(1, "uk", "", "TItle"),
        warehouse = null,
        onCityClick = {},
        onWarehouseClick = {},
        onOrderCreateClick = {},
        orderProgress = false,
        cityError = false,
        warehouseError = false,
        note = "",
        noteError = false,
        onNoteChange = {},
        warningText = "Warning Text ".repeat(10),
        warningColor = "#FFFF00",
        warningLoading = false,
        warehouseInfoText = "Warning Text ".repeat(10),
        warehouseInfoColor = "#FF0000",
        warehouseInfoLoading = false,
        postboxInfoText = "Warning Text ".repeat(10),
        postboxInfoColor = "#FF00FF",
        postboxInfoLoading = false,
        loadDocumentsProgress = true,
        needAddDocuments = false,
        docsStatusString = "",
        addDocumentsClick = {}
    )
}
