/*
 * Derives three Boolean LiveData flags from a document list and a list of document-set examples:
 * whether the documents are ready for sending, whether all are in review, and whether all are
 * validated. Each public builder makes a MediatorLiveData that keeps the latest emission of each
 * source in local variables and recomputes through its private update function whenever either
 * source emits. Until both sources have emitted, the flag is false. Required examples with
 * identity 0 are checked one by one, while every identity-1 example belongs to one group where a
 * single matching document can be enough.
 */
package mobi.renvelin.android.ui.screens.mclinic

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import mobi.renvelin.android.model.entities.Document
import mobi.renvelin.android.model.entities.DocumentSetDocumentExample

internal object DocumentHelper {

    fun documentsReadyForSendingLiveData(documents: LiveData<List<Document>>, documentSets: LiveData<List<DocumentSetDocumentExample>>) : MediatorLiveData<Boolean> {

        return MediatorLiveData<Boolean>().apply {
            // Both source lambdas capture these variables, so each recomputation pairs one
            // source's new list with the other's last list.
            var docs: List<Document>? = null
            var examples: List<DocumentSetDocumentExample>? = null
            addSource(documents) {
                docs = it.toList()
                updateReadyForSendingLiveData(examples, docs, this)
            }
            addSource(documentSets) {
                examples = it.toList()
                updateReadyForSendingLiveData(examples, docs, this)
            }
        }
    }

    // For every example the first document of the same type is the one that is checked
    private fun updateReadyForSendingLiveData(examples: List<DocumentSetDocumentExample>?,
                                              docs: List<Document>?,
                                              data: MediatorLiveData<Boolean>) {
        // A source that has not emitted yet leaves its variable null, which forces false.
        if (examples != null && docs != null) {
            val requiredMedical = examples
                    .filter { it.required == 1 }
                    .filter { it.documentExample.identity == 0 }

            // Unlike the medical filter, profile examples are not filtered by the required flag.
            val requiredProfile = examples
                    .filter { it.documentExample.identity == 1 }

            // For example, with required medical types A and B, and docs holding A with status 1
            // and B with status 2, this is true.
            val atLeastOneMedicalNotApproved = requiredMedical
                    .any { example -> docs.firstOrNull { it.documentTypeId == example.documentExample.documentTypeId }?.documentStatusId == 1 }

            val allMedicalsPresent = requiredMedical
                    .all { example -> docs.firstOrNull { it.documentTypeId == example.documentExample.documentTypeId } != null }

            // True when there are no profile examples, or when at least one profile example's type
            // has a document.
            val allProfilesPresent = requiredProfile
                    .let { it.isEmpty() || it.any { example -> docs.firstOrNull { doc -> doc.documentTypeId == example.documentExample.documentTypeId } != null } }

            val anyMedicalError = requiredMedical
                    .any { example -> docs.firstOrNull { it.documentTypeId == example.documentExample.documentTypeId }?.documentStatusId == 3 }

            // Only the first document, in list order, whose type matches any profile type is
            // judged. With no profile examples the type list is empty, firstOrNull returns null,
            // and the comparison is false.
            val groupProfilesNotApproved = requiredProfile
                    .map { it.documentExample.documentTypeId }
                    .let { docs.firstOrNull { doc -> it.contains(doc.documentTypeId) } }
                    ?.documentStatusId == 1

            val groupProfileError = requiredProfile
                    .map { it.documentExample.documentTypeId }
                    .let { docs.firstOrNull { doc -> it.contains(doc.documentTypeId) } }
                    ?.documentStatusId == 3

            // For example, a single required medical A with status 1 and no profile examples gives
            // true. If A has status 3, or any required medical type has no document, the result is
            // false.
            data.value = (atLeastOneMedicalNotApproved || groupProfilesNotApproved)
                    && !anyMedicalError
                    && !groupProfileError
                    && allMedicalsPresent
                    && allProfilesPresent
        } else {
            data.value = false
        }
    }

