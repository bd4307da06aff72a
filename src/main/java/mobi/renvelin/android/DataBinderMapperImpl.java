/*
 * Turns an inflated layout's root view into the matching binding object, and answers the reverse
 * and side lookups that binding code asks a mapper for. getDataBinder first translates the
 * platform layout resource id into a small local number through INTERNAL_LAYOUT_ID_LOOKUP. It then
 * checks the root view's tag string and constructs the one binding class for that layout.
 * getLayoutId goes the other way, from a tag string to the resource id, through
 * InnerLayoutIdLookup; convertBrIdToString names a bindable property through InnerBrLookup, and
 * collectDependencies hands back two further mappers. Every lookup table is static, filled once
 * during class initialization and only read afterwards.
 */
package mobi.renvelin.android;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import mobi.renvelin.android.databinding.ActivityMaterialsVideoBindingImpl;
import mobi.renvelin.android.databinding.FragmentAgreementViewBindingImpl;
import mobi.renvelin.android.databinding.FragmentConsultationHistoryBindingImpl;
import mobi.renvelin.android.databinding.FragmentEventBindingImpl;
import mobi.renvelin.android.databinding.FragmentExchangeBindingImpl;
import mobi.renvelin.android.databinding.FragmentGameBindingImpl;
import mobi.renvelin.android.databinding.FragmentGameInstructionsBindingImpl;
import mobi.renvelin.android.databinding.FragmentGameLevelsBindingImpl;
import mobi.renvelin.android.databinding.FragmentGameOverBindingImpl;
import mobi.renvelin.android.databinding.FragmentGameProductInfoBindingImpl;
import mobi.renvelin.android.databinding.FragmentGameSplashBindingImpl;
import mobi.renvelin.android.databinding.FragmentHierarchySelectBindingImpl;
import mobi.renvelin.android.databinding.FragmentImageViewBindingImpl;
import mobi.renvelin.android.databinding.FragmentImageViewPageBindingImpl;
import mobi.renvelin.android.databinding.FragmentMclinicAddConclusionBindingImpl;
import mobi.renvelin.android.databinding.FragmentMclinicAddPrescriptionBindingImpl;
import mobi.renvelin.android.databinding.FragmentMclinicDocOverviewBindingImpl;
import mobi.renvelin.android.databinding.FragmentMclinicDoctorReviewDetailBindingImpl;
import mobi.renvelin.android.databinding.FragmentMclinicDoctorReviewsBindingImpl;
import mobi.renvelin.android.databinding.FragmentMclinicEditScheduleBindingImpl;
import mobi.renvelin.android.databinding.FragmentMclinicImagePickerBindingImpl;
import mobi.renvelin.android.databinding.FragmentMclinicMyDoctorProfileBindingImpl;
import mobi.renvelin.android.databinding.FragmentMclinicScheduleBindingImpl;
import mobi.renvelin.android.databinding.FragmentMclinicSearchMedicineBindingImpl;
import mobi.renvelin.android.databinding.FragmentMclinicSelectConclusionTypeBindingImpl;
import mobi.renvelin.android.databinding.FragmentMclinicSelectItemsBindingImpl;
import mobi.renvelin.android.databinding.FragmentMclinicStartBindingImpl;
import mobi.renvelin.android.databinding.FragmentMclinicStep1BindingImpl;
import mobi.renvelin.android.databinding.FragmentMclinicStep2BindingImpl;
import mobi.renvelin.android.databinding.FragmentMclinicStep3BindingImpl;
import mobi.renvelin.android.databinding.FragmentMclinicStep3InstitutionBindingImpl;
import mobi.renvelin.android.databinding.FragmentMclinicStep4BindingImpl;
import mobi.renvelin.android.databinding.FragmentMclinicViewConclusionBindingImpl;
import mobi.renvelin.android.databinding.FragmentMedResearchDescriptionBindingImpl;
import mobi.renvelin.android.databinding.FragmentNewUsersListBindingImpl;
import mobi.renvelin.android.databinding.FragmentPatientCardBindingImpl;
import mobi.renvelin.android.databinding.FragmentPatientCardConclusionsBindingImpl;
import mobi.renvelin.android.databinding.FragmentPatientCardInfoBindingImpl;
import mobi.renvelin.android.databinding.FragmentPatientCardVisitsBindingImpl;
import mobi.renvelin.android.databinding.FragmentPdfViewBindingImpl;
import mobi.renvelin.android.databinding.FragmentProfileBindingImpl;
import mobi.renvelin.android.databinding.FragmentUserDocumentExamplesBindingImpl;
import mobi.renvelin.android.databinding.FragmentUserDocumentPagesBindingImpl;
import mobi.renvelin.android.databinding.FragmentUsersListBindingImpl;
import mobi.renvelin.android.databinding.FragmentUsersListTabsBindingImpl;
import mobi.renvelin.android.databinding.FragmentVisitPatientApplicationBindingImpl;
import mobi.renvelin.android.databinding.FragmentVisitPatientDataBindingImpl;
import mobi.renvelin.android.databinding.FragmentVisitPatientRemoteBindingImpl;
import mobi.renvelin.android.databinding.ImagePickerBottomSheetBindingImpl;
import mobi.renvelin.android.databinding.ItemConsultationHistoryBindingImpl;
import mobi.renvelin.android.databinding.ItemDiseaseMclinicBindingImpl;
import mobi.renvelin.android.databinding.ItemDiseaseStubMclinicBindingImpl;
import mobi.renvelin.android.databinding.ItemDocPreviewBindingImpl;
import mobi.renvelin.android.databinding.ItemEducationSummaryBindingImpl;
import mobi.renvelin.android.databinding.ItemEducationTypeBindingImpl;
import mobi.renvelin.android.databinding.ItemGameLevelBindingImpl;
import mobi.renvelin.android.databinding.ItemGameLevelQuestionBindingImpl;
import mobi.renvelin.android.databinding.ItemHierarchyCollapsedBindingImpl;
import mobi.renvelin.android.databinding.ItemMclinicConclusionImageTypeBindingImpl;
import mobi.renvelin.android.databinding.ItemMclinicConclusionMedicalResearchBindingImpl;
import mobi.renvelin.android.databinding.ItemMclinicConsultationImageBindingImpl;
import mobi.renvelin.android.databinding.ItemMclinicConsultationImageStubBindingImpl;
import mobi.renvelin.android.databinding.ItemMclinicConsultationPrescriptionBindingImpl;
import mobi.renvelin.android.databinding.ItemMclinicDocTypeBindingImpl;
import mobi.renvelin.android.databinding.ItemMclinicDoctorReviewBindingImpl;
import mobi.renvelin.android.databinding.ItemMclinicEducationDiplomaImageBindingImpl;
import mobi.renvelin.android.databinding.ItemMclinicScheduleCustomBindingImpl;
import mobi.renvelin.android.databinding.ItemMclinicVisitFileImageBindingImpl;
import mobi.renvelin.android.databinding.ItemMclinicVisitFilePdfBindingImpl;
import mobi.renvelin.android.databinding.ItemMediaHeaderBindingImpl;
import mobi.renvelin.android.databinding.ItemProfileSpecializationBindingImpl;
import mobi.renvelin.android.databinding.ItemSearchMedicineBindingImpl;
import mobi.renvelin.android.databinding.ItemSelectedDiseaseBindingImpl;
import mobi.renvelin.android.databinding.ItemSelectedDiseaseIcodeBindingImpl;
import mobi.renvelin.android.databinding.ItemSelectedProcedureBindingImpl;
import mobi.renvelin.android.databinding.ItemSelectedSpecializationMclinicBindingImpl;
import mobi.renvelin.android.databinding.ItemUserDocumentsExampleBindingImpl;
import mobi.renvelin.android.databinding.LayoutAppBarBackFixBindingImpl;
import mobi.renvelin.android.databinding.LayoutAppBarCloseBindingImpl;
import mobi.renvelin.android.databinding.LayoutAppBarMclinicFixBindingImpl;
import mobi.renvelin.android.databinding.LayoutGameCursorBindingImpl;
import mobi.renvelin.android.databinding.ListItemChatUserBindingImpl;
import mobi.renvelin.android.databinding.PartMclinicScheduleDaysBindingImpl;

