/*
 * Shows the VIP statistics cached in VIPManager.statistic as three summary labels, a column of
 * per-brand progress rows, and two lists (brands and trade points) behind a three-button segment
 * control. The screen first renders whatever is already cached, then loadData asks VIPManager to
 * load the statistic and renders again from its callback. setInfo, setupAdapters and
 * getBrandsStatistic each read the same cached list, and the per-brand grouping is rebuilt on
 * every call rather than stored. oldMax is the one piece of state that decides whether
 * addStatisticInfo rebuilds the progress rows; onViewCreated and the load callback reset it to
 * force a rebuild.
 */
package mobi.renvelin.android.ui.screens.vip

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import beta.framework.android.annotations.Container
import butterknife.BindView
import com.tbuonomo.viewpagerdotsindicator.setBackgroundCompat
import mobi.renvelin.android.R
import mobi.renvelin.android.model.response.VIPStatistic
import mobi.renvelin.android.model.response.VIPTradePoint
import mobi.renvelin.android.ui.base.MainBaseFragment
import mobi.renvelin.android.ui.screens.mclinic.base.interfaces.FragmentLoadableScreen
import mobi.renvelin.android.ui.screens.vip.adapters.VIPStatisticBrandsAdapter
import mobi.renvelin.android.ui.screens.vip.adapters.VIPStatisticPointsAdapter
import mobi.renvelin.android.ui.screens.vip.views.VIPStatisticProductProgressView

@Container(layout = R.layout.fragment_v_i_p_info)
class VIPInfoFragment : MainBaseFragment<VIPInfoFragment.ViewHolder>(), FragmentLoadableScreen {

    /**
     * The adapters are fields of the fragment, not of the view holder. Once created they are only
     * reloaded, so the recycler view keeps the same instance a button click gave it and shows new
     * data without being reassigned.
     */
    private var statisticBrandsAdapter: VIPStatisticBrandsAdapter? = null
    private var statisticPointsAdapter: VIPStatisticPointsAdapter? = null
    /**
     * This is the largest single-report qty last used to build the progress rows. -1.0 acts as a
     * sentinel: the computed maximum starts at 0.0 and only grows, so it can never equal -1.0, and
     * a reset always forces a rebuild.
     */
    private var oldMax: Double = -1.0

    override fun onCreateViewHolder(view: View): ViewHolder {
        return ViewHolder(view)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A new view brings an empty progress layout, while the fragment may still hold an old
        // oldMax. Without this reset, an unchanged maximum would leave that layout empty.
        oldMax = -1.0
        // The cached data is rendered first; loadData then renders it again once loading
        // completes.
        setInfo()
        setupAdapters()
        addListeners()
        loadData()
    }

    private fun loadData() {
        VIPManager.loadStatistic {
            // The callback can arrive after the view is gone or the fragment is detached.
            // setupAdapters calls requireContext, which throws when there is no context, so both
            // are checked first.
            if (bholder != null && context != null) {
                // The reset rebuilds the progress rows from the new data even when the largest
                // single report is unchanged, because brand totals may still have moved.
                oldMax = -1.0
                setInfo()
                setupAdapters()
            }
        }
    }

    private fun setupAdapters() {
        val statistic: ArrayList<VIPStatistic> = VIPManager.statistic
        // The field is copied into a local so Kotlin can smart-cast the mutable property to
        // non-null in the else branch.
        val statisticBrandsAdapter = statisticBrandsAdapter
        val brandsStatistic = getBrandsStatistic()
        if (statisticBrandsAdapter == null) {
            this.statisticBrandsAdapter = VIPStatisticBrandsAdapter(requireContext(), brandsStatistic)
        } else {
            statisticBrandsAdapter.reload(brandsStatistic)
        }
        // The points list still keeps trade points whose vipReports is null; only setInfo and
        // getBrandsStatistic skip those.
        val statisticPointsAdapterN = statisticPointsAdapter
        if (statisticPointsAdapterN == null) {
            // Entries without a tradePoint are skipped, as in setInfo.
            statisticPointsAdapter = VIPStatisticPointsAdapter(requireContext(), ArrayList(statistic.mapNotNull { it.tradePoint }))
        } else {
            statisticPointsAdapterN.reload(ArrayList(statistic.mapNotNull { it.tradePoint }))
        }
    }

