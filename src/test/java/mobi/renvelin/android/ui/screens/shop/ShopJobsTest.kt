/*
 * Drives the points shop and the points exchange end to end under Robolectric. Each test signs in
 * as DOCTOR or PHARMACIST, starts the app and opens a screen. It then taps through Compose nodes
 * or classic views and checks the screen name, the texts shown, and state read back through ApiV1,
 * ApiV2, SPManager or the activity-scoped ShopCartViewModel. Compose screens are driven by tap and
 * reveal. View-based screens are driven by view, type and click by id, which search every window
 * root so dialogs are reached, and by clickRow, which searches the activity's decor view. The
 * points checks rest on the DOCTOR's balance of 1200, which the wrong-password test sees
 * unchanged.
 */
package mobi.renvelin.android.ui.screens.shop

import android.view.View
import android.view.WindowManagerGlobal
import android.widget.EditText
import androidx.compose.ui.test.filter
import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.onSiblings
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.lifecycle.ViewModelProvider
import butterknife.internal.DebouncingOnClickListener
import mobi.renvelin.android.AppTestBase
import mobi.renvelin.android.R
import mobi.renvelin.android.api.ApiV1
import mobi.renvelin.android.api.ApiV2
import mobi.renvelin.android.controls.screencontrols.Screen
import mobi.renvelin.android.model.entities.shop.NpCityTranslation
import mobi.renvelin.android.model.entities.shop.NpWarehouseTranslation
import mobi.renvelin.android.model.entities.shop.PreOrder
import mobi.renvelin.android.utils.SPManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import java.time.LocalDate

/** The points shop (goods, cart, order form, orders) and the points exchange (Fishka, LikiWiki). */
class ShopJobsTest : AppTestBase() {

    private companion object {
        /**
         * Sign-in number of a second user whose data, as the tests below show, differ from
         * DOCTOR's: no Fishka card, an empty documents list and 640 points in the shop header.
         */
        const val PHARMACIST = "+380672223344"
    }

    @Test
    fun shopListsTheCommodities() {
        signIn(DOCTOR)
        startApp()

        open(Screen.POINT_SHOP)

        // screenName gives the key of the screen now on top, compared as a plain string.
        assertEquals("POINT_SHOP", screenName())
        assertShows("Тонометр")
        assertShows("Термос")
    }

    @Test
    fun commodityInfoShowsTheDescriptionOfTheTappedCommodity() {
        signIn(DOCTOR)
        startApp()
        open(Screen.POINT_SHOP)
        assertShows("Тонометр")

        tap("Тонометр")

        assertEquals("POINT_SHOP_COMMODITY_INFO", screenName())
        assertShows("Автоматичний тонометр")
    }

    @Test
    fun cartShowsTheAddedCommodityAndGoesOnToTheOrderForm() {
        signIn(DOCTOR)
        startApp()
        open(Screen.POINT_SHOP)
        assertShows("Тонометр")
        // Every commodity row carries the same add label, so onFirst picks the first listed
        // commodity's button.
        compose.onAllNodesWithText(activity.getString(R.string.shop_select_amount_add)).onFirst().performClick()
        settle()

        // The cart screen is opened directly rather than through a shop button, and it still shows
        // the commodity added on the shop screen.
        open(Screen.POINT_SHOP_CART)
        assertEquals("POINT_SHOP_CART", screenName())
        assertShows("Тонометр")
        // The row's − and + lie beside its amount.
        cartAmount("1").onSiblings().filter(hasClickAction())[1].performClick()
        settle()
        // Trace: the cart starts at 1 and the + at index 1 raised it to 2, so the − at index 0
        // takes it back to 1, which the next check expects.
        cartAmount("2").onSiblings().filter(hasClickAction())[0].performClick()
        settle()
        cartAmount("1").assertExists()
        // The continue button leads from the cart to the order form.
        tap(activity.getString(R.string.shop_cart_continue_button))

        assertEquals("POINT_SHOP_ORDER", screenName())
    }

