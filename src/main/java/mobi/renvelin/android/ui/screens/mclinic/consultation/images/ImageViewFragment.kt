/*
 * Shows a swipeable set of images read from arguments built by createArgs, opening at the chosen
 * index, with a close button that pops one screen.
 */
package mobi.renvelin.android.ui.screens.mclinic.consultation.images

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import mobi.renvelin.android.R
import mobi.renvelin.android.databinding.FragmentImageViewBinding
import mobi.renvelin.android.ui.base.setOnSingleClickListener
import mobi.renvelin.android.ui.screens.mclinic.base.BaseFragment

class ImageViewFragment : BaseFragment<FragmentImageViewBinding>() {
    override val layoutRes: Int = R.layout.fragment_image_view



    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.close.setOnSingleClickListener {
            popScreens(1)
        }

        val adapter = ImageViewAdapter()
        // A missing array becomes an empty list rather than a crash.
        val data = requireArguments().getStringArray(ARG_IMAGES).orEmpty()
            .asList()
        val idx = requireArguments().getInt(ARG_SELECTED_IDX,0)

        // Swiping is turned off only for exactly one image; an empty list still allows it.
        binding.imageRecyclerView.isUserInputEnabled = data.size != 1
        binding.imageRecyclerView.adapter = adapter; adapter.submitList(data) ;adapter.notifyDataSetChanged()

        // Posted so the jump runs after the pager has taken the new adapter and list; idx 2 opens
        // the third image.
        binding.imageRecyclerView.post { binding.imageRecyclerView.setCurrentItem(idx) }

    }




    companion object {
        const val ARG_IMAGES = "arg_images"
        const val ARG_SELECTED_IDX = "arg_selected_idx"
        /**
         * The list becomes an array because the Bundle stores a String array and onViewCreated
         * reads it back with getStringArray.
         */
        @JvmStatic
        fun createArgs(images: List<String>, selected: Int = 0) = bundleOf(
            ARG_IMAGES to images.toTypedArray(),
            ARG_SELECTED_IDX to selected
        )
    }
}
