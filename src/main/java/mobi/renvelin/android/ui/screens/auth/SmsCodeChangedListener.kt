package mobi.renvelin.android.ui.screens.auth

internal class SmsCodeChangedListener(private val fragment: AuthFragment) : (String) -> Unit {
    // Keeps at most 4 characters and logs in as soon as the code is complete
    override fun invoke(input: String) {
        var code = input
        if (code.length > 4) code = code.substring(0, 4)
        fragment.vm.smsCode.value = code
        // Runs on every change that leaves exactly 4 characters, so each such edit calls login
        // again.
        if (code.length == 4) fragment.vm.login(fragment.deviceUUID)
    }
}
