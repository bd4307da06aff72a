/*
 * Cart error with a plural message: param picks the quantity form and fills the format argument,
 * so it must be non-null.
 */
package mobi.renvelin.android.ui.screens.shop.cart

import android.content.res.Resources

class CartPluralResourceException(
    private val resId: Int,
    param: Int? = null
) : CartException(param) {

    override fun getExceptionString(resources: Resources): String =
        resources.getQuantityString(resId, param!!, param)

}
