/*
 * Request body that sets a document's status, sent as its single "document_status_id" field.
 */
package mobi.renvelin.android.model.request

import beta.framework.android.api.models.BaseRequestModel

import com.google.gson.annotations.SerializedName

data class EditDocumentStatusRequest(
        @SerializedName("document_status_id")
        val document_status_id: Int
): BaseRequestModel()
