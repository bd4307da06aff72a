/*
 * Cart errors that build their user-facing message from app resources and an optional integer.
 */
package mobi.renvelin.android.ui.screens.shop.cart

import android.content.res.Resources

abstract class CartException(
    protected val param: Int? = null
) : Exception("") {

    abstract fun getExceptionString(resources: Resources): String

}