    /**
     * Sums qty over every report of every trade point that has reports; a missing or unparsable
     * qty counts as 0.0. The report with the strictly largest qty supplies the brand (label 2) and
     * the trade point name (label 3), so on a tie the first report met wins, and if no report is
     * above 0 both labels stay "-". Example: qty "2.5", "4", "4" gives label 1 "10.5" and the
     * names from the first "4" report, and maxPoints 4.0 goes to addStatisticInfo.
     */
    private fun setInfo() {
        var statisticLabel1Value = 0.0
        var statisticLabel2Value = "-"
        var statisticLabel3Value = "-"
        var maxPoints = 0.0

        val statistic: ArrayList<VIPStatistic> = VIPManager.statistic
        for (st in statistic) {
            val tradePoint = st.tradePoint ?: continue
            val reports = tradePoint.vipReports ?: continue
            for (report in reports) {
                val points = report.qty?.toDoubleOrNull() ?: 0.0
                statisticLabel1Value += points
                if (points > maxPoints) {
                    maxPoints = points
                    statisticLabel3Value = tradePoint.name ?: "-"
                    statisticLabel2Value = report.competitorBrand?.name ?: "-"
                }
            }
        }

        // format uses the default locale, so the decimal separator may be a comma.
        bholder?.statisticLabel1?.text = "%.1f".format(statisticLabel1Value)
        bholder?.statisticLabel2?.text = statisticLabel2Value
        bholder?.statisticLabel3?.text = statisticLabel3Value
        addStatisticInfo(maxPoints)
    }

    /**
     * Each button shows its own panel and restyles all three: the pressed one gets the mint text
     * and the selected background, and the other two turn gray with no background. The brands and
     * points buttons share one recycler view. They swap its adapter by reading the adapter field
     * at click time, and set a new LinearLayoutManager on every click.
     */
    private fun addListeners() {
        bholder?.statisticButton?.setOnClickListener {
            bholder?.statisticView?.visibility = View.VISIBLE
            bholder?.recyclerView?.visibility = View.GONE
            bholder?.statisticButton?.setTextColor(requireContext().getColor(R.color.mintNormal))
            bholder?.statisticButton?.setBackgroundResource(R.drawable.segment_selected_button)
            bholder?.pointsButton?.setTextColor(requireContext().getColor(R.color.gray3))
            bholder?.pointsButton?.setBackgroundCompat(null)
            bholder?.brandsButton?.setTextColor(requireContext().getColor(R.color.gray3))
            bholder?.brandsButton?.setBackgroundCompat(null)
        }
        bholder?.brandsButton?.setOnClickListener {
            bholder?.statisticView?.visibility = View.GONE
            bholder?.recyclerView?.visibility = View.VISIBLE
            bholder?.brandsButton?.setTextColor(requireContext().getColor(R.color.mintNormal))
            bholder?.brandsButton?.setBackgroundResource(R.drawable.segment_selected_button)
            bholder?.pointsButton?.setTextColor(requireContext().getColor(R.color.gray3))
            bholder?.pointsButton?.setBackgroundCompat(null)
            bholder?.statisticButton?.setTextColor(requireContext().getColor(R.color.gray3))
            bholder?.statisticButton?.setBackgroundCompat(null)
            bholder?.recyclerView?.layoutManager = LinearLayoutManager(requireContext())
            bholder?.recyclerView?.adapter = statisticBrandsAdapter
        }
        bholder?.pointsButton?.setOnClickListener {
            bholder?.statisticView?.visibility = View.GONE
            bholder?.recyclerView?.visibility = View.VISIBLE
            bholder?.pointsButton?.setTextColor(requireContext().getColor(R.color.mintNormal))
            bholder?.pointsButton?.setBackgroundResource(R.drawable.segment_selected_button)
            bholder?.brandsButton?.setTextColor(requireContext().getColor(R.color.gray3))
            bholder?.brandsButton?.setBackgroundCompat(null)
            bholder?.statisticButton?.setTextColor(requireContext().getColor(R.color.gray3))
            bholder?.statisticButton?.setBackgroundCompat(null)
            bholder?.recyclerView?.layoutManager = LinearLayoutManager(requireContext())
            bholder?.recyclerView?.adapter = statisticPointsAdapter
        }
    }

