/*
 * Lists the agreement kinds, each bound to its AgreementOption; GENERAL and PERSONAL_DATA count as
 * accepted only when the User's matching flag equals 1.
 */
package mobi.renvelin.android.ui.screens.agreement.data

enum class AgreementType(val type: AgreementOption) {

    GENERAL(AgreementOption(
            typeId = AgreementOption.TYPE_GENERAL,
             userField = "terms_agreement",
            userFieldAccessor = { it.termsAgreement == 1 }
    )),

    PERSONAL_DATA(AgreementOption(
            typeId = 6,
            userField = "personal_data_agreement",
            userFieldAccessor = { it.personalDataAgreement == 1 }
    )),
    /**
     * The order disclaimers have no user flag to read, so their predicate returns true for every
     * User.
     */
    ORDER_DISCLAIMER(AgreementOption(
        typeId = 7,
        userField = "",
        userFieldAccessor = { true }
    )),
    ORDER_WAREHOUSE_DISCLAIMER(AgreementOption(
        typeId = 8,
        userField = "",
        userFieldAccessor = { true }
    )),
    ORDER_POSTBOX_DISCLAIMER(AgreementOption(
        typeId = 9,
        userField = "",
        userFieldAccessor = { true }
    ))
}
