/*
 * Draws an underlined text input for sign-in screens: a hint shows over empty text, and the error
 * flag recolours text, hint and underline. The TextFieldValue AuthField does all drawing. In
 * read-only mode it shows plain Text. Otherwise it builds a BasicTextField whose modifier chain
 * can register an autofill node and scroll a ScrollState to the field when it gains focus. The
 * String AuthField and PhoneField each keep their own remembered TextFieldValue, filter every edit
 * through their own rules, and pass only plain strings back to the caller.
 */
@file:OptIn(ExperimentalComposeUiApi::class)

package mobi.renvelin.android.ui.nuevo.auth

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.autofill.AutofillNode
import androidx.compose.ui.autofill.AutofillType
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.boundsInParent
import androidx.compose.ui.layout.boundsInRoot
import androidx.compose.ui.layout.boundsInWindow
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInParent
import androidx.compose.ui.platform.LocalAutofill
import androidx.compose.ui.platform.LocalAutofillTree
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import mobi.renvelin.android.ui.nuevo.RenvelinTheme

/**
 * Core variant that the String and phone variants delegate to. The caller owns the TextFieldValue
 * and must feed back what onValueChange reports. Otherwise the field keeps showing the old text,
 * because this function holds no text state of its own.
 */
@Composable
fun AuthField(
    hint: String,
    value: TextFieldValue,
    onValueChange: (TextFieldValue) -> Unit,
    enabled: Boolean = true,
    readOnly: Boolean = false,
    error: Boolean = false,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    autofillTypes: List<AutofillType> = emptyList(),
    scrollState: ScrollState? = null,
    visualTransformation: VisualTransformation = VisualTransformation.None,
    modifier: Modifier = Modifier,
    innerModifier: Modifier = Modifier,
    colorError: Color = RenvelinTheme.colors.redOld,
    colorText: Color = RenvelinTheme.colors.white,
    colorHint: Color = RenvelinTheme.colors.white50,
    colorUnderline: Color = RenvelinTheme.colors.white,
    textStyle: TextStyle = RenvelinTheme.styles.authFieldTitle,
    maxLines: Int = 1,
    singleLine: Boolean = true
) {
    // When error is true, colorError replaces all three colours at once, so a partial error look
    // is not possible here.
    val textColor = if(error) colorError else colorText
    val hintColor = if(error) colorError else colorHint
    val underlineColor = if(error) colorError else colorUnderline

    // Read-only mode skips BasicTextField entirely, so there is no cursor, autofill or
    // scroll-to-focus handling. Only modifier is used and innerModifier is ignored.
    if(readOnly) {
        Box(modifier = modifier) {
            // The hint and the text are stacked in the same Box, so the hint occupies the spot
            // where typed text would start.
            Box(Modifier.padding(vertical = 12.dp), contentAlignment = Alignment.CenterStart) {

                //Main text
                Text(
                    text = value.text,
                    style = textStyle.copy(color = textColor)
                )

                //Hint (if empty)
                if (value.text.isEmpty()) {
                    // The hint appears only while the text is empty and is cut to maxLines with an
                    // ellipsis. The main Text above has no line limit.
                    Text(
                        text = hint,
                        style = textStyle.copy(color = hintColor),
                        overflow = TextOverflow.Ellipsis,
                        maxLines = maxLines
                    )
                }
            }

            //Underline
            Divider(
                modifier = Modifier.align(Alignment.BottomCenter),
                color = underlineColor,
                thickness = 1.dp
            )
        }
    } else {

        //Autofill callback
        val onFill = remember(onValueChange) {{ newValue: String -> onValueChange(TextFieldValue(newValue, TextRange(newValue.length))) }}
        // onFill puts the cursor after the filled text, so filling "abc" gives selection
        // TextRange(3). The node is rebuilt when the types or the callback change.
        val autofillNode = remember(autofillTypes, onFill) { AutofillNode(autofillTypes = autofillTypes, onFill = onFill) }
        // May be null, which is why every autofill call below uses ?. and does nothing in that
        // case.
        val autofill = LocalAutofill.current

        //Main modifier
        var compositeModifier = Modifier
            .run {
                // These composable calls run inside the inline run block during composition, so
                // the autofill effect exists only when at least one autofill type is given.
                if (autofillTypes.isNotEmpty()) {
                    val autofillTree = LocalAutofillTree.current
                    // The node stays in the autofill tree while this field is composed. When the
                    // tree or the node changes, the old id is removed before the new node is
                    // added.
                    DisposableEffect(autofillTree, autofillNode) {
                        autofillTree += autofillNode
                        onDispose { autofillTree.children.remove(autofillNode.id) }
                    }
                    this
                        .onGloballyPositioned {
                            // The bounds are in window coordinates and are updated on every layout
                            // pass, so the node always reports the field's current on-screen
                            // rectangle.
                            autofillNode.boundingBox = it.boundsInWindow()
                        }
                        .onFocusChanged { focusState ->
                            try {
                                // Gaining focus asks for suggestions for this node, and losing
                                // focus cancels them. Any exception from either call is swallowed,
                                // so focus handling goes on even if autofill fails.
                                if (focusState.isFocused) {
                                    autofill?.requestAutofillForNode(autofillNode)
                                } else {
                                    autofill?.cancelAutofillForNode(autofillNode)
                                }
                            } catch (e: Exception) {
                                //Autofill failures are ignored
                            }
                        }
                } else {
                    this
                }
            }
            .run {
                //Scroll to field when focused
                if (scrollState != null) {
                    // Holds the scroll animation that is running, so a new focus event can cancel
                    // it.
                    val job = remember { mutableStateOf<Job?>(null) }
                    val coroutineScope = rememberCoroutineScope()
                    val visible = remember { mutableStateOf(false) }
                    val scrollToPosition = remember { mutableStateOf(0f) }
                    // Called on every layout pass and stores the target before any focus event
                    // needs it. The target is the field's y in its parent minus the parent's
                    // height in root plus the field's height. For example, 900 − 800 + 60 gives
                    // 160.
                    val onPositionListener = remember(scrollToPosition, visible) { { coordinates: LayoutCoordinates ->
                        scrollToPosition.value =
                            coordinates.positionInParent().y -
                            coordinates.parentLayoutCoordinates!!.boundsInRoot().height +
                            coordinates.boundsInParent().height

                        // If the field's root bounds are empty, it counts as hidden. Otherwise its
                        // bottom is its root top plus its height, compared with the parent's
                        // height. For example, a top of 700 and a height of 60 gives 760, which is
                        // below 800, so the field counts as visible. A top of 780 gives 840, so it
                        // does not.
                        visible.value =
                            if(coordinates.boundsInRoot().isEmpty) {
                                false
                            } else {
                                val fieldVisibleBottomY = coordinates.boundsInRoot().top + coordinates.boundsInParent().height
                                // The !! assumes the field always has a parent layout when it is
                                // positioned.
                                fieldVisibleBottomY < coordinates.parentLayoutCoordinates!!.boundsInRoot().height
                            }

                        Unit
                    }}

                    // Appends to the autofill chain, so one field can have both behaviours.
                    this.then(
                        Modifier
                            .onGloballyPositioned(onPositionListener)
                            .onFocusChanged { focusState ->
                                if (focusState.isFocused) {
                                    // Cancels the previous animation so repeated focus changes do
                                    // not start scrolls that run over each other.
                                    job.value?.cancel()
                                    job.value = coroutineScope.launch {
                                        //Bring the field into view if it is hidden
                                        if (!visible.value) {
                                            // Scrolls only when the last layout pass marked the
                                            // field hidden. It scrolls to the stored absolute
                                            // offset, with the fraction cut off by toInt.
                                            scrollState.animateScrollTo(scrollToPosition.value.toInt())
                                        }
                                    }
                                }

                                Unit
                            }
                    )
                } else {
                    this
                }
            }

        // The autofill and scroll modifiers, followed by innerModifier, go on the editable field
        // itself, while modifier goes on the outer decoration Box. readOnly is always false in
        // this branch.
        BasicTextField(
            value = value,
            onValueChange = onValueChange,
            modifier = compositeModifier.then(innerModifier),
            enabled = enabled,
            readOnly = readOnly,
            textStyle = textStyle.copy(color = textColor),
            keyboardOptions = keyboardOptions,
            keyboardActions = keyboardActions,
            singleLine = singleLine,
            maxLines = maxLines,
            visualTransformation = visualTransformation,
            decorationBox = { innerTextField ->
                Box(
                    modifier = modifier
                ) {
                    //Text field
                    Box(Modifier.padding(vertical = 12.dp), contentAlignment = Alignment.CenterStart) {

                        //TextField content
                        innerTextField()

                        //Hint (if empty)
                        if (value.text.isEmpty()) {
                            // Drawn after innerTextField, so it sits on top of the empty input
                            // until the first character arrives.
                            Text(
                                text = hint,
                                style = textStyle.copy(color = hintColor),
                                overflow = TextOverflow.Ellipsis,
                                maxLines = maxLines
                            )
                        }
                    }

                    //Underline
                    Divider(
                        modifier = Modifier.align(Alignment.BottomCenter),
                        color = underlineColor,
                        thickness = 1.dp
                    )
                }
            }
        )
    }
}