    @Test
    fun aPartlyReadyPreOrderPutsOnlyItsReadyUnitsInTheOrder() {
        signIn(DOCTOR)
        startApp()
        open(Screen.POINT_SHOP)
        // Fetches commodity 202 straight from ApiV1 so the pre-order carries a real entity; first
        // throws NoSuchElementException if it is absent.
        val commodity = ApiV1.getAuthInstance().getCommodity("translations", 1, "", 1, 20).execute().body()!!.getItems().first { it.id == 202 }
        // A single pre-order built with 5 and 3 is loaded straight into the cart model, bypassing
        // the UI.
        cartVm().cart.loadPreOrder(listOf(PreOrder(1, commodity, 5, LocalDate.now().toString(), 3)))

        cartVm().cart.preOrderAdd(cartVm().preOrders.value.single())

        // Trace: 3 units move into orders and 5 − 3 = 2 stay in the pre-order.
        assertEquals(listOf(3), cartVm().orders.value.map { it.qty })
        assertEquals(listOf(2), cartVm().preOrders.value.map { it.qty })
    }

    @Test
    fun cityPickerHandsTheChosenCityBackToTheOrderForm() {
        signIn(DOCTOR)
        startApp()
        open(Screen.POINT_SHOP)
        open(Screen.POINT_SHOP_ORDER)

        // Tapping the city hint leaves the order form for the city picker.
        tap(activity.getString(R.string.shop_order_hint_city))
        assertEquals("POINT_SHOP_CITY", screenName())
        assertShows("Київ")
        tap("Львів")

        assertEquals("POINT_SHOP_ORDER", screenName())
        // The pick reaches the shared cart model, not only the form's label.
        assertEquals("np-lviv", cartVm().npCity.value?.npCityId)
        assertShows("Львів")
    }

    @Test
    fun warehousePickerListsTheCitysWarehousesOfTheChosenType() {
        signIn(DOCTOR)
        startApp()

        // Opens the picker directly with a city id and a type, without passing through the order
        // form.
        open(Screen.POINT_SHOP_WAREHOUSE, ShopChooseWarehouseFragment.createArgs("np-kyiv", ShopChooseWarehouseFragment.NpType.WAREHOUSE))

        assertShows("Відділення №1")
        // Neither of these entries may show, so the list is narrowed rather than listing every
        // entry.
        assertFalse(texts().any { it == "Поштомат №5" || it == "Відділення №7" })
    }

    @Test
    fun orderFormPlacesTheOrderInTheStandIn() {
        signIn(DOCTOR)
        startApp()
        open(Screen.POINT_SHOP)
        assertShows("Тонометр")
        compose.onAllNodesWithText(activity.getString(R.string.shop_select_amount_add)).onFirst().performClick()
        open(Screen.POINT_SHOP_ORDER)
        // What the city and warehouse pickers hand back.
        cartVm().npCity.value = NpCityTranslation(1, "uk", "np-kyiv", "Київ")
        cartVm().type.value = ShopChooseWarehouseFragment.NpType.WAREHOUSE
        cartVm().npWarehouse.value = NpWarehouseTranslation(1, "np-kyiv-1", "uk", "Відділення №1")
        // settle lets the form pick up the three values before the create button is tapped.
        settle()

        tap(activity.getString(R.string.shop_order_create_order))

        assertShows(activity.getString(R.string.shop_order_created))
        // The placed order as ApiV1 now returns it, checked against the picked warehouse and the
        // commodity added above.
        val order = ApiV1.getAuthInstance().getCommodityOrders().execute().body()!!.data.first()
        assertEquals("np-kyiv-1", order.npWarehouseId)
        assertEquals(201, order.orderItems.single().commodity_id)
        // One commodity point of 250 points an item.
        assertEquals(950.0, storedPoints(), 0.0)

        open(Screen.POINT_SHOP_ORDERS)
        // The just-placed order's row carries the number text formatted with "...", which is how
        // the tap finds it.
        tap(activity.getString(R.string.shop_order_item_number, "..."))
        assertEquals("POINT_SHOP_ORDER_DETAILS", screenName())
        assertShows("Нове")
        assertShows("Київ")
    }

    @Test
    fun ordersListsTheUsersOrders() {
        signIn(DOCTOR)
        startApp()

        open(Screen.POINT_SHOP_ORDERS)

        assertShows(activity.getString(R.string.shop_order_item_number, "CRM-401"))
        assertShows("Відправлено")
        assertShows("Київ, Відділення №1")
    }

    @Test
    fun orderDetailsShowTheTappedOrder() {
        signIn(DOCTOR)
        startApp()
        open(Screen.POINT_SHOP_ORDERS)
        assertShows("CRM-401")

        tap(activity.getString(R.string.shop_order_item_number, "CRM-401"))

        assertEquals("POINT_SHOP_ORDER_DETAILS", screenName())
        assertShows("Коваль Олена Петрівна")
        reveal("Термос")
        assertShows("Термос")
    }

