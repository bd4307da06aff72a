/*
 * Wraps an agreement's translated entries, and that list itself may be null.
 */
package mobi.renvelin.android.model.response

data class ClinicalQuizAgreement(val translations: List<ClinicalQuizAgreementItem>?)
