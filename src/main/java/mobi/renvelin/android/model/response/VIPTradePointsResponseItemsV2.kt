/*
 * Wraps a mutable ArrayList of MedicalInstitution entities as items.
 */
package mobi.renvelin.android.model.response

import mobi.renvelin.android.model.entities.MedicalInstitution

data class VIPTradePointsResponseItemsV2(
        val items :  ArrayList<MedicalInstitution>
)
