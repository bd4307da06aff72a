package mobi.renvelin.android.model.response

/**
 * One translated agreement entry whose title and description may each be null.
 */
data class ClinicalQuizAgreementItem(
    val title: String?,
    val description: String?
)
