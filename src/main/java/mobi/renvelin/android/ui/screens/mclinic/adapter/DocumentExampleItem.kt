/*
 * Wraps document examples as list items, either one example on its own or several grouped together
 * in a list.
 */
package mobi.renvelin.android.ui.screens.mclinic.adapter

import mobi.renvelin.android.model.entities.DocumentExample

sealed class DocumentExampleItem {
    data class Simple(val documentExample: DocumentExample) : DocumentExampleItem()
    data class Grouped(val documentExamples: List<DocumentExample>) : DocumentExampleItem()
}
