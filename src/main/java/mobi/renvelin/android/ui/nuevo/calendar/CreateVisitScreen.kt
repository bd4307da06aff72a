/*
 * Builds the Compose form for creating a visit: a header layout wraps a vertically scrolling
 * column of titled blocks for the invited person, visit type, date and time, duration, an optional
 * discussion block, notes and a create button. Values and callbacks come in as parameters, so the
 * caller owns the form data and each click only reports back. The one piece of state kept here is
 * whether the duration field is expanded, and it is shared with DurationFieldContent. Underlined
 * gives fields a box over a divider, and VisitFormBlockTitle draws the uppercase caption above
 * each block. Which blocks and visit types appear depends on isDiscussion and on values read from
 * SPManager during composition.
 */
package mobi.renvelin.android.ui.nuevo.calendar

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import java.time.LocalDate
import java.time.LocalTime
import mobi.renvelin.android.R
import mobi.renvelin.android.model.entities.User
import mobi.renvelin.android.ui.nuevo.RenvelinTheme
import mobi.renvelin.android.ui.nuevo.tools.RenvelinBaseHeaderLayout
import mobi.renvelin.android.ui.nuevo.tools.RenvelinButton
import mobi.renvelin.android.utils.SPManager

/**
 * Puts content in a box whose height is fixed at 40.dp by default and draws a divider in the given
 * colour under it. The caller's modifier, such as a click handler or weight, goes on the outer
 * column, so the divider is part of the clickable area too.
 */
@Composable
fun Underlined(
    modifier: Modifier = Modifier,
    color: Color = RenvelinTheme.colors.divider,
    height: Dp? = 40.dp,
    content: @Composable() BoxScope.() -> Unit,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // A null height leaves the box sized by its content instead of forcing a row height.
        // Content is centred vertically and starts at the left edge.
        Box(
            modifier = Modifier.let { if (height != null) it.height(height) else it },
            contentAlignment = Alignment.CenterStart,
        ) {
            content()
        }

        Divider(
            color = color,
        )
    }
}

/**
 * Block caption with 22.dp above it and dp.dp below it, 5.dp by default. The text is uppercased
 * before display, so callers can pass resource strings in any case.
 */
@Composable
fun VisitFormBlockTitle(
    text: String,
    modifier: Modifier = Modifier,
    dp: Int = 5,
) {
    Text(
        modifier = Modifier
            .padding(
                start = 0.dp,
                top = 22.dp,
                end = 0.dp,
                bottom = dp.dp
            ).run {
                // The fixed padding comes first and the caller's modifier is chained after it, so
                // caller padding adds to the built-in spacing rather than replacing it.
                then(modifier)
            },
        text = text.uppercase(),
        style = RenvelinTheme.styles.visitCreateBlockTitle
    )
}

@Composable
@Preview
fun VisitFormBlockTitlePreview() {
    VisitFormBlockTitle("test")
}

