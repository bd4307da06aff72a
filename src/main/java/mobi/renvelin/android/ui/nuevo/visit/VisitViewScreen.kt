/*
 * Renders the full view of a single visit inside a header layout with a back action, or only a
 * centered spinner while progress is true. Callers pass everything already resolved: display
 * strings, drawable and color resource ids, doctor names with optional per-doctor yes/no statuses,
 * and click callbacks, so the screen keeps no state of its own. The layout runs top to bottom:
 * status icon and title, time and date with an optional change-time button, one or two doctor
 * rows, an optional discussion block with two action rows, and last the caller's content slot. Two
 * preview functions call it with fixed sample values.
 */
package mobi.renvelin.android.ui.nuevo.visit

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Devices
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import java.util.Locale
import mobi.renvelin.android.R
import mobi.renvelin.android.ui.nuevo.RenvelinTheme
import mobi.renvelin.android.ui.nuevo.calendar.Underlined
import mobi.renvelin.android.ui.nuevo.calendar.VisitFormBlockTitle
import mobi.renvelin.android.ui.nuevo.tools.RenvelinBaseHeaderLayout
import mobi.renvelin.android.ui.nuevo.tools.RenvelinTaskButton

/**
 * Stateless composable that recomputes every style and text from its arguments on each
 * recomposition. A nullable doctor2 switches between two layouts. With one doctor, the line under
 * doctor1 shows visitType. With two doctors, each gets a status line picked from doctor1Status or
 * doctor2Status. The previews pass the three resource ids and the time, type and date strings by
 * position, so reordering those parameters would break those calls.
 */
