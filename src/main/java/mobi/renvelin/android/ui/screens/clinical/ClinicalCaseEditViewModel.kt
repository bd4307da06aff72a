/*
 * Holds the clinical case edit form as state flows, fills them from an existing case, checks
 * required fields, and submits or deletes the case on the IO dispatcher. save first uploads images
 * whose path does not start with "http" and writes the returned URLs back into those images. It
 * then builds one request from the current fields and creates or updates the case depending on id.
 * Both save and delete report through success or the inherited error, and clear their progress
 * flag in finally.
 */
package mobi.renvelin.android.ui.screens.clinical

import android.content.Context
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import mobi.renvelin.android.R
import mobi.renvelin.android.api.ApiV1
import mobi.renvelin.android.model.entities.medicalCase.ClinicalImgModel
import mobi.renvelin.android.model.entities.medicalCase.DrugItem
import mobi.renvelin.android.model.entities.news.ClinicalCaseIcod
import mobi.renvelin.android.model.entities.news.MedicalCaseItem
import mobi.renvelin.android.model.request.NewClinicakCaseRequest
import mobi.renvelin.android.ui.screens.calendar.ImageUploader2
import mobi.renvelin.android.ui.screens.mclinic.base.BaseViewModel
import mobi.renvelin.android.ui.screens.mclinic.base.SingleLiveEvent

class ClinicalCaseEditViewModel : BaseViewModel() {

    val title = MutableStateFlow("")
    val diseases = MutableStateFlow<List<ClinicalCaseIcod>>(emptyList())
    val drugs = MutableStateFlow<List<DrugItem>>(emptyList())
    val description = MutableStateFlow("")
    val images = MutableStateFlow<List<ClinicalImgModel>>(emptyList())
    val isMeAuthor = MutableStateFlow(false)
    /**
     * Null means the case is new: save creates it instead of updating, and delete cannot proceed.
     */
    val id = MutableStateFlow<Int?>(null)
    val success = SingleLiveEvent<Pair<Boolean, String>>()
    val sendProgress = MutableStateFlow(false)
    val deleteProgress = MutableStateFlow(false)

    /**
     * A null item leaves every field unchanged.
     */
    fun loadCase(item: MedicalCaseItem?) {
        item?.let {
            id.value = it.id
            title.value = it.title
            description.value = it.description
            diseases.value = it.newsClinicalCaseIcods
            // Only the drug of each case-drug link is kept.
            drugs.value = it.newsClinicalCaseDrugs.map{ it.drug }.toList()
            images.value =
                it.newsClinicalCaseImages.map { img -> ClinicalImgModel(img.image, img.comment) }
            isMeAuthor.value = it.isShowAuthor
        }

    }

    /**
     * Returns the string resource of the first empty required field, in the order title,
     * description, diseases, drugs, or null when all are filled; images and authorship are not
     * checked.
     */
    fun validate(): Int? {
        return when {
            title.value.isEmpty() -> R.string.warnName
            description.value.isEmpty() -> R.string.warnDetals
            diseases.value.isEmpty() -> R.string.warnIcod
            drugs.value.isEmpty() -> R.string.warnDrugs

            else -> null
        }

    }


    fun save(ctx: Context, send: Boolean = false) {
        // The send flag picks which progress flag is raised, and the same choice clears it in
        // finally.
        if (send) sendProgress.value = true else saveProgress.value = true

        viewModelScope.launch(Dispatchers.IO) {
            try {
                val uploader = ImageUploader2()
                // Paths starting with "http" count as already uploaded; only the others are sent
                // to the uploader.
                val toUpload =
                    images.value.filter { img -> !img.fileByPath.startsWith("http") }.map { it.fileByPath }
                if (toUpload.isNotEmpty()) {
                    val data = loadCompat {
                        uploader.uploadImages2(ctx, toUpload)
                    }.data

                    // Uploaded URLs come back in the order of the local images
                    val imgs = images.value
                    // index walks the upload results separately from the image positions, e.g.
                    // images [http, local, local] get data[0] at position 1 and data[1] at
                    // position 2.
                    var index = 0
                    imgs.indices.forEach {
                        if (!imgs[it].fileByPath.startsWith("http")) {
                            imgs[it].file = data[index]
                            index++
                        }
                    }

                    images.value = imgs
                }

                val request = NewClinicakCaseRequest()

                request.title = title.value
                request.description = description.value
                drugs.value.forEach {
                    request.addDrugs(it.id)
                }

                diseases.value.forEach {
                    // Each disease contributes the id_2 of its icod.
                    request.addIcod(it.icod.id_2)
                }

                images.value.forEach {
                    request.addImg(it.file, it.comment)
                }

                // Authorship goes to the request as 1 or 0.
                request.setShowAuthor(if (isMeAuthor.value) 1 else 0)

                // Moderation is requested only when send is true.
                if (send) request.sendToModerator()

                // A snapshot of the id decides between create and update.
                val currentId = id.value

                val result = loadCompat {
                    if (currentId == null)
                        ApiV1.getAuthInstance().setndNewClinicalCase(request)
                    else
                        ApiV1.getAuthInstance().updateNewClinicalCase(currentId, request)
                }

                success.postValue(Pair(true, result.message))
            } catch (e: Exception) {
                // A failed upload or request lands here, so no case request follows a failed
                // upload.
                error.postValue(e)
            } finally {
                if (send) sendProgress.emit(false) else saveProgress.postValue(false)
            }
        }
    }


    fun delete() {
        deleteProgress.value = true
        viewModelScope.launch(Dispatchers.IO) {
            try {
                // With no loaded id the !! throws, and the catch below posts that as an error.
                val result = loadCompat { ApiV1.getAuthInstance().deleteNewClinicalCase(id.value!!) }
                success.postValue(Pair(true, result.message))
            } catch (e: Exception) {
                error.postValue(e)
            } finally {
                deleteProgress.emit(false)
            }
        }
    }
}
