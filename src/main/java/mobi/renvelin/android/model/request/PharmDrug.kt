/*
 * One drug and its quantity, serialized under the drug_id and qty keys.
 */
package mobi.renvelin.android.model.request

import com.google.gson.annotations.SerializedName

data class PharmDrug(
        @SerializedName("drug_id") val drugId: Int,
        @SerializedName("qty") val qty: Int
)
