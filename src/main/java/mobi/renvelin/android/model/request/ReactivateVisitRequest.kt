package mobi.renvelin.android.model.request

import com.google.gson.annotations.SerializedName

/**
 * ended_at may be null; default Gson settings then omit the key.
 */
data class ReactivateVisitRequest (
        @SerializedName("ended_at") val endedAt : Long?
)
