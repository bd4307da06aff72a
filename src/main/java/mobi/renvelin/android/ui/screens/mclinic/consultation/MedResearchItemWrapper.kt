package mobi.renvelin.android.ui.screens.mclinic.consultation

import mobi.renvelin.android.model.entities.news.MedResearchItem

/**
 * Pairs a research item with its description text as one value.
 */
data class MedResearchItemWrapper(val item: MedResearchItem, val description: String)