    fun allDocumentsReviewLiveData(documents: LiveData<List<Document>>, documentSets: LiveData<List<DocumentSetDocumentExample>>): MediatorLiveData<Boolean> {
        return MediatorLiveData<Boolean>().apply {
            var docs: List<Document>? = null
            var examples: List<DocumentSetDocumentExample>? = null
            addSource(documents) {
                docs = it.toList()
                updateAllDocumentsReviewLiveData(examples, docs, documentSets, this)
            }
            addSource(documentSets) {
                examples = it.toList()
                updateAllDocumentsReviewLiveData(examples, docs, documentSets, this)
            }
        }
    }

    private fun updateAllDocumentsReviewLiveData(examples: List<DocumentSetDocumentExample>?,
                                                 docs: List<Document>?,
                                                 documentSets: LiveData<List<DocumentSetDocumentExample>>,
                                                 data: MediatorLiveData<Boolean>) {
        if (examples != null && docs != null) {
            // Reads the documentSets value directly rather than the examples parameter, and takes
            // every example type, including optional and profile ones. Documents of any other type
            // are dropped from the checks below.
            val medicalTypes = documentSets.value?.map { it.documentExample.documentTypeId } ?: emptyList()
            val documentsReal = docs.filter { medicalTypes.contains(it.documentTypeId) }

            val requiredMedical = examples
                    .filter { it.required == 1 }
                    .filter { it.documentExample.identity == 0 }

            val requiredProfile = examples
                    .filter { it.documentExample.identity == 1 }

            // A missing document yields null, which is not in the list, so the result is false.
            // With no required medical examples, all() gives true.
            val allMedicalsInReview = requiredMedical.all { example ->
                documentsReal.firstOrNull { it.documentTypeId == example.documentExample.documentTypeId }?.documentStatusId in listOf(
                        2,
                        4)
            }

            val definitiveProfileTypes = requiredProfile.map{ it.documentExample.documentTypeId }
            // Prefers a group document with status 2. Otherwise it falls back to the first group
            // document of any status.
            val inReviewGroupProfile = documentsReal
                    .firstOrNull { it.documentTypeId in definitiveProfileTypes && it.documentStatusId == 2 }
                    ?: documentsReal
                            .firstOrNull { it.documentTypeId in definitiveProfileTypes }

            // For example, profile docs P1 with status 3 followed by P2 with status 2 pick P2,
            // giving true. P1 with status 4 followed by P2 with status 1 fall back to P1, also
            // giving true.
            val atLeastOneProfileInReview = requiredProfile.isEmpty()
                    || inReviewGroupProfile?.documentStatusId in listOf(2, 4)

            data.value = allMedicalsInReview && atLeastOneProfileInReview

        } else {
            data.value = false
        }
    }

    fun allDocumentsValidatedLiveData(documents: LiveData<List<Document>>, documentSets: LiveData<List<DocumentSetDocumentExample>>): MediatorLiveData<Boolean> {
        return MediatorLiveData<Boolean>().apply {
            var docs: List<Document>? = null
            var examples: List<DocumentSetDocumentExample>? = null
            addSource(documents) {
                docs = it.toList()
                updateAllDocumentsValidatedLiveData(examples, docs, this)
            }
            addSource(documentSets) {
                examples = it.toList()
                updateAllDocumentsValidatedLiveData(examples, docs, this)
            }
        }
    }

    private fun updateAllDocumentsValidatedLiveData(examples: List<DocumentSetDocumentExample>?,
                                                    docs: List<Document>?,
                                                    data: MediatorLiveData<Boolean>) {
        if (examples != null && docs != null) {
            val requiredMedical = examples
                    .filter { it.required == 1 }
                    .filter { it.documentExample.identity == 0 }

            val requiredProfile = examples
                    .filter { it.documentExample.identity == 1 }

            // A required medical type with no document gives null, not 4, so this becomes false.
            val allMedicalsValidated = requiredMedical
                    .all { example -> docs.firstOrNull { it.documentTypeId == example.documentExample.documentTypeId }?.documentStatusId == 4 }

            // Unlike the readiness check, this checks the first document of each profile example's
            // type separately. Any one of them with status 4 is enough.
            val atLeastOneProfileValidated = requiredProfile
                    .let { it.isEmpty() || it.any { example -> docs.firstOrNull { doc -> doc.documentTypeId == example.documentExample.documentTypeId }?.documentStatusId == 4 } }

            data.value = allMedicalsValidated && atLeastOneProfileValidated
        } else {
            data.value = false
        }
    }

}
