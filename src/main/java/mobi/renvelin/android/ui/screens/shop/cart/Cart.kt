/*
 * Keeps two in-memory sets of CartItem, one for regular orders and one for pre-orders, and checks
 * a quantity change against per-commodity caps, warehouse stock, the user's converted points and
 * monthly limits before add applies it. A failed check throws an exception carrying a string or
 * plural resource id. canBeAdded runs the same checks without changing anything and returns a
 * Boolean. After each change, updateStates copies both sets into the caller's MutableStateFlows
 * and recomputes the total count. loadPreOrder rebuilds the cart from server pre-orders, and
 * preOrderAdd moves the ready-to-buy part of a pre-order into the order set.
 */
package mobi.renvelin.android.ui.screens.shop.cart

import beta.framework.android.FrameworkLoader
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.flow.MutableStateFlow
import mobi.renvelin.android.R
import mobi.renvelin.android.model.entities.User
import mobi.renvelin.android.model.entities.shop.Commodity
import mobi.renvelin.android.model.entities.shop.PreOrder

/**
 * The three flows come from the caller and are only written, in updateStates. The two sets below
 * hold the actual cart state.
 */
class Cart(
    var user: User,
    private val orders: MutableStateFlow<List<CartItem>>,
    private val preOrders: MutableStateFlow<List<CartItem>>,
    private val count: MutableStateFlow<Int>
) {
    /**
     * Derived from user.points when the cart is built. Change the user through updateUser, because
     * assigning user directly leaves this value stale.
     */
    var userPoints = FrameworkLoader.convertPointsToCommodityPoints(user.points)

    companion object {
        // Uses the device's default time zone, and Locale.US keeps the digits ASCII.
        private fun getCurrentDate() = SimpleDateFormat("yyyy-MM-dd", Locale.US).format(Date())
        // Keeps the first seven characters, the yyyy-MM part, and throws
        // StringIndexOutOfBoundsException on shorter strings.
        fun getMonth(date: String) = date.substring(0, 7)
        // The year is part of the compared prefix, so the same month in another year does not
        // match.
        fun isCurrentMonth(date: String) = getMonth(date) == getMonth(getCurrentDate())
    }

    fun updateUser(user: User) {
        this.user = user
        userPoints = FrameworkLoader.convertPointsToCommodityPoints(user.points)
    }

    /**
     * Lookups throughout go by commodity.id rather than set membership.
     */
    private val order = mutableSetOf<CartItem>()
    private val preOrder = mutableSetOf<CartItem>()
    fun canBeAdded(
        item: CartItem,
        qty: Int,
        isPreOrder: Boolean,
        isAfu: Boolean = false
    ) = try {
        // Both sums include the requested qty. quantityFits only rejects changes that would push
        // the current-month total below zero. The real limits come from ensureAdd, which validates
        // and never changes the sets.
        val orderQtyPerMonth = order.filter { it.isCurrentMonth() }.sumOf { it.qty } + qty
        val preOrderQtyPerMonth =
            preOrder.filter { it.isCurrentMonth() }.sumOf { it.qty } + qty
        val quantityFits = if (isPreOrder) preOrderQtyPerMonth >= 0 else orderQtyPerMonth >= 0

        // Increasing a pre-order is refused outright when the user cannot order, unless it is AFU.
        // Decreases still go through the checks.
        if (isPreOrder && !user.isOrderAvailable && qty > 0 && !isAfu) {
            false
        } else if (quantityFits) {
            ensureAdd(item, qty, isAfu)
            true
        } else false
    } catch (e: CartException) {
        false
    }

    fun canBeAdded(
        commodity: Commodity,
        qty: Int,
        isAfu: Boolean = false,
    ): Boolean {
        if (commodity.disable_buy_button == 1) return false
        // When nothing matches, a placeholder with qty 0, id -1 and today's date is validated. It
        // is not stored.
        val item = (if (commodity.canBePreOrdered()) preOrder else order).find {
            it.commodity.id == commodity.id
        } ?: CartItem(commodity, 0, commodity.canBePreOrdered(), getCurrentDate(), -1, readyToBuy = 0)
        return canBeAdded(item, qty, commodity.canBePreOrdered(), isAfu)
    }

    /**
     * The lookup searches only the order set, matching both id and isPreOrder. Because false is
     * passed on, the item lands in the order set.
     */
    @Throws(CartException::class)
    fun add(
        commodity: Commodity,
        qty: Int,
        isPreOrder: Boolean,
        date: String? = null
    ) = add(order.find { it.commodity.id == commodity.id && it.isPreOrder == isPreOrder }
        ?: CartItem(commodity, 0, isPreOrder, date ?: getCurrentDate(), -1, readyToBuy = 0), qty, false)

    @Throws(CartException::class)
    fun ensureAdd(
        commodity: Commodity,
        qty: Int,
        isAfu: Boolean = false,
    ) {
        // Prefers a current-month pre-order, then a current-month order, then a placeholder. The
        // placeholder's isPreOrder follows canBePreOrdered, which decides which check ensureAdd
        // runs.
        val item = (preOrder.find {
            it.commodity.id == commodity.id && it.isCurrentMonth()
        } ?: order.find {
            it.commodity.id == commodity.id && it.isCurrentMonth()
        } ?: CartItem(commodity, 0, commodity.canBePreOrdered(), getCurrentDate(), -1, readyToBuy = 0))

        ensureAdd(item, qty, isAfu)
    }

    @Throws(CartException::class)
    fun ensureAdd(item: CartItem, qty: Int, isAfu: Boolean = false) {
        // While any pre-order is ready to buy but has not been moved through preOrderAdd, every
        // addition is blocked, whatever the item is.
        if (preOrder.any { it.readyToBuy > 0 && !it.preOrderOrdered }) {
            throw CartResourceException(
                R.string.shop_cannot_add_preorder_not_ordered,
                user.availableQuantityPerOrder
            )
        } else if (item.isPreOrder) {
            ensurePreOrderBeAdded(item, qty)
        } else {
            ensureOrderBeAdded(item, qty, isAfu)
        }
    }

    @Throws(CartException::class)
    fun add(item: CartItem, qty: Int, isPreOrder: Boolean) {
        // Validation runs before any change, so a thrown exception leaves both sets untouched.
        // isAfu is left at false here.
        ensureAdd(item, qty)
        val toBeChanged = if (isPreOrder) preOrder else order
        (toBeChanged.find {
            it.commodity.id == item.commodity.id
        } ?: item.apply { toBeChanged.add(item) }).apply {
            this.qty += qty
        }
        updateStates()
    }

    fun remove(item: CartItem, isPreOrder: Boolean) {
        (if (isPreOrder) preOrder else order).removeAll { it.commodity.id == item.commodity.id }
        // Removing a pre-order also drops any order entry for the same commodity.
        if (isPreOrder) order.removeAll { it.commodity.id == item.commodity.id }
        updateStates()
    }

    /**
     * first throws NoSuchElementException when the commodity is not in the chosen set.
     */
    fun remove(commodity: Commodity, isPreOrder: Boolean) =
        remove((if (isPreOrder) preOrder else order).first { it.commodity.id == commodity.id }, isPreOrder)


    @Throws(CartPluralResourceException::class, CartResourceException::class)
    private fun ensureOrderBeAdded(item: CartItem, qty: Int, isAfu: Boolean = false) {
        val ordersQtyByMonth = order.filter { it.isCurrentMonth() }.sumOf { it.qty }
        // plusOrder is the whole order set's current-month total plus qty. plusOrder2 below is the
        // same figure for this commodity only. For example, with 2 of A and 3 of B this month,
        // adding 1 of A gives plusOrder 6 and plusOrder2 3.
        val plusOrder = ordersQtyByMonth + qty

        val orderQty = order.filter {
            it.isCurrentMonth() && it.commodity.id == item.commodity.id
        }.sumOf { it.qty }
        val plusOrder2 = orderQty + qty

        if (plusOrder2 > item.commodity.maxQuantityPerOrderOrDefault) {
            if (isAfu) {
                // For AFU the cap rises to afu_charity_month_limit. If that is null the cap is 0,
                // so any excess over maxQuantityPerOrderOrDefault is refused.
                if (plusOrder2 > (item.commodity.afu_charity_month_limit ?: 0)) {
                    throw CartPluralResourceException(
                        R.plurals.shop_cannot_add_more_than_max_qty_per_order_afu,
                        item.commodity.maxQuantityPerOrderOrDefault
                    )
                }
            } else {
                throw CartPluralResourceException(
                    R.plurals.shop_cannot_add_more_than_max_qty_per_order,
                    item.commodity.maxQuantityPerOrderOrDefault
                )
            }
        }

        if (plusOrder2 > item.commodity.quantity) {
            throw CartResourceException(R.string.shop_cannot_add_more_than_in_warehouse)
        }
        // The unit count is compared directly with userPoints.
        if (plusOrder > userPoints) {
            throw CartResourceException(R.string.shop_cannot_add_more_than_points)
        }
        if (plusOrder2 > user.availableQuantityPerOrder && !isAfu) {
            throw CartResourceException(
                R.string.shop_cannot_add_more_than_month_limit,
                user.availableQuantityPerOrder
            )
        }
        // Only for items dated this month, orders and pre-orders together must stay within
        // availableQuantityPerOrder.
        if (item.isCurrentMonth()) {
            val plusPreOrder =
                order.filter { it.isCurrentMonth() }.sumOf { it.qty } + preOrder.filter { it.isCurrentMonth() }
                    .sumOf { it.qty } + qty
            if (plusPreOrder > user.availableQuantityPerOrder && !isAfu) {
                throw CartResourceException(
                    R.string.shop_cannot_add_more_than_month_limit,
                    user.availableQuantityPerOrder
                )
            }
        }
        // This runs last, so the more specific messages above win.
        if (!user.isOrderAvailable && !isAfu) {
            throw CartResourceException(R.string.shop_cannot_order_more_than_per_month)
        }
    }

    @Throws(CartPluralResourceException::class, CartResourceException::class)
    private fun ensurePreOrderBeAdded(item: CartItem, qty: Int) {
        // A past-month pre-order cannot grow beyond originalQty. With originalQty 4 and qty 3,
        // adding 2 gives 5 and throws. Adding 1 gives 4, which fails both conditions and skips
        // every remaining check.
        if (!isCurrentMonth(item.date) && item.qty + qty > item.originalQty) {
            throw CartResourceException(
                R.string.shop_cannot_add_more_than_preordered,
            )
        } else if (item.isCurrentMonth() || item.qty + qty > item.originalQty) {
            // Past-month pre-orders within their original quantity skip the remaining checks
            if (item.commodity.quantity > 0 && item.qty + qty > item.commodity.quantity) {
                throw CartResourceException(
                    R.string.shop_cannot_add_more_than_in_warehouse,
                )
            }

            // The stock check above is skipped when commodity.quantity is 0 or less. Here
            // plusOrder counts only the order set, while sameCommodityInLocal counts this
            // commodity in both sets for the current month.
            val plusOrder = (order.filter { it.isCurrentMonth() }.sumOf { it.qty }) + qty
            val sameCommodityInLocal = order.sumOf {
                if (it.isCurrentMonth() && it.commodity.id == item.commodity.id) it.qty else 0
            } + preOrder.sumOf {
                if (it.isCurrentMonth() && it.commodity.id == item.commodity.id) it.qty else 0
            } + qty
            if (sameCommodityInLocal > item.commodity.maxQuantityPerOrderOrDefault) {
                throw CartPluralResourceException(
                    R.plurals.shop_cannot_add_more_than_max_qty_per_order,
                    item.commodity.maxQuantityPerOrderOrDefault
                )
            }
            if (plusOrder > userPoints) {
                throw CartResourceException(R.string.shop_cannot_add_more_than_points)
            }
            if (item.isCurrentMonth()) {
                val plusPreOrder =
                    order.filter { it.isCurrentMonth() }.sumOf { it.qty } + preOrder.filter { it.isCurrentMonth() }
                        .sumOf { it.qty } + qty
                if (plusPreOrder > user.availableQuantityPerOrder) {
                    throw CartResourceException(
                        R.string.shop_cannot_add_more_than_month_limit,
                        user.availableQuantityPerOrder
                    )
                }
            }
            // Unlike the check just above, this applies to past-month items too.
            if (sameCommodityInLocal > user.availableQuantityPerOrder) {
                throw CartResourceException(
                    R.string.shop_cannot_add_more_than_month_limit,
                    user.availableQuantityPerOrder
                )
            }
            // Only increases are blocked when ordering is unavailable.
            if (!user.isOrderAvailable && qty > 0) {
                throw CartResourceException(R.string.shop_cannot_order_more_than_per_month)
            }
        }
    }

    fun loadPreOrder(preOrdersFrom: List<PreOrder>) {
        // Clearing order as well means local regular orders are lost. Each PreOrder becomes an
        // item whose qty and originalQty both start at its quantity.
        preOrder.clear()
        order.clear()
        preOrdersFrom.forEach {
            preOrder.add(
                CartItem(
                    it.commodity,
                    it.quantity,
                    true,
                    it.date,
                    it.quantity,
                    it.id,
                    it.readyToBuy
                )
            )
        }
        updateStates()
    }

    fun clear() {
        order.clear()
        preOrder.clear()
        updateStates()
    }

    fun updateStates() {
        orders.tryEmit(order.toMutableList())
        preOrders.tryEmit(preOrder.toMutableList())
        // The lists are copies, so later changes to the sets are not seen through the flows. count
        // sums every month in both sets.
        orders.value = order.toMutableList()
        preOrders.value = preOrder.toMutableList()
        count.value = order.sumOf { it.qty } + preOrder.sumOf { it.qty }
    }

    /**
     * Does nothing unless readyToBuy > 0. With an original quantity of 5 and readyToBuy 3, the
     * pre-order keeps 2 and is marked ordered, which lifts the block in ensureAdd. The order gains
     * a copy with qty 3. If nothing is left, the pre-order is removed.
     */
    fun preOrderAdd(item: CartItem) {
        if (item.readyToBuy > 0) {
            (item.originalQty - item.readyToBuy).let { left ->
                if (left > 0) preOrder.find { p ->
                    p.commodity.id == item.commodity.id
                            && getMonth(p.date) == getMonth(item.date)
                }?.apply {
                    // left comes from originalQty, not from the current qty, so earlier local
                    // edits are overwritten.
                    qty = left
                    preOrderOrdered = true
                } else preOrder.removeIf { p ->
                    p.commodity.id == item.commodity.id
                            && getMonth(p.date) == getMonth(item.date)
                }
                // The order set gains the copy in both branches, and no limit checks run on this
                // path.
                order.add(CartItem.copy(item).apply {
                    qty = item.readyToBuy
                })
            }
            updateStates()
        }
    }

    fun preOrderRemove(item: CartItem) {
        // Removes every pre-order for this commodity in the item's month and leaves the order set
        // as it is.
        preOrder.removeIf { p ->
            p.commodity.id == item.commodity.id
                    && getMonth(p.date) == getMonth(item.date)
        }
        updateStates()
    }
}
