/*
 * String and int constants for building API requests: auth header prefixes, expand lists naming
 * related records to include, paging sizes, int flags, verification types and sort values.
 */
package mobi.renvelin.android.constants;

public class RequestParams {

    /**
     * Both prefixes end in a space, so a credential can be appended directly, e.g. BEARER + token
     * gives "Bearer " followed by the token.
     */
    public static final String BEARER = "Bearer ";
    public static final String BASIC = "Basic ";

    public static final String AUTHORIZATION = "Authorization";

    /**
     * Comma-separated dotted paths, where each dot steps into a nested relation, e.g.
     * documentImages.documentExamplePage.translations reaches two levels down; adjacent literals
     * are joined at compile time into one constant string.
     */
    public static final String EXPAND_DOCUMENT = "documentComments," +
                                                 "documentStatus," +
                                                 "documentImages," +
                                                 "documentType," +
                                                 "documentImages.documentExamplePage," +
                                                 "documentImages.documentExamplePage.translations," +
                                                 "documentImages.documentExamplePage.documentExample," +
                                                 "documentImages.documentExamplePage.documentExample.translations";

    /**
     * The same eight paths as EXPAND_DOCUMENT, each prefixed with "documents.", so they apply one
     * level below a record that holds documents.
     */
    public static final String EXPAND_DOCUMENT_USER = "documents.documentComments," +
                                                 "documents.documentStatus," +
                                                 "documents.documentImages," +
                                                 "documents.documentType," +
                                                 "documents.documentImages.documentExamplePage," +
                                                 "documents.documentImages.documentExamplePage.translations," +
                                                 "documents.documentImages.documentExamplePage.documentExample," +
                                                 "documents.documentImages.documentExamplePage.documentExample.translations";

    /**
     * Four paths, with documentStatus unprefixed just as in EXPAND_DOCUMENT.
     */
    public static final String EXPAND_EDUCATIONAL_INSTITUTIONS = "educationInstitutionComments," +
                "documentStatus," +
                "educationInstitutionImages," +
                "educationInstitutionType";


    public static final String EXPAND_DOCUMENT_EXAMPLE = "translations," +
            "documentExamplePages," +
            "documentExamplePages.translations," +
            "documentType";

    /**
     * Paths reach through documentSetDocumentExamples into each example's translations, page
     * translations and type.
     */
    public static final String EXPAND_DOCUMENT_SET = "translations," +
            "documentSetDocumentExamples.documentExample.translations," +
            "documentSetDocumentExamples.documentExample.documentExamplePages.translations," +
            "documentSetDocumentExamples.documentExample.documentType";


    /**
     * 1 and 0 stand for true and false wherever an int flag is sent.
     */
    public static final int FLAG_TRUE = 1;
    public static final int FLAG_FALSE = 0;

    public static final String EXPAND_TRANSLATIONS = "translations";
    /**
     * EXPAND_SPECIALIZATION and EXPAND_SPECIALIZATIONS hold the same string.
     */
    public static final String EXPAND_SPECIALIZATION = "specialization,specialization.translations";
    public static final String EXPAND_SPECIALIZATIONS = "specialization,specialization.translations";

    public static final String EXPAND_PATIENT_RELATIONS = "patient.user.accumulatedPointsStatusModel.translations";


    /**
     * The list ends with "add_barcode,", so the joined string ends in a comma.
     */
    public static final String EXPAND_USER_PROFILE =
            "specialization," +
            "specialization.translations," +
            "medicalInstitution.translations," +
            "medicalInstitution.city.translations," +
            "profile," +
            "profile.doctorCategory.translations," +
            "profile.scienceDegree.translations," +
            "profile.profileSpecializations.specialization.translations," +
            "profile.educationalInstitutions," +
            "profile.consultationLevel.translations," +
            "isOrderAvailable," +
            "availableQuantityPerOrder," +
            "add_barcode,";

    /**
     * Unlike EXPAND_USER_PROFILE, this lists mostly leaf paths such as specialization.translations
     * without their parents, and adds chatToken plus review, rating and schedule fields.
     */
    public static final String EXPAND_USER_MCLINIC_PROFILE =
                    "specialization.translations," +
                    "medicalInstitution.translations," +
                    "medicalInstitution.city.translations," +
                    "profile.doctorCategory.translations," +
                    "profile.scienceDegree.translations," +
                    "profile.profileSpecializations.specialization.translations," +
                    "profile.profileDiseases.disease.translations," +
                    "profile.profileProcedures.procedure.translations," +
                    "profile.educationalInstitutions.translations," +
                    "profile.educationalInstitutions.educationalInstitutionImages," +
                    "profile.educationalInstitutions.educationalInstitutionType.translations," +
                    "chatToken," +
                    "profile.profileReviewCount," +
                    "profile.recommended," +
                    "profile.notRecommended," +
                    "profile.rating," +
                    "profile.ageGroup.translations," +
                    "profile.consultationLevel.translations," +
                    "profile.profileSchedules.weekDay," +
                    "isOrderAvailable," +
                    "availableQuantityPerOrder," +
                    "add_barcode,";


    /**
     * Each path appears twice, once for userOne and once for userTwo.
     */
    public static final String EXPAND_USER_RELATION = "userOne," +
            "userTwo," +
            "userOne.specialization," +
            "userTwo.specialization," +
            "userOne.medicalInstitution," +
            "userTwo.medicalInstitution," +
            "userOne.specialization.translations," +
            "userTwo.specialization.translations," +
            "userOne.medicalInstitution.translations," +
            "userTwo.medicalInstitution.translations";

    public static final String EXPAND_CONSULTATION_CONCLUSION = "patient," +
            "profile.user," +
            "visit," +
            "consultationConclusionIcods.icod.translations," +
            "consultationConclusionImages," +
            "consultationConclusionPrescriptions.medicine," +
            "consultationConclusionMedicalResearches.medicalResearch.translations";

    public static final int MED_INSTITUTES_COUNT = 30;

    /**
     * PER_PAGE_INFINITY and PER_PAGE_1000 both equal 1000.
     */
    public static final int PER_PAGE_INFINITY = 1000;

    public static final int PER_PAGE_1000 = 1000;

    /**
     * Case differs: "LikiWiki" is mixed case while the other two are lower case.
     */
    public static final String VERIFICATION_TYPE_CHANGE_PHONE = "changephone";
    public static final String VERIFICATION_TYPE_FISHKA = "fishka";
    public static final String VERIFICATION_TYPE_LIKI_WIKI = "LikiWiki";

    public static final String EXPAND_DASHBOARD_VISITS = "visit,event,partner,patient,partners";

    /**
     * Mixes top-level relations such as visit and partner with deep paths through visit and
     * patient.
     */
    public static final String EXPAND_CALENDAR_CONTENT = "visit.discussSpecializationProduct.presentation.translations.presentationTranslationImages," +
            "partners," +
            "visit," +
            "event," +
            "partner," +
            "visitType," +
            "patient.user.accumulatedPointsStatusModel.translations," +
            "patient.patientDiseases.disease.translations," +
            "visit.visitFiles," +
            "visit.discussSpecializationProduct.presentation.translations.presentationTranslationImages";


    /**
     * Both sort constants hold "-created_at", so either name sends the same value.
     */
    public static final String SORT_CREATED_AT = "-created_at";
    public static final String SORT_DESC_CREATED_AT = "-created_at";

    public static final String EXPAND_USER_REVIEWS = "user";

}
