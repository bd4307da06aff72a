/*
 * Builds the home screen as a class whose constructor captures all data and click callbacks and
 * whose invoke composable draws it. The layout is a fixed-height header with a logo, a title, a
 * cart button and an avatar, then a scrolling list that fills the middle, then a bottom bar. The
 * list content is handed to TodayLazyColumnContent, which receives almost every constructor value,
 * some under different parameter names. Two values are shared with the caller through
 * MutableState: loadingDelegate covers the list with a spinner while true, and pagerState is
 * passed straight through to the list content.
 */
package mobi.renvelin.android.ui.nuevo.home

import android.content.res.Resources
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Divider
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.paging.compose.LazyPagingItems
import coil.compose.rememberImagePainter
import mobi.renvelin.android.R
import mobi.renvelin.android.model.entities.User
import mobi.renvelin.android.model.entities.UserEventContent
import mobi.renvelin.android.model.entities.discussion.DiscussionStatistic
import mobi.renvelin.android.model.entities.materials.interfaces.MaterialItemContract
import mobi.renvelin.android.model.entities.news.NewsClinicalInterfase
import mobi.renvelin.android.model.entities.notification.Notification
import mobi.renvelin.android.model.entities.quiz.QuizItem
import mobi.renvelin.android.model.entities.visits.ItemVisit
import mobi.renvelin.android.model.entities.wheel.Wheel
import mobi.renvelin.android.model.entities.widget.InfoWidgetItem
import mobi.renvelin.android.ui.base.databinding.DataBindingAdapters
import mobi.renvelin.android.ui.nuevo.RenvelinTextStyles
import mobi.renvelin.android.ui.nuevo.RenvelinTheme
import mobi.renvelin.android.utils.MGeneralUtils

/**
 * Every input is a private val, so invoke needs only padding. Writes made elsewhere to the two
 * MutableState fields recompose the readers without rebuilding this object. The nullable values
 * wheels, discussion, events, lazyNews and lazyCases are forwarded unchecked; only user is
 * null-checked here.
 */