@Composable
fun CreateVisitScreen(
    onBackClick: () -> Unit,
    doctor: User?,
    invitedDoctor: User?,
    onDoctorClick: () -> Unit,
    visitType: Int,
    onVisitTypeChanged: (type: Int) -> Unit,
    date: LocalDate,
    time: LocalTime,
    duration: Long?,
    onSetDuration: (duration: Long) -> Unit,
    notes: String,
    onNotesChanged: (String) -> Unit,
    onDateClick: () -> Unit,
    onTimeClick: () -> Unit,
    onCreateClick: () -> Unit,
    saveProgress: Boolean,
    isDiscussion: Boolean,
    onDiscussionClick: () -> Unit,
    discussion: String?,
    onMaterialClick: () -> Unit,
    onTextPresentationClick: () -> Unit
) {
    // The state object, not just its value, is passed to DurationFieldContent, so that composable
    // and the click handler below read and flip the same flag.
    val isExpandedState = remember { mutableStateOf(false) }
    var isExpanded: Boolean by isExpandedState
    // The context is read once here so that its resources can be handed to DurationFieldContent, which is
    // not given a context of its own.
    val context = LocalContext.current

    RenvelinBaseHeaderLayout(
        stringResource(
            id = R.string.visit_new
        ),
        onBackClick,
    ) {
        Column(
            modifier = Modifier
                .padding(vertical = 0.dp, horizontal = 16.dp)
                .verticalScroll(rememberScrollState())
        ) {
            // The caption asks for a specialist when the stored specialization is medpred or this
            // is a discussion, and asks for the other role otherwise.
            VisitFormBlockTitle(
                text = stringResource(
                    id = if (SPManager.getSpecialization().isMedpred || isDiscussion)
                        R.string.visit_create_invite_specialist
                    else
                        R.string.visit_create_invite_mp
                )
            )

            Underlined(
                modifier = Modifier
                    .clickable(
                        onClick = onDoctorClick
                    )
            ) {
                // The doctor row content object is built from the current doctor, which may be
                // null, and invoked inside the underlined box. Tapping anywhere on the row,
                // divider included, calls onDoctorClick.
                DoctorRowContent(
                    doctor = doctor
                ).run { invoke() }
            }

            // The invited doctor's full name is shown on one line, ellipsized, only when one is
            // set and the form is in discussion mode.
            if (invitedDoctor != null && isDiscussion) {
                Row {
                    Spacer(modifier = Modifier.height(8.dp))
                    Text(
                        text = invitedDoctor.fullName,
                        style = RenvelinTheme.styles.visitCreateValueBig,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        modifier = Modifier.weight(1f)
                    )
                }
            }

            VisitFormBlockTitle(
                text = stringResource(
                    id = R.string.visit_tupe
                )
            )

            // Discussion mode offers only type 4. Otherwise medpred users get type 1, and other
            // users get type 2 only when their user record allows video visits, so a non-medpred
            // user without that permission sees no type options.
            if (isDiscussion) {
                Row {
                    // A radio is selected only when visitType equals its own code. For example,
                    // the preview passes visitType 2 with isDiscussion true, so the single
                    // discussion radio (code 4) shows unselected.
                    VisitTypeRadio(
                        text = stringResource(
                            id = R.string.discussion
                        ),
                        selected = visitType == 4,
                        onClick = remember(onVisitTypeChanged) {
                            { onVisitTypeChanged(4) }
                        }
                    )
                }
            } else {
                Row {
                    if (SPManager.getSpecialization().isMedpred) {
                        VisitTypeRadio(
                            text = stringResource(
                                id = R.string.visit_type_real
                            ),
                            selected = visitType == 1,
                            onClick = remember(onVisitTypeChanged) {
                                { onVisitTypeChanged(1) }
                            }
                        )
                    }

                    if (!SPManager.getSpecialization().isMedpred && SPManager.getUser().isAllowVcVisit) {
                        VisitTypeRadio(
                            text = stringResource(
                                id = R.string.visit_type_call
                            ),
                            selected = visitType == 2,
                            onClick = remember(onVisitTypeChanged) {
                                { onVisitTypeChanged(2) }
                            }
                        )
                    }
                }
            }

            VisitFormBlockTitle(
                text = stringResource(
                    id = R.string.visit_create_date_and_time
                )
            )

            // Date and time each take weight 1f, so they split the width left after the 16.dp
            // spacer into equal halves.
            Row(
                modifier = Modifier.fillMaxWidth()
            ) {
                Underlined(
                    modifier = Modifier
                        .weight(1f)
                        .clickable(
                            onClick = onDateClick
                        )
                ) {
                    DateValueContent(date).run { invoke() }
                }

                Spacer(modifier = Modifier.width(16.dp))

                Underlined(
                    modifier = Modifier
                        .weight(1f)
                        .clickable(
                            onClick = onTimeClick
                        )
                ) {
                    TimeValueContent(time).run { invoke() }
                }
            }

            Spacer(modifier = Modifier.height(24.dp))

            Underlined(
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable(
                        onClick = remember(isExpanded) {
                            { isExpanded = isExpanded.not() }
                        }
                    )
            ) {
                // DurationFieldContent gets the current duration (null when unset), the shared
                // expansion state, the setter callback and the resources read above. It is drawn
                // with the surrounding BoxScope as receiver.
                DurationFieldContent(duration, isExpandedState, onSetDuration, context.resources).Content(this)
            }

            // The discussion block appears only in discussion mode. It holds the theme picker,
            // which shows the current discussion or its empty state, and two links that open
            // material and its text description.
            if (isDiscussion) {
                Spacer(modifier = Modifier.height(8.dp))
                VisitFormBlockTitle(
                    text = stringResource(
                        id = R.string.select_discussion_theme
                    )
                )
                Underlined(
                    modifier = Modifier
                        .clickable(
                            onClick = onDiscussionClick
                        )
                ) {
                    DiscussionRowContent(discussion).Content(this)
                }

                Spacer(modifier = Modifier.height(12.dp))

                Row {
                    // Each link is an icon plus a one-line uppercase label in a clickable row, so
                    // tapping either the icon or the text fires the callback. The second link has
                    // 10.dp horizontal padding and the first has none.
                    Row(
                        modifier = Modifier.Companion
                            .padding(0.dp, 0.dp)
                            .clickable(
                                onClick = onMaterialClick
                            ),
                        horizontalArrangement = Arrangement.Center,
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        Image(
                            painterResource(id = R.drawable.ic_presentation),
                            contentDescription = null,
                        )

                        Spacer(
                            modifier = Modifier.width(5.dp)
                        )

                        Text(
                            modifier = Modifier.Companion
                                .align(Alignment.CenterVertically),
                            text = "Презентація".uppercase(),
                            style = RenvelinTheme.styles.tabText2,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                        )
                    }

                    Spacer(
                        modifier = Modifier.width(8.dp)
                    )

                    Row(
                        modifier = Modifier.Companion
                            .padding(10.dp, 0.dp)
                            .clickable(
                                onClick = onTextPresentationClick
                            ),
                        horizontalArrangement = Arrangement.Center,
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        Image(
                            painterResource(id = R.drawable.ic_green_info),
                            contentDescription = null,
                        )

                        Spacer(
                            modifier = Modifier.width(5.dp)
                        )

                        Text(
                            modifier = Modifier.Companion
                                .align(Alignment.CenterVertically),
                            text = "Опис".uppercase(),
                            style = RenvelinTheme.styles.tabText2,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                        )
                    }
                }
                Spacer(modifier = Modifier.height(8.dp))
            }

            VisitFormBlockTitle(
                text = stringResource(
                    id = R.string.visit_create_notes
                )
            )

            Row(
                modifier = Modifier.fillMaxWidth()
            ) {
                // The notes field spans the full width. Its text comes from notes, and each edit
                // is reported through onNotesChanged for the caller to store.
                Underlined(
                    modifier = Modifier.fillMaxWidth()
                ) {
                    NotesFieldContent(notes, onNotesChanged).run { invoke() }
                }
            }

            Spacer(modifier = Modifier.height(40.dp))

            // The button is fixed at 280 by 46 dp and centred in the column. While saveProgress is
            // true it is drawn in its progress state, and its click always goes to onCreateClick.
            RenvelinButton(
                text = stringResource(
                    id = R.string.visit_create_button
                ),
                modifier = Modifier
                    .width(280.dp)
                    .height(46.dp)
                    .align(Alignment.CenterHorizontally),
                progress = saveProgress,
                onClick = onCreateClick
            )

            // The bottom spacer leaves room below the button once the column is scrolled to its
            // end.
            Spacer(modifier = Modifier.height(40.dp))
        }
    }
}

@Composable
@Preview
private fun CreateVisitScreenPreview() {
    // The preview renders discussion mode with no doctor, no invited doctor, no duration, no
    // discussion and empty notes. With visitType 2 it shows no selected radio. All callbacks are
    // no-ops.
    CreateVisitScreen(
        onBackClick = {},
        doctor = null,
        invitedDoctor = null,
        onDoctorClick = {},
        visitType = 2,
        onVisitTypeChanged = {},
        date = LocalDate.now(),
        time = LocalTime.now(),
        duration = null,
        onSetDuration = {},
        onCreateClick = {},
        saveProgress = false,
        onDateClick = {},
        onTimeClick = {},
        notes = "",
        onNotesChanged = {},
        isDiscussion = true,
        onDiscussionClick = {},
        discussion = null,
        onMaterialClick = {},
        onTextPresentationClick = {}
    )
}
