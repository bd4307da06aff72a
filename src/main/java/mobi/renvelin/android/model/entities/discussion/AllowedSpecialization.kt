/*
 * Pairs an entry id and specialization_id with the full allowed Specialization.
 */
package mobi.renvelin.android.model.entities.discussion

import mobi.renvelin.android.model.entities.Specialization

data class AllowedSpecialization(
    val id: Int,
    val specialization_id: Int,
    val allowedSpecialization: Specialization
)
