/*
 * Builds a scrollable profile page inside a header layout with a back action, showing a centered
 * spinner while loading and otherwise the avatar, name, barcode, a row of four action tiles, an
 * optional expanded panel, personal details and action buttons. Every displayed value and every
 * click handler comes from the caller. The only state kept here is which panel is open. Three of
 * the tiles toggle that panel through selectTab, while the scan tile calls its handler directly.
 * Some rows and a button are hidden when the stored specialization reports isPharm, which is read
 * from SPManager during composition.
 */
package mobi.renvelin.android.ui.nuevo.profile

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import coil.compose.rememberImagePainter
import mobi.renvelin.android.R
import mobi.renvelin.android.ui.base.databinding.DataBindingAdapters
import mobi.renvelin.android.ui.nuevo.RenvelinTheme
import mobi.renvelin.android.ui.nuevo.tools.RenvelinBaseHeaderLayout
import mobi.renvelin.android.ui.nuevo.tools.RenvelinButton
import mobi.renvelin.android.utils.SPManager

/**
 * Stateless apart from the remembered panel index. When loading is true, everything below the
 * header is replaced by a spinner. A null or empty avatar falls back to initials. A null barcode
 * shows placeholder text under the barcode. inviteProgress swaps the share tile for a spinner, and
 * exitProgress is handed to the exit button.
 */