    private fun addStatisticInfo(max: Double) {
        // Rows are rebuilt when the maximum changes or oldMax was reset to its sentinel. Otherwise
        // the existing progress views are kept.
        if (oldMax == max) return

        oldMax = max

        // Old rows are removed first; otherwise each rebuild would append a second set.
        bholder?.statisticProductsProgressLayout?.removeAllViews()

        val brands = ArrayList(getBrandsStatistic())
        // The scale is the larger of max (floored at 1.0) and every brand's total, so no brand's
        // points exceed it and it never drops to 0. Example: max 4.0 with brand totals 6.0 and 4.5
        // gives 6.0; with no reports, max 0.0 gives 1.0.
        val scale = brands.fold(Math.max(max, 1.0)) { acc, b -> Math.max(acc, b.points) }
        for (brand in brands) {
            // There is one row per brand, in the order getBrandsStatistic first meets each brand.
            val brandView = VIPStatisticProductProgressView(requireContext())
            brandView.layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
            )
            brandView.setInfo(brand.name, brand.logo, brand.points, scale)
            bholder?.statisticProductsProgressLayout?.addView(brandView)
        }
    }

    /**
     * Groups reports by competitor brand name. Each report's qty is added to that brand's points,
     * and one VIPTradePoint (address, name, null, qty) is added to its items, so a trade point
     * with several reports for one brand appears once per report. All reports without a brand name
     * fall under "-". Example: T1 with A 3 and B 2, then T2 with A 1, gives A with 4.0 and two
     * items, then B with 2.0 and one item.
     */
    private fun getBrandsStatistic(): ArrayList<VIPStatisticBrandsAdapter.VIPStatisticBrand> {
        val brands = ArrayList<VIPStatisticBrandsAdapter.VIPStatisticBrand>()

        val statistic: ArrayList<VIPStatistic> = VIPManager.statistic
        for (st in statistic) {
            val tradePoint = st.tradePoint ?: continue
            val reports = tradePoint.vipReports ?: continue
            for (report in reports) {
                val points = report.qty?.toDoubleOrNull() ?: 0.0
                val tradePointName = tradePoint.name ?: "-"
                val tradePointAddress = tradePoint.address ?: "-"
                val brandName = report.competitorBrand?.name ?: "-"
                val brandLogo = report.competitorBrand?.image_url ?: "-"
                // A linear search by name, so brands keep the order of their first report.
                val index = brands.indexOfFirst { it.name == brandName }
                if (index == -1) {
                    val list = ArrayList<VIPTradePoint>()
                    list.add(
                            VIPTradePoint(
                                    tradePointAddress,
                                    tradePointName,
                                    null,
                                    points
                            )
                    )
                    brands.add(VIPStatisticBrandsAdapter.VIPStatisticBrand(
                            name = brandName,
                            logo = brandLogo,
                            points = points,
                            items = list
                    ))
                } else {
                    brands[index].points += points
                    brands[index].items.add(
                            VIPTradePoint(
                                    tradePointAddress,
                                    tradePointName,
                                    null,
                                    points
                            )
                    )
                }
            }
        }

        return brands
    }

    // ViewHolder class for Butterknife
    inner class ViewHolder(view: View) : MainBaseFragment<ViewHolder>.ViewHolder(view) {

        @JvmField
        @BindView(R.id.statisticLabel1)
        var statisticLabel1: TextView? = null

        @JvmField
        @BindView(R.id.statisticLabel2)
        var statisticLabel2: TextView? = null

        @JvmField
        @BindView(R.id.statisticLabel3)
        var statisticLabel3: TextView? = null

        @JvmField
        @BindView(R.id.brandsButton)
        var brandsButton: TextView? = null

        @JvmField
        @BindView(R.id.statisticButton)
        var statisticButton: TextView? = null

        @JvmField
        @BindView(R.id.pointsButton)
        var pointsButton: TextView? = null

        @JvmField
        @BindView(R.id.statisticProductsProgressLayout)
        var statisticProductsProgressLayout: LinearLayout? = null

        @JvmField
        @BindView(R.id.recyclerView)
        var recyclerView: RecyclerView? = null

        @JvmField
        @BindView(R.id.statisticView)
        var statisticView: RelativeLayout? = null
    }
}