/**
 * String-based variant that keeps the cursor and selection internally, enforces an optional
 * maximum length, and reports only the text.
 */
@Composable
fun AuthField(
    hint: String,
    value: String,
    onValueChange: (String) -> Unit,
    enabled: Boolean = true,
    readOnly: Boolean = false,
    error: Boolean = false,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    autofillTypes: List<AutofillType> = emptyList(),
    scrollState: ScrollState? = null,
    visualTransformation: VisualTransformation = VisualTransformation.None,
    modifier: Modifier = Modifier,
    innerModifier: Modifier = Modifier,
    colorError: Color = RenvelinTheme.colors.redOld,
    colorText: Color = RenvelinTheme.colors.white,
    colorHint: Color = RenvelinTheme.colors.white50,
    colorUnderline: Color = RenvelinTheme.colors.white,
    maxLenght: Int? = null,
    textStyle: TextStyle = RenvelinTheme.styles.authFieldTitle,
    maxLines: Int = 1,
    singleLine: Boolean = true
) {
    // The state is seeded from value once, with the cursor at the end. Because remember has no
    // key, later changes to value from the caller are not read.
    val textState = remember { mutableStateOf(TextFieldValue(value, TextRange(value.length))) }

    //Accept only changed values within the length limit and update text field state
    val onValueChangeInternal = remember(textState, maxLenght, onValueChange) {{ textValue: TextFieldValue ->
        if (textState.value != textValue && (maxLenght == null || textValue.text.length <= maxLenght)) {
            // The state is updated before the caller is notified. Selection-only changes are also
            // accepted, because they also make the TextFieldValue differ.
            textState.value = textValue
            onValueChange(textValue.text)
        }
    }}

    // maxLenght is not passed on, because the limit has already been applied in
    // onValueChangeInternal.
    AuthField(
        hint = hint,
        value = textState.value,
        onValueChange = onValueChangeInternal,
        enabled = enabled,
        readOnly = readOnly,
        error = error,
        keyboardOptions = keyboardOptions,
        keyboardActions = keyboardActions,
        autofillTypes = autofillTypes,
        scrollState = scrollState,
        visualTransformation = visualTransformation,
        modifier = modifier,
        innerModifier = innerModifier,
        colorError = colorError,
        colorText = colorText,
        colorHint = colorHint,
        colorUnderline = colorUnderline,
        textStyle = textStyle,
        maxLines = maxLines,
        singleLine = singleLine
    )
}