@Composable
fun ProfileScreen(
    onBackClick: () -> Unit,
    loading: Boolean,
    avatar: String?,
    initials: String,
    fullName: String,
    inviteCode: String,
    phone: String,
    lpu: String,
    specialization: String,
    inviteProgress: Boolean,
    onScanClick: () -> Unit,
    onShareClick: () -> Unit,
    onCopyClick: () -> Unit,
    onEmailClick: () -> Unit,
    onSamplesEmailClick: () -> Unit,
    onSupportCallClick: () -> Unit,
    onSamplesCallClick: () -> Unit,
    onTermsClick: () -> Unit,
    onPrivacyPolicyClick: () -> Unit,
    onPhoneClick: () -> Unit,
    onDocsClick: () -> Unit,
    onExitClick: () -> Unit,
    onAvatarChangeClick: () -> Unit,
    exitProgress: Boolean,
    version: String,
    barcode: String?,
    onBarcodeClick: () -> Unit,
    onRemoveClick: () -> Unit
) {
    // The open panel: null means none, 0 is invite, 1 is support and 2 is terms and privacy.
    // Because it is held with remember, it starts as null each time the screen enters composition,
    // so the page always opens with every panel collapsed.
    var tab: Int? by remember { mutableStateOf<Int?>(null) }

    // Selecting the already open tab closes it
    fun selectTab(selected: Int) {
        // Examples: with tab null, selectTab(1) gives 1. With tab 1, selectTab(1) gives null and
        // the panel closes. With tab 1, selectTab(2) gives 2, switching panels directly. The null
        // case and the different-tab case both end up as the selected value.
        tab = if (tab == null) selected else (
                if (tab == selected) null else selected
                )
    }
    // The header layout draws the title and back action. Both the loading and loaded branches
    // below are placed inside it as its content.
    RenvelinBaseHeaderLayout(
        title = stringResource(R.string.mclinic_my_profile),
        onBackClick = onBackClick
    ) {
        // While loading, the spinner fills the whole content area, so none of the profile values
        // or click targets are shown.
        if (loading) {
            Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                CircularProgressIndicator()
            }
        } else {
            // rememberScrollState lets the page scroll and keeps its scroll position across
            // recompositions. Children call align(CenterHorizontally) individually because this
            // Column sets no horizontal alignment of its own.
            Column(
                modifier = Modifier
                    .verticalScroll(rememberScrollState())
            ) {
                Spacer(modifier = Modifier.height(8.dp))
                // The whole 95dp circle area, both the avatar and the pencil badge, is one click
                // target that calls onAvatarChangeClick.
                Box(
                    modifier = Modifier
                        .size(95.dp)
                        .align(Alignment.CenterHorizontally)
                        .clickable(onClick = onAvatarChangeClick),
                    contentAlignment = Alignment.Center
                ) {
                    // Only a null or empty string counts as no avatar. Any other value is passed
                    // to the image loader as-is, even if it cannot be loaded.
                    if (avatar.isNullOrEmpty()) {
                        Text(
                            text = initials,
                            style = RenvelinTheme.styles.profileInitials
                        )
                    } else {
                        // The Coil painter shows the circular placeholder drawable until the image
                        // arrives, then crossfades to it. FillBounds stretches the image to the
                        // 95dp square, ignoring its aspect ratio, before it is clipped to a
                        // circle.
                        Image(
                            painter = rememberImagePainter(
                                data = avatar,
                                builder = {
                                    crossfade(true)
                                    placeholder(DataBindingAdapters.getCircularDrawable(LocalContext.current))
                                }
                            ),
                            contentDescription = null,
                            modifier = Modifier
                                .size(95.dp)
                                .clip(CircleShape),
                            contentScale = ContentScale.FillBounds
                        )
                    }
                    // Drawn after the avatar so it sits on top, pinned to the bottom-end corner of
                    // the 95dp box as a 12dp badge.
                    Image(
                        painter = painterResource(R.drawable.ic_pencil),
                        contentDescription = null,
                        modifier = Modifier
                            .size(12.dp)
                            .align(Alignment.BottomEnd)
                    )
                }
                Spacer(modifier = Modifier.height(20.dp))
                // The 16dp side padding and centered alignment let a long name wrap onto several
                // centered lines instead of touching the screen edges.
                Text(
                    text = fullName,
                    modifier = Modifier
                        .align(Alignment.CenterHorizontally)
                        .padding(
                            horizontal = 16.dp
                        ),
                    style = RenvelinTheme.styles.profileName,
                    textAlign = TextAlign.Center
                )
                Spacer(modifier = Modifier.height(20.dp))
                // Receives the nullable barcode together with a fixed full-width, 50dp-high area.
                // Tapping anywhere in that area calls onBarcodeClick.
                ProfileBarcode(
                    content = barcode,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(
                            horizontal = 16.dp
                        )
                        .height(50.dp)
                        .clickable(onClick = onBarcodeClick)
                )
                Spacer(modifier = Modifier.height(4.dp))
                // Only null triggers the question-mark fallback. An empty string is shown as empty
                // text.
                Text(
                    text = barcode ?: "?????",
                    modifier = Modifier
                        .align(Alignment.CenterHorizontally),
                    style = RenvelinTheme.styles.barcodeText
                )
                Spacer(modifier = Modifier.height(16.dp))
                // Each of the four tiles has weight 1f, so each gets a quarter of the row width
                // whatever its title length.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                ) {
                    // Tile 0 toggles the invite panel: the first tap opens it and a second tap
                    // closes it.
                    ProfileHelpBlock(
                        icon = R.drawable.ic_invitedoc,
                        title = stringResource(R.string.profile_share_link),
                        modifier = Modifier
                            .weight(1f)
                            .clickable(
                                onClick = { selectTab(0) }
                            )
                    )
                    // Tile 1 toggles the support panel. Tapping it while another panel is open
                    // switches straight to this one.
                    ProfileHelpBlock(
                        icon = R.drawable.ic_feedback,
                        title = stringResource(R.string.profile_feedback),
                        modifier = Modifier
                            .weight(1f)
                            .clickable(
                                onClick = { selectTab(1) }
                            )
                    )
                    // Tile 2 toggles the terms and privacy panel.
                    ProfileHelpBlock(
                        icon = R.drawable.ic_withdraw,
                        title = stringResource(R.string.loyalty_program),
                        modifier = Modifier
                            .weight(1f)
                            .clickable(
                                onClick = { selectTab(2) }
                            )
                    )
                    // Scanning does not go through selectTab, so tapping this tile leaves any open
                    // panel as it is.
                    ProfileHelpBlock(
                        icon = R.drawable.ic_scancode,
                        title = stringResource(R.string.scan_code),
                        modifier = Modifier
                            .weight(1f)
                            .clickable(
                                onClick = onScanClick
                            )
                    )
                }
                // TABS TABS TABS
                when (tab) {

                    // Invite panel. The Column and the Row are emitted directly into the outer
                    // scrolling Column, so they stack one after the other below the tiles.
                    0 -> {
                        Column(
                            modifier = Modifier.fillMaxWidth(),
                            horizontalAlignment = Alignment.CenterHorizontally
                        ) {
                            Divider(
                                color = RenvelinTheme.colors.divider
                            )
                            Spacer(modifier = Modifier.height(8.dp))
                            Text(
                                text = stringResource(R.string.invite_doc_dialog_title),
                                textAlign = TextAlign.Center
                            )
                            Spacer(modifier = Modifier.height(8.dp))
                            // The invite code is shown as given, with no formatting. Copying and
                            // sharing are left to the handlers below.
                            Text(
                                text = inviteCode,
                                style = RenvelinTheme.styles.profileInviteCode
                            )
                        }
                        Row(
                            modifier = Modifier.fillMaxWidth(),
                            horizontalArrangement = Arrangement.Center,
                            verticalAlignment = Alignment.Top
                        ) {
                            // The 120dp minimum width keeps this slot the same width when the 32dp
                            // spinner replaces the share tile, so the copy tile does not shift
                            // sideways.
                            Box(
                                modifier = Modifier.defaultMinSize(
                                    minWidth = 120.dp
                                ), contentAlignment = Alignment.TopStart
                            ) {
                                // While an invite is in progress, the share tile is removed rather
                                // than disabled, so it cannot be tapped again until inviteProgress
                                // turns false.
                                if (inviteProgress) {
                                    CircularProgressIndicator(
                                        modifier = Modifier
                                            .size(32.dp)
                                            .padding(8.dp),
                                        strokeWidth = 2.dp
                                    )
                                } else {
                                    ProfileHelpBlock(
                                        icon = R.drawable.ic_share,
                                        title = stringResource(R.string.share),
                                        modifier = Modifier
                                            .defaultMinSize(minWidth = 120.dp)
                                            .clickable(onClick = onShareClick)
                                    )
                                }
                            }
                            // Copy stays available even while the share action is in progress.
                            ProfileHelpBlock(
                                icon = R.drawable.ic_copy,
                                title = stringResource(R.string.copy),
                                modifier = Modifier
                                    .defaultMinSize(minWidth = 120.dp)
                                    .clickable(onClick = onCopyClick)
                            )
                        }
                    }
                    // Support panel: the hotline hours text, then two equal-width contact buttons
                    // for email and phone.
                    1 -> {
                        Column(
                            modifier = Modifier.fillMaxWidth(),
                            horizontalAlignment = Alignment.CenterHorizontally
                        ) {
                            Divider(
                                color = RenvelinTheme.colors.divider
                            )
                            Spacer(modifier = Modifier.height(8.dp))
                            Text(
                                text = stringResource(R.string.hotline_work_hours)
                            )
                            Text(
                                text = stringResource(R.string.hotline_work_hours_h)
                            )
                            Spacer(modifier = Modifier.height(8.dp))
                            Column {
                                Text(
                                    text = stringResource(R.string.profile_support_call),
                                    modifier = Modifier
                                        .align(Alignment.CenterHorizontally)
                                        .padding(bottom = 4.dp),
                                    style = RenvelinTheme.styles.supportContactBlock
                                )
                                // The padding is uneven on purpose: 8dp at each outer edge and 4dp
                                // plus 4dp between the two buttons, so every gap comes to 8dp.
                                Row(
                                    modifier = Modifier
                                ) {
                                    // Only the email button gets the link color. The call button
                                    // keeps the block's default text color.
                                    ProfileSupportBlock(
                                        image = R.drawable.ic_envelope,
                                        title = stringResource(R.string.profile_support_button_email),
                                        textColor = RenvelinTheme.colors.link,
                                        modifier = Modifier
                                            .padding(start = 8.dp, end = 4.dp)
                                            .weight(1f),
                                        onClick = onEmailClick
                                    )
                                    ProfileSupportBlock(
                                        image = R.drawable.ic_type_phone,
                                        title = stringResource(R.string.profile_support_button_call),
                                        modifier = Modifier
                                            .padding(start = 4.dp, end = 8.dp)
                                            .weight(1f),
                                        onClick = onSupportCallClick
                                    )
                                }
                                Spacer(modifier = Modifier.height(8.dp))
                            }
                        }
                    }
                    // Terms and privacy panel. This Column holds only the divider and spacing; the
                    // two tiles follow in the Row below.
                    2 -> {
                        Column(
                            modifier = Modifier.fillMaxWidth(),
                            horizontalAlignment = Alignment.CenterHorizontally
                        ) {
                            Divider(
                                color = RenvelinTheme.colors.divider
                            )
                            Spacer(modifier = Modifier.height(8.dp))
                        }
                        Row(
                            modifier = Modifier.fillMaxWidth(),
                            horizontalArrangement = Arrangement.Center,
                            verticalAlignment = Alignment.Top
                        ) {
                            // Uses the same 120dp-wide box as the share slot in the invite panel,
                            // so the two-tile row lines up the same way in both panels.
                            Box(
                                modifier = Modifier.defaultMinSize(
                                    minWidth = 120.dp
                                ), contentAlignment = Alignment.TopStart
                            ) {
                                ProfileHelpBlock(
                                    icon = R.drawable.ic_document,
                                    title = stringResource(R.string.profile_terms_and_conditions),
                                    modifier = Modifier
                                        .defaultMinSize(minWidth = 120.dp)
                                        .clickable(onClick = onTermsClick)
                                )
                            }
                            ProfileHelpBlock(
                                icon = R.drawable.ic_infosmall,
                                title = stringResource(R.string.profile_privacy_policy),
                                modifier = Modifier
                                    .defaultMinSize(minWidth = 120.dp)
                                    .clickable(onClick = onPrivacyPolicyClick)
                            )
                        }
                    }
                }
                // TABS TABS TABS
                Divider(
                    modifier = Modifier.padding(top = 8.dp),
                    color = RenvelinTheme.colors.divider
                )

                // clickable comes before padding, so the padded area around the phone text also
                // responds to taps.
                ProfileBlock(
                    title = stringResource(R.string.phone),
                    value = phone,
                    hasArrow = false,
                    modifier = Modifier
                        .clickable(onClick = onPhoneClick)
                        .padding(horizontal = 16.dp, vertical = 8.dp)
                )

                // For a pharm specialization, both the LPU row and the divider above it are
                // skipped, and the phone row is followed directly by the next divider.
                if (!SPManager.getSpecialization().isPharm()) {
                    Divider(
                        modifier = Modifier.padding(bottom = 8.dp),
                        color = RenvelinTheme.colors.divider
                    )
                    // Unlike the phone row, the LPU row has no click handler.
                    ProfileBlock(
                        title = stringResource(R.string.lpu),
                        value = lpu,
                        hasArrow = false,
                        modifier = Modifier
                            .padding(horizontal = 16.dp)
                    )
                }
                // Always shown, so there is exactly one divider between the phone or LPU row and
                // the specialization row.
                Divider(
                    modifier = Modifier.padding(vertical = 8.dp),
                    color = RenvelinTheme.colors.divider
                )
                // Specialization is display-only, like LPU.
                ProfileBlock(
                    title = stringResource(R.string.profile_specialization),
                    value = specialization,
                    hasArrow = false,
                    modifier = Modifier
                        .padding(horizontal = 16.dp)
                )

                // The docs button and its divider are hidden for pharm, so the layout goes from
                // specialization straight to the divider above the remove button.
                if (!SPManager.getSpecialization().isPharm()) {
                    Divider(
                        modifier = Modifier.padding(vertical = 8.dp),
                        color = RenvelinTheme.colors.divider
                    )

                    // This is the only button here with a shadow and a filled mint background,
                    // which sets it apart from the two red-text buttons below.
                    RenvelinButton(
                        text = stringResource(R.string.mclinic_docs_passport_title),
                        onClick = onDocsClick,
                        shadow = true,
                        bgColor = RenvelinTheme.colors.mint,
                        textColor = RenvelinTheme.colors.white,
                        modifier = Modifier.align(Alignment.CenterHorizontally)
                    )
                }
                Divider(
                    modifier = Modifier.padding(vertical = 8.dp),
                    color = RenvelinTheme.colors.divider
                )
                // Unlike exit, the remove button is given no progress flag, so it looks the same
                // before and after it is tapped.
                RenvelinButton(
                    text = stringResource(R.string.profile_remove_button),
                    onClick = onRemoveClick,
                    bgColor = RenvelinTheme.colors.background,
                    textColor = RenvelinTheme.colors.red,
                    modifier = Modifier.align(Alignment.CenterHorizontally)
                )

                Divider(
                    modifier = Modifier.padding(vertical = 8.dp),
                    color = RenvelinTheme.colors.divider
                )
                // exitProgress is passed through to the button, so any in-progress display while
                // exiting is left to RenvelinButton.
                RenvelinButton(
                    text = stringResource(R.string.exit),
                    onClick = onExitClick,
                    progress = exitProgress,
                    bgColor = RenvelinTheme.colors.background,
                    textColor = RenvelinTheme.colors.red,
                    modifier = Modifier.align(Alignment.CenterHorizontally)
                )
                // Spacing between the exit button and the version label at the bottom of the
                // scrolling content.
                Spacer(modifier = Modifier.height(16.dp))

                // The version string is shown exactly as supplied, in the same style as the
                // profile block titles.
                Text(
                    text = version,
                    modifier = Modifier
                        .align(Alignment.CenterHorizontally),
                    style = RenvelinTheme.styles.profileBlockTitle
                )
            }
        }
    }
}

/**
 * Sample values for the design preview. avatar is null, so the initials path is shown. loading is
 * false and tab starts as null, so the preview shows the full page with all panels closed. Every
 * callback does nothing.
 */
@Composable
@Preview
private fun ProfileScreenPreview(
) {
    ProfileScreen(
        onBackClick = {},
        loading = false,
        avatar = null,
        initials = "FN",
        fullName = "Full Name Full Name Full Name Full Name Full Name ",
        inviteCode = "FN23FF",
        phone = "+380__________",
        lpu = "State Hospital",
        specialization = "Surgeon",
        inviteProgress = false,
        onScanClick = {},
        onShareClick = {},
        onCopyClick = {},
        onEmailClick = {},
        onSamplesEmailClick = {},
        onSupportCallClick = {},
        onSamplesCallClick = {},
        onTermsClick = {},
        onPrivacyPolicyClick = {},
        onPhoneClick = {},
        onDocsClick = {},
        onExitClick = {},
        onAvatarChangeClick = {},
        exitProgress = false,
        version = "1.0.0",
        barcode = "PF000000",
        onBarcodeClick = {},
        onRemoveClick = {}
    )
}
