/*
 * Holds the shop cart screen's state as StateFlows and one-shot events, and runs the cart's
 * network calls: checkout, pre-order updates, donations, delivery-point checks and notice texts.
 * The orders, preOrders and total flows are passed into the Cart object built in init, so the UI
 * and the cart share them. Most loaders launch on Dispatchers.IO, set a loading flag first, post
 * any exception to error, and clear the flag in finally. After any change on the server, the user
 * profile is reloaded and pushed to SPManager and the cart.
 */
package mobi.renvelin.android.ui.screens.shop

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import mobi.renvelin.android.api.ApiV1
import mobi.renvelin.android.api.MCallback
import mobi.renvelin.android.model.entities.User
import mobi.renvelin.android.model.entities.shop.Commodity
import mobi.renvelin.android.model.entities.shop.NpCityTranslation
import mobi.renvelin.android.model.entities.shop.NpWarehouseTranslation
import mobi.renvelin.android.model.entities.shop.Order
import mobi.renvelin.android.model.request.CommodityCheckoutPreOrderUpdateRequest
import mobi.renvelin.android.model.request.CommodityCheckoutProduct
import mobi.renvelin.android.model.request.CommodityCheckoutRequest
import mobi.renvelin.android.model.request.CommodityDonateRequest
import mobi.renvelin.android.model.response.EmptyResponse
import mobi.renvelin.android.model.response.NpWarehouseTranslationResponse
import mobi.renvelin.android.model.response.OrdersResponse
import mobi.renvelin.android.model.response.PreOrdersResponse
import mobi.renvelin.android.model.response.TermsAgreementResponse
import mobi.renvelin.android.model.response.UserResponse
import mobi.renvelin.android.ui.screens.mclinic.base.BaseViewModel
import mobi.renvelin.android.ui.screens.mclinic.base.SingleLiveEvent
import mobi.renvelin.android.ui.screens.shop.cart.Cart
import mobi.renvelin.android.ui.screens.shop.cart.CartItem
import mobi.renvelin.android.utils.MRegex
import mobi.renvelin.android.utils.SPManager
import retrofit2.Call
import retrofit2.Response

class ShopCartViewModel : BaseViewModel() {
    /**
     * Count from the last sendDonate call, kept for the UI after the request returns.
     */
    var donateCount = 0
    /**
     * Once true, reloadPreOrder stops fetching pre-orders and only refreshes the user. It is set
     * only after a load succeeds, so a failed load is tried again next time.
     */
    var preorderLoaded: Boolean = false
    /**
     * Assigned in init only after reloadUser has run, so code reached from init must check
     * isInitialized before touching it.
     */
    lateinit var cart: Cart

    /**
     * Handed to Cart in init along with preOrders and total, so edits the cart makes show up here.
     */
    val orders = MutableStateFlow(listOf<CartItem>())
    val preOrders = MutableStateFlow(listOf<CartItem>())
    val total = MutableStateFlow(0)

    /* TAB */
    val tab = MutableStateFlow(0)

    /* Personal Info */
    val user = MutableStateFlow<User?>(null)
    val fullNameAlert = SingleLiveEvent<Boolean>()
    val firstName = MutableStateFlow("")
    val firstNameError = MutableStateFlow(false)
    val lastName = MutableStateFlow("")
    val lastnameError = MutableStateFlow(false)
    val middleName = MutableStateFlow("")
    val middleNameError = MutableStateFlow(false)
    val phone = MutableStateFlow("")
    val phoneError = MutableStateFlow(false)

    /* Other */
    val npCity = MutableStateFlow<NpCityTranslation?>(null)
    val npWarehouse = MutableStateFlow<NpWarehouseTranslation?>(null)
    /**
     * Null while checkWarehouse is waiting for a reply; then POSTBOX or WAREHOUSE.
     */
    val type = MutableStateFlow<ShopChooseWarehouseFragment.NpType?>(null)
    val hasPostboxes = MutableStateFlow<Boolean?>(null)
    val npCityError = MutableStateFlow(false)
    val npWarehouseError = MutableStateFlow(false)
    val note = MutableStateFlow("")
    val noteError = MutableStateFlow(false)

    /* Checkout */
    val orderProgress = MutableStateFlow(false)
    val orderSuccess = SingleLiveEvent<String>()
    val preorderSuccess = SingleLiveEvent<String>()

    /* Donate */
    val donateSuccess = SingleLiveEvent<Boolean>()
    val donateProgress = SingleLiveEvent<Boolean>()
    val donateError = SingleLiveEvent<String>()

