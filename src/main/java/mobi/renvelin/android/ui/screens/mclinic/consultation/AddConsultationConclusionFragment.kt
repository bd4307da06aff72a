/*
 * Builds a consultation conclusion from the patient complaints text, chosen diseases, medical
 * researches with descriptions, images and prescriptions, all held in an activity-scoped
 * AddConclusionViewModel. Each list has a setup method that binds a RecyclerView adapter to one
 * view model LiveData and registers a fragment result listener that appends what a picker screen
 * returns. Removal asks for confirmation, then posts a copied collection without the item. Saving
 * runs validate first, then either shows the first error or asks for confirmation and calls save
 * with the ids from the arguments. The saved and error observers close the screen or show a toast.
 */
package mobi.renvelin.android.ui.screens.mclinic.consultation

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResultListener
import mobi.renvelin.android.R
import mobi.renvelin.android.controls.screencontrols.Screen
import mobi.renvelin.android.databinding.FragmentMclinicAddConclusionBinding
import mobi.renvelin.android.model.entities.ConsultationConclusionImageType
import mobi.renvelin.android.model.entities.ConsultationConclusionPrescription
import mobi.renvelin.android.model.entities.news.IcodItem
import mobi.renvelin.android.model.entities.news.MedResearchItem
import mobi.renvelin.android.ui.base.setOnSingleClickListener
import mobi.renvelin.android.ui.screens.mclinic.adapter.ConclusionImageAdapter
import mobi.renvelin.android.ui.screens.mclinic.adapter.ConclusionPrescriptionAdapter
import mobi.renvelin.android.ui.screens.mclinic.adapter.SelectedDiseaseIcodeAdapter
import mobi.renvelin.android.ui.screens.mclinic.adapter.SelectedMedResearchAdapter
import mobi.renvelin.android.ui.screens.mclinic.base.BaseFragment
import mobi.renvelin.android.ui.screens.mclinic.base.UploadImage
import mobi.renvelin.android.ui.screens.mclinic.dialog.DialogHelper
import mobi.renvelin.android.ui.screens.mclinic.dialog.createSimpleConfirmDialog

/**
 * Arguments are read with the keys that createArgs in the companion writes.
 */
class AddConsultationConclusionFragment : BaseFragment<FragmentMclinicAddConclusionBinding>() {


    override val layoutRes = R.layout.fragment_mclinic_add_conclusion

    /**
     * Scoped to the activity, so the state outlives this fragment's view and survives while picker
     * screens are shown on top of it.
     */
    internal val vm by activityViewModels<AddConclusionViewModel>()

