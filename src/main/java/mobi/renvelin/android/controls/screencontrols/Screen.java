/*
 * Lists every screen as a constant of an enum that implements ScreenI, and ties each constant
 * through @ScreenHolder to the class that shows it. Some constants also set the flags
 * shouldCleanBackStack, unique or alwaysStartForResult. Constants that take input add @BundleArgs,
 * whose keys and types arrays pair up by position in every entry here, and the two arrays always
 * have the same length. The enum declares no fields, constructors or methods, so all per-screen
 * data lives only in these annotations. Several constants reuse one holder class with different
 * flags or argument sets, so the constant, not the class, picks the variant.
 */
package mobi.renvelin.android.controls.screencontrols;

import beta.framework.android.controls.screencontrols.BundleArgs;
import beta.framework.android.controls.screencontrols.ScreenHolder;
import beta.framework.android.controls.screencontrols.ScreenI;

import java.util.ArrayList;

import mobi.renvelin.android.constants.material.MaterialType;
import mobi.renvelin.android.model.entities.chat.ChatInfo;
import mobi.renvelin.android.model.entities.medicalCase.ClinicalImgModel;
import mobi.renvelin.android.model.entities.news.MedicalCaseItem;
import mobi.renvelin.android.model.entities.pharm.PharmCaseItem;
import mobi.renvelin.android.model.entities.visits.ItemVisit;
import mobi.renvelin.android.model.request.BatchSavePresentationRequest;
import mobi.renvelin.android.model.response.ResultsCheck;
import mobi.renvelin.android.ui.nuevo.auth.SelectAuthTypeFragment;
import mobi.renvelin.android.ui.nuevo.point_shop.SelectWorkManualFragment;
import mobi.renvelin.android.ui.nuevo.quiz.AboutQuizFragment;
import mobi.renvelin.android.ui.nuevo.quiz.JarInfoFragment;
import mobi.renvelin.android.ui.nuevo.quiz.JarsFragment;
import mobi.renvelin.android.ui.nuevo.quiz.QuizDetailFragment;
import mobi.renvelin.android.ui.nuevo.quiz.QuizQuestionsFragment;
import mobi.renvelin.android.ui.nuevo.wheel.WheelFragment;
import mobi.renvelin.android.ui.nuevo.wheel.WheelInfoFragment;
import mobi.renvelin.android.ui.nuevo.wheel.WheelListFragment;
import mobi.renvelin.android.ui.screens.MainActivity;
import mobi.renvelin.android.ui.screens.agreement.AgreementFragment;
import mobi.renvelin.android.ui.screens.auth.AuthFragment;
import mobi.renvelin.android.ui.screens.auth.ForgotPasswordFragment;
import mobi.renvelin.android.ui.screens.auth.RegisterStep1Fragment;
import mobi.renvelin.android.ui.screens.auth.RegisterStep2Fragment;
import mobi.renvelin.android.ui.screens.auth.RegisterStep3Fragment;
import mobi.renvelin.android.ui.screens.auth.RegisterStep4Fragment;
import mobi.renvelin.android.ui.screens.auth.SpecializationsFragment;
import mobi.renvelin.android.ui.screens.auth.TermsAgreementFragment;
import mobi.renvelin.android.ui.screens.auth.WelcomeFragment;
import mobi.renvelin.android.ui.screens.calendar.CalendarFragment;
import mobi.renvelin.android.ui.screens.calendar.IncomingVisitsFragment;
import mobi.renvelin.android.ui.screens.calendar.visit.CreateVisitFragment;
import mobi.renvelin.android.ui.screens.calendar.visit.call.IncomingCallFragment;
import mobi.renvelin.android.ui.screens.calendar.visit.fragments.ChangeVisitTimeFragment;
import mobi.renvelin.android.ui.screens.calendar.visit.fragments.CompetitorListFragment;
import mobi.renvelin.android.ui.screens.calendar.visit.fragments.ConsultationHistoryFragment;
import mobi.renvelin.android.ui.screens.calendar.visit.fragments.DoctorListFragment;
import mobi.renvelin.android.ui.screens.calendar.visit.fragments.PdfViewFragment;
import mobi.renvelin.android.ui.screens.calendar.visit.fragments.PromoFragment;
import mobi.renvelin.android.ui.screens.calendar.visit.fragments.QuestionnaireDoctorFragment;
import mobi.renvelin.android.ui.screens.calendar.visit.fragments.QuestionnaireMedPredFragment;
import mobi.renvelin.android.ui.screens.calendar.visit.fragments.VisitFragment;
import mobi.renvelin.android.ui.screens.calendar.visit.fragments.VisitInProgressMedPredFragment;
import mobi.renvelin.android.ui.screens.calendar.visit.fragments.VisitPatientRemoteFragment;
import mobi.renvelin.android.ui.screens.calendar.visit.fragments.VisitVCFragment;
import mobi.renvelin.android.ui.screens.calendar.visit.fragments.VisitVerificationDoctorFragment;
import mobi.renvelin.android.ui.screens.calendar.visit.fragments.VisitVerificationMedPredFragment;
import mobi.renvelin.android.ui.screens.clinical.ClinicalCaseDrugsFragment;
import mobi.renvelin.android.ui.screens.clinical.ClinicalCaseEditFragment;
import mobi.renvelin.android.ui.screens.clinical.ClinicalCaseFragment;
import mobi.renvelin.android.ui.screens.clinical.FragmentImageComments;
import mobi.renvelin.android.ui.screens.clinical.MedicalAgreementFragment;
import mobi.renvelin.android.ui.screens.clinical.MyClinicalCasesFragment;
import mobi.renvelin.android.ui.screens.communication.chat.ChatFragment;
import mobi.renvelin.android.ui.screens.communication.chat.ChatVideoActivity;
import mobi.renvelin.android.ui.screens.communication.userslist.UserTabsFragment;
import mobi.renvelin.android.ui.screens.communication.userslist.UsersListFragment;
import mobi.renvelin.android.ui.screens.discussions.DiscussProductsListFragment;
import mobi.renvelin.android.ui.screens.discussions.DiscussionDescriptionFragment;
import mobi.renvelin.android.ui.screens.discussions.DiscussionInfoFragment;
import mobi.renvelin.android.ui.screens.discussions.InviteDiscussionFragment;
import mobi.renvelin.android.ui.screens.exchange.ExchangeFragment;
import mobi.renvelin.android.ui.screens.exchange.WithdrawSuccessFragment;
import mobi.renvelin.android.ui.screens.exchange.fishka.FishkaDetailFragment;
import mobi.renvelin.android.ui.screens.exchange.fishka.FishkaListFragment;
import mobi.renvelin.android.ui.screens.exchange.fishka.FishkaWithdrawFragment;
import mobi.renvelin.android.ui.screens.exchange.likiwiki.LikiWikiDetailFragment;
import mobi.renvelin.android.ui.screens.exchange.likiwiki.LikiWikiWithdrawFragment;
import mobi.renvelin.android.ui.screens.game.GameFragment;
import mobi.renvelin.android.ui.screens.game.GameInstructionsFragment;
import mobi.renvelin.android.ui.screens.game.GameLevelsFragment;
import mobi.renvelin.android.ui.screens.game.GameOverFragment;
import mobi.renvelin.android.ui.screens.game.GameProductInfoFragment;
import mobi.renvelin.android.ui.screens.game.GameSplashFragment;
import mobi.renvelin.android.ui.screens.map.MedInstitutesFragment;
import mobi.renvelin.android.ui.screens.materials.MaterialDetailsFragment;
import mobi.renvelin.android.ui.screens.materials.MaterialInfoFragment;
import mobi.renvelin.android.ui.screens.materials.MaterialInfoFragment2;
import mobi.renvelin.android.ui.screens.materials.MaterialTabsFragment;
import mobi.renvelin.android.ui.screens.materials.MaterialsFragment;
import mobi.renvelin.android.ui.screens.materials.test.MaterialsTestFragment;
import mobi.renvelin.android.ui.screens.materials.test.TestAnswerHolder;
import mobi.renvelin.android.ui.screens.materials.test.TestResultFragment;
import mobi.renvelin.android.ui.screens.mclinic.AgreementViewFragment;
import mobi.renvelin.android.ui.screens.mclinic.MclinicDoctorReviewDetailFragment;
import mobi.renvelin.android.ui.screens.mclinic.MclinicDoctorReviewsFragment;
import mobi.renvelin.android.ui.screens.mclinic.MclinicDocumentsOverviewFragment;
import mobi.renvelin.android.ui.screens.mclinic.MclinicImagePickerFragment;
import mobi.renvelin.android.ui.screens.mclinic.MclinicMyDoctorProfileFragment;
import mobi.renvelin.android.ui.screens.mclinic.MclinicScheduleEditFragment;
import mobi.renvelin.android.ui.screens.mclinic.MclinicScheduleFragment;
import mobi.renvelin.android.ui.screens.mclinic.MclinicStartFragment;
import mobi.renvelin.android.ui.screens.mclinic.MclinicStep2Fragment;
import mobi.renvelin.android.ui.screens.mclinic.MclinicStep2SpecializationsFragment;
import mobi.renvelin.android.ui.screens.mclinic.MclinicStep3Fragment;
import mobi.renvelin.android.ui.screens.mclinic.MclinicStep3InstitutionFragment;
import mobi.renvelin.android.ui.screens.mclinic.UserDocumentExamplesFragment;
import mobi.renvelin.android.ui.screens.mclinic.UserDocumentPagesFragment;
import mobi.renvelin.android.ui.screens.mclinic.consultation.AddConsultationConclusionFragment;
import mobi.renvelin.android.ui.screens.mclinic.consultation.AddPrescriptionFragment;
import mobi.renvelin.android.ui.screens.mclinic.consultation.MedResearchDescriptionFragment;
import mobi.renvelin.android.ui.screens.mclinic.consultation.SearchMedicineFragment;
import mobi.renvelin.android.ui.screens.mclinic.consultation.ViewConsultationConclusionFragment;
import mobi.renvelin.android.ui.screens.mclinic.consultation.images.ImageViewFragment;
import mobi.renvelin.android.ui.screens.mclinic.hierarchy_select.HierarchyDiseasesFragment;
import mobi.renvelin.android.ui.screens.mclinic.hierarchy_select.HierarchyMedResearchFragment;
import mobi.renvelin.android.ui.screens.mclinic.patient.PatientCardFragment;
import mobi.renvelin.android.ui.screens.media.GalleryActivity;
import mobi.renvelin.android.ui.screens.media.VideoActivity;
import mobi.renvelin.android.ui.screens.news.FragmentNewsComments;
import mobi.renvelin.android.ui.screens.news.FragmentNewsItem;
import mobi.renvelin.android.ui.screens.news.VideoPlayerActivity;
import mobi.renvelin.android.ui.screens.notification.NotificationWebItem;
import mobi.renvelin.android.ui.screens.prescription.EditPrescriptionFragment;
import mobi.renvelin.android.ui.screens.prescription.ItemPrescriptionFragment;
import mobi.renvelin.android.ui.screens.prescription.PrescriptionFragment;
import mobi.renvelin.android.ui.screens.prescription.PrescriptionListFragment;
import mobi.renvelin.android.ui.screens.prescription.drugs.ChooseDrugFragment;
import mobi.renvelin.android.ui.screens.prescription.lpu.ChooseLpuFragment;
import mobi.renvelin.android.ui.screens.profile.PhoneEditFragment;
import mobi.renvelin.android.ui.screens.profile.PhoneSmsCheckFragment;
import mobi.renvelin.android.ui.screens.profile.ProfileBarcodeFragment;
import mobi.renvelin.android.ui.screens.profile.ProfileFragment;
import mobi.renvelin.android.ui.screens.profile.ProfileQrFragment;
import mobi.renvelin.android.ui.screens.profile.ProfileRemoveFragment;
import mobi.renvelin.android.ui.screens.sections.SectionsFragment;
import mobi.renvelin.android.ui.screens.shop.OrderDetailsFragment;
import mobi.renvelin.android.ui.screens.shop.OrdersFragment;
import mobi.renvelin.android.ui.screens.shop.ShopCartFragment;
import mobi.renvelin.android.ui.screens.shop.ShopChooseCityFragment;
import mobi.renvelin.android.ui.screens.shop.ShopChooseWarehouseFragment;
import mobi.renvelin.android.ui.screens.shop.ShopCommodityInfoFragment;
import mobi.renvelin.android.ui.screens.shop.ShopFragment;
import mobi.renvelin.android.ui.screens.shop.ShopOrderFragment;
import mobi.renvelin.android.ui.screens.today.EventFragment;
import mobi.renvelin.android.ui.screens.today.NotificationsFragment;
import mobi.renvelin.android.ui.screens.today.QuizzesFragment;
import mobi.renvelin.android.ui.screens.today.TasksFragment;
import mobi.renvelin.android.ui.screens.today.TodayFragment;
import mobi.renvelin.android.ui.screens.useful_links.UsefulLinkFragment;
import mobi.renvelin.android.ui.screens.useful_links.UsefulLinkInfoFragment;
import mobi.renvelin.android.ui.screens.useful_links.UsefulLinksFragment;
import mobi.renvelin.android.ui.screens.verification.VerificationPasswordFragment;
import mobi.renvelin.android.ui.screens.versions.VersionUpdateFragment;

