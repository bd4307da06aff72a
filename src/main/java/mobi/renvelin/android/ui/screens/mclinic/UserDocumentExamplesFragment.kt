/*
 * Lists the sample documents of one document package and sends the user to page upload for each.
 * onViewCreated reads the package name and passport flag from the arguments, clears the
 * activity-scoped view model's sets and asks it to load, then rebuilds the list each time
 * documentSets changes. When the first set holds more than one example whose identity is 1, those
 * examples become one grouped row, and a second adapter shows them inside a dialog. Row taps check
 * the status of the matching uploaded document before opening the pages screen. The documents
 * observer feeds uploaded documents into both adapters, and the send button asks the view model to
 * update statuses.
 */
package mobi.renvelin.android.ui.screens.mclinic

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View

import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.distinctUntilChanged
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView

import beta.framework.android.ui.dialogs.manager.DialogsManager

import mobi.renvelin.android.R
import mobi.renvelin.android.controls.screencontrols.Screen
import mobi.renvelin.android.databinding.FragmentUserDocumentExamplesBinding
import mobi.renvelin.android.ui.base.setOnSingleClickListener
import mobi.renvelin.android.ui.screens.mclinic.adapter.DocumentExampleAdapter
import mobi.renvelin.android.ui.screens.mclinic.adapter.DocumentExampleItem
import mobi.renvelin.android.ui.screens.mclinic.base.BaseFragment
import mobi.renvelin.android.ui.screens.mclinic.dialog.DialogHelper
import mobi.renvelin.android.ui.screens.mclinic.util.ExceptionUtils
import mobi.renvelin.android.ui.screens.mclinic.util.ToastUtils

class UserDocumentExamplesFragment : BaseFragment<FragmentUserDocumentExamplesBinding>() {

    companion object {
        const val ARG_DOCUMENT_PACKAGE: String = "package"
        const val DOC_ONLY_PASSPORT: String = "DOC_ONLY_PASSPORT"

        const val DOC_SET_TELECLINICA = "teleclinica"
        const val DOC_SET_FISHKA = "fishka"

        /**
         * A bundle built by this overload carries no passport flag, so the fragment reads it as
         * false.
         */
        fun createArgs(packageName: String): Bundle = Bundle().apply {
            putString(ARG_DOCUMENT_PACKAGE, packageName)
        }

        fun createArgs(packageName: String, onlyPassport: Boolean): Bundle {
            return createArgs(packageName).apply {
                putBoolean(DOC_ONLY_PASSPORT, onlyPassport)
            }
        }
    }

    override val layoutRes: Int = R.layout.fragment_user_document_examples
    /**
     * The view model is scoped to the activity, so its documents and sets outlive this fragment
     * and are shared with the pages screen it opens.
     */
    private val vm: UserDocumentsViewModel by activityViewModels()
    /**
     * Holds the most recent grouped dialog so that a tap inside it can dismiss it before
     * navigating.
     */
    private var innerDialog: AlertDialog? = null
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.vm = vm
        // Throws if the bundle lacks the package key; both createArgs overloads always set it.
        val productPackage = requireArguments().getString(ARG_DOCUMENT_PACKAGE)!!
        val onlyPassport = requireArguments().getBoolean(DOC_ONLY_PASSPORT, false)
        // Empties the shared set list so that sets from an earlier package are not rendered while
        // the new load runs.
        vm.documentSets.postValue(emptyList())
        vm.load(productPackage, onlyPassport)
        vm.error.observe(viewLifecycleOwner) {ExceptionUtils.showErrorToast(it, requireContext())}
        binding.title.backBtn.setOnSingleClickListener {
            handleBackPressed()
        }
        binding.title.appBarTitle.text = getString(R.string.mclinic_docs_passport_title)
        // Handles taps inside the grouped dialog; its second callback is empty because this
        // adapter only ever gets simple rows.
        val innerAdapter =
            DocumentExampleAdapter({documentExample ->
                innerDialog?.dismiss()
                // Both non-null assertions require the view model to have loaded set examples and
                // documents before a dialog row can be tapped.
                val samples = vm.documentSetDocumentExamples.value!!
                    .map { it.documentExample }
                    .filter { it.identity == 1 }
                // Example: the identity samples have type ids 5 and 7, 7 is uploaded and 5 is
                // tapped, so the confirmation appears and "yes" deletes the document of type 7.
                val alreadyLoadedDocuments = vm.documents.value!!
                    .filter { samples.map { it.documentTypeId }.contains(it.documentTypeId) }

                // Confirmation is asked only when another identity type is already uploaded. On
                // "yes", the other uploaded identity types are deleted and the picked one is kept.
                if (alreadyLoadedDocuments.any { it.documentTypeId != documentExample.documentTypeId }) {
                    DialogsManager.showDialog(
                        requireContext(),
                        R.string.user_docs_delete_identity_confirmation,
                        null,
                        R.string.yes,
                        R.string.no,
                        {
                            vm.deleteIdentityDocs(
                                alreadyLoadedDocuments.filter { it.documentTypeId != documentExample.documentTypeId }
                                    .map { it.id }
                            )
                            loadScreen(
                                Screen.USER_DOCUMENT_PAGES,
                                UserDocumentPagesFragment.createArgs(documentExample)
                            )
                        },
                        { })
                } else
                    loadScreen(
                        Screen.USER_DOCUMENT_PAGES,
                        UserDocumentPagesFragment.createArgs(documentExample)
                    )

            }) {}
        // The first callback serves simple rows and the second serves the grouped identity row.
        val adapter = DocumentExampleAdapter(
            {
                //Проверка статуса документа при нажатии
                val doc = vm.documents.value?.firstOrNull { doc -> doc.documentTypeId == it.documentTypeId }
                // Pages open only when nothing of this type is uploaded or its status id is 3 or
                // 1; any other status shows the checking toast.
                if (
                    doc == null ||
                    doc.documentStatusId == 3 ||
                    doc.documentStatusId == 1
                ) {
                    loadScreen(
                        Screen.USER_DOCUMENT_PAGES,
                        UserDocumentPagesFragment.createArgs(it)
                    )
                } else {
                    ToastUtils.showToast(getString(R.string.user_docs_toast_checking), requireContext())
                }
            },
            { documentExamples ->
                val doc = vm.documents.value?.firstOrNull { doc ->
                    documentExamples.any { it.documentTypeId == doc.documentTypeId } && doc.documentStatusId == 2
                } ?: vm.documents.value?.firstOrNull {doc -> documentExamples.any { doc.documentTypeId == it.documentTypeId } }
                if (
                    doc == null ||
                    doc.documentStatusId == 3 ||
                    doc.documentStatusId == 1
                ) {
                    // A new dialog is built on every tap and replaces innerDialog; the inner
                    // adapter is reattached to its fresh RecyclerView.
                    val builder: AlertDialog.Builder = AlertDialog.Builder(requireContext())
                    val view = LayoutInflater
                        .from(requireContext()).inflate(R.layout.dialog_document_list, null, false) as ConstraintLayout
                    val rv: RecyclerView = view.findViewById(R.id.recyclerView)
                    builder.setView(view)
                        .setNegativeButton(R.string.cancel) { dialog, which -> dialog.cancel() }

                    innerDialog = builder.create()
                    innerDialog?.show()

                    rv.adapter = innerAdapter
                    innerAdapter.notifyDataSetChanged()
                } else {
                    ToastUtils.showToast(getString(R.string.user_docs_toast_checking), requireContext())
                }
            }
        )
        setupRecyclerView(adapter)

