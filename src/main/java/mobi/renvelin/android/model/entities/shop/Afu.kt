/*
 * Groups nullable Int values on charity availability, monthly limit, total stock, out-of-stock
 * state and personal and total donations.
 */
package mobi.renvelin.android.model.entities.shop

data class Afu (

    val afu_charity_available: Int?,
    val afu_charity_month_limit: Int?,
    val afu_charity_total_stock: Int?,
    val afuCharityOutOfStock: Int?,
    val afuCharityDonatedPersonal: Int?,
    val afuCharityDonatedTotal: Int?
)
