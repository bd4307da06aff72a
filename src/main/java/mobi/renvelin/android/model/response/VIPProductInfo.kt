/*
 * Holds a name and an image URL string, both nullable.
 */
package mobi.renvelin.android.model.response

data class VIPProductInfo (
    val name : String?,
    val image_url: String?
)