        // distinctUntilChanged skips an emission equal to the previous one, so re-posting the same
        // sets does not rebuild the list.
        vm.documentSets.distinctUntilChanged().observe(viewLifecycleOwner) {
            binding.title.appBarTitle.text = getString(R.string.mclinic_docs_passport_title)
            // A null or empty list leaves both adapters with their previous contents.
            if (!it.isNullOrEmpty()) {
                val list = mutableListOf<DocumentExampleItem>()
                // Only the first set is shown; several identity documents in it are shown as one group
                val identityDocs = it[0].documentSetDocumentExamples.map { sample ->
                    sample.documentExample
                }.filter { sample -> sample.identity == 1 }
                // With zero or one identity example, every example stays a simple row in its
                // original order.
                if (identityDocs.size > 1) {

                    list.add(DocumentExampleItem.Grouped(identityDocs))
                    // The grouped row goes first, followed only by examples whose identity is 0;
                    // examples with any other identity value are left out in this branch.
                    list.addAll(it[0].documentSetDocumentExamples.map { sample -> sample.documentExample }.filter { dsde -> dsde.identity == 0 }
                        .map { example ->
                            DocumentExampleItem.Simple(example)
                        })
                } else {
                    list.addAll(it[0].documentSetDocumentExamples.map { sample -> sample.documentExample }
                        .map { example ->
                            DocumentExampleItem.Simple(example)
                        })
                }
                adapter.submitList(list)
                // The dialog adapter always gets the identity examples, even when no grouped row
                // exists to open it.
                innerAdapter.submitList(identityDocs.map { example ->
                    DocumentExampleItem.Simple(
                        example
                    )
                })
            }
        }
        // Both adapters read uploaded documents to render status, and a full rebind is used
        // because the item list itself does not change.
        vm.documents.observe(viewLifecycleOwner) {
            adapter.documents = it
            adapter.notifyDataSetChanged()
            innerAdapter.documents = it
            innerAdapter.notifyDataSetChanged()
        }
        // Fires after updateDocStatuses; closing the info dialog calls popScreens with
        // USER_DOCUMENT_SET and true.
        vm.statusUpdated.observe(viewLifecycleOwner) {
            DialogHelper.createInfoDialog(
                requireContext(),
                getString(R.string.user_docs_sent)
            ) { popScreens(Screen.USER_DOCUMENT_SET, true) }
        }

        // The send button appears only for the fishka package.
        binding.sendForCheckingButton.visibility = when (productPackage) {
            DOC_SET_FISHKA -> View.VISIBLE
            else -> View.GONE
        }


        // After confirmation the request goes to the view model, and its result comes back through
        // statusUpdated.
        binding.sendForCheckingButton.setOnSingleClickListener {
            DialogsManager.showDialog(
                requireContext(),
                R.string.user_docs_confirm_sending_documents,
                null,
                R.string.ok,
                R.string.cancel,
                {
                    vm.updateDocStatuses()
                },
                { }
            )
        }
        // The view model decides when sending is allowed, and the button simply mirrors that flag.
        vm.documentsReadyForSendingLiveData.observe(viewLifecycleOwner) {
            binding.sendForCheckingButton.isEnabled = it
        }
    }

    private fun setupRecyclerView(adapter: DocumentExampleAdapter) {
        binding.docTypeRv.adapter = adapter
        val dividerItemDecoration =
            DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL)
        val customDivider = ContextCompat.getDrawable(requireContext(), R.drawable.rv_divider)

        // Throws if the divider drawable cannot be resolved.
        dividerItemDecoration.setDrawable(customDivider!!)
        binding.docTypeRv.addItemDecoration(dividerItemDecoration)
    }


}