@Composable
fun VisitViewScreen(
    canChangeProduct: Boolean = false,
    discussion: String?,
    onMaterialClick: () -> Unit,
    onPresentationClick: () -> Unit,
    onTextPresentationClick: () -> Unit,
    progress: Boolean,
    onBackClick: () -> Unit,
    status: String,
    @DrawableRes mainImageRes: Int,
    @DrawableRes statusImageRes: Int,
    @ColorRes color: Int,
    doctor1: String,
    doctor2: String?,
    doctor1Status: Boolean? = null,
    doctor2Status: Boolean? = null,
    timeFrame: String,
    visitType: String,
    date: String,
    onChangeTime: () -> Unit,
    changeTimeVisible: Boolean,
    content: @Composable () -> Unit
) {
    // The title comes from a string resource and onBackClick goes straight to the header layout;
    // everything below is its body lambda.
    RenvelinBaseHeaderLayout(
        stringResource(R.string.visit_view_title),
        onBackClick
    ) {
        // While progress is true nothing else is composed, content() included, so the caller's
        // slot only appears once progress turns false.
        if (progress) {
            Box(modifier = Modifier.fillMaxSize()) {
                CircularProgressIndicator(modifier = Modifier.align(Alignment.Center))
            }
        } else {
            // The status title takes its color from the same color resource that tints the status
            // icon below, so text and icon always match.
            val visitStatusStyle =
                RenvelinTheme.styles.visitStatusTitle.copy(color = colorResource(color))
            val visitTime = RenvelinTheme.styles.visitTimeFullView
            val visitDateStyle = RenvelinTheme.styles.visitDate
            val doctorStyle = RenvelinTheme.styles.visitDoctorFullView
            // Both doctor rows use the same theme style under two names.
            val doctorStyle2 = RenvelinTheme.styles.visitDoctorFullView
            // Status colouring for the first doctor applies only when a second doctor exists: true
            // picks green, false red, null the plain style. With doctor2 null the plain style is
            // used whatever doctor1Status holds. For example, doctor1Status = true with no doctor2
            // still draws visitType in the plain style.
            val visitTypeStyle = if (doctor2 != null) {
                if (doctor1Status == true) {
                    RenvelinTheme.styles.visitTypeGreen
                } else if (doctor1Status == false) {
                    RenvelinTheme.styles.visitTypeRed
                } else {
                    RenvelinTheme.styles.visitType
                }
            } else {
                RenvelinTheme.styles.visitType
            }

            // The second doctor's style and text are computed on every composition even when
            // doctor2 is null; they are only read inside the doctor2 block further down.
            val visitTypeStyle2 = if (doctor2Status == true) {
                RenvelinTheme.styles.visitTypeGreen
            } else if (doctor2Status == false) {
                RenvelinTheme.styles.visitTypeRed
            } else {
                RenvelinTheme.styles.visitType
            }
            // Same three-way mapping as for the first doctor: true gives status string 1, false
            // gives status string 2, and null gives status string 0.
            val visitTypeText2 = if (doctor2Status == true) {
                stringResource(R.string.visit_user_status_1)
            } else if (doctor2Status == false) {
                stringResource(R.string.visit_user_status_2)
            } else {
                stringResource(R.string.visit_user_status_0)
            }

            Column(modifier = Modifier.padding(horizontal = 10.dp)) {
                Spacer(modifier = Modifier.height(24.dp))
                Row(verticalAlignment = Alignment.Top) {
                    // Box stacks both images at its top-start corner, so the status image is drawn
                    // over the main image.
                    Box{
                        Image(painterResource(id = mainImageRes), null)
                        // The SrcIn tint replaces the status image's colors with the given color
                        // while keeping its alpha, so only its visible shape is recolored.
                        Image(painterResource(id = statusImageRes),
                            null, colorFilter = ColorFilter.tint(
                                colorResource(id = color),
                                BlendMode.SrcIn
                            )
                        )
                    }
                    Spacer(modifier = Modifier.width(12.dp))

                    // Locale.ROOT makes upper-casing independent of the device language, avoiding
                    // locale-specific rules such as the Turkish dotted and dotless i.
                    Text(
                        text = status.toUpperCase(Locale.ROOT),
                        style = visitStatusStyle,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1
                    )
                }

                Column(modifier = Modifier.padding(start = 36.dp)) {
                    Text(
                        text = timeFrame,
                        style = visitTime,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1
                    )

                    Text(
                        text = date,
                        style = visitDateStyle,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1
                    )

                    // When changeTimeVisible is false, both the button and its 16 dp spacer are
                    // skipped, so the date line becomes the last item before the 24 dp gap.
                    if (changeTimeVisible){
                        Spacer(modifier = Modifier.height(16.dp))
                        RenvelinTaskButton(
                            stringResource(R.string.visit_view_change_time).toUpperCase(Locale.ROOT),
                            onChangeTime,
                            fontSize = 12.sp
                        )
                    }
                }

                Spacer(modifier = Modifier.height(24.dp))
                Row(verticalAlignment = Alignment.Top) {
                    Image(painterResource(R.drawable.ic_visit_profile), null)
                    Spacer(modifier = Modifier.width(12.dp))
                    Column {
                        Text(
                            text = doctor1,
                            style = doctorStyle,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1
                        )
                        // This line is the visit type for a single doctor or a status text for two
                        // doctors. For example, doctor2 = "B" with doctor1Status = false gives
                        // status string 2 in the red style.
                        Text(
                            text = if (doctor2 != null) {
                                if (doctor1Status == true) {
                                    stringResource(R.string.visit_user_status_1)
                                } else if (doctor1Status == false) {
                                    stringResource(R.string.visit_user_status_2)
                                } else {
                                    stringResource(R.string.visit_user_status_0)
                                }
                            } else {
                                visitType
                            },
                            style = visitTypeStyle,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1
                        )
                    }
                }
                // The second doctor row exists only for a non-null doctor2. The smart cast inside
                // this block lets doctor2 be passed to Text as a non-null String.
                if (doctor2 != null) {
                    Spacer(modifier = Modifier.height(16.dp))
                    Row(verticalAlignment = Alignment.Top) {
                        Image(
                            painterResource(R.drawable.ic_visit_profile), null
                        )
                        Spacer(modifier = Modifier.width(12.dp))
                        Column {
                            Text(
                                text = doctor2,
                                style = doctorStyle2,
                                overflow = TextOverflow.Ellipsis,
                                maxLines = 1
                            )
                            Text(
                                text = visitTypeText2,
                                style = visitTypeStyle2,
                                overflow = TextOverflow.Ellipsis,
                                maxLines = 1
                            )
                        }
                    }
                }

                // The whole discussion section is omitted when discussion is null, as in both
                // previews. That section holds its title, the tappable discussion text and both
                // action rows.
                if (discussion != null){
                    Spacer(modifier = Modifier.height(24.dp))
                    VisitFormBlockTitle(
                        stringResource(R.string.discussion_theme),
                        Modifier.padding(horizontal = 10.dp),
                        0
                    )
                    // Tapping the discussion label calls onMaterialClick, not onPresentationClick.
                    // canChangeProduct is only passed through to VisitViewBoxContent.
                    Underlined(modifier = Modifier.padding(horizontal = 10.dp).clickable(onClick = onMaterialClick)) {
                        // Built from the discussion text and the flag, then its invoke is called
                        // in place inside the Underlined body.
                        VisitViewBoxContent(discussion, canChangeProduct).run { invoke() }
                    }

                    Spacer(modifier = Modifier.height(12.dp))

                    // The outer Row places the two action items side by side. Each inner Row is
                    // its own click target. Its padding comes before clickable, so the 10 dp
                    // padding lies outside the touch area.
                    Row {
                        Row(
                            modifier = Modifier.padding(horizontal = 10.dp).clickable(onClick = onPresentationClick),
                            horizontalArrangement = Arrangement.Center,
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            Image(painterResource(R.drawable.ic_presentation), null)
                            Spacer(modifier = Modifier.width(5.dp))
                            // The label is a literal rather than a string resource, and it is
                            // upper-cased with Locale.ROOT like the other titles.
                            Text(
                                text = "Презентація".toUpperCase(Locale.ROOT),
                                modifier = Modifier.align(Alignment.CenterVertically),
                                style = RenvelinTheme.styles.tabText2,
                                overflow = TextOverflow.Ellipsis,
                                maxLines = 1
                            )
                        }

                        // Taps on this second action go to onTextPresentationClick. Its layout
                        // mirrors the first item apart from the icon and the label.
                        Row(
                            modifier = Modifier.padding(horizontal = 10.dp).clickable(onClick = onTextPresentationClick),
                            horizontalArrangement = Arrangement.Center,
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            Image(painterResource(R.drawable.ic_green_info), null)
                            Spacer(modifier = Modifier.width(5.dp))
                            Text(
                                text = "Опис".toUpperCase(Locale.ROOT),
                                modifier = Modifier.align(Alignment.CenterVertically),
                                style = RenvelinTheme.styles.tabText2,
                                overflow = TextOverflow.Ellipsis,
                                maxLines = 1
                            )
                        }
                    }
                }

                // The two spacers in a row leave a combined 40 dp gap before the caller's content.
                Spacer(modifier = Modifier.height(16.dp))

                Spacer(modifier = Modifier.height(24.dp))
                // The caller's slot is drawn last, inside the same padded Column, so it inherits
                // the 10 dp horizontal padding.
                content()
            }
        }
    }
}

