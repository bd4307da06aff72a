/*
 * Loads the exchange screen's data in one background coroutine and publishes it through LiveData:
 * transaction history, then the user and their documents, then document sets, then a LikiWiki
 * token if the user lacks one. Each callback-based `simpleLoad` request is wrapped in
 * `suspendCoroutine`, so the requests run strictly one after another. The two derived LiveData
 * values combine `documents` with `documentSetDocumentExamples`. Any failure goes to `error`, and
 * `loadProgress` is cleared whether the sequence succeeds or fails.
 */
package mobi.renvelin.android.ui.screens.exchange

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import mobi.renvelin.android.api.ApiV1
import mobi.renvelin.android.api.ApiV2
import mobi.renvelin.android.api.crm.ApiCrm
import mobi.renvelin.android.model.crmapi.request.CheckLikiWikiRequest
import mobi.renvelin.android.model.crmapi.response.CheckLikiWikiResponse
import mobi.renvelin.android.model.entities.Document
import mobi.renvelin.android.model.entities.DocumentSet
import mobi.renvelin.android.model.entities.DocumentSetDocumentExample
import mobi.renvelin.android.model.entities.HistoryExchange
import mobi.renvelin.android.model.entities.User
import mobi.renvelin.android.model.response.DocumentSetResponse
import mobi.renvelin.android.model.response.HistoryExchangeResponse
import mobi.renvelin.android.model.response.UserResponse
import mobi.renvelin.android.ui.screens.mclinic.DocumentHelper
import mobi.renvelin.android.ui.screens.mclinic.base.BaseViewModel
import mobi.renvelin.android.utils.SPManager

class ExchangeViewModel : BaseViewModel() {

    /**
     * Starts as an empty list, so observers receive a list rather than null before `load` posts
     * data.
     */
    val transactions = MutableLiveData<List<HistoryExchange>>(emptyList())

    val documents = MutableLiveData<List<Document>>(emptyList())
    val documentSetDocumentExamples =
        MutableLiveData<List<DocumentSetDocumentExample>>(emptyList())

    val documentSets = MutableLiveData<List<DocumentSet>>(emptyList())
    val user = MutableLiveData<User>()

    /**
     * Built by DocumentHelper from `documents` and `documentSetDocumentExamples`. Those two
     * properties must stay declared above this one, because Kotlin runs property initializers in
     * declaration order.
     */
    val allDocumentsUploaded = DocumentHelper.allDocumentsReviewLiveData(
        documents,
        documentSetDocumentExamples
    )
    val allDocumentsValid = DocumentHelper.allDocumentsValidatedLiveData(
        documents,
        documentSetDocumentExamples
    )

    /**
     * `loadProgress` is set with `.value`, so `load` must be called on the main thread. Every
     * later update is made from the IO dispatcher and therefore uses `postValue`.
     */
    fun load() {
        loadProgress.value = true
        viewModelScope.launch(Dispatchers.IO) {
            try {
                // The coroutine stays suspended until the `simpleLoad` callback calls `resume`.
                // The next request starts only after this response has arrived.
                val historyExchangeResponse =
                    suspendCoroutine<HistoryExchangeResponse> { continuation ->
                        simpleLoad(
                            ApiV1.getAuthInstance()
                                .getTransactionHistoryAll("translations", "-created_at")
                        ) {
                            continuation.resume(it)
                        }
                    }
                transactions.postValue(historyExchangeResponse.data)

                // The include list asks for the user's documents and their nested relations, which
                // fill `documents` below.
                val userResponse = suspendCoroutine<UserResponse> { continuation ->
                    simpleLoad(
                        ApiV2.getAuthInstance()
                            .getUser("specialization,specialization.translations,medicalInstitution.translations,medicalInstitution.city.translations,profile,profile.doctorCategory.translations,profile.scienceDegree.translations,profile.profileSpecializations.specialization.translations,profile.educationalInstitutions,profile.consultationLevel.translations,isOrderAvailable,availableQuantityPerOrder,add_barcode,,documents.documentComments,documents.documentStatus,documents.documentImages,documents.documentType,documents.documentImages.documentExamplePage,documents.documentImages.documentExamplePage.translations,documents.documentImages.documentExamplePage.documentExample,documents.documentImages.documentExamplePage.documentExample.translations")
                    ) { continuation.resume(it) }
                }

                val user = userResponse.user
                // The user is saved once here and saved again after a token is fetched, so the
                // stored copy ends up with the token.
                SPManager.putUser(user)
                documents.postValue(userResponse.user.documents)

                val documentSetResponse = suspendCoroutine<DocumentSetResponse> { continuation ->
                    simpleLoad(
                        ApiV1.getAuthInstance()
                            .getDocumentSets(
                                "translations," +
                                        "documentSetDocumentExamples.documentExample.translations," +
                                        "documentSetDocumentExamples.documentExample.documentExamplePages.translations," +
                                        "documentSetDocumentExamples.documentExample.documentType",
                                "fishka"
                            )
                    ) { continuation.resume(it) }
                }
                documentSets.postValue(documentSetResponse.data)
                // Only the first document set's examples are used. An empty list posts no
                // examples, and the LikiWiki check and the user post below still run.
                documentSetDocumentExamples.postValue(
                    documentSetResponse.data.firstOrNull()?.documentSetDocumentExamples ?: emptyList()
                )

                // Request a LikiWiki token only when the user has none yet
                if (user.likiwikiAuthToken.isNullOrEmpty()) {
                    // The CRM check is sent the user's id, full name and email.
                    val likiWikiResponse =
                        suspendCoroutine<CheckLikiWikiResponse> { continuation ->
                            simpleLoad(
                                ApiCrm.getInstance().checkUserLikiWiki(
                                    CheckLikiWikiRequest(
                                        user.id,
                                        user.fullName,
                                        user.email
                                    )
                                )
                            ) {
                                continuation.resume(it)
                            }
                        }
                    // The token is written onto the same object that is posted at the end, so
                    // observers receive the user with the token set.
                    user.likiwikiAuthToken = likiWikiResponse.data.item.likiwikiAuthToken
                    SPManager.putUser(user)
                }

                // Posted last, after the optional token step, so observers never see the user
                // without a token that this call fetched.
                this@ExchangeViewModel.user.postValue(user)

            } catch (e: Exception) {
                // An exception at any step skips all the steps after it, while values already
                // posted stay in place.
                error.postValue(e)
            } finally {
                // Runs on both success and failure, so the progress indicator is always turned
                // off.
                loadProgress.postValue(false)
            }
        }
    }
}
