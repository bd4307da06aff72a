/*
 * Hosts the clinical case edit screen in a ComposeView and links it to a view model. On the first
 * view creation, a case passed in the arguments is loaded into the view model. After that, every
 * screen field reads a view model flow, and every edit writes back to that flow. Disease, drug and
 * image pickers open as separate screens and send results back through fragment result listeners,
 * which replace the matching view model list. The view model's success and error streams close the
 * screen or report the failure.
 */
package mobi.renvelin.android.ui.screens.clinical

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Surface
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import mobi.renvelin.android.R
import mobi.renvelin.android.controls.screencontrols.Screen
import mobi.renvelin.android.model.entities.medicalCase.ClinicalImgModel
import mobi.renvelin.android.model.entities.medicalCase.DrugItem
import mobi.renvelin.android.model.entities.news.ClinicalCaseIcod
import mobi.renvelin.android.model.entities.news.IcodItem
import mobi.renvelin.android.model.entities.news.MedicalCaseItem
import mobi.renvelin.android.ui.nuevo.RenvelinTheme
import mobi.renvelin.android.ui.nuevo.clinical.MyClinicalCaseEditScreen
import mobi.renvelin.android.ui.nuevo.tools.DialogContents
import mobi.renvelin.android.ui.screens.mclinic.base.BaseComposeFragment
import mobi.renvelin.android.ui.screens.mclinic.base.Picker
import mobi.renvelin.android.ui.screens.mclinic.dialog.DialogHelper

class ClinicalCaseEditFragment : BaseComposeFragment() {

    /**
     * Scoped to the fragment, not to its view, so the edited values outlive a view recreation that
     * rebuilds the ComposeView.
     */
    private val vm: ClinicalCaseEditViewModel by viewModels()

    /**
     * Its gallery and camera callbacks are registered in onCreate; the image picker dialog below
     * only triggers pickGallery and pickCamera.
     */
    var picker: Picker = Picker()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val argCase = arguments?.getParcelable<MedicalCaseItem>(ARG_CLINICAL_CASE)
        // getBoolean returns false for a missing key, and the safe call yields null when there are
        // no arguments, so `!= true` treats both as not yet loaded. With no case argument,
        // loadCase is never called and the flag is never set.
        if (arguments?.getBoolean(ARG_CASE_LOADED) != true) argCase?.let {
            vm.loadCase(it)
            // Marking the case as loaded stops a later view recreation from calling loadCase again
            // and overwriting edits made since. The case argument itself stays, so every flag
            // below still reads it on that later pass.
            arguments?.putBoolean(ARG_CASE_LOADED, true)
        }

