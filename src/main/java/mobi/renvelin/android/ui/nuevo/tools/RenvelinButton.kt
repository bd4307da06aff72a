/*
 * Draws a row of themed, rounded, clickable text buttons for Compose screens, all built on one
 * base composable. RenvelinBaseButton holds every piece of behaviour: it chooses the fill from the
 * enabled flag, builds the modifier chain (fill, optional coloured shadow, clip, click handling)
 * and lays out an uppercase label with an optional progress spinner. Every other public function
 * only picks colours, a label source or a fixed size and passes the rest through. Overloads that
 * take a string resource id resolve it with stringResource and forward to the String overload. The
 * private previews render sample variants, including the progress state.
 */
package mobi.renvelin.android.ui.nuevo.tools

import androidx.annotation.StringRes
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import mobi.renvelin.android.R
import mobi.renvelin.android.ui.nuevo.RenvelinColors
import mobi.renvelin.android.ui.nuevo.RenvelinTheme

/**
 * Renders the shared button. A disabled button shows disabledBgColor instead of bgColor and gets
 * no click handling at all. While progress is true the button stays clickable, but onClick is not
 * forwarded. The label is padded 10dp vertically, and two 24dp spacers add 48dp of width beyond
 * the label. The caller's modifier comes first in the chain, so any size or padding it sets wraps
 * the fill.
 */
@Composable
fun RenvelinBaseButton(
    text: String,
    bgColor: Color,
    textColor: Color,
    shadow: Boolean = false,
    onClick: () -> Unit,
    progress: Boolean = false,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    disabledBgColor: Color = RenvelinTheme.colors.mintMid,
    fontSize: TextUnit = 15.sp
) {
    val _bgColor = if(enabled) bgColor else disabledBgColor

    // The fill is drawn with the same 4dp corner radius that the later clip uses, so the colour
    // and the clipped click area line up.
    var _modifier = modifier
        .background(_bgColor, RoundedCornerShape(4.dp))
    if (shadow) {
        // The fill is applied again after drawColoredShadow in the chain. The shadow therefore
        // sits between two fills of the same colour and shape.
        _modifier = _modifier
            .drawColoredShadow(
                color = RenvelinColors.shadow,
                alpha = 0.3f,
                shadowRadius = 10.dp,
                offsetY = 2.dp
            )
            .background(_bgColor, RoundedCornerShape(4.dp))
    }
    // Clipping before clickable keeps the click indication inside the rounded corners.
    _modifier = _modifier
        .clip(RoundedCornerShape(4.dp))
        .clickable(
            enabled = enabled,
            onClick = {
                // Clicks are ignored while the progress indicator is shown
                if (!progress) {
                    onClick()
                }
            }
        )

    Row(
        modifier = _modifier,
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Spacer(modifier = Modifier.width(24.dp))
        Box(
            contentAlignment = Alignment.Center
        ) {
            // In progress mode the text stays in the layout but is drawn transparent. The button
            // keeps its label width instead of shrinking to the 16dp spinner.
            Text(
                modifier = Modifier.padding(vertical = 10.dp),
                text = text.uppercase(),
                textAlign = TextAlign.Center,
                style = RenvelinTheme.styles.buttonText.copy(
                    color = if (progress) Color.Transparent else textColor,
                    fontSize = fontSize
                )
            )
            if (progress) {
                // The spinner is centred over the hidden label inside the Box and uses textColor,
                // so it matches the colour the label would have.
                CircularProgressIndicator(
                    modifier = Modifier
                        .size(16.dp)
                        .align(Alignment.Center),
                    color = textColor,
                    strokeWidth = 2.dp
                )
            }
        }
        Spacer(modifier = Modifier.width(24.dp))
    }
}

/**
 * Default mint-on-white button. It does not pass fontSize or disabledBgColor, so the base defaults
 * of 15sp and mintMid apply.
 */
@Composable
fun RenvelinButton(
    text: String,
    onClick: () -> Unit,
    shadow: Boolean = false,
    progress: Boolean = false,
    bgColor: Color = RenvelinTheme.colors.mint,
    textColor: Color = RenvelinTheme.colors.white,
    enabled: Boolean = true,
    modifier: Modifier = Modifier
) {
    RenvelinBaseButton(
        text = text,
        bgColor = bgColor,
        textColor = textColor,
        shadow = shadow,
        onClick = onClick,
        progress = progress,
        modifier = modifier,
        enabled = enabled
    )
}

/**
 * Resolves the title from resources and keeps the default mint background and white text of the
 * String overload.
 */