/**
 * The enum declares no methods, so any abstract method ScreenI has must be met by members every
 * enum inherits, such as name() and ordinal(), or by defaults in ScreenI. Reordering constants
 * changes ordinal() and compareTo order, and renaming one changes name() and what valueOf accepts.
 */
public enum  Screen  implements ScreenI {

    @ScreenHolder(GameFragment.class)
    GAME,
    @ScreenHolder(GameLevelsFragment.class)
    GAME_LEVELS,
    @ScreenHolder(GameSplashFragment.class)
    GAME_SPLASH,
    @ScreenHolder(GameProductInfoFragment.class)
    GAME_PRODUCT_INFO,
    @ScreenHolder(GameInstructionsFragment.class)
    GAME_INSTRUCTIONS,

    @ScreenHolder(GameOverFragment.class)
    GAME_OVER,

    /**
     * MAIN sets both shouldCleanBackStack and unique. Once more than value is given, each
     * attribute must be named, including value itself.
     */
    @ScreenHolder(value = MainActivity.class, shouldCleanBackStack = true, unique = true)
    MAIN,
    /**
     * WELCOME cleans the back stack but leaves unique at its default, unlike MAIN, AUTH and TODAY,
     * which set both.
     */
    @ScreenHolder(value = WelcomeFragment.class, shouldCleanBackStack = true)
    WELCOME,
    /**
     * AUTH and AUTH_WITH_BACK share AuthFragment. Only AUTH sets unique and shouldCleanBackStack,
     * so picking between the two constants picks the flags, not the class.
     */
    @ScreenHolder(value = AuthFragment.class, unique = true, shouldCleanBackStack = true)
    AUTH,