//<editor-fold desc="Preview">

@Preview(showBackground = true, showSystemUi = true, device = Devices.PIXEL_3)
@Composable
private fun VisitViewPreviewProgress() {
    // With progress = true only the spinner is drawn, so the other sample arguments have no
    // visible effect in this preview.
    VisitViewScreen(
        canChangeProduct = false,
        discussion = null,
        onMaterialClick = { },
        onPresentationClick = { },
        onTextPresentationClick = { },
        progress = true,
        onBackClick = { },
        status = "Status",
        R.drawable.ic_visit_teleclinica,
        R.drawable.ic_visit_video_status,
        R.color.pinkRed,
        doctor1 = "Doctor Doctor Doctor Doctor Doctor Doctor Doctor ",
        doctor2 = null,
        doctor1Status = null,
        doctor2Status = null,
        "10:01 - 12:59", "Visit MP", "Thursday * 8 June 2021",
        onChangeTime = {},
        changeTimeVisible = true,
    ) {

    }
}

@Preview(showBackground = true, showSystemUi = true, device = Devices.PIXEL_3)
@Composable
private fun VisitViewPreview() {
    // Uses the same sample arguments with progress = false: one doctor with no status, no
    // discussion block and a visible change-time button, so the line under doctor1 shows the visit
    // type in the plain style.
    VisitViewScreen(
        canChangeProduct = false,
        discussion = null,
        onMaterialClick = { },
        onPresentationClick = { },
        onTextPresentationClick = { },
        progress = false,
        onBackClick = { },
        status = "Status",
        R.drawable.ic_visit_teleclinica,
        R.drawable.ic_visit_video_status,
        R.color.pinkRed,
        doctor1 = "Doctor Doctor Doctor Doctor Doctor Doctor Doctor ",
        doctor2 = null,
        doctor1Status = null,
        doctor2Status = null,
        "10:01 - 12:59", "Visit MP", "Thursday * 8 June 2021",
        onChangeTime = {},
        changeTimeVisible = true,
    ) {

    }
}

//</editor-fold>