    private var selectedType: ConsultationConclusionImageType? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // appbar
        binding.title.backBtn.setOnSingleClickListener {
            popScreens(1)
        }
        binding.title.appBarTitle.text =
            getString(R.string.mclinic_consultation_conclusion_add_title)
        // args
        val visitId = requireArguments().getInt(ARG_VISIT_ID)
        // Bundle.getInt gives 0 for a missing key, so arguments built without createArgs pass
        // zeros on to save.
        val userCalendarContentId = requireArguments().getInt(ARG_USER_CALENDAR_CONTENT_ID)
        val patientId = requireArguments().getInt(ARG_PATIENT_ID)
        // init
        if (!vm.initialized) {
            // The view model outlives the view, so this flag lets the anamnesis argument seed the
            // complaints only once. Without it, recreating the view, for example after returning
            // from a picker, would overwrite text the user already edited.
            vm.initialized = true
            // init anamnesis
            vm.patientComplaints.value = requireArguments().getString(ARG_ANAMNESIS, "")
        }
        // Exposes the view model to the layout's data binding expressions.
        binding.vm = vm
        // diseases
        setupDiseases()
        // med researches
        setupMedResearches()
        // images
        setupImages()
        // prescriptions
        setupPrescriptions()
        // other
        binding.addDiseaseButton.setOnSingleClickListener {
            // The hierarchy resource passed here has the same value as KEY_PICKER_DISEASE, the
            // request key that setupDiseases listens on for the picked item.
            loadScreen(
                screen = Screen.HIERARCHY_DISEASE_CHOICE,
                args = bundleOf(
                    "arg_hierarchy_res" to "hierarchy.disease",
                    "arg_title" to getString(R.string.diagnosis),
                ),
            )
        }
        binding.addDrugButton.setOnSingleClickListener {
            loadScreen(screen = Screen.MCLINIC_CONSULTATION_ADD_PRESCRIPTION)
        }
        binding.addConclusionButton.setOnSingleClickListener {
            // Because the result is passed to getString, each entry is a string resource id.
            val errors = vm.validate()
            // An empty list means the form passed validation. Otherwise only the first error is
            // shown.
            if (errors.isEmpty()) {
                // save
                requireContext().createSimpleConfirmDialog(
                    message = getString(R.string.mclinic_conclusion_confirm_save),
                ) {
                    // Runs only after the user confirms. The outcome arrives later through the
                    // saved or error observers below.
                    vm.save(
                        userCalendarContentId = userCalendarContentId,
                        visitId = visitId,
                        patientId = patientId,
                    )
                }
            } else {
                val message = errors[0]
                DialogHelper.createInfoDialog(requireContext(), getString(message)) {
                    // nothing
                }
            }
        }
        binding.addResearchButton.setOnSingleClickListener {
            // The hierarchy resource has the same value as KEY_PICKER_MED_RESEARCH, which
            // setupMedResearches listens on.
            loadScreen(
                screen = Screen.HIERARCHY_MED_RESEARCH_CHOICE,
                args = bundleOf(
                    "arg_hierarchy_res" to "hierarchy.med_research",
                    "arg_title" to getString(R.string.mclinic_consultation_conclusion_medresearch_title)
                ),
            )
        }
        // observe
        vm.saved.observe(viewLifecycleOwner) {
            // close screen with dialog
            DialogHelper.createInfoDialog(
                requireContext(),
                getString(R.string.mclinic_conclusion_saved),
            ) {
                // The screen is popped from the dialog callback rather than as soon as saving
                // succeeds.
                popScreens(1)
            }
        }
        vm.error.observe(viewLifecycleOwner) {
            // Falls back to a fixed text when the throwable carries no message.
            Toast.makeText(requireContext(), it.message ?: "Unknown error", Toast.LENGTH_SHORT)
                .show()
        }
    }

    /**
     * Add and remove both edit the images map. The adapter is fed from the separate imagesWithNull
     * LiveData.
     */
    private fun setupImages() {
        // adapter
        val imageAdapter = ConclusionImageAdapter(
            type = ConclusionImageAdapter.Type.Edit(
                onAddClick = {
                    loadScreen(
                        screen = Screen.MCLINIC_IMAGE_PICKER,
                        args = bundleOf(
                            "appbar.title" to getString(R.string.add_photo),
                            "title" to getString(R.string.add_photo),
                            "subtitle" to getString(R.string.mclinic_educational_instituition_diploma_picture_subtitle),
                        )
                    )
                },
                onRemoveClick = { selectedImage ->
                    requireContext().createSimpleConfirmDialog(
                        message = getString(R.string.mclinic_remove_list_item_title),
                    ) {
                        // Copies the map so that a new instance is posted. Removing a key that is
                        // not present leaves the copy unchanged.
                        val current = vm.images.value?.toMutableMap() ?: mutableMapOf()
                        current.remove(selectedImage)
                        // postValue applies the value later on the main thread, so reading
                        // vm.images.value straight after this still returns the old map.
                        vm.images.postValue(current)
                    }
                },
            ),
        )
        binding.conclusionImageRv.adapter = imageAdapter
        // observe data and init adapter
        vm.imagesWithNull.observe(viewLifecycleOwner) {
            imageAdapter.submitList(it)
        }
        // listen to picked picture
        setFragmentResultListener("res.picture") { key, bundle ->
            if (key == "res.picture") {
                // Throws if the picker result has no "image" string.
                val imgSrc: String = bundle.getString("image")!!
                // save to entry
                val current = vm.images.value?.toMutableMap() ?: mutableMapOf()
                // Each pick stores a new UploadImage key, built from the source string and true,
                // with the value 1.
                current[UploadImage(imgSrc, true)] = 1
                vm.images.postValue(current)
            }
        }
    }

    /**
     * Diseases come from the hierarchy picker and are listed in the order they were picked.
     */
    private fun setupDiseases() {
        val diseaseAdapter =
            SelectedDiseaseIcodeAdapter() { selectedDisease ->
                requireContext().createSimpleConfirmDialog(
                    message = getString(R.string.mclinic_remove_list_item_title),
                ) {
                    val current = vm.diseases.value?.toMutableList() ?: mutableListOf()
                    // The first entry whose id_2 matches is removed, so if two entries share an
                    // id_2, each confirmation removes only one of them.
                    val position = current.indexOfFirst { it.id_2 == selectedDisease.id_2 }
                    current.removeAt(position)
                    vm.diseases.postValue(current)
                }
            }
        binding.diseasesRv.adapter = diseaseAdapter
        // observe data and init adapter
        vm.diseases.observe(viewLifecycleOwner) { items ->
            diseaseAdapter.submitList(items)
        }
        // handle disease choice
        setFragmentResultListener(KEY_PICKER_DISEASE) { key, bundle ->
            if (key == KEY_PICKER_DISEASE) {
                val current = vm.diseases.value?.toMutableList() ?: mutableListOf()
                // If no item is in the bundle, the unchanged copy is still posted below.
                val item = bundle.getParcelable<IcodItem>(KEY_PICKER_DISEASE)
                if (item != null) {
                    current.add(item)
                }
                vm.diseases.postValue(current)
            }
        }
    }

    /**
     * Adding a research takes two steps: the picker returns an item, then a description screen
     * returns the item together with its text, and only that second result adds a wrapper to the
     * list.
     */
    private fun setupMedResearches() {
        val medResearchAdapter =
            SelectedMedResearchAdapter() { selectedResearch ->
                requireContext().createSimpleConfirmDialog(
                    message = getString(R.string.mclinic_remove_list_item_title), ) {
                    val current = vm.medResearches.value?.toMutableList() ?: mutableListOf()
                    // Entries are matched by the id_2 of the wrapped item, not by the description,
                    // so the first research with that id is removed.
                    val position = current.indexOfFirst {
                        it.item.id_2 == selectedResearch.item.id_2
                    }
                    current.removeAt(position)
                    vm.medResearches.postValue(current)
                }
            }
        binding.researchRv.adapter = medResearchAdapter
        // observe data and init adapter
        vm.medResearches.observe(viewLifecycleOwner) { items ->
            medResearchAdapter.submitList(items)
        }
        // handle med research choice
        setFragmentResultListener(KEY_PICKER_MED_RESEARCH) { key, bundle ->
            if (key == KEY_PICKER_MED_RESEARCH) {
                // Picking does not change the list yet. It only opens the description screen for
                // the chosen item.
                val selectedMedResearch = bundle.getParcelable<MedResearchItem>(KEY_PICKER_MED_RESEARCH)
                if (selectedMedResearch != null) {
                    val args = Bundle()
                    args.putParcelable("arg_med_research", selectedMedResearch)
                    loadScreen(
                        screen = Screen.HIERARCHY_MED_RESEARCH_DESCRIPTION,
                        args = args,
                    )
                }
            }
        }
        // handle med research description input
        setFragmentResultListener("med_research_description") { key, bundle ->
            if (key == "med_research_description") {
                // A missing description is stored as an empty string, and a missing item reposts
                // the list unchanged.
                val current = vm.medResearches.value?.toMutableList() ?: mutableListOf()
                val description = bundle.getString("med_research.description")
                val selectedMedResearch =
                    bundle.getParcelable<MedResearchItem>("med_research.item")
                if (selectedMedResearch != null) {
                    current.add(
                        MedResearchItemWrapper(
                            item = selectedMedResearch,
                            description = description ?: "",
                        ),
                    )
                }
                vm.medResearches.postValue(current)
            }
        }
    }

    /**
     * Prescriptions come from the add-prescription screen and are matched by id on removal.
     */
    private fun setupPrescriptions() {
        val prescriptionAdapter =
            ConclusionPrescriptionAdapter { selectedPrescription ->
                requireContext().createSimpleConfirmDialog(
                    message = getString(R.string.mclinic_remove_list_item_title),
                ) {
                    val current = vm.prescriptions.value?.toMutableList() ?: mutableListOf()
                    val position = current.indexOfFirst {
                        it.id == selectedPrescription.id
                    }
                    current.removeAt(position)
                    vm.prescriptions.postValue(current)
                }
            }
        binding.prescriptionRv.adapter = prescriptionAdapter
        // observe data and init adapter
        vm.prescriptions.observe(viewLifecycleOwner) { items ->
            prescriptionAdapter.submitList(items)
        }
        // handle added prescription
        setFragmentResultListener("add_prescription_result_code") { key, bundle ->
            if (key == "add_prescription_result_code") {
                // The parcel is stored under the same string as the request key.
                val newItem = bundle.getParcelable<ConsultationConclusionPrescription>(key)
                // Unlike the disease listener, nothing is posted when the bundle holds no item.
                if (newItem != null) {
                    val current = vm.prescriptions.value?.toMutableList() ?: mutableListOf()
                    current.add(newItem)
                    vm.prescriptions.postValue(current)
                }
            }
        }
    }

    /**
     * Argument keys for createArgs, and the request keys that the hierarchy pickers return results
     * under.
     */
    companion object {

        const val ARG_VISIT_ID = "arg_visit_id"
        const val ARG_USER_CALENDAR_CONTENT_ID = "arg_user_calend_cont_id"
        const val ARG_PATIENT_ID = "arg_patient_id"
        const val ARG_ANAMNESIS = "arg_anamnesis"

        /**
         * Used both as the fragment result request key and as the bundle key of the picked item.
         */
        const val KEY_PICKER_DISEASE = "hierarchy.disease"
        const val KEY_PICKER_MED_RESEARCH = "hierarchy.med_research"

        /**
         * An omitted anamnesis is stored as an empty string, the same default that onViewCreated
         * uses when reading it back.
         */
        fun createArgs(
            visitId: Int,
            userCalendarContentId: Int,
            patientId: Int,
            anamnesis: String = "",
        ): Bundle {
            return bundleOf(
                ARG_VISIT_ID to visitId,
                ARG_USER_CALENDAR_CONTENT_ID to userCalendarContentId,
                ARG_PATIENT_ID to patientId,
                ARG_ANAMNESIS to anamnesis,
            )
        }
    }
}