    /**
     * AUTH_WITH_BACK uses the shorthand, so both flags stay at their defaults for this entry even
     * though AUTH sets them for the same class.
     */
    @ScreenHolder(AuthFragment.class)
    AUTH_WITH_BACK,

    @ScreenHolder(SelectAuthTypeFragment.class)
    AUTH_TYPE,

    @ScreenHolder(ForgotPasswordFragment.class)
    FORGOT_PASSWORD,
    /**
     * A single-element annotation array can drop its braces, so keys = "args_invite_code" is one
     * key paired with String.class.
     */
    @ScreenHolder(RegisterStep1Fragment.class)
    @BundleArgs(keys = "args_invite_code", types = String.class)
    REGISTER_STEP_1,
    @ScreenHolder(RegisterStep2Fragment.class)
    REGISTER_STEP_2,
    @ScreenHolder(RegisterStep3Fragment.class)
    REGISTER_STEP_3,
    @ScreenHolder(RegisterStep4Fragment.class)
    REGISTER_STEP_4,

    /**
     * SPECIALIZATIONS is the first constant to set alwaysStartForResult. The other entries with
     * this flag are pickers and lists such as MED_INSTITUTES_MAP, DOCTOR_LIST, PROMO, the drug,
     * LPU and hierarchy choices, and DISCUSS_PRODUCTS_LIST.
     */
    @ScreenHolder(value = SpecializationsFragment.class, alwaysStartForResult = true)
    SPECIALIZATIONS,

