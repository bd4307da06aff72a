/*
 * Shows a searchable list of products, with counts of their currently active tests, videos and
 * presentations and flags for unfinished ones. The caller owns the search text and gets each
 * change through onSearchChange. The list argument picks one of three bodies: a spinner, a no-data
 * message or the rows. A bottom bar follows every body.
 */
package mobi.renvelin.android.ui.nuevo.materials

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import mobi.renvelin.android.R
import mobi.renvelin.android.db.joins.ProductWithMaterials
import mobi.renvelin.android.model.entities.materials.Material
import mobi.renvelin.android.ui.nuevo.RenvelinTheme
import mobi.renvelin.android.ui.nuevo.auth.AuthField
import mobi.renvelin.android.ui.nuevo.home.RenvelinBottomBar
import mobi.renvelin.android.ui.nuevo.tools.RenvelinBaseHeaderLayout

/**
 * A null list shows the spinner and an empty list shows the no-data text. Both callbacks receive
 * the row's product.
 */
@Composable
fun MaterialsScreen(
	title: String,
	list: List<ProductWithMaterials>?,
	onClick: (Material) -> Unit,
    onInfoClick: (Material) -> Unit,
	search: String,
	onSearchChange: (String) -> Unit
) {
	RenvelinBaseHeaderLayout(title) {

		Column(modifier = Modifier) {

			Box(modifier = Modifier
				.background(RenvelinTheme.colors.background)
				.padding(16.dp, 0.dp, 16.dp, 0.dp)
			) {
				AuthField(
					hint = stringResource(id = R.string.shop_order_city_search_hint),
					value = search,
					onValueChange = onSearchChange,
					colorText = RenvelinTheme.colors.black,
					colorUnderline = RenvelinTheme.colors.mint,
					colorHint = RenvelinTheme.colors.gray
				)
			}

			if (list == null) {
				// weight(1f) lets each body fill the space between the search field and the bottom
				// bar, so the bar stays at the bottom.
				Box(
					modifier = Modifier
						.fillMaxWidth()
						.weight(1f)
				) {
					CircularProgressIndicator(modifier = Modifier.align(Alignment.Center))
				}
			} else if (list.isEmpty()) {
				Box(
					modifier = Modifier
						.fillMaxWidth()
						.weight(1f)
				) {
					Text(
						text = stringResource(id = R.string.no_data),
						modifier = Modifier.align(Alignment.Center)
					)
				}
			} else {
				LazyColumn(
					Modifier.weight(1f),
					contentPadding = PaddingValues(0.dp, 4.dp)
				) {
					items(
						list.size
					) {
						val item = list[it]

                        // Taken again for every row. An item counts only when time_from <= ts <=
                        // time_to, with both ends inclusive. For ts = 1000, a span of 900 to 1000
                        // counts but a span of 1001 to 2000 does not.
                        val ts = System.currentTimeMillis() / 1000

						MaterialItemView(
							text = item.product.name,
							tests = item.tests.filter { it.time_from <= ts && it.time_to >= ts }
								.filter { it.material_id != null }.size,
							videos = item.videos.filter { it.time_from <= ts && it.time_to >= ts }.size,
							presentations = item.presentations.filter {
								it.time_from <= ts && it.time_to >= ts
							}.size,
							newTests = item.tests.filter { it.time_from <= ts && it.time_to >= ts }
								.filter { it.material_id != null }
								.any { it.test.results.isEmpty() },
							newVideos = item.videos.filter { it.time_from <= ts && it.time_to >= ts }
								.any {
									// A video is new when it has no result time, or when it has
									// one but has tests whose results list is empty.
									if (it.resultTime.isNullOrEmpty()) {
										true
									} else {
										// Comparing with true means a null test or null results
										// does not count as new.
										it.hasTests() && it.test.test?.results?.isEmpty() == true
									}
								},
							newPresentations = item.presentations.filter {
								// A presentation is new when its result_time is null or empty.
								it.time_from <= ts && it.time_to >= ts
							}.any { it.result_time.isNullOrEmpty() },
							url = item.product.logo,
                            onInfoClick = { onInfoClick(item.product) },
							onClick = { onClick(item.product) }
						)

						Divider(
							modifier = Modifier.padding(horizontal = 16.dp),
							color = RenvelinTheme.colors.divider
						)
					}
				}
			}

			RenvelinBottomBar(2)

		}

	}
}
