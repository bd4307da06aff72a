/*
 * Loads the user's documents and a package's document sets from the API, works out which uploaded
 * document matches the selected example, and uploads pictures to create or edit that document.
 * load stores packageName and onlyPassport and calls loadDocs, which posts documents and the first
 * set's examples. The document mediator joins docExample with documents and rebuilds
 * documentPictures, keyed by example page id, when the matched document changes. sendDocuments
 * reads those pictures, uploads the local ones, creates or edits the document and reloads.
 * updateDocStatuses and deleteIdentityDocs run their API calls one after another on the IO
 * dispatcher.
 */
package mobi.renvelin.android.ui.screens.mclinic

import android.util.Log
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import mobi.renvelin.android.api.ApiV1
import mobi.renvelin.android.model.entities.Document
import mobi.renvelin.android.model.entities.DocumentExample
import mobi.renvelin.android.model.entities.DocumentSet
import mobi.renvelin.android.model.entities.DocumentSetDocumentExample
import mobi.renvelin.android.model.request.EditDocumentStatusRequest
import mobi.renvelin.android.model.request.EditDocumentsRequest
import mobi.renvelin.android.model.request.SendDocumentsRequest
import mobi.renvelin.android.model.response.DocumentsResponse
import mobi.renvelin.android.ui.screens.calendar.ImageUploader2
import mobi.renvelin.android.ui.screens.mclinic.base.BaseViewModel
import mobi.renvelin.android.ui.screens.mclinic.base.SingleLiveEvent
import mobi.renvelin.android.utils.SPManager
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class UserDocumentsViewModel : BaseViewModel() {
    var packageName: String? = null
    var onlyPassport = false
    /**
     * Last document the mediator matched; documentPictures is rebuilt only when a new match
     * differs from this by !=, so a reload that yields an equal document keeps the pictures picked
     * locally.
     */
    private var prevDoc: Document? = null
    val uploaded = SingleLiveEvent<Void?>()
    val uploadProgress = MutableLiveData(false)
    val statusUpdateProgress = MutableLiveData(false)
    val statusUpdated = SingleLiveEvent<Void?>()
    val pages = MutableLiveData(0)
    val documentSets = MutableLiveData<List<DocumentSet>>(mutableListOf())
    val documentSetDocumentExamples = MutableLiveData<List<DocumentSetDocumentExample>>(mutableListOf())
    val documents = MutableLiveData<List<Document>>(mutableListOf())
    /**
     * Keyed by document example page id, so each page holds at most one picture.
     */
    val documentPictures = MutableLiveData<Map<Int, MclinicRegisterViewModel.Image>>(mutableMapOf())
    val docExample = MutableLiveData<DocumentExample?>(null)
    /**
     * Emits null until both docExample and documents have delivered a value, and again whenever
     * the latest docExample is null.
     */
    val document = MediatorLiveData<Document>().apply {
        var docEx: DocumentExample? = null
        var docs: List<Document>? = null
        fun updateDocumentLiveData() {
            if (docEx == null || docs == null) {
                this.value = null
                return
            }
            // When several documents share the example's documentTypeId, only the first in list
            // order is used.
            val document = docs!!.firstOrNull { it.documentTypeId == docEx!!.documentTypeId }
            value = document
            if (document != prevDoc) {
                prevDoc = document
                // Server images are marked remote, so uploadPicture returns their stored path
                // instead of uploading again. If two images share a page id, associate keeps the
                // later one. A null document yields an empty map.
                documentPictures.postValue(document?.documentImages?.associate {
                    it.documentExamplePage.id to
                            MclinicRegisterViewModel.Image(
                                null,
                                it.filePath,
                                it.documentExamplePage.id,
                                it.filePath,
                                remote = true,
                                id = it.id
                            )
                }?.toMutableMap() ?: mutableMapOf())
            }
        }
        addSource(docExample) {
            docEx = it
            updateDocumentLiveData()
        }
        addSource(documents) {
            docs = it.toList()
            updateDocumentLiveData()
        }
    }
    /**
     * Both this and documentsReadyForSendingLiveData come from the same call on the same two
     * sources.
     */
    val allDocumentsUploaded = DocumentHelper.documentsReadyForSendingLiveData(
        documents,
        documentSetDocumentExamples
    )

    val documentsReadyForSendingLiveData = DocumentHelper.documentsReadyForSendingLiveData(
        documents,
        documentSetDocumentExamples
    )

    fun load(packageName: String, onlyPassport: Boolean = false) {
        this.packageName = packageName
        this.onlyPassport = onlyPassport
        loadDocs()
    }

    private fun loadDocs() {
        loadProgress.postValue(true)
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val fields =
                    "documentComments,documentStatus,documentImages,documentType," +
                        "documentImages.documentExamplePage," +
                        "documentImages.documentExamplePage.translations," +
                        "documentImages.documentExamplePage.documentExample," +
                        "documentImages.documentExamplePage.documentExample.translations"

                // Bridges the callback API; the coroutine resumes only from the success callback
                // given to simpleLoad.
                val documents = suspendCoroutine<ArrayList<Document>> { cont ->
                    ApiV1.getAuthInstance().getDocuments(fields)
                        .also {
                            simpleLoad(it) {
                                cont.resume(it.data)
                            }
                        }
                }
                val documentSets = suspendCoroutine<ArrayList<DocumentSet>> { cont ->
                    ApiV1.getAuthInstance().getDocumentSets(
                        "translations,documentSetDocumentExamples.documentExample.translations," +
                            "documentSetDocumentExamples.documentExample.documentExamplePages.translations," +
                            "documentSetDocumentExamples.documentExample.documentType",
                        packageName
                    ).also {
                        simpleLoad(it) {
                            cont.resume(it.data)
                        }
                    }
                }
                // In passport mode only the first set is trimmed, keeping examples whose
                // documentExample.identity is 1.
                if (onlyPassport && documentSets.isNotEmpty()) {
                    documentSets[0].documentSetDocumentExamples =
                        documentSets[0].documentSetDocumentExamples.filter { it.documentExample.identity == 1 }
                }
                this@UserDocumentsViewModel.documentSets.postValue(documentSets)

                // Only the first set's examples are exposed. An empty set list throws
                // IndexOutOfBoundsException here, which the catch below posts to error.
                documentSetDocumentExamples.postValue(documentSets[0].documentSetDocumentExamples)

                // Type ids are gathered from every set, after the trimming above, so documents of
                // types not in any set are dropped.
                val typeIds = documentSets.flatMap { documentSet -> documentSet.documentSetDocumentExamples.map { it.documentExample.documentTypeId } }
                val filtered = documents.filter { doc -> typeIds.contains(doc.documentTypeId) }
                if (onlyPassport) {
                    // Passport mode further keeps only document type ids 1, 2 and 9.
                    this@UserDocumentsViewModel.documents.postValue(filtered.filter { it.documentTypeId == 1 || it.documentTypeId == 2 || it.documentTypeId == 9 })
                } else {
                    this@UserDocumentsViewModel.documents.postValue(filtered)
                }
            } catch (e: Exception) {
                Log.e("BaseViewModel", "Error", e)
                error.postValue(e)
            } finally {
                loadProgress.postValue(false)
            }
        }
    }

    /**
     * Clears the page counter and the pictures without touching prevDoc, so the mediator rebuilds
     * pictures only after the matched document changes again.
     */
    fun reset() {
        pages.postValue(0)
        documentPictures.postValue(mutableMapOf())
    }

    fun sendDocuments(documentExample: DocumentExample) {
        // Returns early while uploadProgress reads true.
        if (uploadProgress.value == true) return
        viewModelScope.launch(Dispatchers.IO) {
            uploadProgress.postValue(true)
            try {
                // Uploads every picture in the map, including pages of other examples. The Image
                // objects are changed in place and then re-posted.
                val allPictures = documentPictures.value!!
                allPictures.forEach {
                    // Pictures upload one at a time; the first failure throws, and no document
                    // request is sent.
                    it.value.uploaded = uploadPicture(it.value)
                }
                documentPictures.postValue(allPictures)
                // Only pictures whose page id belongs to this example are sent. For example, pages
                // 5 and 6 with map keys 5, 6 and 9 send two images.
                val documents = documentExample.documentExamplePages.map { it.id }
                val pictures = allPictures
                    .filter { documents.contains(it.key) }.values
                    .toList()
                // An existing matched document is edited by its id; otherwise a new one is
                // created.
                if (document.value != null) updateDoc(document.value!!, pictures, documentExample.documentTypeId)
                else sendDoc(pictures, documentExample.documentTypeId)
                // sendDoc and updateDoc also call loadDocs from their success callbacks, so a
                // reload can run twice.
                loadDocs()
                uploaded.postValue(null)
            } catch (e: Exception) {
                Log.e("BaseViewModel", "Error", e)
                error.postValue(e)
            } finally {
                uploadProgress.postValue(false)
            }
        }
    }

    /**
     * Runs the upload request synchronously on the calling thread and returns the first path in
     * the response data. A non-successful response throws.
     */
    private fun uploadPicture(image: MclinicRegisterViewModel.Image): String {
        if (image.remote) return image.uploaded!!
        ImageUploader2().uploadImages(mutableListOf(image.bitmap!!)).execute()
            .also {
                if (!it.isSuccessful) throw Exception("Failed to send image")
                return it.body()!!.data[0]!!
            }
    }

    /**
     * Creates a document for the user id stored in SPManager, with the constant 1 and one image
     * entry per uploaded picture with its page id.
     */
    private fun sendDoc(images: List<MclinicRegisterViewModel.Image>, documentTypeId: Int) {
        ApiV1.getAuthInstance().sendDocuments(
            SendDocumentsRequest(
                SPManager.getUserId(),
                1,
                documentTypeId,
                images.map { SendDocumentsRequest.Image(it.uploaded!!, it.docExamplePageId) }
            )
        ).also {
            simpleLoad(it) {
                loadDocs()
            }
        }
    }

    /**
     * Sends the uploaded picture paths and the type id as an edit of the document with doc.id.
     */
    private fun updateDoc(doc: Document, images: List<MclinicRegisterViewModel.Image>, documentTypeId: Int) {
        ApiV1.getAuthInstance().editDocuments(
            EditDocumentsRequest(
                images.map { EditDocumentsRequest.Image(it.uploaded!!, it.docExamplePageId) },
                1,
                documentTypeId
            ),
            doc.id
        ).also { simpleLoad(it) { loadDocs() } }
    }

    /**
     * Sets statusUpdateProgress with setValue, so this must be called on the main thread. Only
     * documents whose type belongs to the current set's examples are updated.
     */
    fun updateDocStatuses() {
        statusUpdateProgress.value = true
        val typeIds = documentSetDocumentExamples.value?.map { it.documentExample.documentTypeId }
        val docs = documents.value?.filter { typeIds?.contains(it.documentTypeId) == true } ?: emptyList()
        viewModelScope.launch(Dispatchers.IO) {
            try {
                for (document in docs) {
                    // Documents with status id 4 are left unchanged; each other document is sent
                    // status 2, one request at a time.
                    if (document.documentStatusId == 4) continue
                    suspendCoroutine<DocumentsResponse> { cont ->
                        ApiV1.getAuthInstance()
                            .editDocuments(
                                EditDocumentStatusRequest(2),
                                document.id
                            )
                            .also { simpleLoad(it) { cont.resume(it) } }
                    }
                }
                // Fires only after every request has resumed; an exception skips it and posts to
                // error instead.
                statusUpdated.postValue(null)
            } catch (e: Exception) {
                error.postValue(e)
            } finally {
                statusUpdateProgress.postValue(false)
            }
        }
    }

    /**
     * Deletes the documents one at a time by id. It has no progress or completion event, and a
     * failure posts to error and stops the remaining deletions.
     */
    fun deleteIdentityDocs(ids: List<Int>) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                for (id in ids)
                    suspendCoroutine<Any?> { cont ->
                        ApiV1.getAuthInstance()
                            .deleteDocument(id)
                            .also { simpleLoad(it) { cont.resume(it) } }
                    }
            } catch (e: Exception) {
                error.postValue(e)
            }
        }
    }
}