    /**
     * TERMS_AGREEMENT takes one String under "args_agreement_type".
     */
    @ScreenHolder(TermsAgreementFragment.class)
    @BundleArgs(keys = "args_agreement_type", types = String.class)
    TERMS_AGREEMENT,

    /**
     * MEDICAL_AGREEMENT's only argument is a MedicalCaseItem, under the key "arg_clinical_item",
     * which has the singular arg_ prefix.
     */
    @ScreenHolder(MedicalAgreementFragment.class)
    @BundleArgs(keys = "arg_clinical_item", types = MedicalCaseItem.class)
    MEDICAL_AGREEMENT,

    @ScreenHolder(value = MedInstitutesFragment.class, alwaysStartForResult = true)
    MED_INSTITUTES_MAP,

    @ScreenHolder(value = SelectWorkManualFragment.class, alwaysStartForResult = true)
    SELECT_WORK_MANUAL,

    /**
     * TODAY and VERSION_UPDATE both set unique and shouldCleanBackStack, the same pair as MAIN and
     * AUTH.
     */
    @ScreenHolder(value = TodayFragment.class, unique = true, shouldCleanBackStack = true)
    TODAY,

    @ScreenHolder(value = VersionUpdateFragment.class, unique = true, shouldCleanBackStack = true)
    VERSION_UPDATE,

    @ScreenHolder(MaterialsFragment.class)
    MATERIALS,

    /**
     * Keys pair by position: "args_push_transition_id" goes with String.class and
     * "args_push_transition_extra_incoming_call" with Boolean.class.
     */
    @ScreenHolder(CalendarFragment.class)
    @BundleArgs(keys = {"args_push_transition_id", "args_push_transition_extra_incoming_call"},
            types = {String.class, Boolean.class})
    CALENDAR,

    @ScreenHolder(PrescriptionFragment.class)
    PRESCRIPTION,

    /**
     * The five keys mix the args_ and arg_ prefixes, and spelling must match exactly. Traced by
     * position, key 3 "args_material_type" pairs with MaterialType.class and key 5 "arg_ctask_id"
     * pairs with int.class.
     */
    @ScreenHolder(MaterialDetailsFragment.class)
    @BundleArgs(keys = {"args_product_id", "args_material_id",
            "args_material_type", "args_calendar_title", "arg_ctask_id"},
                types = {int.class, int.class, MaterialType.class, String.class, int.class})
    MATERIAL_DETAILS,

    @ScreenHolder(QuizzesFragment.class)
    QUIZZES,
    @ScreenHolder(JarsFragment.class)
    JARS,

    @ScreenHolder(WheelFragment.class)
    WHEEL,

    @ScreenHolder(DiscussionInfoFragment.class)
    DISCUSSION_INFO,

    @ScreenHolder(InviteDiscussionFragment.class)
    DISCUSSION_INVITE,

    @ScreenHolder(DiscussionDescriptionFragment.class)
    DISCUSSION_DESC,

    @ScreenHolder(WheelInfoFragment.class)
    WHEEL_INFO,

    @ScreenHolder(WheelListFragment.class)
    WHEEL_LIST,

    @ScreenHolder(QuizDetailFragment.class)
    QUIZ_ITEM,

    @ScreenHolder(QuizQuestionsFragment.class)
    QUIZ_QUESTIONS_ITEM,

    @ScreenHolder(AboutQuizFragment.class)
    QUIZ_ABOUT,

    @ScreenHolder(JarInfoFragment.class)
    JAR_ABOUT,

    @ScreenHolder(TasksFragment.class)
    TASKS,

    @ScreenHolder(NotificationsFragment.class)
    NOTIFICATIONS,

    /**
     * MATERIAL_INFO2 and MATERIAL_INFO declare the same two keys and types ("material_id" as Long,
     * "material_title" as String) but name different holder classes. Editing one entry does not
     * change the other.
     */
    @ScreenHolder(MaterialInfoFragment2.class)
    @BundleArgs(keys = {"material_id",  "material_title"},
                types = {Long.class, String.class})
    MATERIAL_INFO2,

    @ScreenHolder(MaterialInfoFragment.class)
    @BundleArgs(keys = {"material_id",  "material_title"},
            types = {Long.class, String.class})
    MATERIAL_INFO,

    /**
     * The first five keys and types match MATERIAL_DETAILS in order. Then "arg_test_timer" pairs
     * with boxed Integer.class, not int.class, and "arg_test_ansver_holder" pairs with
     * TestAnswerHolder.class, giving seven pairs in all.
     */
    @ScreenHolder(MaterialsTestFragment.class)
    @BundleArgs(keys = {"args_product_id", "args_material_id",
            "args_material_type", "args_calendar_title",
            "arg_ctask_id", "arg_test_timer", "arg_test_ansver_holder"},
            types = {int.class, int.class, MaterialType.class, String.class, int.class, Integer.class, TestAnswerHolder.class})
    MATERIAL_TEST,

