/*
 * Shows a dialog listing the conclusion image types passed in its arguments; tapping one publishes
 * that item as a fragment result and closes the dialog. Callers build the arguments with
 * createArgs, which stores the list under ARG_LIST, and listen on RESULT_KEY for the choice.
 */
package mobi.renvelin.android.ui.screens.mclinic.consultation

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.setFragmentResult
import mobi.renvelin.android.R
import mobi.renvelin.android.databinding.FragmentMclinicSelectConclusionTypeBinding
import mobi.renvelin.android.model.entities.ConsultationConclusionImageType
import mobi.renvelin.android.ui.screens.mclinic.adapter.ConclusionImageTypeAdapter

class SelectConclusionImageTypeFragment : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val adapter = ConclusionImageTypeAdapter {
            // RESULT_KEY is both the request key and the bundle key, so a listener reads the
            // picked type from the bundle under that same key.
            setFragmentResult(RESULT_KEY, bundleOf(RESULT_KEY to it))
            dismiss()
        }
        val binding = FragmentMclinicSelectConclusionTypeBinding.inflate(LayoutInflater.from(requireContext()))
        binding.typesRv.adapter = adapter
        // waiting for initialization & redraw rv
        val list = requireArguments().getParcelableArrayList<ConsultationConclusionImageType>(ARG_LIST).orEmpty()
        binding.root.postDelayed({
            adapter.submitList(list)
            adapter.notifyDataSetChanged()
        }, 100L)
        return AlertDialog.Builder(requireContext())
            .setMessage(R.string.mclinic_conclusion_image_type_title)
            .setNegativeButton(R.string.cancel){ _, _ -> }
            .setView(binding.root)
            .create()
    }

    companion object {
        const val RESULT_KEY = "img_type_result"
        const val ARG_LIST = "arg_list"

        fun createArgs(list: List<ConsultationConclusionImageType>) = Bundle().apply {
            // Copies into an ArrayList because putParcelableArrayList accepts only that type.
            this.putParcelableArrayList(ARG_LIST, ArrayList(list))
        }
    }
}
