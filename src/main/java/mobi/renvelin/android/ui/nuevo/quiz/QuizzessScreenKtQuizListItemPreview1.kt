package mobi.renvelin.android.ui.nuevo.quiz

internal class QuizzessScreenKtQuizListItemPreview1 : () -> Unit {
    override fun invoke() {}
}