internal class TodayScreenContent(
    private val onPointsClick: () -> Unit,
    private val user: User?,
    private val onProfileClick: () -> Unit,
    private val scrollState: LazyListState,
    private val widgets: List<InfoWidgetItem>,
    private val wheels: List<Wheel>?,
    private val discussion: DiscussionStatistic?,
    private val pagerState: MutableState<Int>,
    private val events: List<UserEventContent>?,
    private val lazyNews: LazyPagingItems<NewsClinicalInterfase>?,
    private val lazyCases: LazyPagingItems<NewsClinicalInterfase>?,
    private val tasks: List<MaterialItemContract>,
    private val onTasksClick: () -> Unit,
    private val onTaskClick: (MaterialItemContract) -> Unit,
    private val resources: Resources,
    private val notifications: List<Notification>,
    private val onNotificationsClick: () -> Unit,
    private val onNotificationClick: (Notification) -> Unit,
    private val jars: List<QuizItem>,
    private val onJarsClick: () -> Unit,
    private val onJarClick: (QuizItem) -> Unit,
    private val onJarInfoClick: (QuizItem) -> Unit,
    private val onWidgetClick: (InfoWidgetItem) -> Unit,
    private val isGameFluctus: Boolean,
    private val onGameClick: () -> Unit,
    private val onWheelClick: () -> Unit,
    private val isVisitStatsLoading: Boolean,
    private val visitStatsNewCount: Int,
    private val visitStatsNewList: List<ItemVisit>,
    private val onVisitStatsAllClick: () -> Unit,
    private val onVisitStatClick: (ItemVisit) -> Unit,
    private val onDiscussionStartClick: () -> Unit,
    private val onDiscussionClick: (DiscussionStatistic) -> Unit,
    private val quiz: List<QuizItem>,
    private val onQuizzesClick: () -> Unit,
    private val onQuizClick: (QuizItem) -> Unit,
    private val onCasesClick: () -> Unit,
    private val onEventClick: (UserEventContent) -> Unit,
    private val onNewsClick: (NewsClinicalInterfase) -> Unit,
    private val onCaseClick: (NewsClinicalInterfase) -> Unit,
    private val loadingDelegate: MutableState<Boolean>
) {

    // Marking invoke as an operator lets a caller use the instance like a composable function,
    // content(padding); each recomposition redraws from the values captured at construction.
    @Composable
    operator fun invoke(paddingValues: PaddingValues) {
        // The outer Box fills the screen; the Column inside stacks the header, the list and the
        // bottom bar from top to bottom.
        Box(modifier = Modifier.fillMaxSize()) {
            Column(modifier = Modifier.fillMaxWidth()) {


                // The header has a fixed height of 78 dp (68 + 10). The Row below takes
                // weight(1f), so it gets whatever height the Divider leaves, which keeps the
                // Divider pinned to the bottom of the header.
                Column(modifier = Modifier.height(68.dp + 10.dp)) {
                    // The row has 16 dp of padding on every side, and all of its children are
                    // centered vertically.
                    Row(
                        modifier = Modifier
                            .weight(1f)
                            .padding(horizontal = 16.dp, vertical = 16.dp),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // The logo is decorative; a null contentDescription makes accessibility
                        // services skip it.
                        Image(
                            painter = painterResource(R.drawable.ic_logo_home),
                            contentDescription = null
                        )
                        Spacer(modifier = Modifier.width(8.dp))
                        // The two title strings sit side by side in one inner Row, the first in
                        // indigo and the second in mint, both at 26 sp, so they read as a single
                        // two-colored word.
                        Row(
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.Top,
                        ) {
                            Text(
                                text = stringResource(R.string.auth_renvelin_title_doc),
                                style = RenvelinTheme.styles.authTitle.copy(
                                    color = RenvelinTheme.colors.indigo,
                                    fontSize = 26.sp
                                )
                            )
                            Text(
                                text = stringResource(R.string.auth_renvelin_title_assist),
                                style = RenvelinTheme.styles.authTitle.copy(
                                    color = RenvelinTheme.colors.mint,
                                    fontSize = 26.sp
                                )
                            )
                        }
                        // This weighted spacer absorbs all free width and pushes the cart button
                        // and the avatar to the right edge.
                        Spacer(modifier = Modifier.weight(1f))
                        // The clickable is on the Box rather than the image, so the tap target
                        // includes the 8 dp padding: 36 + 8 + 8 = 52 dp across.
                        Box(modifier = Modifier.clickable { onPointsClick() }){
                            Image(
                                painter = painterResource(R.drawable.ic_shop_cart_withdrawn),
                                contentDescription = null,
                                modifier = Modifier
                                    .padding(8.dp)
                                    .size(36.dp)
                            )
                        }
                        // In the avatar slot, clip comes first in the modifier chain, so both the
                        // optional background and the click ripple are cut to the 40 dp circle.
                        Box(
                            modifier = Modifier
                                .clip(CircleShape)
                                .let {
                                    // The mint background is added only when the avatar URL is
                                    // null or empty, which gives the initials a filled disc; when
                                    // a URL is present the image fills the circle instead.
                                    if (user?.avatar.isNullOrEmpty()) it.background(RenvelinTheme.colors.mintMid)
                                    else it
                                }
                                .size(40.dp)
                                .clickable { onProfileClick() },
                            contentAlignment = Alignment.Center
                        ) {
                            // This repeats the same null-or-empty test as the modifier, so a null
                            // user and an empty avatar string both show initials on the mint disc.
                            if (user?.avatar.isNullOrEmpty()) {
                                // The initials come from MGeneralUtils.getPlaceHolderName applied
                                // to the full name, then upper-cased. When the user or the full
                                // name is null, an empty Text leaves the mint disc blank.
                                Text(
                                    text = if (user?.fullName != null) MGeneralUtils.getPlaceHolderName(
                                        user.fullName
                                    ).uppercase() else "",
                                    style = RenvelinTextStyles.homeAvatarLetters
                                )
                            } else {
                                // Coil loads the avatar URL with a crossfade and shows a circular
                                // drawable from DataBindingAdapters while the image loads;
                                // ContentScale.Fit keeps the whole image inside the 40 dp circle.
                                Image(
                                    painter = rememberImagePainter(
                                        user?.avatar,
                                        builder = {
                                            crossfade(true)
                                            placeholder(DataBindingAdapters.getCircularDrawable(LocalContext.current))
                                        }
                                    ),
                                    contentDescription = null, contentScale = ContentScale.Fit
                                )
                            }
                        }
                    }
                    // The Divider ends the header, and its height comes out of the fixed 78 dp
                    // before the Row's weight is resolved.
                    Divider(
                        modifier = Modifier,
                        color = RenvelinTheme.colors.divider
                    )
                }
                // weight(1f) gives this Box all the height left after the header and the bottom
                // bar, so the list scrolls inside that span instead of pushing the bar off screen.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .weight(1f)
                ) {
                    // scrollState belongs to the caller, so the scroll position can outlive this
                    // object. Several parameters are renamed here: isGameFluctus becomes
                    // gameVisible, onDiscussionStartClick becomes onDiscussionClick, and
                    // onDiscussionClick becomes onDiscussionDetailClick. Mixing up those last two
                    // would send taps to the wrong handler.
                    LazyColumn(
                        modifier = Modifier.fillMaxSize(),
                        state = scrollState,
                        content = TodayLazyColumnContent(
                            widgets = widgets,
                            wheels = wheels,
                            discussion = discussion,
                            pagerState = pagerState,
                            events = events,
                            lazyNews = lazyNews,
                            lazyCases = lazyCases,
                            tasks = tasks,
                            onTasksClick = onTasksClick,
                            onTaskClick = onTaskClick,
                            resources = resources,
                            notifications = notifications,
                            onNotificationsClick = onNotificationsClick,
                            onNotificationClick = onNotificationClick,
                            jars = jars,
                            onJarsClick = onJarsClick,
                            onJarClick = onJarClick,
                            onJarInfoClick = onJarInfoClick,
                            onWidgetClick = onWidgetClick,
                            gameVisible = isGameFluctus,
                            onGameClick = onGameClick,
                            onWheelClick = onWheelClick,
                            visitsLoading = isVisitStatsLoading,
                            newVisitsCount = visitStatsNewCount,
                            visits = visitStatsNewList,
                            onAllVisitsClick = onVisitStatsAllClick,
                            onVisitClick = onVisitStatClick,
                            onDiscussionClick = onDiscussionStartClick,
                            onDiscussionDetailClick = onDiscussionClick,
                            quiz = quiz,
                            onQuizzesClick = onQuizzesClick,
                            onQuizClick = onQuizClick,
                            onMyClinCasesClick = onCasesClick,
                            onEventItemClick = onEventClick,
                            onNewsItemClick = onNewsClick,
                            onClinicalItemClick = onCaseClick,
                        ),
                    )
                    // Reading loadingDelegate.value subscribes this scope, so setting it to true
                    // elsewhere recomposes and adds the overlay, and setting it back to false
                    // removes it.
                    if (loadingDelegate.value) {
                        // This Box is drawn after the LazyColumn in the same parent Box, so its
                        // background color paints over the list and only the spinner shows.
                        Box(
                            modifier = Modifier
                                .fillMaxSize()
                                .background(RenvelinTheme.colors.background)
                        )
                        // align comes from the enclosing BoxScope, so the spinner is centered in
                        // the list area rather than on the whole screen.
                        CircularProgressIndicator(
                            modifier = Modifier.align(Alignment.Center)
                        )
                    }
                }
                // The bottom bar receives 0 and sits below the weighted list Box, so it stays at
                // the bottom of the screen while the list scrolls.
                RenvelinBottomBar(0)
            }
        }
    }


}
