/*
 * Localized commodity name and logo, both nullable.
 */
package mobi.renvelin.android.model.response

data class TradePointCommodityTranslation(val name: String?, val logo: String?)