    /**
     * MATERIAL_VIDEO reuses the product, material and type keys but puts "arg_ctask_id" fourth,
     * not fifth as in MATERIAL_DETAILS. Its three duration and time keys follow, with
     * "arg_video_result_time" as the only String.
     */
    @ScreenHolder(VideoActivity.class)
    @BundleArgs(keys = {"args_product_id", "args_material_id",
            "args_material_type", "arg_ctask_id",
            "arg_video_required_viewing_duration", "arg_video_viewing_duration",
            "arg_video_result_time"},
            types = {int.class, int.class, MaterialType.class, int.class, int.class, int.class, String.class})
    MATERIAL_VIDEO,

    /**
     * VIDEO has one key, "args_video_url", written in braces. Its element type is String.class.
     */
    @ScreenHolder(VideoPlayerActivity.class)
    @BundleArgs(keys = {"args_video_url" },
            types = {String.class})
    VIDEO,

    /**
     * MATERIAL_PRESENTATION and MATERIAL_GALLERY share one holder class with different key sets.
     * Here "arg_gallery_start_position" is the fifth pair (int), after a
     * BatchSavePresentationRequest under "args_presentation_batch".
     */
    @ScreenHolder(GalleryActivity.class)
    @BundleArgs(keys = {"arg_array_img_url", "arg_title",
            "args_material_id", "args_presentation_batch", "arg_gallery_start_position" },
            types = {ArrayList.class, String.class, int.class, BatchSavePresentationRequest.class, int.class})
    MATERIAL_PRESENTATION,

    /**
     * The gallery variant carries two ArrayList keys, image URLs and labels, and moves
     * "arg_gallery_start_position" to the fourth position. Index-based copying between the two
     * entries would misalign the types.
     */
    @ScreenHolder(GalleryActivity.class)
    @BundleArgs(keys = {"arg_array_img_url", "arg_array_lable", "arg_title",
            "arg_gallery_start_position"},
            types = {ArrayList.class, ArrayList.class, String.class, int.class})
    MATERIAL_GALLERY,

    /**
     * "args_jast_look" pairs with primitive boolean.class, while other flag-like keys such as
     * "args_auto_call" use boxed Boolean.class.
     */
    @ScreenHolder(ItemPrescriptionFragment.class)
    @BundleArgs(keys = {"args_pharm_item", "args_jast_look"},
                 types = {PharmCaseItem.class, boolean.class})
    NEW_PRESCRIPTION,

    /**
     * NEW_VISIT takes its date under "args_calendar_date" as primitive long.class.
     */
    @ScreenHolder(CreateVisitFragment.class)
    @BundleArgs(keys = "args_calendar_date", types = long.class)
    NEW_VISIT,

    @ScreenHolder(value = DoctorListFragment.class, alwaysStartForResult = true)
    DOCTOR_LIST,

    @ScreenHolder(IncomingVisitsFragment.class)
    INCOMING_VISITS,

    /**
     * VISIT and VISIT_VC declare identical key and type pairs ("args_visit" as ItemVisit,
     * "args_auto_call" as Boolean) with different holders. VISIT_REMOTE_PATIENT, listed between
     * them, takes no bundle keys.
     */
    @ScreenHolder(VisitFragment.class)
    @BundleArgs(keys = {"args_visit", "args_auto_call"}, types = {ItemVisit.class, Boolean.class})
    VISIT,

    @ScreenHolder(VisitPatientRemoteFragment.class)
    VISIT_REMOTE_PATIENT,

    @ScreenHolder(VisitVCFragment.class)
    @BundleArgs(keys = {"args_visit", "args_auto_call" }, types = {ItemVisit.class, Boolean.class})
    VISIT_VC,

    /**
     * Visit screens take one of two inputs: the whole ItemVisit under "args_visit" (here and the
     * MED_PRED verification and in-progress entries) or just an int under "args_visit_id" (the
     * doctor verification and both questionnaires).
     */
    @ScreenHolder(ChangeVisitTimeFragment.class)
    @BundleArgs(keys = "args_visit", types = ItemVisit.class)
    CHANGE_VISIT_TIME,

    @ScreenHolder(VisitVerificationDoctorFragment.class)
    @BundleArgs(keys = "args_visit_id", types = int.class)
    VISIT_VERIFICATION_DOCTOR,

    @ScreenHolder(VisitVerificationMedPredFragment.class)
    @BundleArgs(keys = "args_visit", types = ItemVisit.class)
    VISIT_VERIFICATION_MED_PRED,

    @ScreenHolder(QuestionnaireDoctorFragment.class)
    @BundleArgs(keys = "args_visit_id", types = int.class)
    QUESTIONNAIRE_DOCTOR,

    /**
     * QUESTIONNAIRE_MED_PRED combines alwaysStartForResult with three keys. The two list keys are
     * declared as raw ArrayList.class, so the annotation records no element type.
     */
    @ScreenHolder(value = QuestionnaireMedPredFragment.class, alwaysStartForResult = true)
    @BundleArgs(keys = {"args_visit_id", "args_questions_med_pred",
    "args_result_answers"},
                types = {int.class, ArrayList.class, ArrayList.class})
    QUESTIONNAIRE_MED_PRED,

    @ScreenHolder(VisitInProgressMedPredFragment.class)
    @BundleArgs(keys = "args_visit", types = ItemVisit.class)
    VISIT_IN_PROGRESS_MED_PRED,

