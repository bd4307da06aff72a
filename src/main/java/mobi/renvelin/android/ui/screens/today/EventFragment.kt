/*
 * Shows one event in a Compose screen hosted by a fragment and runs the flow for buying it with
 * points. The event id comes from the fragment arguments and is passed to the view model, whose
 * observed event state rebuilds the screen on each change. A purchase goes through a confirmation
 * dialog, then vm.purchaseEvent; when vm.paid emits, the event id is added to the shared paidIds
 * list and an info dialog is shown. Every composition reads paidIds, so an event counts as paid
 * even while its orderedAt is null.
 */
package mobi.renvelin.android.ui.screens.today

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.viewModels
import beta.framework.android.FrameworkLoader
import beta.framework.android.ui.dialogs.manager.DialogsManager
import java.text.SimpleDateFormat
import java.util.Date
import mobi.renvelin.android.R
import mobi.renvelin.android.model.entities.UserEventContent
import mobi.renvelin.android.ui.nuevo.event.EventScreen
import mobi.renvelin.android.ui.screens.mclinic.base.BaseComposeFragment
import mobi.renvelin.android.utils.SPManager

class EventFragment() : BaseComposeFragment() {

    private val vm: EventViewModel by viewModels()

    companion object {
        // Builds the arguments bundle that onCreateView reads with ARG_EVENT_ID.
        fun createArgs(id: Int) = Bundle().apply {
            putInt(ARG_EVENT_ID, id)
        }

        const val ARG_EVENT_ID = "arg_event_id"

        // Ids of events purchased while the app is running
        @JvmStatic
        val paidIds = mutableListOf<Int>()

        // timeFrom is treated as seconds and multiplied by 1000 for the millisecond Date, so
        // timeFrom 1000 becomes Date(1000000); the text uses the default locale and time zone
        // after a fixed label.
        fun formatDate(event: UserEventContent): String {
            val sdf = SimpleDateFormat("dd MMMM yyyy HH:mm")
            val resultDateFrom = Date(event.timeFrom * 1000)
            return "Дата події: ${sdf.format(resultDateFrom)}"
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // A bundle without the key gives -1, and that id is still passed to loadEvent.
        val id = requireArguments().getInt(ARG_EVENT_ID, -1)
        vm.loadEvent(id)
        val context = requireContext()
        return ComposeView(context).apply {
            // Ties disposal of the composition to the view lifecycle, not the fragment lifecycle.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnLifecycleDestroyed(viewLifecycleOwner))
            setContent {
                val event = vm.event.collectAsState()

                // costPoints is parsed from text, and null or unparsable values count as 0, so
                // "150" gives 150.0 but "abc" gives 0.0.
                val pointsRequired =
                    (event.value.event?.event?.costPoints?.toFloatOrNull() ?: 0F)
                // Paid means the loaded order time is set, or this id was bought earlier while the
                // app was running.
                val isPaid = (event.value.event?.orderedAt != null)
                        || paidIds.contains(event.value.event?.id)
                // Despite its name this is a flag: true only when the user's points reach the
                // price and the event is unpaid, so 100 points against 150 required gives false.
                val userPoints =
                    SPManager.getUser().points >= pointsRequired
                        && !isPaid
                val saveProgress = vm.saveProgress.observeAsState(false)

                EventScreen(
                    title = event.value.event?.event?.translation?.title ?: "",
                    url = event.value.event?.event?.translation?.logo ?: "",
                    date = event.value.event?.let { EventFragment.formatDate(it) } ?: "",
                    loading = event.value is State.Loading,
                    shortDescription = event.value.event?.event?.translation?.shortDescription ?: "",
                    description = event.value.event?.event?.translation?.description ?: "",
                    onClose = { popScreens(1) },
                    onPurchaseClick = {
                        val title = getString(
                            R.string.events_exchange_dialog_description,
                            event.value.event?.event?.translation?.title,
                            FrameworkLoader.convertPointsToCommodityPoints(pointsRequired.toDouble())
                        )

                        DialogsManager.showDialog(
                            requireContext(),
                            getString(R.string.events_exchange_dialog_title),
                            title,
                            getString(R.string.yes),
                            getString(R.string.no),
                            {
                                // With no loaded event the purchase is requested with -1.
                                vm.purchaseEvent(
                                    event.value.event?.id ?: -1
                                )
                            }, {}
                        )
                    },
                    placesLeftText = if (isPaid || !userPoints) "" else {
                        val ticketQuantity = event.value.event?.event?.ticketQuantity
                        // A ticketQuantity of 0 shows the sold-out text and disables the pay
                        // button, a positive count shows the places left, and null or negative
                        // shows no text. The places row is visible only when the user can pay, the
                        // event is unpaid and the quantity is 0 or more.
                        if (ticketQuantity == 0) {
                            getString(R.string.events_all_places_purchased)
                        } else {
                            if ((ticketQuantity ?: 0) > 0) {
                                getString(R.string.events_left_places, ticketQuantity)
                            } else ""
                        }
                    },
                    placesLeftVisible = userPoints
                            && !isPaid
                            && (event.value.event?.event?.ticketQuantity != null
                            && event.value.event?.event?.ticketQuantity!! >= 0),
                    payButtonText = if (isPaid) getString(R.string.events_exchange_points_button_paid)
                    else
                        getString(
                            R.string.events_exchange_points_button,
                            FrameworkLoader.convertPointsToCommodityPoints(pointsRequired.toDouble())
                        ),
                    payButtonEnabled = event.value.event?.event?.ticketQuantity != 0,
                    saveProgress = saveProgress.value
                )
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Errors from loading or purchasing go to the base fragment's handler.
        vm.error.observe(viewLifecycleOwner) { handleException(it) }
        vm.paid.observe(viewLifecycleOwner) {
            // The cast requires the event state to be Success when a purchase result arrives.
            paidIds.add((vm.event.value as State.Success).event.id)
            DialogsManager.showInfoDialog(context, it)
        }
    }
}