        return ComposeView(requireContext()).apply {
            // Disposes the composition when the fragment's view lifecycle is destroyed, not the
            // fragment's own lifecycle, which matches the view-scoped observers in onViewCreated.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnLifecycleDestroyed(viewLifecycleOwner))
            setContent {
                // Show image picker
                var isShowImagePicker by remember { mutableStateOf(false) }
                // Kept with remember only, so an open picker dialog does not survive a view
                // recreation.
                if (isShowImagePicker) {
                    Dialog(
                        onDismissRequest = { isShowImagePicker = false },
                        properties = DialogProperties(usePlatformDefaultWidth = false)
                    ) {
                        // Fills the whole dialog window, so a tap on the dimmed area outside the
                        // content closes the picker.
                        Surface(
                            modifier = Modifier.fillMaxSize()
                                .clickable { isShowImagePicker = false },
                            color = RenvelinTheme.colors.dialogDim
                        ) {
                            Box(
                                modifier = Modifier.wrapContentHeight()
                                    .padding(16.dp)
                                    .clickable(enabled = false) { }
                            ) {
                                // The first two lambdas start a gallery or camera pick; the third
                                // closes the dialog.
                                DialogContents({ picker.pickGallery() }, { picker.pickCamera() }) { isShowImagePicker = false }
                            }
                        }
                    }
                }

                // A null item in the disease, drug or image callbacks means "add" and opens the
                // matching picker. A non-null disease or drug is removed by filtering out every
                // entry with its id, and a non-null image opens its comment screen at its
                // position. Save and send are shown and fields are editable only for a new case or
                // one without isCanDelited. Delete is shown only when isCanDelited is true.
                // Remarks appear only when isRemarcs is set.
                MyClinicalCaseEditScreen(
                    onBackClick = { handleBackPressed() },
                    title = vm.title.collectAsState().value,
                    onTitleChanged = { vm.title.value = it },
                    diseases = vm.diseases.collectAsState().value,
                    onDiseaseClick = { item ->
                        if (item == null) {
                            // KEY_PICKER_DISEASE is passed as the result key, and the listener in
                            // onViewCreated waits on that same key.
                            loadScreen(Screen.HIERARCHY_DISEASE_CHOICE, Bundle().apply {
                                putString("arg_hierarchy_res", KEY_PICKER_DISEASE)
                                putString("arg_title", getString(R.string.diagnosis))
                            })
                        } else vm.diseases.value = vm.diseases.value
                            .filter { it.id != item.id }
                    },
                    drugs = vm.drugs.collectAsState().value,
                    onDrugClick = { item ->
                        if (item == null) loadScreen(Screen.DRUG_CHOISE2, ClinicalCaseDrugsFragment.createArgs(vm.drugs.value))
                        else vm.drugs.value = vm.drugs.value
                            .filter { it.id != item.id }
                    },
                    description = vm.description.collectAsState().value,
                    onDescriptionChanged = { vm.description.value = it },
                    onImageAddClick = { image, pos ->
                        if (image == null) isShowImagePicker = true
                        else loadScreen(Screen.IMAGE_COMMENTS, Screen.IMAGE_COMMENTS.createBundleArgs(image, pos))
                    },
                    images = vm.images.collectAsState().value,
                    meAuthor = vm.isMeAuthor.collectAsState().value,
                    meAuthorChanged = { vm.isMeAuthor.value = it },
                    saveButtonVisible = argCase == null || !argCase.isCanDelited,
                    onSendClick = {
                        vm.validate()?.let { error ->
                            DialogHelper.createInfoDialog(requireContext(), getString(error)){}
                            // The label exits the whole onSendClick lambda, not just let, so a
                            // non-null error resource shows the dialog and skips save. A null
                            // result from validate lets the send go ahead, passing true where the
                            // save button uses the default.
                            return@MyClinicalCaseEditScreen
                        }
                        vm.save(requireContext(), true)
                    },
                    sendProgress = vm.sendProgress.collectAsState().value,
                    sendButtonVisible = argCase == null || !argCase.isCanDelited,
                    saveProgress = vm.saveProgress.observeAsState(false).value,
                    onSaveClick = {
                        vm.validate()?.let { error ->
                            DialogHelper.createInfoDialog(requireContext(), getString(error)){}
                            // Same check as send, so an invalid case is neither saved nor sent.
                            return@MyClinicalCaseEditScreen
                        }
                        vm.save(requireContext())
                    },
                    deleteButtonVisible = argCase?.isCanDelited == true,
                    onDeleteClick = { vm.delete() },
                    deleteProgress = vm.deleteProgress.collectAsState().value,
                    remarks = if (argCase == null || !argCase.isRemarcs) null else argCase.comment,
                    editable = argCase == null || !argCase.isCanDelited
                )
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        vm.error.observe(viewLifecycleOwner) { handleException(it) }
        // After a save, a send or a delete: the server's message, and back to the list.
        vm.success.observe(viewLifecycleOwner) {
            // Shows the second element of the success pair as the message text.
            DialogHelper.createInfoDialog(requireContext(), it.second) {}
            // The dialog is created before the screen is popped.
            handleBackPressed()
        }

        // Result from the disease hierarchy picker; the key doubles as the bundle key holding the
        // picked IcodItem.
        setFragmentResultListener(KEY_PICKER_DISEASE) { resultKey, bundle ->
            if (KEY_PICKER_DISEASE != resultKey) return@setFragmentResultListener
            // Works on a copy, so the list the screen currently holds is never mutated in place.
            val list = vm.diseases.value.toMutableList()
            bundle.getParcelable<IcodItem>(KEY_PICKER_DISEASE)?.let { icodItem ->
                if (list.none { it.icod.id_2 == icodItem.id_2 }) { // not contains
                    list.add(ClinicalCaseIcod(icodItem))
                }
            }
            // The list is emitted even when nothing was added, for example when the bundle has no
            // item.
            vm.diseases.tryEmit(list)
        }
        setFragmentResultListener("clin_drugs") { requestKey: String, bundle: Bundle ->
            if ("clin_drugs" != requestKey) return@setFragmentResultListener
            // The drug chooser was opened with the current drug list, so the returned list
            // replaces it whole. A missing list leaves the drugs as they are.
            val drugs: List<DrugItem>? = bundle.getParcelableArrayList("drugs")
            drugs?.let { vm.drugs.tryEmit(it) }
        }
        setFragmentResultListener("reqKey") { resultKey: String, bundle: Bundle ->
            if ("reqKey" != resultKey) return@setFragmentResultListener
            val clinicalImgModel: ClinicalImgModel = bundle.getParcelable<Parcelable?>("arg_image_lable")!! as ClinicalImgModel
            val position = bundle.getInt("arg_image_lable_position")
            val list = vm.images.value.toMutableList()
            // Position -1 comes from the gallery and camera callbacks in onCreate and appends a
            // new image. Any other value is the index passed from onImageAddClick and replaces
            // that image; position 2, for example, overwrites the third one.
            if (position == -1) list.add(clinicalImgModel)
            else list[position] = clinicalImgModel
            vm.images.tryEmit(list)
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The picked result is wrapped with an empty comment and sent to the comment screen at
        // position -1, so the "reqKey" listener appends it.
        picker.registerGallery(this){
            val image = ClinicalImgModel(it, "")
            loadScreen(
                Screen.IMAGE_COMMENTS,
                Screen.IMAGE_COMMENTS.createBundleArgs(image, -1)
            )
        }
        // Same path as the gallery callback: an empty comment, then position -1 so the image is
        // appended.
        picker.registerCamera(this){
            val image = ClinicalImgModel(it, "")
            loadScreen(
                Screen.IMAGE_COMMENTS,
                Screen.IMAGE_COMMENTS.createBundleArgs(image, -1)
            )
        }
    }

    override fun handleBackPressed() {
        // Back, and each success reported by the view model, unwinds to the news list screen
        // through popScreens.
        popScreens(Screen.NEWS_LIST, false)
    }

    companion object {
        private const val ARG_CLINICAL_CASE = "clin_case"
        /**
         * Written into the fragment's own arguments, so it lasts across view recreations while the
         * case argument stays readable.
         */
        private const val ARG_CASE_LOADED = "clin_case_loaded"

        /**
         * Public so other screens can use the same string as both the result request key and the
         * bundle key.
         */
        const val KEY_PICKER_DISEASE = "hierarchy.disease"

        /**
         * Sets only the case, without the loaded flag, so the first onCreateView loads it into the
         * view model.
         */
        fun createArgs(item: MedicalCaseItem) = Bundle().apply {
            putParcelable(ARG_CLINICAL_CASE, item)
        }
    }
}
