/*
 * Loads the address from the arguments into a web view with JavaScript turned on, and keeps a
 * spinner visible until onPageFinished hides it. The close button pops one screen, and callers
 * build the arguments with createArgs.
 */
package mobi.renvelin.android.ui.screens.calendar.visit.fragments

import android.os.Bundle
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.core.os.bundleOf
import mobi.renvelin.android.R
import mobi.renvelin.android.databinding.FragmentPdfViewBinding
import mobi.renvelin.android.ui.base.setOnSingleClickListener
import mobi.renvelin.android.ui.screens.mclinic.base.BaseFragment

/**
 * Shows one PDF file of a visit, by its address, in a web view; the spinner shows until the page
 * has loaded.
 */
class PdfViewFragment : BaseFragment<FragmentPdfViewBinding>() {
    override val layoutRes: Int = R.layout.fragment_pdf_view

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.close.setOnSingleClickListener { popScreens(1) }
        binding.loadingProgress.visibility = View.VISIBLE
        binding.webView.settings.javaScriptEnabled = true
        // The client is set before loadUrl so that the finish callback is in place for this load;
        // any later page finish only hides the spinner again.
        binding.webView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                binding.loadingProgress.visibility = View.GONE
            }
        }
        // A missing address loads the empty string instead of failing, while requireArguments
        // throws if the fragment has no arguments at all.
        binding.webView.loadUrl(requireArguments().getString(ARG_URL) ?: "")
    }

    companion object {
        private const val ARG_URL = "arg_url"

        @JvmStatic
        fun createArgs(url: String) = bundleOf(ARG_URL to url)
    }
}
