/*
 * Pairs a drug item with an Int id.
 */
package mobi.renvelin.android.model.response

import mobi.renvelin.android.model.entities.medicalCase.DrugItem

data class UsageAnalysisDrugData(
    val drug: DrugItem,
    val id: Int
)