    /* Last Order */
    val lastOrderLoading = MutableStateFlow(false)
    val lastOrder = MutableStateFlow<Order?>(null)

    /* Text */
    val warningLoading = MutableStateFlow(false)
    /**
     * Starting colour for each notice; loadWarningText falls back to the same string when the
     * server sends no alertColor.
     */
    val warningColor = MutableStateFlow("#00FFFFFF")
    val warningText = MutableStateFlow<String?>(null)
    val warehouseInfoLoading = MutableStateFlow(false)
    val warehouseInfoColor = MutableStateFlow("#00FFFFFF")
    val warehouseInfoText = MutableStateFlow<String?>(null)
    val postboxInfoLoading = MutableStateFlow(false)
    val postboxInfoColor = MutableStateFlow("#00FFFFFF")
    val postboxInfoText = MutableStateFlow<String?>(null)

    /* Pre Order */
    val preOrdersProgress = MutableStateFlow(false)
    val updatePreOrderLoading = MutableStateFlow(false)

    /* Documents */
    val needAddDocuments = MutableStateFlow(false)
    val loadDocumentsProgress = MutableStateFlow(false)
    val docsStatusString = MutableStateFlow("")

    /**
     * reloadUser must run first: it fills user from SPManager, which the non-null assertion below
     * relies on.
     */
    init {
        reloadUser()
        cart = Cart(user.value!!, orders, preOrders, total)
    }

    private fun checkDocuments() {
    }

    /**
     * Pre-orders are fetched only until one load has worked, but the profile is fetched on every
     * call; a failure in either lands in error.
     */
    fun reloadPreOrder() {
        preOrdersProgress.value = true
        viewModelScope.launch(Dispatchers.IO) {
            try {
                if (!preorderLoaded) {
                    reloadPreOrderSus()
                }
                reloadUserSus()
            } catch (e: Exception) {
                error.postValue(e)
            } finally {
                preOrdersProgress.emit(false)
            }
        }
    }

    /**
     * Cast of the loadCompat result; a reply of another type throws and is caught by the caller's
     * catch block.
     */
    suspend fun reloadPreOrderSus() {
        val res = loadCompat {
            ApiV1.getAuthInstance().getCommodityPreOrders()
        } as PreOrdersResponse
        cart.loadPreOrder(res.items)
        preorderLoaded = true
    }

    // CHOOSE NP TYPE
    fun checkWarehouse(npCityId: String) {
        // Both flows are reset to null first, so the UI sees no delivery type while the request
        // runs; on error they stay null.
        type.value = null
        hasPostboxes.value = null
        viewModelScope.launch(Dispatchers.IO) {
            try {
                // a city with postboxes defaults to the postbox delivery type
                val res = loadCompat {
                    ApiV1.getAuthInstance().getNpPostboxes(npCityId)
                } as NpWarehouseTranslationResponse
                if (res.items.isNotEmpty()) {
                    type.emit(ShopChooseWarehouseFragment.NpType.POSTBOX)
                    hasPostboxes.emit(true)
                } else {
                    type.emit(ShopChooseWarehouseFragment.NpType.WAREHOUSE)
                    hasPostboxes.emit(false)
                }
            } catch (e: Exception) {
                error.postValue(e)
            }
        }
    }