@Composable
fun RenvelinButton(
    @StringRes titleResId: Int,
    onClick: () -> Unit,
    shadow: Boolean = false,
    progress: Boolean = false,
    enabled: Boolean = true,
    modifier: Modifier = Modifier
) {
    RenvelinButton(
            text = stringResource(id = titleResId),
            onClick = onClick,
            shadow = shadow,
            progress = progress,
            enabled = enabled,
            modifier = modifier
        )
}

/**
 * Uses the reverse colours (white fill, mint text) and, unlike RenvelinButton, shows the shadow
 * unless the caller turns it off.
 */
@Composable
fun RenvelinWhiteButton(
    text: String,
    onClick: () -> Unit,
    progress: Boolean = false,
    enabled: Boolean = true,
    modifier: Modifier = Modifier,
    shadow: Boolean = true
) {
    RenvelinBaseButton(
        text = text,
        bgColor = RenvelinTheme.colors.white,
        textColor = RenvelinTheme.colors.mint,
        shadow = shadow,
        onClick = onClick,
        progress = progress,
        modifier = modifier,
        enabled = enabled
    )
}

/**
 * Fixed-label variant. It fills the available width minus 36dp on each side, is 46dp tall, always
 * has a shadow and is always enabled, with no progress state.
 */
@Composable
fun RenvelinNextButton(onClick: () -> Unit) {
    RenvelinBaseButton(
        text = stringResource(id = R.string.registration_continue),
        bgColor = RenvelinTheme.colors.white,
        textColor = RenvelinTheme.colors.mint,
        onClick = onClick,
        shadow = true,
        progress = false,
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 36.dp)
            .height(46.dp),
        enabled = true
    )
}

/**
 * Passes no progress or enabled value, so buttons built from a resource id are always enabled and
 * never show the spinner.
 */
@Composable
fun RenvelinTaskButton(
    @StringRes titleResId: Int,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    fontSize: TextUnit = 15.sp
) {
    RenvelinTaskButton(
        text = stringResource(id = titleResId),
        onClick = onClick,
        modifier = modifier,
        fontSize = fontSize,
    )
}

/**
 * Uses mintMid as its fill. That is also the base default for disabled buttons, so a disabled task
 * button looks the same as an enabled one.
 */
@Composable
fun RenvelinTaskButton(
    text: String,
    onClick: () -> Unit,
    progress: Boolean = false,
    modifier: Modifier = Modifier,
    fontSize: TextUnit = 15.sp,
    enabled: Boolean = true
) {
    RenvelinBaseButton(
        text = text,
        bgColor = RenvelinTheme.colors.mintMid,
        textColor = RenvelinTheme.colors.white,
        onClick = onClick,
        progress = progress,
        modifier = modifier,
        fontSize = fontSize,
        enabled = enabled
    )
}

/**
 * Draws black text on the theme background colour, with the label taken from a string resource.
 */
@Composable
fun RenvelinAgreementButton(
    @StringRes textResId: Int,
    onClick: () -> Unit,
    progress: Boolean = false,
    modifier: Modifier = Modifier,
    fontSize: TextUnit = 15.sp,
    enabled: Boolean = true
) {
    RenvelinBaseButton(
        text = stringResource(id = textResId),
        bgColor = RenvelinTheme.colors.background,
        textColor = RenvelinTheme.colors.black,
        onClick = onClick,
        progress = progress,
        modifier = modifier,
        fontSize = fontSize,
        enabled = enabled
    )
}

@RenvelinPreviewsMVL
@Composable
private fun Preview() {
    // Shows the same button at its natural width and stretched with fillMaxWidth, where the Row's
    // centred arrangement keeps the label in the middle.
    Column {
        RenvelinButton(R.string.default_notification_channel_id, onClick = {})
        RenvelinButton(
            R.string.default_notification_channel_id,
            onClick = {},
            modifier = Modifier.fillMaxWidth()
        )
    }
}

@RenvelinPreviewsMVL
@Composable
private fun PreviewRenvelinTaskButton() {
    RenvelinTaskButton(R.string.commentTitle, onClick = {})
}

@RenvelinPreviewsMVL
@Composable
private fun PreviewRenvelinWhiteButton() {
    // Shows the shadowed white button next to the progress state of the white and agreement
    // buttons.
    Column {
        RenvelinWhiteButton(
            text = "Test",
            onClick = {},
            shadow = true
        )
        RenvelinWhiteButton(
            text = "Test",
            onClick = {},
            progress = true
        )
        RenvelinAgreementButton(
            textResId = R.string.terms_confirm,
            onClick = {},
            progress = true
        )
    }
}