/**
 * Keeps no instance fields, so separate instances of this mapper answer identically. Adding a
 * layout means changing five places together: an import, a LAYOUT_ constant, a put into
 * INTERNAL_LAYOUT_ID_LOOKUP, a case in the single-view getDataBinder, and an entry in
 * InnerLayoutIdLookup whose key is the same string as that case's tag literal.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local layout numbers run from 1 to 83 with no gaps. Zero is never used: SparseIntArray.get
   * returns 0 for an absent key, so getDataBinder reads 0 as a layout this mapper does not list,
   * and a constant of 0 would make its layout unreachable.
   */
  private final static int LAYOUT_ACTIVITYMATERIALSVIDEO = 1;

  /**
   * Constants follow the alphabetical order of the layout file names, one per layout. Each value
   * must be unique, because two layouts sharing a number would produce duplicate case labels in
   * the switch, which Java rejects.
   */
  private final static int LAYOUT_FRAGMENTAGREEMENTVIEW = 2;

  private final static int LAYOUT_FRAGMENTCONSULTATIONHISTORY = 3;

  private final static int LAYOUT_FRAGMENTEVENT = 4;

  private final static int LAYOUT_FRAGMENTEXCHANGE = 5;

  private final static int LAYOUT_FRAGMENTGAME = 6;

  private final static int LAYOUT_FRAGMENTGAMEINSTRUCTIONS = 7;

  private final static int LAYOUT_FRAGMENTGAMELEVELS = 8;

  private final static int LAYOUT_FRAGMENTGAMEOVER = 9;

  private final static int LAYOUT_FRAGMENTGAMEPRODUCTINFO = 10;

  private final static int LAYOUT_FRAGMENTGAMESPLASH = 11;

  private final static int LAYOUT_FRAGMENTHIERARCHYSELECT = 12;

  private final static int LAYOUT_FRAGMENTIMAGEVIEW = 13;

  private final static int LAYOUT_FRAGMENTIMAGEVIEWPAGE = 14;

  private final static int LAYOUT_FRAGMENTMCLINICADDCONCLUSION = 15;

  private final static int LAYOUT_FRAGMENTMCLINICADDPRESCRIPTION = 16;

  private final static int LAYOUT_FRAGMENTMCLINICDOCOVERVIEW = 17;

  private final static int LAYOUT_FRAGMENTMCLINICDOCTORREVIEWDETAIL = 18;

  private final static int LAYOUT_FRAGMENTMCLINICDOCTORREVIEWS = 19;

  /**
   * The schedule layouts land at 20, 23, 67 and 83 because numbering follows the file names
   * alphabetically, not any grouping by screen or feature.
   */
  private final static int LAYOUT_FRAGMENTMCLINICEDITSCHEDULE = 20;

  private final static int LAYOUT_FRAGMENTMCLINICIMAGEPICKER = 21;

  private final static int LAYOUT_FRAGMENTMCLINICMYDOCTORPROFILE = 22;

  private final static int LAYOUT_FRAGMENTMCLINICSCHEDULE = 23;

  private final static int LAYOUT_FRAGMENTMCLINICSEARCHMEDICINE = 24;

  private final static int LAYOUT_FRAGMENTMCLINICSELECTCONCLUSIONTYPE = 25;

  private final static int LAYOUT_FRAGMENTMCLINICSELECTITEMS = 26;

  private final static int LAYOUT_FRAGMENTMCLINICSTART = 27;

  private final static int LAYOUT_FRAGMENTMCLINICSTEP1 = 28;

  private final static int LAYOUT_FRAGMENTMCLINICSTEP2 = 29;

  /**
   * fragment_mclinic_step3 and fragment_mclinic_step3_institution get separate numbers; their
   * shared name prefix means nothing to the lookups, which compare whole resource ids and whole
   * tag strings.
   */
  private final static int LAYOUT_FRAGMENTMCLINICSTEP3 = 30;

  private final static int LAYOUT_FRAGMENTMCLINICSTEP3INSTITUTION = 31;

  private final static int LAYOUT_FRAGMENTMCLINICSTEP4 = 32;

  private final static int LAYOUT_FRAGMENTMCLINICVIEWCONCLUSION = 33;

  private final static int LAYOUT_FRAGMENTMEDRESEARCHDESCRIPTION = 34;

  private final static int LAYOUT_FRAGMENTNEWUSERSLIST = 35;

  private final static int LAYOUT_FRAGMENTPATIENTCARD = 36;

  private final static int LAYOUT_FRAGMENTPATIENTCARDCONCLUSIONS = 37;

  private final static int LAYOUT_FRAGMENTPATIENTCARDINFO = 38;

  private final static int LAYOUT_FRAGMENTPATIENTCARDVISITS = 39;

  private final static int LAYOUT_FRAGMENTPDFVIEW = 40;

  private final static int LAYOUT_FRAGMENTPROFILE = 41;

  private final static int LAYOUT_FRAGMENTUSERDOCUMENTEXAMPLES = 42;

  private final static int LAYOUT_FRAGMENTUSERDOCUMENTPAGES = 43;

  private final static int LAYOUT_FRAGMENTUSERSLIST = 44;

  private final static int LAYOUT_FRAGMENTUSERSLISTTABS = 45;

  private final static int LAYOUT_FRAGMENTVISITPATIENTAPPLICATION = 46;

  private final static int LAYOUT_FRAGMENTVISITPATIENTDATA = 47;

  private final static int LAYOUT_FRAGMENTVISITPATIENTREMOTE = 48;

  /**
   * Names without a fragment_ or item_ prefix, like this one and the layout_, list_item_ and part_
   * ones further down, are handled exactly like the rest; no code here looks at the prefix.
   */
  private final static int LAYOUT_IMAGEPICKERBOTTOMSHEET = 49;

  private final static int LAYOUT_ITEMCONSULTATIONHISTORY = 50;

  private final static int LAYOUT_ITEMDISEASEMCLINIC = 51;

  private final static int LAYOUT_ITEMDISEASESTUBMCLINIC = 52;

  private final static int LAYOUT_ITEMDOCPREVIEW = 53;

  private final static int LAYOUT_ITEMEDUCATIONSUMMARY = 54;

  private final static int LAYOUT_ITEMEDUCATIONTYPE = 55;

  private final static int LAYOUT_ITEMGAMELEVEL = 56;

  private final static int LAYOUT_ITEMGAMELEVELQUESTION = 57;

  private final static int LAYOUT_ITEMHIERARCHYCOLLAPSED = 58;

  private final static int LAYOUT_ITEMMCLINICCONCLUSIONIMAGETYPE = 59;

  private final static int LAYOUT_ITEMMCLINICCONCLUSIONMEDICALRESEARCH = 60;

  private final static int LAYOUT_ITEMMCLINICCONSULTATIONIMAGE = 61;

  private final static int LAYOUT_ITEMMCLINICCONSULTATIONIMAGESTUB = 62;

  private final static int LAYOUT_ITEMMCLINICCONSULTATIONPRESCRIPTION = 63;

  private final static int LAYOUT_ITEMMCLINICDOCTYPE = 64;

  private final static int LAYOUT_ITEMMCLINICDOCTORREVIEW = 65;

  private final static int LAYOUT_ITEMMCLINICEDUCATIONDIPLOMAIMAGE = 66;

  private final static int LAYOUT_ITEMMCLINICSCHEDULECUSTOM = 67;

  private final static int LAYOUT_ITEMMCLINICVISITFILEIMAGE = 68;

  private final static int LAYOUT_ITEMMCLINICVISITFILEPDF = 69;

  private final static int LAYOUT_ITEMMEDIAHEADER = 70;

  private final static int LAYOUT_ITEMPROFILESPECIALIZATION = 71;

  private final static int LAYOUT_ITEMSEARCHMEDICINE = 72;

  private final static int LAYOUT_ITEMSELECTEDDISEASE = 73;

  private final static int LAYOUT_ITEMSELECTEDDISEASEICODE = 74;

  private final static int LAYOUT_ITEMSELECTEDPROCEDURE = 75;

  private final static int LAYOUT_ITEMSELECTEDSPECIALIZATIONMCLINIC = 76;

  private final static int LAYOUT_ITEMUSERDOCUMENTSEXAMPLE = 77;

  /**
   * The doubled LAYOUT in this name comes from the file name itself starting with layout_; it is
   * an ordinary entry.
   */
  private final static int LAYOUT_LAYOUTAPPBARBACKFIX = 78;

  private final static int LAYOUT_LAYOUTAPPBARCLOSE = 79;

  private final static int LAYOUT_LAYOUTAPPBARMCLINICFIX = 80;

  private final static int LAYOUT_LAYOUTGAMECURSOR = 81;

  private final static int LAYOUT_LISTITEMCHATUSER = 82;

  /**
   * The last and largest number, 83, equals the count of layouts and the starting capacity given
   * to both layout tables; a new layout would take 84.
   */
  private final static int LAYOUT_PARTMCLINICSCHEDULEDAYS = 83;

  /**
   * Maps each R.layout resource id to its local number. SparseIntArray stores int keys in a sorted
   * array and finds them by binary search without boxing; 83 is only the starting capacity, and
   * the arrays grow if more entries are put.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(83);

  static {
    // Runs once while the class is initialized, before any method here can read the table. The JVM
    // holds the class-initialization lock for the whole block, so a concurrent first caller waits
    // until all 83 entries are in.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_materials_video, LAYOUT_ACTIVITYMATERIALSVIDEO);
    // Puts happen in the same order as the constants, but SparseIntArray re-sorts its keys on
    // every put, so this order has no effect on lookups.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_agreement_view, LAYOUT_FRAGMENTAGREEMENTVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_consultation_history, LAYOUT_FRAGMENTCONSULTATIONHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_event, LAYOUT_FRAGMENTEVENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_exchange, LAYOUT_FRAGMENTEXCHANGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_game, LAYOUT_FRAGMENTGAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_game_instructions, LAYOUT_FRAGMENTGAMEINSTRUCTIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_game_levels, LAYOUT_FRAGMENTGAMELEVELS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_game_over, LAYOUT_FRAGMENTGAMEOVER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_game_product_info, LAYOUT_FRAGMENTGAMEPRODUCTINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_game_splash, LAYOUT_FRAGMENTGAMESPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_hierarchy_select, LAYOUT_FRAGMENTHIERARCHYSELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_image_view, LAYOUT_FRAGMENTIMAGEVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_image_view_page, LAYOUT_FRAGMENTIMAGEVIEWPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_mclinic_add_conclusion, LAYOUT_FRAGMENTMCLINICADDCONCLUSION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_mclinic_add_prescription, LAYOUT_FRAGMENTMCLINICADDPRESCRIPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_mclinic_doc_overview, LAYOUT_FRAGMENTMCLINICDOCOVERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_mclinic_doctor_review_detail, LAYOUT_FRAGMENTMCLINICDOCTORREVIEWDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_mclinic_doctor_reviews, LAYOUT_FRAGMENTMCLINICDOCTORREVIEWS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_mclinic_edit_schedule, LAYOUT_FRAGMENTMCLINICEDITSCHEDULE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_mclinic_image_picker, LAYOUT_FRAGMENTMCLINICIMAGEPICKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_mclinic_my_doctor_profile, LAYOUT_FRAGMENTMCLINICMYDOCTORPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_mclinic_schedule, LAYOUT_FRAGMENTMCLINICSCHEDULE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_mclinic_search_medicine, LAYOUT_FRAGMENTMCLINICSEARCHMEDICINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_mclinic_select_conclusion_type, LAYOUT_FRAGMENTMCLINICSELECTCONCLUSIONTYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_mclinic_select_items, LAYOUT_FRAGMENTMCLINICSELECTITEMS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_mclinic_start, LAYOUT_FRAGMENTMCLINICSTART);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_mclinic_step1, LAYOUT_FRAGMENTMCLINICSTEP1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_mclinic_step2, LAYOUT_FRAGMENTMCLINICSTEP2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_mclinic_step3, LAYOUT_FRAGMENTMCLINICSTEP3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_mclinic_step3_institution, LAYOUT_FRAGMENTMCLINICSTEP3INSTITUTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_mclinic_step4, LAYOUT_FRAGMENTMCLINICSTEP4);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_mclinic_view_conclusion, LAYOUT_FRAGMENTMCLINICVIEWCONCLUSION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_med_research_description, LAYOUT_FRAGMENTMEDRESEARCHDESCRIPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_new_users_list, LAYOUT_FRAGMENTNEWUSERSLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_patient_card, LAYOUT_FRAGMENTPATIENTCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_patient_card_conclusions, LAYOUT_FRAGMENTPATIENTCARDCONCLUSIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_patient_card_info, LAYOUT_FRAGMENTPATIENTCARDINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_patient_card_visits, LAYOUT_FRAGMENTPATIENTCARDVISITS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_pdf_view, LAYOUT_FRAGMENTPDFVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_profile, LAYOUT_FRAGMENTPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_user_document_examples, LAYOUT_FRAGMENTUSERDOCUMENTEXAMPLES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_user_document_pages, LAYOUT_FRAGMENTUSERDOCUMENTPAGES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_users_list, LAYOUT_FRAGMENTUSERSLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_users_list_tabs, LAYOUT_FRAGMENTUSERSLISTTABS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_visit_patient_application, LAYOUT_FRAGMENTVISITPATIENTAPPLICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_visit_patient_data, LAYOUT_FRAGMENTVISITPATIENTDATA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_visit_patient_remote, LAYOUT_FRAGMENTVISITPATIENTREMOTE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.image_picker_bottom_sheet, LAYOUT_IMAGEPICKERBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_consultation_history, LAYOUT_ITEMCONSULTATIONHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_disease_mclinic, LAYOUT_ITEMDISEASEMCLINIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_disease_stub_mclinic, LAYOUT_ITEMDISEASESTUBMCLINIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_doc_preview, LAYOUT_ITEMDOCPREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_education_summary, LAYOUT_ITEMEDUCATIONSUMMARY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_education_type, LAYOUT_ITEMEDUCATIONTYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_game_level, LAYOUT_ITEMGAMELEVEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_game_level_question, LAYOUT_ITEMGAMELEVELQUESTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_hierarchy_collapsed, LAYOUT_ITEMHIERARCHYCOLLAPSED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_mclinic_conclusion_image_type, LAYOUT_ITEMMCLINICCONCLUSIONIMAGETYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_mclinic_conclusion_medical_research, LAYOUT_ITEMMCLINICCONCLUSIONMEDICALRESEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_mclinic_consultation_image, LAYOUT_ITEMMCLINICCONSULTATIONIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_mclinic_consultation_image_stub, LAYOUT_ITEMMCLINICCONSULTATIONIMAGESTUB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_mclinic_consultation_prescription, LAYOUT_ITEMMCLINICCONSULTATIONPRESCRIPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_mclinic_doc_type, LAYOUT_ITEMMCLINICDOCTYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_mclinic_doctor_review, LAYOUT_ITEMMCLINICDOCTORREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_mclinic_education_diploma_image, LAYOUT_ITEMMCLINICEDUCATIONDIPLOMAIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_mclinic_schedule_custom, LAYOUT_ITEMMCLINICSCHEDULECUSTOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_mclinic_visit_file_image, LAYOUT_ITEMMCLINICVISITFILEIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_mclinic_visit_file_pdf, LAYOUT_ITEMMCLINICVISITFILEPDF);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_media_header, LAYOUT_ITEMMEDIAHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_profile_specialization, LAYOUT_ITEMPROFILESPECIALIZATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_search_medicine, LAYOUT_ITEMSEARCHMEDICINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_selected_disease, LAYOUT_ITEMSELECTEDDISEASE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_selected_disease_icode, LAYOUT_ITEMSELECTEDDISEASEICODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_selected_procedure, LAYOUT_ITEMSELECTEDPROCEDURE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_selected_specialization_mclinic, LAYOUT_ITEMSELECTEDSPECIALIZATIONMCLINIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_user_documents_example, LAYOUT_ITEMUSERDOCUMENTSEXAMPLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_app_bar_back_fix, LAYOUT_LAYOUTAPPBARBACKFIX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_app_bar_close, LAYOUT_LAYOUTAPPBARCLOSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_app_bar_mclinic_fix, LAYOUT_LAYOUTAPPBARMCLINICFIX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_game_cursor, LAYOUT_LAYOUTGAMECURSOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_chat_user, LAYOUT_LISTITEMCHATUSER);
    // Each resource id appears once; a repeated put with the same key would silently replace the
    // earlier local number and send that layout to the wrong case.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.part_mclinic_schedule_days, LAYOUT_PARTMCLINICSCHEDULEDAYS);
  }

  /**
   * Builds the binding for a single-root layout. Trace for the profile screen: layoutId
   * R.layout.fragment_profile maps to local 41, the root view's tag must be exactly
   * "layout/fragment_profile_0", and the result is a new FragmentProfileBindingImpl wrapping that
   * view and the given component. A layoutId missing from the table yields null rather than an
   * exception, telling the caller this mapper does not know the layout. Each call constructs a
   * fresh binding; nothing is cached.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example R.layout.fragment_mclinic_step3_institution yields 31, while any id never put
    // into the table yields the default 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Every listed layout has a positive number, so this branch runs exactly when the layout is
    // one of the 83. The tag is not read for unlisted layouts, so their views may carry no tag at
    // all without an error here.
    if(localizedLayoutId > 0) {
      // The root view's tag holds the identity string that each case compares against; it is read
      // once and shared by every case.
      final Object tag = view.getTag();
      // A missing tag is reported before any case is chosen, and as a plain RuntimeException
      // rather than the IllegalArgumentException used for a wrong tag, so the two failures surface
      // as different exception types.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // All 83 local numbers have a case, and each case either returns a new binding or throws.
      // Control therefore never leaves this switch normally for a positive number, and no default
      // branch is needed.
      switch(localizedLayoutId) {
        // Calling equals on the literal rather than on the tag keeps the test well defined for any
        // tag object: a non-String tag, such as an Integer, simply compares unequal and ends in
        // the IllegalArgumentException below.
        case  LAYOUT_ACTIVITYMATERIALSVIDEO: {
          if ("layout/activity_materials_video_0".equals(tag)) {
            return new ActivityMaterialsVideoBindingImpl(component, view);
          }
          // The message carries the received tag. If a view inflated from fragment_event is passed
          // with activity_materials_video's layout id, the message shows
          // "layout/fragment_event_0", naming the layout the view really came from.
          throw new IllegalArgumentException("The tag for activity_materials_video is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTAGREEMENTVIEW: {
          if ("layout/fragment_agreement_view_0".equals(tag)) {
            return new FragmentAgreementViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_agreement_view is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCONSULTATIONHISTORY: {
          if ("layout/fragment_consultation_history_0".equals(tag)) {
            return new FragmentConsultationHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_consultation_history is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEVENT: {
          if ("layout/fragment_event_0".equals(tag)) {
            return new FragmentEventBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_event is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEXCHANGE: {
          if ("layout/fragment_exchange_0".equals(tag)) {
            return new FragmentExchangeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_exchange is invalid. Received: " + tag);
        }
        // Matching is on the whole string, so names that share a prefix never collide: a view
        // tagged "layout/fragment_game_instructions_0" that reaches this case throws instead of
        // being bound as fragment_game. The same holds for fragment_image_view and
        // fragment_image_view_page, fragment_users_list and fragment_users_list_tabs, and
        // item_selected_disease and item_selected_disease_icode.
        case  LAYOUT_FRAGMENTGAME: {
          if ("layout/fragment_game_0".equals(tag)) {
            return new FragmentGameBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_game is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTGAMEINSTRUCTIONS: {
          if ("layout/fragment_game_instructions_0".equals(tag)) {
            return new FragmentGameInstructionsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_game_instructions is invalid. Received: " + tag);
        }
        // fragment_game_levels (local 8) and item_game_level (local 56) are unrelated entries with
        // their own tags and binding classes; mixing up their layout ids lands a view in the other
        // case and throws.
        case  LAYOUT_FRAGMENTGAMELEVELS: {
          if ("layout/fragment_game_levels_0".equals(tag)) {
            return new FragmentGameLevelsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_game_levels is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTGAMEOVER: {
          if ("layout/fragment_game_over_0".equals(tag)) {
            return new FragmentGameOverBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_game_over is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTGAMEPRODUCTINFO: {
          if ("layout/fragment_game_product_info_0".equals(tag)) {
            return new FragmentGameProductInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_game_product_info is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTGAMESPLASH: {
          if ("layout/fragment_game_splash_0".equals(tag)) {
            return new FragmentGameSplashBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_game_splash is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHIERARCHYSELECT: {
          if ("layout/fragment_hierarchy_select_0".equals(tag)) {
            return new FragmentHierarchySelectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_hierarchy_select is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTIMAGEVIEW: {
          if ("layout/fragment_image_view_0".equals(tag)) {
            return new FragmentImageViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_image_view is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTIMAGEVIEWPAGE: {
          if ("layout/fragment_image_view_page_0".equals(tag)) {
            return new FragmentImageViewPageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_image_view_page is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMCLINICADDCONCLUSION: {
          if ("layout/fragment_mclinic_add_conclusion_0".equals(tag)) {
            return new FragmentMclinicAddConclusionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_mclinic_add_conclusion is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMCLINICADDPRESCRIPTION: {
          if ("layout/fragment_mclinic_add_prescription_0".equals(tag)) {
            return new FragmentMclinicAddPrescriptionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_mclinic_add_prescription is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMCLINICDOCOVERVIEW: {
          if ("layout/fragment_mclinic_doc_overview_0".equals(tag)) {
            return new FragmentMclinicDocOverviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_mclinic_doc_overview is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMCLINICDOCTORREVIEWDETAIL: {
          if ("layout/fragment_mclinic_doctor_review_detail_0".equals(tag)) {
            return new FragmentMclinicDoctorReviewDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_mclinic_doctor_review_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMCLINICDOCTORREVIEWS: {
          if ("layout/fragment_mclinic_doctor_reviews_0".equals(tag)) {
            return new FragmentMclinicDoctorReviewsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_mclinic_doctor_reviews is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMCLINICEDITSCHEDULE: {
          if ("layout/fragment_mclinic_edit_schedule_0".equals(tag)) {
            return new FragmentMclinicEditScheduleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_mclinic_edit_schedule is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMCLINICIMAGEPICKER: {
          if ("layout/fragment_mclinic_image_picker_0".equals(tag)) {
            return new FragmentMclinicImagePickerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_mclinic_image_picker is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMCLINICMYDOCTORPROFILE: {
          if ("layout/fragment_mclinic_my_doctor_profile_0".equals(tag)) {
            return new FragmentMclinicMyDoctorProfileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_mclinic_my_doctor_profile is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMCLINICSCHEDULE: {
          if ("layout/fragment_mclinic_schedule_0".equals(tag)) {
            return new FragmentMclinicScheduleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_mclinic_schedule is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMCLINICSEARCHMEDICINE: {
          if ("layout/fragment_mclinic_search_medicine_0".equals(tag)) {
            return new FragmentMclinicSearchMedicineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_mclinic_search_medicine is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMCLINICSELECTCONCLUSIONTYPE: {
          if ("layout/fragment_mclinic_select_conclusion_type_0".equals(tag)) {
            return new FragmentMclinicSelectConclusionTypeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_mclinic_select_conclusion_type is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMCLINICSELECTITEMS: {
          if ("layout/fragment_mclinic_select_items_0".equals(tag)) {
            return new FragmentMclinicSelectItemsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_mclinic_select_items is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMCLINICSTART: {
          if ("layout/fragment_mclinic_start_0".equals(tag)) {
            return new FragmentMclinicStartBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_mclinic_start is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMCLINICSTEP1: {
          if ("layout/fragment_mclinic_step1_0".equals(tag)) {
            return new FragmentMclinicStep1BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_mclinic_step1 is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMCLINICSTEP2: {
          if ("layout/fragment_mclinic_step2_0".equals(tag)) {
            return new FragmentMclinicStep2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_mclinic_step2 is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMCLINICSTEP3: {
          if ("layout/fragment_mclinic_step3_0".equals(tag)) {
            return new FragmentMclinicStep3BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_mclinic_step3 is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMCLINICSTEP3INSTITUTION: {
          if ("layout/fragment_mclinic_step3_institution_0".equals(tag)) {
            return new FragmentMclinicStep3InstitutionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_mclinic_step3_institution is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMCLINICSTEP4: {
          if ("layout/fragment_mclinic_step4_0".equals(tag)) {
            return new FragmentMclinicStep4BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_mclinic_step4 is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMCLINICVIEWCONCLUSION: {
          if ("layout/fragment_mclinic_view_conclusion_0".equals(tag)) {
            return new FragmentMclinicViewConclusionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_mclinic_view_conclusion is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMEDRESEARCHDESCRIPTION: {
          if ("layout/fragment_med_research_description_0".equals(tag)) {
            return new FragmentMedResearchDescriptionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_med_research_description is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNEWUSERSLIST: {
          if ("layout/fragment_new_users_list_0".equals(tag)) {
            return new FragmentNewUsersListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_new_users_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPATIENTCARD: {
          if ("layout/fragment_patient_card_0".equals(tag)) {
            return new FragmentPatientCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_patient_card is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPATIENTCARDCONCLUSIONS: {
          if ("layout/fragment_patient_card_conclusions_0".equals(tag)) {
            return new FragmentPatientCardConclusionsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_patient_card_conclusions is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPATIENTCARDINFO: {
          if ("layout/fragment_patient_card_info_0".equals(tag)) {
            return new FragmentPatientCardInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_patient_card_info is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPATIENTCARDVISITS: {
          if ("layout/fragment_patient_card_visits_0".equals(tag)) {
            return new FragmentPatientCardVisitsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_patient_card_visits is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPDFVIEW: {
          if ("layout/fragment_pdf_view_0".equals(tag)) {
            return new FragmentPdfViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_pdf_view is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPROFILE: {
          if ("layout/fragment_profile_0".equals(tag)) {
            return new FragmentProfileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_profile is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTUSERDOCUMENTEXAMPLES: {
          if ("layout/fragment_user_document_examples_0".equals(tag)) {
            return new FragmentUserDocumentExamplesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_user_document_examples is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTUSERDOCUMENTPAGES: {
          if ("layout/fragment_user_document_pages_0".equals(tag)) {
            return new FragmentUserDocumentPagesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_user_document_pages is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTUSERSLIST: {
          if ("layout/fragment_users_list_0".equals(tag)) {
            return new FragmentUsersListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_users_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTUSERSLISTTABS: {
          if ("layout/fragment_users_list_tabs_0".equals(tag)) {
            return new FragmentUsersListTabsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_users_list_tabs is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTVISITPATIENTAPPLICATION: {
          if ("layout/fragment_visit_patient_application_0".equals(tag)) {
            return new FragmentVisitPatientApplicationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_visit_patient_application is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTVISITPATIENTDATA: {
          if ("layout/fragment_visit_patient_data_0".equals(tag)) {
            return new FragmentVisitPatientDataBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_visit_patient_data is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTVISITPATIENTREMOTE: {
          if ("layout/fragment_visit_patient_remote_0".equals(tag)) {
            return new FragmentVisitPatientRemoteBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_visit_patient_remote is invalid. Received: " + tag);
        }
        case  LAYOUT_IMAGEPICKERBOTTOMSHEET: {
          if ("layout/image_picker_bottom_sheet_0".equals(tag)) {
            return new ImagePickerBottomSheetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for image_picker_bottom_sheet is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCONSULTATIONHISTORY: {
          if ("layout/item_consultation_history_0".equals(tag)) {
            return new ItemConsultationHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_consultation_history is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDISEASEMCLINIC: {
          if ("layout/item_disease_mclinic_0".equals(tag)) {
            return new ItemDiseaseMclinicBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_disease_mclinic is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDISEASESTUBMCLINIC: {
          if ("layout/item_disease_stub_mclinic_0".equals(tag)) {
            return new ItemDiseaseStubMclinicBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_disease_stub_mclinic is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDOCPREVIEW: {
          if ("layout/item_doc_preview_0".equals(tag)) {
            return new ItemDocPreviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_doc_preview is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMEDUCATIONSUMMARY: {
          if ("layout/item_education_summary_0".equals(tag)) {
            return new ItemEducationSummaryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_education_summary is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMEDUCATIONTYPE: {
          if ("layout/item_education_type_0".equals(tag)) {
            return new ItemEducationTypeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_education_type is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMGAMELEVEL: {
          if ("layout/item_game_level_0".equals(tag)) {
            return new ItemGameLevelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_game_level is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMGAMELEVELQUESTION: {
          if ("layout/item_game_level_question_0".equals(tag)) {
            return new ItemGameLevelQuestionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_game_level_question is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHIERARCHYCOLLAPSED: {
          if ("layout/item_hierarchy_collapsed_0".equals(tag)) {
            return new ItemHierarchyCollapsedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_hierarchy_collapsed is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMCLINICCONCLUSIONIMAGETYPE: {
          if ("layout/item_mclinic_conclusion_image_type_0".equals(tag)) {
            return new ItemMclinicConclusionImageTypeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_mclinic_conclusion_image_type is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMCLINICCONCLUSIONMEDICALRESEARCH: {
          if ("layout/item_mclinic_conclusion_medical_research_0".equals(tag)) {
            return new ItemMclinicConclusionMedicalResearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_mclinic_conclusion_medical_research is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMCLINICCONSULTATIONIMAGE: {
          if ("layout/item_mclinic_consultation_image_0".equals(tag)) {
            return new ItemMclinicConsultationImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_mclinic_consultation_image is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMCLINICCONSULTATIONIMAGESTUB: {
          if ("layout/item_mclinic_consultation_image_stub_0".equals(tag)) {
            return new ItemMclinicConsultationImageStubBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_mclinic_consultation_image_stub is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMCLINICCONSULTATIONPRESCRIPTION: {
          if ("layout/item_mclinic_consultation_prescription_0".equals(tag)) {
            return new ItemMclinicConsultationPrescriptionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_mclinic_consultation_prescription is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMCLINICDOCTYPE: {
          if ("layout/item_mclinic_doc_type_0".equals(tag)) {
            return new ItemMclinicDocTypeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_mclinic_doc_type is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMCLINICDOCTORREVIEW: {
          if ("layout/item_mclinic_doctor_review_0".equals(tag)) {
            return new ItemMclinicDoctorReviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_mclinic_doctor_review is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMCLINICEDUCATIONDIPLOMAIMAGE: {
          if ("layout/item_mclinic_education_diploma_image_0".equals(tag)) {
            return new ItemMclinicEducationDiplomaImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_mclinic_education_diploma_image is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMCLINICSCHEDULECUSTOM: {
          if ("layout/item_mclinic_schedule_custom_0".equals(tag)) {
            return new ItemMclinicScheduleCustomBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_mclinic_schedule_custom is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMCLINICVISITFILEIMAGE: {
          if ("layout/item_mclinic_visit_file_image_0".equals(tag)) {
            return new ItemMclinicVisitFileImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_mclinic_visit_file_image is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMCLINICVISITFILEPDF: {
          if ("layout/item_mclinic_visit_file_pdf_0".equals(tag)) {
            return new ItemMclinicVisitFilePdfBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_mclinic_visit_file_pdf is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMEDIAHEADER: {
          if ("layout/item_media_header_0".equals(tag)) {
            return new ItemMediaHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_media_header is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPROFILESPECIALIZATION: {
          if ("layout/item_profile_specialization_0".equals(tag)) {
            return new ItemProfileSpecializationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_profile_specialization is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSEARCHMEDICINE: {
          if ("layout/item_search_medicine_0".equals(tag)) {
            return new ItemSearchMedicineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_search_medicine is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSELECTEDDISEASE: {
          if ("layout/item_selected_disease_0".equals(tag)) {
            return new ItemSelectedDiseaseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_selected_disease is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSELECTEDDISEASEICODE: {
          if ("layout/item_selected_disease_icode_0".equals(tag)) {
            return new ItemSelectedDiseaseIcodeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_selected_disease_icode is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSELECTEDPROCEDURE: {
          if ("layout/item_selected_procedure_0".equals(tag)) {
            return new ItemSelectedProcedureBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_selected_procedure is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSELECTEDSPECIALIZATIONMCLINIC: {
          if ("layout/item_selected_specialization_mclinic_0".equals(tag)) {
            return new ItemSelectedSpecializationMclinicBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_selected_specialization_mclinic is invalid. Received: " + tag);
        }
        // Mind the spelling: this layout is item_user_documents_example, while local 42 is
        // fragment_user_document_examples. The literal must repeat the file name exactly, since a
        // one-letter difference makes equals fail for every view.
        case  LAYOUT_ITEMUSERDOCUMENTSEXAMPLE: {
          if ("layout/item_user_documents_example_0".equals(tag)) {
            return new ItemUserDocumentsExampleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_user_documents_example is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTAPPBARBACKFIX: {
          if ("layout/layout_app_bar_back_fix_0".equals(tag)) {
            return new LayoutAppBarBackFixBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_app_bar_back_fix is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTAPPBARCLOSE: {
          if ("layout/layout_app_bar_close_0".equals(tag)) {
            return new LayoutAppBarCloseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_app_bar_close is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTAPPBARMCLINICFIX: {
          if ("layout/layout_app_bar_mclinic_fix_0".equals(tag)) {
            return new LayoutAppBarMclinicFixBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_app_bar_mclinic_fix is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTGAMECURSOR: {
          if ("layout/layout_game_cursor_0".equals(tag)) {
            return new LayoutGameCursorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_game_cursor is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMCHATUSER: {
          if ("layout/list_item_chat_user_0".equals(tag)) {
            return new ListItemChatUserBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_chat_user is invalid. Received: " + tag);
        }
        // Last case. A new layout's case must likewise return its own binding or throw, so that
        // the switch still never completes normally for a listed layout.
        case  LAYOUT_PARTMCLINICSCHEDULEDAYS: {
          if ("layout/part_mclinic_schedule_days_0".equals(tag)) {
            return new PartMclinicScheduleDaysBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for part_mclinic_schedule_days is invalid. Received: " + tag);
        }
      }
    }
    // Only unlisted layout ids get here, because every listed one returns or throws inside the
    // switch.
    return null;
  }

  /**
   * Variant for bindings that span several root views, taking the tag from the first one. Because
   * its switch has no cases, every call returns null, except that a listed layoutId whose first
   * view has no tag throws.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Checked first so that views[0] below cannot fail on a null or empty array; both cases simply
    // yield null.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same translation as the single-view method: 0 for an unlisted layout skips the tag read
    // entirely.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is examined; the remaining views in the array are never touched.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // With no case labels, a tagged first view of a listed layout passes straight through to the
      // null return.
      switch(localizedLayoutId) {
      }
    }
    // Reached by every call that gets past the empty-array check without throwing.
    return null;
  }

  /**
   * Reverse of the tag check in getDataBinder: turns a root-view tag string into its R.layout id,
   * or 0 when the tag is null or unlisted, 0 being the same not-found value the sparse table uses.
   * For example "layout/item_game_level_0" gives R.layout.item_game_level, while
   * "layout/item_game_level_1" gives 0 because only the _0 form is stored.
   */
  @Override
  public int getLayoutId(String tag) {
    // Returning here also keeps a null tag from touching InnerLayoutIdLookup, so it never triggers
    // that table's one-time initialization.
    if (tag == null) {
      return 0;
    }
    // The first access to InnerLayoutIdLookup.sKeys runs that nested class's static block, so its
    // 83 entries are built on the first non-null call here rather than when this mapper's class
    // loads.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The explicit null test is needed: returning tmpVal directly would auto-unbox a null Integer
    // and throw NullPointerException for any unlisted tag.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Names a bindable property from its numeric id; for example 12 gives "item" and 27 gives "vm".
   * Ids outside 0 to 27, negative ones included, are absent from the SparseArray, whose get
   * returns null, so the method returns null instead of throwing.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // The first call here is also the first use of InnerBrLookup, which fills its table at that
    // moment.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns mapper instances from two other packages, for use alongside this one. This class never
   * delegates to them itself: getDataBinder, getLayoutId and convertBrIdToString answer only from
   * their own tables. Each call builds new instances in a new list.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // A capacity of 2 fits exactly the two adds below, so the list never grows.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    // The base adapters mapper comes first; anyone iterating the list sees the two mappers in this
    // order.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    // Written fully qualified because this class and both dependency classes share the simple name
    // DataBinderMapperImpl, so an import would clash.
    result.add(new com.app.imagepickerlibrary.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds property names keyed by the consecutive ids 0 to 27. As a nested static class it is
   * initialized only on the first access to sKeys, so the table costs nothing until
   * convertBrIdToString runs. The names after "_all" appear in alphabetical order; changing any
   * number here changes which name convertBrIdToString returns for it.
   */
  private static class InnerBrLookup {
    /**
     * 28 is the exact count of ids 0 through 27, so the initial arrays hold every entry without
     * growing.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(28);

    static {
      // Id 0 is a real entry, "_all", unlike in the layout lookups where 0 means not found;
      // callers of convertBrIdToString get a non-null name for it.
      sKeys.put(0, "_all");
      sKeys.put(1, "alreadyPurchased");
      sKeys.put(2, "clickHandler");
      sKeys.put(3, "clickListener");
      sKeys.put(4, "days");
      sKeys.put(5, "description");
      sKeys.put(6, "event");
      sKeys.put(7, "folder");
      sKeys.put(8, "gameTest");
      sKeys.put(9, "handler");
      sKeys.put(10, "image");
      sKeys.put(11, "isGreyed");
      sKeys.put(12, "item");
      sKeys.put(13, "logo");
      sKeys.put(14, "pageExample");
      sKeys.put(15, "question");
      sKeys.put(16, "removeVisible");
      sKeys.put(17, "review");
      sKeys.put(18, "score");
      sKeys.put(19, "selectable");
      sKeys.put(20, "showDelete");
      sKeys.put(21, "status");
      sKeys.put(22, "success");
      sKeys.put(23, "tcEnabled");
      sKeys.put(24, "testPassed");
      sKeys.put(25, "text");
      sKeys.put(26, "title");
      // Highest id; 27 plus the entry at 0 gives the 28 in the capacity above.
      sKeys.put(27, "vm");
    }
  }

  /**
   * Maps each root-view tag string back to its R.layout id. A HashMap is used because the keys are
   * strings, which a SparseIntArray cannot hold. Like InnerBrLookup, it fills itself on first
   * access, which happens through getLayoutId.
   */
  private static class InnerLayoutIdLookup {
    /**
     * HashMap rounds the requested capacity 83 up to 128 buckets with a resize threshold of 96 at
     * the default 0.75 load factor, so all 83 entries fit without rehashing.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(83);

    static {
      // Every key must be the same string as the tag literal in the matching getDataBinder case.
      // If they drifted apart, getLayoutId would hand out a layout id whose binding case then
      // rejects the very tag it came from.
      sKeys.put("layout/activity_materials_video_0", R.layout.activity_materials_video);
      sKeys.put("layout/fragment_agreement_view_0", R.layout.fragment_agreement_view);
      sKeys.put("layout/fragment_consultation_history_0", R.layout.fragment_consultation_history);
      sKeys.put("layout/fragment_event_0", R.layout.fragment_event);
      sKeys.put("layout/fragment_exchange_0", R.layout.fragment_exchange);
      sKeys.put("layout/fragment_game_0", R.layout.fragment_game);
      sKeys.put("layout/fragment_game_instructions_0", R.layout.fragment_game_instructions);
      sKeys.put("layout/fragment_game_levels_0", R.layout.fragment_game_levels);
      sKeys.put("layout/fragment_game_over_0", R.layout.fragment_game_over);
      sKeys.put("layout/fragment_game_product_info_0", R.layout.fragment_game_product_info);
      sKeys.put("layout/fragment_game_splash_0", R.layout.fragment_game_splash);
      sKeys.put("layout/fragment_hierarchy_select_0", R.layout.fragment_hierarchy_select);
      sKeys.put("layout/fragment_image_view_0", R.layout.fragment_image_view);
      sKeys.put("layout/fragment_image_view_page_0", R.layout.fragment_image_view_page);
      sKeys.put("layout/fragment_mclinic_add_conclusion_0", R.layout.fragment_mclinic_add_conclusion);
      sKeys.put("layout/fragment_mclinic_add_prescription_0", R.layout.fragment_mclinic_add_prescription);
      sKeys.put("layout/fragment_mclinic_doc_overview_0", R.layout.fragment_mclinic_doc_overview);
      sKeys.put("layout/fragment_mclinic_doctor_review_detail_0", R.layout.fragment_mclinic_doctor_review_detail);
      sKeys.put("layout/fragment_mclinic_doctor_reviews_0", R.layout.fragment_mclinic_doctor_reviews);
      sKeys.put("layout/fragment_mclinic_edit_schedule_0", R.layout.fragment_mclinic_edit_schedule);
      sKeys.put("layout/fragment_mclinic_image_picker_0", R.layout.fragment_mclinic_image_picker);
      sKeys.put("layout/fragment_mclinic_my_doctor_profile_0", R.layout.fragment_mclinic_my_doctor_profile);
      sKeys.put("layout/fragment_mclinic_schedule_0", R.layout.fragment_mclinic_schedule);
      sKeys.put("layout/fragment_mclinic_search_medicine_0", R.layout.fragment_mclinic_search_medicine);
      sKeys.put("layout/fragment_mclinic_select_conclusion_type_0", R.layout.fragment_mclinic_select_conclusion_type);
      sKeys.put("layout/fragment_mclinic_select_items_0", R.layout.fragment_mclinic_select_items);
      sKeys.put("layout/fragment_mclinic_start_0", R.layout.fragment_mclinic_start);
      sKeys.put("layout/fragment_mclinic_step1_0", R.layout.fragment_mclinic_step1);
      sKeys.put("layout/fragment_mclinic_step2_0", R.layout.fragment_mclinic_step2);
      sKeys.put("layout/fragment_mclinic_step3_0", R.layout.fragment_mclinic_step3);
      sKeys.put("layout/fragment_mclinic_step3_institution_0", R.layout.fragment_mclinic_step3_institution);
      sKeys.put("layout/fragment_mclinic_step4_0", R.layout.fragment_mclinic_step4);
      sKeys.put("layout/fragment_mclinic_view_conclusion_0", R.layout.fragment_mclinic_view_conclusion);
      sKeys.put("layout/fragment_med_research_description_0", R.layout.fragment_med_research_description);
      sKeys.put("layout/fragment_new_users_list_0", R.layout.fragment_new_users_list);
      sKeys.put("layout/fragment_patient_card_0", R.layout.fragment_patient_card);
      sKeys.put("layout/fragment_patient_card_conclusions_0", R.layout.fragment_patient_card_conclusions);
      sKeys.put("layout/fragment_patient_card_info_0", R.layout.fragment_patient_card_info);
      sKeys.put("layout/fragment_patient_card_visits_0", R.layout.fragment_patient_card_visits);
      sKeys.put("layout/fragment_pdf_view_0", R.layout.fragment_pdf_view);
      sKeys.put("layout/fragment_profile_0", R.layout.fragment_profile);
      sKeys.put("layout/fragment_user_document_examples_0", R.layout.fragment_user_document_examples);
      sKeys.put("layout/fragment_user_document_pages_0", R.layout.fragment_user_document_pages);
      sKeys.put("layout/fragment_users_list_0", R.layout.fragment_users_list);
      sKeys.put("layout/fragment_users_list_tabs_0", R.layout.fragment_users_list_tabs);
      sKeys.put("layout/fragment_visit_patient_application_0", R.layout.fragment_visit_patient_application);
      sKeys.put("layout/fragment_visit_patient_data_0", R.layout.fragment_visit_patient_data);
      sKeys.put("layout/fragment_visit_patient_remote_0", R.layout.fragment_visit_patient_remote);
      sKeys.put("layout/image_picker_bottom_sheet_0", R.layout.image_picker_bottom_sheet);
      sKeys.put("layout/item_consultation_history_0", R.layout.item_consultation_history);
      sKeys.put("layout/item_disease_mclinic_0", R.layout.item_disease_mclinic);
      sKeys.put("layout/item_disease_stub_mclinic_0", R.layout.item_disease_stub_mclinic);
      sKeys.put("layout/item_doc_preview_0", R.layout.item_doc_preview);
      sKeys.put("layout/item_education_summary_0", R.layout.item_education_summary);
      sKeys.put("layout/item_education_type_0", R.layout.item_education_type);
      sKeys.put("layout/item_game_level_0", R.layout.item_game_level);
      sKeys.put("layout/item_game_level_question_0", R.layout.item_game_level_question);
      sKeys.put("layout/item_hierarchy_collapsed_0", R.layout.item_hierarchy_collapsed);
      sKeys.put("layout/item_mclinic_conclusion_image_type_0", R.layout.item_mclinic_conclusion_image_type);
      sKeys.put("layout/item_mclinic_conclusion_medical_research_0", R.layout.item_mclinic_conclusion_medical_research);
      sKeys.put("layout/item_mclinic_consultation_image_0", R.layout.item_mclinic_consultation_image);
      sKeys.put("layout/item_mclinic_consultation_image_stub_0", R.layout.item_mclinic_consultation_image_stub);
      sKeys.put("layout/item_mclinic_consultation_prescription_0", R.layout.item_mclinic_consultation_prescription);
      sKeys.put("layout/item_mclinic_doc_type_0", R.layout.item_mclinic_doc_type);
      sKeys.put("layout/item_mclinic_doctor_review_0", R.layout.item_mclinic_doctor_review);
      sKeys.put("layout/item_mclinic_education_diploma_image_0", R.layout.item_mclinic_education_diploma_image);
      sKeys.put("layout/item_mclinic_schedule_custom_0", R.layout.item_mclinic_schedule_custom);
      sKeys.put("layout/item_mclinic_visit_file_image_0", R.layout.item_mclinic_visit_file_image);
      sKeys.put("layout/item_mclinic_visit_file_pdf_0", R.layout.item_mclinic_visit_file_pdf);
      sKeys.put("layout/item_media_header_0", R.layout.item_media_header);
      sKeys.put("layout/item_profile_specialization_0", R.layout.item_profile_specialization);
      sKeys.put("layout/item_search_medicine_0", R.layout.item_search_medicine);
      sKeys.put("layout/item_selected_disease_0", R.layout.item_selected_disease);
      sKeys.put("layout/item_selected_disease_icode_0", R.layout.item_selected_disease_icode);
      sKeys.put("layout/item_selected_procedure_0", R.layout.item_selected_procedure);
      sKeys.put("layout/item_selected_specialization_mclinic_0", R.layout.item_selected_specialization_mclinic);
      sKeys.put("layout/item_user_documents_example_0", R.layout.item_user_documents_example);
      sKeys.put("layout/layout_app_bar_back_fix_0", R.layout.layout_app_bar_back_fix);
      sKeys.put("layout/layout_app_bar_close_0", R.layout.layout_app_bar_close);
      sKeys.put("layout/layout_app_bar_mclinic_fix_0", R.layout.layout_app_bar_mclinic_fix);
      sKeys.put("layout/layout_game_cursor_0", R.layout.layout_game_cursor);
      sKeys.put("layout/list_item_chat_user_0", R.layout.list_item_chat_user);
      // Keys are unique; putting an existing key again would replace its layout id, so a tag
      // shared by two layouts would resolve only to the later one.
      sKeys.put("layout/part_mclinic_schedule_days_0", R.layout.part_mclinic_schedule_days);
    }
  }
}