    /**
     * PROMO and COMPETITOR_LIST each take one raw ArrayList and set alwaysStartForResult.
     */
    @ScreenHolder(value = PromoFragment.class, alwaysStartForResult = true)
    @BundleArgs(keys = "args_visit_promos", types = ArrayList.class)
    PROMO,

    @ScreenHolder(value = CompetitorListFragment.class, alwaysStartForResult = true)
    @BundleArgs(keys = "args_competitors", types = ArrayList.class)
    COMPETITOR_LIST,

    /**
     * Seven pairs, traced by position: "args_test_result" to ResultsCheck,
     * "args_test_result_titile" to String, two int ids, MaterialType, "arg_ctask_id" to int, and
     * "arg_test_time_result" to String.
     */
    @ScreenHolder(TestResultFragment.class)
    @BundleArgs(keys = {"args_test_result", "args_test_result_titile",
            "args_product_id","args_material_id",
            "args_material_type", "arg_ctask_id",
            "arg_test_time_result"},
                types = {ResultsCheck.class, String.class, int.class, int.class, MaterialType.class, int.class, String.class})
    FRAGMENT_TEST_RESULT,


    /**
     * The profile constants carry no arguments except SMS_CHECK, whose key "args_enw_phone" takes
     * a String.
     */
    @ScreenHolder(ProfileFragment.class)
    PROFILE,

    @ScreenHolder(ProfileRemoveFragment.class)
    PROFILE_REMOVE,

    @ScreenHolder(PhoneEditFragment.class)
    PHONE_EDIT,

    @ScreenHolder(PhoneSmsCheckFragment.class)
    @BundleArgs(keys = "args_enw_phone", types = String.class)
    SMS_CHECK,

    @ScreenHolder(ProfileQrFragment.class)
    SQ_PROFILE,

    /**
     * "args_url" is also the only key of CHAT_VIDEO, while "arg_title" recurs in NEWS_ITEM and
     * MATERIAL_GALLERY.
     */
    @ScreenHolder(NotificationWebItem.class)
    @BundleArgs(keys = {"args_url", "arg_title"},
                types = {String.class, String.class})
    NOTIFICATION_WEB,

    /**
     * NEWS_LIST's holder is MyClinicalCasesFragment, which is not the class behind NEWS_ITEM or
     * NEWS_COMMENTS.
     */
    @ScreenHolder(MyClinicalCasesFragment.class)
    NEWS_LIST,

    /**
     * NEWS_ITEM puts the String title first and the Integer id "args_news_id" second.
     * NEWS_COMMENTS reverses the order, id first, and uses "args_news_title" rather than
     * "arg_title".
     */
    @ScreenHolder(FragmentNewsItem.class)
    @BundleArgs(keys = {"arg_title", "args_news_id"},
                types = {String.class, Integer.class})
    NEWS_ITEM,

    @ScreenHolder(EventFragment.class)
    EVENT_VIEW,

    @ScreenHolder(ClinicalCaseFragment.class)
    CLINICAL_ITEM,

    /**
     * NEWS_COMMENTS also sets alwaysStartForResult. Its type list is written as types ={...},
     * which is the same syntax as types = {...}.
     */
    @ScreenHolder(value = FragmentNewsComments.class, alwaysStartForResult = true)
    @BundleArgs(keys = {"args_news_id", "args_news_title"},
                types ={Integer.class, String.class})
    NEWS_COMMENTS,

    @ScreenHolder(ClinicalCaseEditFragment.class)
    NEW_CLINICAL_CASE2,

    /**
     * DRUG_CHOISE and CHOOSE_DRUG share ChooseDrugFragment. Only DRUG_CHOISE sets
     * alwaysStartForResult and passes a raw ArrayList under "args_doctor_my".
     */
    @ScreenHolder(value = ChooseDrugFragment.class, alwaysStartForResult = true)
    @BundleArgs(keys = {"args_doctor_my"},
                types ={ArrayList.class})
    DRUG_CHOISE,

    /**
     * DRUG_CHOISE2 and LPU_CHOISE set alwaysStartForResult without bundle keys.
     */
    @ScreenHolder(value = ClinicalCaseDrugsFragment.class, alwaysStartForResult = true)
    DRUG_CHOISE2,

    @ScreenHolder(value = ChooseLpuFragment.class, alwaysStartForResult = true)
    LPU_CHOISE,

    @ScreenHolder(PrescriptionListFragment.class)
    PRESCRIPTION_LIST,

    @ScreenHolder(EditPrescriptionFragment.class)
    PRESCRIPTION_EDIT,

    /**
     * CHOOSE_DRUG uses the shorthand, so this route to ChooseDrugFragment keeps every flag at its
     * default and declares no arguments.
     */
    @ScreenHolder(ChooseDrugFragment.class)
    CHOOSE_DRUG,

    /**
     * IMAGE_COMMENTS pairs "arg_image_uri" with ClinicalImgModel.class, not a string or URI type,
     * and the label position with Integer.class.
     */
    @ScreenHolder(value = FragmentImageComments.class, alwaysStartForResult = true)
    @BundleArgs(keys = {"arg_image_uri", "arg_image_lable_position" },
                types = {ClinicalImgModel.class, Integer.class})
    IMAGE_COMMENTS,

    /**
     * DIAGNOSES_CHOISE and HIERARCHY_DISEASE_CHOICE both open HierarchyDiseasesFragment with
     * alwaysStartForResult. Only DIAGNOSES_CHOISE declares the "args_diagnoses_my" list.
     */
    @ScreenHolder(value = HierarchyDiseasesFragment.class,alwaysStartForResult = true)
    @BundleArgs(keys = {"args_diagnoses_my"},
            types ={ArrayList.class})
    DIAGNOSES_CHOISE,

