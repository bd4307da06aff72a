/*
 * Shows a read-only consultation conclusion for the visit and patient named in the fragment
 * arguments. On view creation it asks the view model to load the conclusion, binds the view model
 * to the layout and attaches four list adapters. Each time the conclusion LiveData emits, every
 * adapter is given its own part: disease codes, prescriptions, researches with descriptions, and
 * images. Tapping an image opens the image viewer with every non-null image path and the index of
 * the tapped one. Callers should build the arguments with createArgs so the keys match.
 */
package mobi.renvelin.android.ui.screens.mclinic.consultation

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import mobi.renvelin.android.R
import mobi.renvelin.android.controls.screencontrols.Screen
import mobi.renvelin.android.databinding.FragmentMclinicViewConclusionBinding
import mobi.renvelin.android.ui.base.setOnSingleClickListener
import mobi.renvelin.android.ui.screens.mclinic.adapter.ConclusionImageAdapter
import mobi.renvelin.android.ui.screens.mclinic.adapter.ConclusionPrescriptionAdapter
import mobi.renvelin.android.ui.screens.mclinic.adapter.SelectedDiseaseIcodeAdapter
import mobi.renvelin.android.ui.screens.mclinic.adapter.SelectedMedResearchAdapter
import mobi.renvelin.android.ui.screens.mclinic.base.BaseFragment
import mobi.renvelin.android.ui.screens.mclinic.base.UploadImage
import mobi.renvelin.android.ui.screens.mclinic.consultation.images.ImageViewFragment

class ViewConsultationConclusionFragment : BaseFragment<FragmentMclinicViewConclusionBinding>() {
    override val layoutRes: Int = R.layout.fragment_mclinic_view_conclusion

    private val vm by viewModels<ViewConclusionViewModel>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.title.backBtn.setOnSingleClickListener { popScreens(1) }
        binding.title.appBarTitle.text = getString(R.string.mclinic_consultation_conclusion_view_title)

        // requireArguments throws when no bundle was set, while a missing key here reads as 0.
        val visitId = requireArguments().getInt(ARG_VISIT_ID)
        val patientId = requireArguments().getInt(ARG_PATIENT_ID)

        vm.loadConclusion(
            visitId = visitId,
            patientId = patientId,
        )

        binding.vm = vm

        val prescriptionAdapter = ConclusionPrescriptionAdapter()
        binding.prescriptionRv.adapter = prescriptionAdapter

        val diseaseAdapter = SelectedDiseaseIcodeAdapter()
        binding.diseasesRv.adapter = diseaseAdapter

        val researchAdapter = SelectedMedResearchAdapter()
        binding.researchRv.adapter = researchAdapter

        // The click handler reads the current conclusion value directly, relying on images being
        // listed only after the observer below has received one.
        val conclusionImageAdapter = ConclusionImageAdapter(
            type = ConclusionImageAdapter.Type.View(
                onClick = { img ->
                    val conclusion = vm.conclusion.value!!
                    val images = conclusion.consultationConclusionImages.mapNotNull { it.file_path }
                    val position = images.indexOf(img.path).takeIf { it >= 0 } ?: 0
                    loadScreen(Screen.MCLINIC_VIEW_IMAGES, ImageViewFragment.createArgs(images, position))
                },
            ),
        )
        binding.conclusionImageRv.adapter = conclusionImageAdapter

        // The observer is tied to the view lifecycle, so it stops when the view is destroyed even
        // if the fragment lives on.
        vm.conclusion.observe(viewLifecycleOwner) { conclusion ->
            diseaseAdapter.submitList(conclusion.consultationConclusionIcods.map { it.icod })
            prescriptionAdapter.submitList(conclusion.consultationConclusionPrescriptions)
            researchAdapter.submitList(
                conclusion.consultationConclusionMedicalResearches.map {
                    // Each research is paired with the description stored on its conclusion entry.
                    MedResearchItemWrapper(
                        item = it.medicalResearch!!,
                        description = it.description,
                    )
                }
            )
            conclusionImageAdapter.submitList(
                conclusion.consultationConclusionImages.map {
                    // Null paths become "" here, keeping one adapter item per conclusion image.
                    UploadImage(it.file_path ?: "", remote = true)
                }
            )
        }
    }

    companion object {
        const val ARG_VISIT_ID = "arg_visit_id"
        const val ARG_PATIENT_ID = "arg_patient_id"

        fun createArgs(visitId: Int, patientId: Int) = bundleOf(
            ARG_VISIT_ID to visitId,
            ARG_PATIENT_ID to patientId,
        )
    }
}