    /* Donate */
    fun sendDonate(item: Commodity, count: Int) {
        // Uses Retrofit enqueue with MCallback rather than a coroutine, so the results come back
        // through the overridden callbacks below.
        donateCount = count
        donateProgress.postValue(true)
        val request = CommodityDonateRequest(SPManager.getUser().id, item.id, count)
        ApiV1.getAuthInstance().commodityDonate(request).enqueue(object : MCallback<EmptyResponse>() {
            override fun onSuccess(body: EmptyResponse) {
                // A failure to remove the item locally is only printed, so donateSuccess is still
                // posted once the server has accepted the donation.
                try {
                    cart.remove(item, false)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                donateProgress.postValue(false)
                donateSuccess.postValue(true)
            }

            // Each of these failure paths, and onFinally, posts false to donateProgress, so the
            // spinner stops however the call ends.
            override fun onFailure(call: Call<EmptyResponse>, t: Throwable) {
                super.onFailure(call, t)
                donateProgress.postValue(false)
            }

            override fun onFinally() {
                super.onFinally()
                donateProgress.postValue(false)
            }

            // Passes the server's errorMessage, which may be null, to donateError for display.
            override fun handleError(call: Call<EmptyResponse>, response: Response<EmptyResponse>?, t: Throwable?, errorCode: Int, errorMessage: String?) {
                super.handleError(call, response, t, errorCode, errorMessage)
                donateProgress.postValue(false)
                donateError.postValue(errorMessage)
            }
        })
    }

    //CHECKOUT
    fun createOrder(isPreOrder: Boolean = false) {
        // Clears every error flag before checking, so flags from an earlier attempt do not linger.
        orderProgress.value = true
        fullNameAlert.value = false
        firstNameError.value = false
        lastnameError.value = false
        middleNameError.value = false
        phoneError.value = false
        npCityError.value = false
        npWarehouseError.value = false

        // Name fields are needed for both orders and pre-orders; phone, city and warehouse are
        // checked only for normal orders.
        var err = false
        if (firstName.value.isEmpty()) {
            err = true
            firstNameError.value = true
        }
        if (lastName.value.isEmpty()) {
            err = true
            lastnameError.value = true
        }
        if (middleName.value.isEmpty()) {
            err = true
            middleNameError.value = true
        }
        // Sets one alert when any part of the name is blank, in addition to the error flag for
        // each field.
        if (middleName.value.isEmpty() ||
                lastName.value.isEmpty() ||
                firstName.value.isEmpty()) {
            fullNameAlert.postValue(true)
        }
        if (!isPreOrder) {
            if (!MRegex.isValidUaCodeTel(phone.value)) {
                err = true
                phoneError.value = true
            }
            if (npCity.value == null) {
                err = true
                npCityError.value = true
            }
            if (npWarehouse.value == null) {
                err = true
                npWarehouseError.value = true
            }
        }
        // Nothing is sent when a check fails; the else branch turns orderProgress off again.
        if (!err) {
            viewModelScope.launch(Dispatchers.IO) {
                try {
                    val ordItems = arrayListOf<CommodityCheckoutProduct>()
                    orders.value.forEach {
                        // A cart line is bought now if it is in stock with a positive quantity, or
                        // if readyToBuy is positive. For example, quantity 3 with qty 2 is
                        // included, while quantity 0 with qty 2 and readyToBuy 0 is left out.
                        if ((it.commodity.quantity > 0 && it.qty > 0) || it.readyToBuy > 0) {
                            ordItems.add(CommodityCheckoutProduct(it.commodity.id, it.qty, it.date))
                        }
                    }
                    // Every existing pre-order line is sent again with its current qty and date.
                    val preItems = arrayListOf<CommodityCheckoutProduct>()
                    preOrders.value.forEach {
                        preItems.add(CommodityCheckoutProduct(it.commodity.id, it.qty, it.date))
                    }
                    // new cart items that are out of stock go as pre-orders
                    orders.value.forEach {
                        if (it.id == null && it.commodity.quantity==0) {
                            preItems.add(CommodityCheckoutProduct(it.commodity.id, it.qty, it.date))
                        }
                    }
                    // The full name is built as last, first, then middle name, separated by
                    // spaces. City and warehouse ids may be null for a pre-order.
                    val createOrderRequest = CommodityCheckoutRequest(
                            "${lastName.value} ${firstName.value} ${middleName.value}",
                            phone.value,
                            note.value,
                            npCity.value?.npCityId,
                            npWarehouse.value?.npWarehouseId,
                            ordItems,
                            preItems
                    )
                    val response = loadCompat {
                        ApiV1.getAuthInstance().commodityCheckout(createOrderRequest)
                    } as OrdersResponse
                    // Refreshes the user and clears the cart before fetching pre-orders.
                    // reloadPreOrderSus is called directly, so the preorderLoaded flag does not
                    // stop this refresh.
                    reloadUserSus()
                    cart.clear()
                    reloadPreOrderSus()
                    // A pre-order checkout switches tab to 1 after posting its event; a normal
                    // order only posts orderSuccess.
                    if (isPreOrder) {
                        preorderSuccess.postValue("")
                        tab.emit(1)
                    } else {
                        orderSuccess.postValue("")
                    }
                } catch (e: Exception) {
                    error.postValue(e)
                } finally {
                    orderProgress.emit(false)
                }
            }
        } else {
            orderProgress.value = false
        }
    }

    /**
     * Reads the stored user synchronously, then starts reloadPreOrder, which also fetches a fresh
     * profile from the server.
     */
    fun reloadUser() {
        val user = SPManager.getUser()
        this.user.value = user
        phone.value = user.phone
        firstName.value = user.firstName
        lastName.value = user.lastName
        middleName.value = user.middleName
        // Called from init before cart is assigned, so the cart is updated only on later calls.
        if (this::cart.isInitialized) cart.updateUser(user)
        reloadPreOrder()
        checkDocuments()
    }

    /**
     * The suspend form used after a server reload; it sets the same fields as reloadUser but does
     * not touch the cart or start any requests.
     */
    private suspend fun emitUser(user: User) {
        this.user.emit(user)
        phone.emit(user.phone)
        firstName.value = user.firstName
        lastName.value = user.lastName
        middleName.value = user.middleName
    }

    /**
     * Treats the first item of the orders reply as the last order, or null when the list is empty.
     */
    fun loadLastOrder() {
        lastOrderLoading.value = true
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val response = loadCompat {
                    ApiV1.getAuthInstance().getCommodityOrders()
                } as OrdersResponse
                val order = if (response.items.isEmpty()) null else response.items.first()
                lastOrder.emit(order)
            } catch (e: Exception) {
                error.postValue(e)
            } finally {
                lastOrderLoading.emit(false)
            }
        }
    }

    /**
     * Makes three requests one after another. If one fails, the later ones are skipped and their
     * text stays as it was, but finally clears all three loading flags.
     */
    fun loadWarningText() {
        warningLoading.value = true
        postboxInfoLoading.value = true
        warehouseInfoLoading.value = true
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val response = loadCompat {
                    ApiV1.getAuthInstance().getShopWarningAgreement()
                } as TermsAgreementResponse
                warningText.emit(response.itemAgreement.agreementTranslation.description)
                // The colour is stored as given and parsed by the UI.
                warningColor.emit((response.itemAgreement.alertColor
                        ?: "#00FFFFFF"))

                val response2 = loadCompat {
                    ApiV1.getAuthInstance().getShopWarehouseAgreement()
                } as TermsAgreementResponse
                warehouseInfoText.emit(response2.itemAgreement.agreementTranslation.description)
                warehouseInfoColor.emit((response2.itemAgreement.alertColor
                        ?: "#00FFFFFF"))

                val response3 = loadCompat {
                    ApiV1.getAuthInstance().getShopPostboxAgreement()
                } as TermsAgreementResponse
                postboxInfoText.emit(response3.itemAgreement.agreementTranslation.description)
                postboxInfoColor.emit((response3.itemAgreement.alertColor
                        ?: "#00FFFFFF"))
            } catch (e: Exception) {
                error.postValue(e)
            } finally {
                warningLoading.emit(false)
                postboxInfoLoading.emit(false)
                warehouseInfoLoading.emit(false)
            }
        }
    }

    fun updatePreOrders() {
        updatePreOrderLoading.value = true
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val preItems = preOrders.value.filter {
                    // The amount counted for a line depends on stock. Out of stock, it is qty. In
                    // stock, it is originalQty minus qty: originalQty 5 with qty 3 gives 2 and is
                    // sent, while qty 5 or 7 gives 0 or -2 and is dropped.
                    val diff = if (it.commodity.quantity == 0) it.qty else it.originalQty - it.qty
                    diff > 0
                }.map {
                    CommodityCheckoutProduct(it.commodity.id, it.qty, it.date)
                }
                val createPreOrderRequest = CommodityCheckoutPreOrderUpdateRequest(preItems)
                // The reply is not used; the cast only checks that a valid OrdersResponse came
                // back.
                loadCompat {
                    ApiV1.getAuthInstance().commodityCheckoutPreOrderUpdate(createPreOrderRequest)
                } as OrdersResponse
                // Pre-orders and the profile are reloaded after the update so the lists match the
                // server.
                reloadPreOrderSus()
                reloadUserSus()
            } catch (e: Exception) {
                error.postValue(e)
            } finally {
                updatePreOrderLoading.emit(false)
            }
        }
    }

    /**
     * Saves the fresh profile and its specialization to SPManager, then pushes it to the flows and
     * the cart. This needs cart to be set by the time it runs.
     */
    suspend fun reloadUserSus() {
        val userResponse = loadCompat {
            ApiV1.getAuthInstance().getUserProfile()
        } as UserResponse
        SPManager.putUser(userResponse.user)
        SPManager.putSpecialization(userResponse.user.specialization)
        emitUser(userResponse.user)
        cart.updateUser(userResponse.user)
    }

}
