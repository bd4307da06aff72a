/*
 * Shows a vertical panel with gallery, camera and close options on a rounded white background,
 * plus a design preview. It holds no state: each option's click goes straight to the matching
 * lambda from the caller.
 */
package mobi.renvelin.android.ui.nuevo.tools

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import mobi.renvelin.android.R
import mobi.renvelin.android.ui.nuevo.RenvelinTheme

@Composable
fun DialogContents(
    onGallery: () -> Unit,
    onCamera: () -> Unit,
    onClose: () -> Unit,
) {
    // The background comes before the padding, so the 8dp inset falls inside the rounded white
    // area, not outside it.
    Column(
        modifier = Modifier
            .background(
                color = RenvelinTheme.colors.white,
                shape = RoundedCornerShape(8.dp)
            )
            .padding(8.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Both task buttons take a string resource id, while the close button below needs its text
        // resolved here with stringResource.
        RenvelinTaskButton(
            titleResId = R.string.photo_picker_gallery,
            onClick = onGallery,
            modifier = Modifier.fillMaxWidth()
        )
        Spacer(Modifier.height(8.dp))
        RenvelinTaskButton(
            titleResId = R.string.photo_picker_photo,
            onClick = onCamera,
            modifier = Modifier.fillMaxWidth()
        )
        Spacer(Modifier.height(8.dp))
        // Close is styled here as white with the caption text colour, so it blends into the white
        // panel background drawn above.
        RenvelinBaseButton(
            text = stringResource(R.string.photo_picker_close),
            bgColor = RenvelinTheme.colors.white,
            textColor = RenvelinTheme.colors.homeCaptionBlack,
            onClick = onClose,
            modifier = Modifier.fillMaxWidth()
        )
    }
}

/**
 * The preview passes no-op lambdas because clicks do nothing in the preview.
 */
@Preview
@Composable
private fun DialogContentsPreview() {
    DialogContents(
        onGallery = {},
        onCamera = {},
        onClose = {},
    )
}
