/*
 * Lists the files attached to a visit and opens a tapped file in a viewer screen. PDF files go to
 * a PDF viewer, and any other file opens in an image gallery built from the visit's non-PDF files.
 * The visit comes from a view model shared with the activity. That view model is bound to the
 * layout, and the adapter's list is resubmitted each time the visit changes.
 */
package mobi.renvelin.android.ui.screens.calendar.visit.fragments

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import mobi.renvelin.android.R
import mobi.renvelin.android.controls.screencontrols.Screen
import mobi.renvelin.android.databinding.FragmentVisitPatientApplicationBinding
import mobi.renvelin.android.ui.screens.mclinic.adapter.VisitFileAdapter
import mobi.renvelin.android.ui.screens.mclinic.base.BaseFragment
import mobi.renvelin.android.ui.screens.mclinic.consultation.images.ImageViewFragment

class VisitPatientApplicationFragment : BaseFragment<FragmentVisitPatientApplicationBinding>() {

    companion object {
        @JvmStatic
        fun isPdf(filename: String?): Boolean {
            // The check is case-insensitive and has no dot, so "scan.PDF" matches, and so does a
            // name ending in "xpdf"; a null name gives false.
            return filename?.lowercase()?.endsWith("pdf") ?: false
        }
    }

    override val layoutRes: Int = R.layout.fragment_visit_patient_application

    private val vm: VisitPatientRemoteViewModel by activityViewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.vm = vm

        val adapter = VisitFileAdapter { it, position ->
            it.filePath?.let {
                if (isPdf(it)) {
                    loadScreen(
                        Screen.MCLINIC_VIEW_PDF,
                        PdfViewFragment.createArgs(it),
                    )
                } else {
                    // For files [a.jpg, b.pdf, c.png], images is [a.jpg, c.png], and tapping c.png
                    // passes index 1. The visit must already be loaded here.
                    val images = vm.visit.value!!.visit.visitFiles.mapNotNull { it.filePath }.filter { !isPdf(it) }
                    loadScreen(
                        Screen.MCLINIC_VIEW_IMAGES,
                        ImageViewFragment.createArgs(images, images.indexOf(it)),
                    )
                }
            }

        }

        binding.visitFilesRv.adapter = adapter
        vm.visit.observe(viewLifecycleOwner) {
            // A null file list is skipped, so the adapter keeps whatever list it last showed.
            if (null != it.visit?.visitFiles){
                adapter.submitList(it.visit.visitFiles)
            }
        }
    }
}
