/*
 * Links one profile id to one specialization id; each instance is a single pair, so several pairs
 * need several instances.
 */
package mobi.renvelin.android.model.request

import beta.framework.android.api.models.BaseRequestModel
import com.google.gson.annotations.SerializedName

data class UpdateBatchProfileSpecializationsRequest(@SerializedName("profile_id") val profileId: Int,
                                                    @SerializedName("specialization_id") val specializationId: Int) :
        BaseRequestModel()