    /**
     * MED_RESEARCHES_CHOISE is the argument-carrying twin of HIERARCHY_MED_RESEARCH_CHOICE and
     * passes one raw ArrayList under "args_medresearches_my".
     */
    @ScreenHolder(value = HierarchyMedResearchFragment.class, alwaysStartForResult = true)
    @BundleArgs(keys = {"args_medresearches_my"},
            types ={ArrayList.class})
    MED_RESEARCHES_CHOISE,

    @ScreenHolder(SectionsFragment.class)
    SCREEN_SECTIONS,

    /**
     * The five keys have no args_ prefix. "material_id" and "material_title" keep the same types
     * as in MATERIAL_INFO (Long, String), and "start_vp_position" is the fifth pair, typed
     * Integer.
     */
    @ScreenHolder(MaterialTabsFragment.class)
    @BundleArgs(keys = {"product_title",
            "material_id", "material_title",
            "material_drug_ids", "start_vp_position"},
            types = {Long.class, Long.class, String.class, String.class,  Integer.class})
    MATERIAL_TAB,

    /**
     * EXCHANGE and EXCHANGE_FROM_PUSH share ExchangeFragment. Only the second passes
     * "args_exchange_tab_position" as an int.
     */
    @ScreenHolder(ExchangeFragment.class)
    EXCHANGE,

    @ScreenHolder(ExchangeFragment.class)
    @BundleArgs(keys = "args_exchange_tab_position", types = int.class)
    EXCHANGE_FROM_PUSH,

    /**
     * FISHKA_LIST and FISHKA_WITHDRAW take the same single String key, "args_card_number".
     */
    @ScreenHolder(FishkaListFragment.class)
    @BundleArgs(keys = "args_card_number", types = String.class)
    FISHKA_LIST,

    @ScreenHolder(FishkaWithdrawFragment.class)
    @BundleArgs(keys = "args_card_number", types = String.class)
    FISHKA_WITHDRAW,

    /**
     * FISHKA_DETALS and LIKIWIKI_DETALS name different holders but both pass their id under the
     * same key, "args_fishka_id", as a String.
     */
    @ScreenHolder(FishkaDetailFragment.class)
    @BundleArgs(keys = "args_fishka_id", types = String.class)
    FISHKA_DETALS,

    @ScreenHolder(LikiWikiDetailFragment.class)
    @BundleArgs(keys = "args_fishka_id", types = String.class)
    LIKIWIKI_DETALS,

    /**
     * Five pairs by position: title String, value int, enrollment int, message String, and
     * "args_withdraw_image" int.
     */
    @ScreenHolder(WithdrawSuccessFragment.class)
    @BundleArgs(keys = {"args_withdraw_title", "args_withdraw_value",
                        "args_withdraw_value_enrollment", "args_withdraw_msg",
                        "args_withdraw_image"},
            types = {String.class, int.class, int.class, String.class, int.class})
    WITHDRAW_SUCCESS,

    /**
     * LIKI_WIKI_WITHDRAW declares no bundle keys, unlike FISHKA_WITHDRAW.
     */
    @ScreenHolder(LikiWikiWithdrawFragment.class)
    LIKI_WIKI_WITHDRAW,

    /**
     * Both password-verification constants use VerificationPasswordFragment. With
     * "args_card_number" first here, "args_withdraw_value" sits at position 2, while
     * LIKI_PASSWORD_VERIFICATION has it at position 1 as its only key.
     */
    @ScreenHolder(VerificationPasswordFragment.class)
    @BundleArgs(keys = {"args_card_number", "args_withdraw_value"},
            types = {String.class, int.class})
    FISHKA_PASSWORD_VERIFICATION,

    @ScreenHolder(VerificationPasswordFragment.class)
    @BundleArgs(keys = "args_withdraw_value", types = int.class)
    LIKI_PASSWORD_VERIFICATION,

    @ScreenHolder(IncomingCallFragment.class)
    INCOMING_CALL_F,

    /**
     * CHAT pairs "args_complex_chat_id" with String and "args_chat_info" with ChatInfo.
     */
    @ScreenHolder(ChatFragment.class)
    @BundleArgs(keys = {"args_complex_chat_id", "args_chat_info" },
            types = {String.class, ChatInfo.class})
    CHAT,

    @ScreenHolder(UsersListFragment.class)
    USERS_LIST,

    @ScreenHolder(UserTabsFragment.class)
    USERS_LIST_TABS,

    @ScreenHolder(ChatVideoActivity.class)
    @BundleArgs(keys = "args_url", types = String.class)
    CHAT_VIDEO,

    /**
     * MCLINIC_START_FRAGMENT is the last constant that sets unique and shouldCleanBackStack. The
     * mclinic constants after it use only the shorthand holder form and declare no bundle keys.
     */
    @ScreenHolder(value = MclinicStartFragment.class, unique = true, shouldCleanBackStack = true)
    MCLINIC_START_FRAGMENT,

    @ScreenHolder(MclinicStep2Fragment.class)
    MCLINIC_REG_STEP2,

    @ScreenHolder(MclinicStep3Fragment.class)
    MCLINIC_REG_STEP3,

    @ScreenHolder(MclinicDocumentsOverviewFragment.class)
    MCLINIC_DOCS_OVERVIEW,

