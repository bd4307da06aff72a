/*
 * Renders the home tab strip: a news tab, a clinical cases tab unless the stored specialization is
 * pharmacy, and, while the clinical tab is selected, a link to the user's own cases. The shared
 * pagerState index drives it: 0 marks the news tab selected, and 1 marks the clinical tab selected
 * and shows the link. The clinical tab's handler writes 1, so the header recomposes.
 */
package mobi.renvelin.android.ui.nuevo.home

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import mobi.renvelin.android.R
import mobi.renvelin.android.ui.nuevo.RenvelinTextStyles
import mobi.renvelin.android.ui.nuevo.RenvelinTheme
import mobi.renvelin.android.utils.SPManager

internal class StickyTabsHeader(private val pagerState: MutableState<Int>, private val onMyClinCasesClick: () -> Unit) {

    @Composable
    operator fun invoke(itemScope: LazyItemScope) {
        // Background comes before padding, so it also fills the 10 dp padding. The 32 dp height
        // applies to the content inside that padding.
        Row(
            modifier = Modifier
                .background(RenvelinTheme.colors.background)
                .padding(10.dp)
                .height(32.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // remember keyed on pagerState keeps the same handler across recompositions and
            // rebuilds it only if a different state object is passed in.
            RenvelinTab(
                stringResource(R.string.today_news),
                pagerState.value == 0,
                remember(pagerState) { TodayPagerReset(pagerState) }
            )
            // Pharmacists don't get the clinical cases tab
            if (!SPManager.getSpecialization().isPharm) {
                RenvelinTab(
                    stringResource(R.string.today_clinical_cases),
                    pagerState.value == 1, remember(pagerState) { SelectClinicalCasesTab(pagerState) }
                )
            }

            // The weighted spacer takes the leftover width, pushing the link row to the right end.
            Spacer(modifier = Modifier.weight(1f))
            // The link shows only while index 1, the clinical cases tab, is selected.
            if (pagerState.value == 1) {
                // clip comes before clickable so the press ripple stays inside the 4 dp rounded
                // corners.
                Row(
                    modifier = Modifier
                        .height(32.dp)
                        .clip(RoundedCornerShape(4.dp))
                        .clickable(onClick = onMyClinCasesClick)
                        .padding(horizontal = 4.dp, vertical = 2.dp),
                    horizontalArrangement = Arrangement.End,
                    verticalAlignment = Alignment.CenterVertically

                ) {
                    Text(
                        stringResource(R.string.today_my_clinical_cases).uppercase(),
                        style = RenvelinTextStyles.homeMore
                    )
                    // The null content description marks the arrow as decorative, and it is tinted
                    // mint.
                    Image(
                        painterResource(R.drawable.ic_home_more),
                        null,
                        colorFilter = ColorFilter.tint(
                            RenvelinTheme.colors.mint
                        )
                    )
                }
            }

        }
    }
}