/**
 * Phone variant that keeps the text starting with "+38", strips everything but digits, and limits
 * the length. It reports the cleaned string to the caller.
 */
@Composable
fun PhoneField(
    hint: String,
    value: String,
    onValueChange: (String) -> Unit,
    enabled: Boolean = true,
    readOnly: Boolean = false,
    error: Boolean = false,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    autofillTypes: List<AutofillType> = emptyList(),
    scrollState: ScrollState? = null,
    visualTransformation: VisualTransformation = VisualTransformation.None,
    modifier: Modifier = Modifier,
    innerModifier: Modifier = Modifier,
    colorError: Color = RenvelinTheme.colors.redOld,
    colorText: Color = RenvelinTheme.colors.white,
    colorHint: Color = RenvelinTheme.colors.white50,
    colorUnderline: Color = RenvelinTheme.colors.white,
    textStyle: TextStyle = RenvelinTheme.styles.authFieldTitle
) {
    // Seeded once from value, with the default selection of TextFieldValue. Later changes to value
    // from the caller are not read.
    val textState = remember { mutableStateOf(TextFieldValue(value)) }
    val onPhoneChange = remember(onValueChange, textState) {{ newTextFieldValue: TextFieldValue ->
        val newPhoneValue = newTextFieldValue.text

        // Only edits whose text still starts with "+38" are accepted. Anything that removes or
        // changes that prefix goes to the else branch.
        if(newPhoneValue.startsWith("+38")) {
            // Removes every non-digit and adds the plus back, so "+38 (050) 12" becomes
            // "+3805012".
            val filteredValue = "+" + newPhoneValue.replace(Regex("[^\\d]"), "")

            val maxLength = 12
            val resultPhoneValue =
                if(filteredValue.length > maxLength) {
                    // Because the range 0..12 is inclusive, up to 13 characters are kept. For
                    // example, "+38050123456789" becomes "+380501234567", which is the plus sign
                    // and 12 digits.
                    filteredValue.substring(0..maxLength)
                } else {
                    filteredValue
                }

            // The caller is notified before the local state changes, and is notified even when the
            // filtered text equals the current text.
            onValueChange(resultPhoneValue)

            // The selection from the incoming edit is reused as it is, not recomputed after the
            // filtering.
            val resultValue = TextFieldValue(resultPhoneValue, newTextFieldValue.selection)
            textState.value = resultValue
        } else {
            // For a rejected edit, the previous text is restored and the cursor is moved to at
            // least index 3. A selection start of 1 becomes 3, and 5 stays 5, so the cursor stays
            // after "+38".
            val newPhoneCursorStart = newTextFieldValue.selection.start
            val selectionStart = if(newPhoneCursorStart > 3) newPhoneCursorStart else 3

            textState.value = TextFieldValue(textState.value.text, TextRange(selectionStart))
        }
    }}

    // maxLines and singleLine are not passed, so the phone field always uses their defaults of one
    // line.
    AuthField(
        hint = hint,
        value = textState.value,
        onValueChange = onPhoneChange,
        enabled = enabled,
        readOnly = readOnly,
        error = error,
        keyboardOptions = keyboardOptions,
        keyboardActions = keyboardActions,
        autofillTypes = autofillTypes,
        scrollState = scrollState,
        visualTransformation = visualTransformation,
        modifier = modifier,
        innerModifier = innerModifier,
        colorError = colorError,
        colorText = colorText,
        colorHint = colorHint,
        colorUnderline = colorUnderline,
        textStyle = textStyle
    )
}

/**
 * Preview of the default, error and multi-line password states. The callbacks are no-ops, but the
 * String variant still updates its own state on input.
 */
@Preview
@Composable
private fun AuthFieldPreview() {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        //Default
        AuthField(hint = "Hint", value = "Value ".repeat(1), onValueChange = {})

        //Error
        AuthField(hint = "Hint", value = "Value ".repeat(1), onValueChange = {}, error = true)

        //Multiline password
        AuthField(hint = "Hint", value = "Value ".repeat(2), onValueChange = {},
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Password),
            maxLines = 4,
            singleLine = false
        )
    }
}