    @Test
    fun anOrderWithoutACityOrAWorkplaceWithoutANameIsNotSent() {
        signIn(PHARMACIST)
        startApp()
        open(Screen.POINT_SHOP)
        assertShows("Тонометр")
        // The header's count of 640 points: (640 − 2 commodity points × 250) / 6.
        assertShows(activity.getString(R.string.today_points, 23, 42))
        compose.onAllNodesWithText(activity.getString(R.string.shop_select_amount_add)).onFirst().performClick()
        open(Screen.POINT_SHOP_ORDER)

        // The order is tried with no city picked.
        tap(activity.getString(R.string.shop_order_create_order))

        // The form flags the missing city in npCityError, and the API holds no order.
        assertTrue(cartVm().npCityError.value)
        assertTrue(ApiV1.getAuthInstance().getCommodityOrders().execute().body()!!.data.isEmpty())

        open(Screen.SELECT_WORK_MANUAL)
        // Only the city is filled in, leaving the name empty.
        type(R.id.cityField, "Київ")
        click(R.id.nextButton)

        assertShows(activity.getString(R.string.enter_work_name))
        // No trade point request is created while the name is missing.
        assertTrue(ApiV1.getAuthInstance().getTradePoint().execute().body()!!.data.isEmpty())
    }

    @Test
    fun selectWorkManualSavesTheWorkplaceAsATradePointRequest() {
        signIn(PHARMACIST)
        startApp()
        open(Screen.SELECT_WORK_MANUAL)

        type(R.id.nameField, "Аптека №3")
        type(R.id.cityField, "Київ")
        type(R.id.streetField, "вул. Хрещатик")
        type(R.id.buildingField, "10")
        click(R.id.nextButton)

        assertShows(activity.getString(R.string.work_place_created))
        // SPManager remembers that a trade point was saved, and the API holds exactly one.
        assertTrue(SPManager.getTradePoint())
        assertEquals(1, ApiV1.getAuthInstance().getTradePoint().execute().body()!!.data.size)
    }

    @Test
    fun exchangeOffersFishkaAndLikiWiki() {
        // The pharmacist: his documents list is empty.
        signIn(PHARMACIST)
        startApp()

        open(Screen.EXCHANGE)

        assertEquals("EXCHANGE", screenName())
        assertShows(activity.getString(R.string.fishka_exchange))
        assertShows(activity.getString(R.string.exchange_likiwiki))
        // The exchange rows are views, not Compose nodes, so clickRow climbs from the text to the
        // clickable row.
        clickRow(activity.getString(R.string.fishka_exchange))

        assertEquals("FISHKA_LIST", screenName())
    }

    @Test
    fun exchangeFromPushOpensOnTheTransactionHistory() {
        signIn(DOCTOR)
        startApp()

        // The push variant takes an argument of 1 and opens on the transaction history.
        open(Screen.EXCHANGE_FROM_PUSH, Screen.EXCHANGE_FROM_PUSH.createBundleArgs(1))

        assertShows("Пройдено тест")
        // The history shows a −150 point entry.
        assertShows(activity.getString(R.string.exchange_history_points, -150))
    }

    @Test
    fun fishkaListShowsTheCardsAndAddsOne() {
        signIn(DOCTOR)
        startApp()
        open(Screen.FISHKA_LIST)
        assertShows("4820000011112222")

        // The connect button opens the add form; no result message may show before anything is
        // submitted.
        click(R.id.connect_fishka_btn)
        assertFalse(texts().any { it == activity.getString(R.string.fishka_success) || it == activity.getString(R.string.fishka_fail) })
        type(R.id.fishka_number_edit, "4820000033334444")
        type(R.id.fishka_digits_edit, "2233")
        click(R.id.add_fishka_btn)

        assertShows(activity.getString(R.string.fishka_success))
        // After success the form is gone: its digits text and the failure message no longer show.
        assertFalse(texts().any { it == "2233" || it == activity.getString(R.string.fishka_fail) })
        assertShows("4820000033334444")
    }

    @Test
    fun anEmptyFishkaListOpensTheRulesAndAddsACard() {
        // The pharmacist has no card.
        signIn(PHARMACIST)
        startApp()
        open(Screen.FISHKA_LIST)

        click(R.id.fishka_info_btn)
        // Robolectric records the started intent instead of launching it, so the https scheme
        // shows that the rules open as a web link.
        assertEquals("https", shadowOf(activity.application).nextStartedActivity.data?.scheme)

        click(R.id.fishka_add_btn)
        assertShows(activity.getString(R.string.fishka_phone_digits))
    }

