/*
 * Hosts the forgot-password Compose screen. It seeds the view model's phone from the fragment
 * arguments, then renders the screen from the view model's phone, error and progress flows, and
 * routes edits and the next tap back into the view model. Request errors go to the base error
 * handler. On success it shows a toast and opens REGISTER_STEP_4 with the current phone.
 */
package mobi.renvelin.android.ui.screens.auth

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import mobi.renvelin.android.R
import mobi.renvelin.android.controls.screencontrols.Screen
import mobi.renvelin.android.ui.nuevo.auth.ForgotPasswordScreen
import mobi.renvelin.android.ui.screens.mclinic.base.BaseComposeFragment
import mobi.renvelin.android.ui.screens.mclinic.util.ToastUtils

class ForgotPasswordFragment : BaseComposeFragment() {
  val vm: ForgotPasswordViewModel by viewModels()
  override val statusBarColor = R.color.mint

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
    // The argument is removed after it is copied, so a recreated view does not overwrite a phone
    // the user has since edited.
    arguments?.getString(ARG_PHONE)?.let {
      vm.phone.value = it
      arguments?.remove(ARG_PHONE)
    }
    return ComposeView(requireContext()).apply {
      // Dispose of the Composition when the view's LifecycleOwner is destroyed
      setViewCompositionStrategy(
        ViewCompositionStrategy.DisposeOnLifecycleDestroyed(viewLifecycleOwner))

      setContent {
        val phone by vm.phone.collectAsState()
        val phoneError by vm.phoneError.collectAsState()
        val loading by vm.progress.collectAsState()
        // Editing the phone clears phoneError, so an error flag lasts only until the next
        // keystroke.
        ForgotPasswordScreen(
          onBackClick = { popScreens(1) },
          phone = phone, onPhoneChange = { vm.phone.value = it; vm.phoneError.value = false },
          phoneError = phoneError, progress = loading,
          onNextClick = { vm.request() })
      }
    }
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    vm.error.observe(viewLifecycleOwner, Observer { handleException(it) })
    vm.success.observe(viewLifecycleOwner, Observer {
      ToastUtils.showToast(it, requireContext())
      // The phone is read from the field at the moment of success and passed to step 4 together
      // with true.
      loadScreen(Screen.REGISTER_STEP_4, RegisterStep4Fragment.createArgs(vm.phone.value, true))
    })
  }

  companion object {
    const val ARG_PHONE = "phone"
    /**
     * Builds the bundle that onCreateView reads under ARG_PHONE.
     */
    fun createArgs(phone: String) = Bundle().apply {
      putString(ARG_PHONE, phone)
    }
  }
}