    @ScreenHolder(UserDocumentPagesFragment.class)
    USER_DOCUMENT_PAGES,

    @ScreenHolder(UserDocumentExamplesFragment.class)
    USER_DOCUMENT_SET,

    @ScreenHolder(MclinicStep3InstitutionFragment.class)
    MCLINIC_STEP3_INSTITUTION,

    @ScreenHolder(MclinicImagePickerFragment.class)
    MCLINIC_IMAGE_PICKER,

    @ScreenHolder(MclinicStep2SpecializationsFragment.class)
    MCLINIC_SPECIALIZATIONS_PICKER,

    @ScreenHolder(MclinicScheduleFragment.class)
    MCLINIC_SCHEDULE,

    @ScreenHolder(MclinicScheduleEditFragment.class)
    MCLINIC_SCHEDULE_EDIT,

    @ScreenHolder(MclinicMyDoctorProfileFragment.class)
    MCLINIC_MY_DOCTOR_PROFILE,

    @ScreenHolder(MclinicDoctorReviewsFragment.class)
    MCLINIC_MY_DOCTOR_REVIEWS,

    @ScreenHolder(MclinicDoctorReviewDetailFragment.class)
    MCLINIC_MY_DOCTOR_REVIEW_DETAIL,

    @ScreenHolder(AddConsultationConclusionFragment.class)
    MCLINIC_ADD_CONSULTATION_CONCLUSION,

    @ScreenHolder(ViewConsultationConclusionFragment.class)
    MCLINIC_VIEW_CONSULTATION_CONCLUSION,

    @ScreenHolder(AddPrescriptionFragment.class)
    MCLINIC_CONSULTATION_ADD_PRESCRIPTION,

    @ScreenHolder(SearchMedicineFragment.class)
    MCLINIC_CONSULTATION_SEARCH_MEDICINE,

    @ScreenHolder(ImageViewFragment.class)
    MCLINIC_VIEW_IMAGES,

    @ScreenHolder(PdfViewFragment.class)
    MCLINIC_VIEW_PDF,

    @ScreenHolder(ConsultationHistoryFragment.class)
    MCLINIC_CONSULTATION_HISTORY,

    @ScreenHolder(PatientCardFragment.class)
    MCLINIC_PATIENT_CARD,

    /**
     * Inside this file the simple name AgreementViewFragment resolves to the imported mclinic
     * class, so AGREEMENT_VIEW_OLD points there.
     */
    @ScreenHolder(AgreementViewFragment.class)
    AGREEMENT_VIEW_OLD,

    /**
     * These three hierarchy constants set alwaysStartForResult but declare no bundle keys, unlike
     * DIAGNOSES_CHOISE and MED_RESEARCHES_CHOISE for the same first two classes.
     */
    @ScreenHolder(value = HierarchyDiseasesFragment.class, alwaysStartForResult = true)
    HIERARCHY_DISEASE_CHOICE,

    @ScreenHolder(value = HierarchyMedResearchFragment.class, alwaysStartForResult = true)
    HIERARCHY_MED_RESEARCH_CHOICE,

    @ScreenHolder(value = MedResearchDescriptionFragment.class, alwaysStartForResult = true)
    HIERARCHY_MED_RESEARCH_DESCRIPTION,

    /**
     * The point-shop constants, from POINT_SHOP to POINT_SHOP_ORDER_DETAILS, each name a distinct
     * shop class with no flags or arguments.
     */
    @ScreenHolder(ShopFragment.class)
    POINT_SHOP,

    @ScreenHolder(ShopCartFragment.class)
    POINT_SHOP_CART,

    @ScreenHolder(ShopOrderFragment.class)
    POINT_SHOP_ORDER,

    @ScreenHolder(ShopChooseCityFragment.class)
    POINT_SHOP_CITY,

    @ScreenHolder(ShopChooseWarehouseFragment.class)
    POINT_SHOP_WAREHOUSE,

    @ScreenHolder(ShopCommodityInfoFragment.class)
    POINT_SHOP_COMMODITY_INFO,

    @ScreenHolder(OrdersFragment.class)
    POINT_SHOP_ORDERS,

    @ScreenHolder(OrderDetailsFragment.class)
    POINT_SHOP_ORDER_DETAILS,

    @ScreenHolder(AgreementFragment.class)
    AGREEMENT_ACCEPT,

    /**
     * The fully qualified name is required because a second class with the simple name
     * AgreementViewFragment, from the mclinic package, is already imported.
     */
    @ScreenHolder(mobi.renvelin.android.ui.screens.agreement.AgreementViewFragment.class)
    AGREEMENT_VIEW,

    /**
     * The three useful-link constants and PROFILE_BARCODE use the shorthand form with no
     * arguments.
     */
    @ScreenHolder(UsefulLinksFragment.class)
    USEFUL_LINK_LIST,

    @ScreenHolder(UsefulLinkFragment.class)
    USEFUL_LINK,

    @ScreenHolder(UsefulLinkInfoFragment.class)
    USEFUL_LINK_INFO,

    @ScreenHolder(ProfileBarcodeFragment.class)
    PROFILE_BARCODE,

    /**
     * The last constant has no trailing comma and the enum has no body after its constants.
     * Appending a constant needs a comma here, and adding members needs a semicolon after the
     * final constant.
     */
    @ScreenHolder(value = DiscussProductsListFragment.class, alwaysStartForResult = true)
    DISCUSS_PRODUCTS_LIST
}