    @Test
    fun aTappedFishkaCardShowsItsBalance() {
        signIn(DOCTOR)
        startApp()
        open(Screen.FISHKA_LIST)

        clickRow("4820000011112222")

        assertEquals("FISHKA_DETALS", screenName())
        assertShows(activity.getString(R.string.fishka_card_number_semicolon, "4820000011112222"))
        // The card's balance shows as 12.5 followed by the currency string.
        assertShows("12.5" + activity.getString(R.string.grn))
    }

    @Test
    fun fishkaWithdrawSendsTheChosenPointsOnToThePassword() {
        signIn(DOCTOR)
        startApp()
        open(Screen.FISHKA_WITHDRAW, Screen.FISHKA_WITHDRAW.createBundleArgs("4820000011112222"))

        // One press of withdraw_plus; the withdrawal tests below show that this leads to 200
        // points.
        click(R.id.withdraw_plus)
        click(R.id.fishka_withdraw_btn)

        assertEquals("FISHKA_PASSWORD_VERIFICATION", screenName())
        assertShows(activity.getString(R.string.fishka_card_number_semicolon, "4820000011112222"))
    }

    @Test
    fun fishkaPasswordMovesThePointsAndShowsTheSuccessPage() {
        signIn(DOCTOR)
        startApp()
        // Opens the password step directly with the card number and 200 points as args.
        open(Screen.FISHKA_PASSWORD_VERIFICATION, Screen.FISHKA_PASSWORD_VERIFICATION.createBundleArgs("4820000011112222", 200))

        type(R.id.pass, "doctor-pass-1")
        click(R.id.verification_btn)

        assertEquals("WITHDRAW_SUCCESS", screenName())
        assertShows(activity.getString(R.string.withdraw_success_value, 200))
        // 1200 − 200 = 1000 after the points move.
        assertEquals(1000.0, storedPoints(), 0.0)
    }

    @Test
    fun likiWikiDetailsShowTheBonusAndLinkToLikiWiki() {
        signIn(DOCTOR)
        startApp()

        open(Screen.LIKIWIKI_DETALS)

        assertShows("75")
        click(R.id.liki_wiki_link_btn)
        assertEquals("https", shadowOf(activity.application).nextStartedActivity.data?.scheme)
    }

    @Test
    fun likiWikiWithdrawSendsTheChosenPointsOnToThePassword() {
        signIn(DOCTOR)
        startApp()
        open(Screen.LIKI_WIKI_WITHDRAW)
        assertShows(activity.getString(R.string.fishka_withdraw_points))

        click(R.id.liki_wiki_withdraw_btn)

        assertEquals("LIKI_PASSWORD_VERIFICATION", screenName())
        assertShows(activity.getString(R.string.exchange_likiwiki))
    }

    @Test
    fun likiWikiPasswordMovesThePoints() {
        signIn(DOCTOR)
        startApp()
        open(Screen.LIKI_PASSWORD_VERIFICATION, Screen.LIKI_PASSWORD_VERIFICATION.createBundleArgs(100))

        type(R.id.pass, "doctor-pass-1")
        click(R.id.verification_btn)

        assertEquals("WITHDRAW_SUCCESS", screenName())
        assertShows(activity.getString(R.string.exchange_likiwiki))
        // 1200 − 100 = 1100 after the points move.
        assertEquals(1100.0, storedPoints(), 0.0)
    }

    @Test
    fun aLikiWikiWithdrawalGrowsTheBonusByTheCreditedPoints() {
        signIn(DOCTOR)
        startApp()
        open(Screen.LIKIWIKI_DETALS)
        assertShows("75")

        // On the LikiWiki details screen the withdraw button uses the id fishka_withdraw_btn, and
        // view() finds the one that is shown.
        click(R.id.fishka_withdraw_btn)
        click(R.id.withdraw_plus)
        click(R.id.liki_wiki_withdraw_btn)
        type(R.id.pass, "doctor-pass-1")
        click(R.id.verification_btn)
        assertShows(activity.getString(R.string.withdraw_success_value, 200))
        open(Screen.LIKIWIKI_DETALS)

        // 75 + 200 credited = 275.
        assertShows("275")
    }

