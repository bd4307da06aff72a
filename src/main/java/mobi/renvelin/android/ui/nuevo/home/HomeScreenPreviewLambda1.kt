/*
 * Stateless singleton callback taking no arguments; invoke does nothing and returns Unit.
 */
package mobi.renvelin.android.ui.nuevo.home

internal object HomeScreenPreviewLambda1 :
    Function0<Unit> {
    override fun invoke() {}
}
