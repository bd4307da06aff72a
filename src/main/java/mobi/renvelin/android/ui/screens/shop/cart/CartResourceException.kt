/*
 * Cart error whose message is a string resource formatted with param, which may be null.
 */
package mobi.renvelin.android.ui.screens.shop.cart

import android.content.res.Resources

class CartResourceException(
    private val resId: Int,
    param: Int? = null
) : CartException(param) {

    override fun getExceptionString(resources: Resources): String =
        resources.getString(resId, param)

}