    @Test
    fun aFishkaWithdrawalGrowsTheCardsBalanceByTheCreditedAmount() {
        signIn(DOCTOR)
        startApp()
        open(Screen.FISHKA_LIST)
        clickRow("4820000011112222")
        assertShows("12.5" + activity.getString(R.string.grn))

        // This id names the details screen's withdraw button and, two clicks later, the withdraw
        // screen's confirm button; each click finds the one shown in the topmost window.
        click(R.id.fishka_withdraw_btn)
        click(R.id.withdraw_plus)
        click(R.id.fishka_withdraw_btn)
        type(R.id.pass, "doctor-pass-1")
        click(R.id.verification_btn)
        assertShows(activity.getString(R.string.withdraw_success_enrollment, 200))
        // The success page's button returns to the card's details.
        click(R.id.withdraw_success_btn)

        assertEquals("FISHKA_DETALS", screenName())
        // 12.5 + 200 credited = 212.5.
        assertShows("212.5" + activity.getString(R.string.grn))
    }

    @Test
    fun aWrongOrEmptyPasswordMovesNoPoints() {
        signIn(DOCTOR)
        startApp()
        open(Screen.FISHKA_PASSWORD_VERIFICATION, Screen.FISHKA_PASSWORD_VERIFICATION.createBundleArgs("4820000011112222", 200))
        // With the password still empty, the button is disabled, which covers the empty case.
        assertFalse(view(R.id.verification_btn).isEnabled)

        type(R.id.pass, "wrong-pass")
        click(R.id.verification_btn)

        assertEquals("FISHKA_PASSWORD_VERIFICATION", screenName())
        // A wrong password keeps the user on this screen and leaves the balance at 1200.
        assertEquals(1200.0, storedPoints(), 0.0)
    }

    /**
     * Reads the balance from ApiV2 rather than from SPManager, so the checks see what the API
     * reports after each action.
     */
    private fun storedPoints() = ApiV2.getAuthInstance().getUser("").execute().body()!!.user.points

    /** The shown view with this id, the topmost window's first. */
    private fun view(id: Int): View {
        // idle first, so that windows opened by the last action exist before the search.
        idle()
        // Each window, such as a dialog, has its own root view, which activity.findViewById would
        // not search.
        val roots = WindowManagerGlobal.getInstance().let { wm -> wm.viewRootNames.mapNotNull { wm.getRootView(it) } }
        // isShown skips views on hidden screens that carry the same id; firstNotNullOf throws
        // NoSuchElementException when no shown view matches.
        return roots.reversed().firstNotNullOf { root -> root.findViewById<View>(id)?.takeIf { it.isShown } }
    }

    private fun type(id: Int, text: String) {
        (view(id) as EditText).setText(text)
        idle()
    }

    /** Taps the shown text's row: the view under a finger on the text that takes the tap. */
    private fun clickRow(text: String) {
        val found = ArrayList<View>()
        // FIND_VIEWS_WITH_TEXT matches views whose text contains the string, ignoring case, so the
        // first shown match is taken.
        activity.window.decorView.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT)
        var view = found.first { it.isShown }
        // Climbs to the nearest clickable ancestor; with none, the cast fails once the parent is
        // no longer a View.
        while (!view.isClickable) view = view.parent as View
        click(view)
    }

    private fun click(id: Int) = click(view(id))

    private fun click(view: View) {
        // ButterKnife's debouncing listener clears a static enabled flag on each click and sets it
        // back later through a posted task, so it is forced on here to keep back-to-back clicks
        // from being dropped.
        DebouncingOnClickListener::class.java.getDeclaredField("enabled").apply { isAccessible = true }.setBoolean(null, true)
        tap(view)
        settle()
    }

    /** The cart row's amount: the text between its − and +. */
    private fun cartAmount(amount: String) = compose.onNode(hasText(amount) and hasAnySibling(hasClickAction()), useUnmergedTree = true)

    /**
     * The activity-scoped instance, so it holds what the screens set: the city test reads the
     * picked city from it.
     */
    private fun cartVm() = ViewModelProvider(activity)[ShopCartViewModel::class.java]

    /** Taps the text, scrolling the screen's list to it first where it lies below. */
    private fun tap(text: String) {
        reveal(text)
        // onNodeWithText needs exactly one match and, like reveal, ignores case.
        compose.onNodeWithText(text, ignoreCase = true).performClick()
        settle()
    }

    private fun reveal(text: String) {
        // runCatching swallows the failure when the screen has no scrollable node or its list
        // lacks the text, leaving the tap itself to fail if the text is truly absent.
        runCatching { compose.onAllNodes(hasScrollAction()).onFirst().performScrollToNode(hasText(text, ignoreCase = true)) }
        idle()
    }
}
