/*
 * Wraps an optional list of product info entries as translations.
 */
package mobi.renvelin.android.model.response

data class VIPProduct (
    val translations : List<VIPProductInfo>?
)
