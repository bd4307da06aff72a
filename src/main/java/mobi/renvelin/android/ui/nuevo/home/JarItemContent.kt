/*
 * Shows one quiz item by embedding a classic Android JarView in Compose. The view is built by
 * JarViewFactory, which also receives the info-tap callback.
 */
package mobi.renvelin.android.ui.nuevo.home

import androidx.compose.runtime.Composable
import androidx.compose.ui.viewinterop.AndroidView
import mobi.renvelin.android.model.entities.quiz.QuizItem

internal class JarItemContent(private val onJarInfoClick: (QuizItem) -> Unit) {
    @Composable
    operator fun invoke(item: QuizItem) {
        AndroidView(factory = JarViewFactory(item, onJarInfoClick))
    }
}
