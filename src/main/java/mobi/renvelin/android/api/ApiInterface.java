/*
 * Declares the Retrofit service contract for the app's REST backend. Each abstract method maps one
 * HTTP verb and path, plus its path, query, header and body parameters, to a typed Call whose JSON
 * the configured converter turns into a response model. Nothing is sent until a caller runs
 * execute or enqueue on the returned Call, and each Call runs only once, so a retry needs clone or
 * a fresh method call. Relative paths resolve against the Retrofit base URL, while paths starting
 * with a slash resolve against the host root. The default methods at the end wrap abstract calls
 * with fixed arguments, so their callers pass no expand, sort or type values.
 */
package mobi.renvelin.android.api;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import mobi.renvelin.android.model.base.MessageResponse;
import mobi.renvelin.android.model.entities.CreateEducationalInstitutionRequest;
import mobi.renvelin.android.model.entities.ProfileDisease;
import mobi.renvelin.android.model.entities.ProfileProcedure;
import mobi.renvelin.android.model.entities.UpdateEducationalInstitutionRequest;
import mobi.renvelin.android.model.entities.discussion.AllowedSpecializationResponse;
import mobi.renvelin.android.model.entities.notification.NotificationsResponse;
import mobi.renvelin.android.model.entities.notification.ReactionNotificationRequest;
import mobi.renvelin.android.model.entities.quiz.QuizAnswerPhotoRequest;
import mobi.renvelin.android.model.entities.quiz.QuizAnswerRequest;
import mobi.renvelin.android.model.entities.quiz.QuizResponse;
import mobi.renvelin.android.model.entities.wheel.WheelResponse;
import mobi.renvelin.android.model.request.AccessFa2TokenRequest;
import mobi.renvelin.android.model.request.AccessTokenRequest;
import mobi.renvelin.android.model.request.AuthRequest;
import mobi.renvelin.android.model.request.BatchSavePresentationRequest;
import mobi.renvelin.android.model.request.BatchSaveVideoRequest;
import mobi.renvelin.android.model.request.BatchSaveVideoResultTimeRequest;
import mobi.renvelin.android.model.request.ChangeConferenceProductRequest;
import mobi.renvelin.android.model.request.ChangeNumber;
import mobi.renvelin.android.model.request.ChangeVisitTimeRequest;
import mobi.renvelin.android.model.request.CommodityCheckoutPreOrderUpdateRequest;
import mobi.renvelin.android.model.request.CommodityCheckoutRequest;
import mobi.renvelin.android.model.request.CommodityDonateRequest;
import mobi.renvelin.android.model.request.CreateConsultationConclusionRequest;
import mobi.renvelin.android.model.request.CreateDiscussionRequest;
import mobi.renvelin.android.model.request.CreatePharmRequest;
import mobi.renvelin.android.model.request.CreateProfileRequest;
import mobi.renvelin.android.model.request.CreateProfileScheduleRequest;
import mobi.renvelin.android.model.request.CreateVisitRequest;
import mobi.renvelin.android.model.request.DeviceRequest;
import mobi.renvelin.android.model.request.DoctorVisitResultRequest;
import mobi.renvelin.android.model.request.EditDocumentStatusRequest;
import mobi.renvelin.android.model.request.EditDocumentsRequest;
import mobi.renvelin.android.model.request.EditPhoneRequest;
import mobi.renvelin.android.model.request.GameTestResultRequest;
import mobi.renvelin.android.model.request.InviteDoctorLinkRequest;
import mobi.renvelin.android.model.request.MPVisitResultRequest;
import mobi.renvelin.android.model.request.NewClinicakCaseRequest;
import mobi.renvelin.android.model.request.NewCommentRequest;
import mobi.renvelin.android.model.request.NewPharmRequest;
import mobi.renvelin.android.model.request.ReactivateVisitRequest;
import mobi.renvelin.android.model.request.RefreshTokenRequest;
import mobi.renvelin.android.model.request.RegisterProvisorRequest;
import mobi.renvelin.android.model.request.RegisterRequest;
import mobi.renvelin.android.model.request.ResetPasswordRequest;
import mobi.renvelin.android.model.request.SaveTradePointRequest;
import mobi.renvelin.android.model.request.SaveUserAgreementRequest;
import mobi.renvelin.android.model.request.SendDocumentsRequest;
import mobi.renvelin.android.model.request.SetPasswordRequest;
import mobi.renvelin.android.model.request.UpdateAvatarRequest;
import mobi.renvelin.android.model.request.UpdateBatchProfileSpecializationsRequest;
import mobi.renvelin.android.model.request.UpdatePatientConsultationAgreementRequest;
import mobi.renvelin.android.model.request.UpdatePointsAgreementRequest;
import mobi.renvelin.android.model.request.UpdateProfileRequest;
import mobi.renvelin.android.model.request.UpdateProfileScheduleRequest;
import mobi.renvelin.android.model.request.UpdateProfileStatusRequest;
import mobi.renvelin.android.model.request.UpdateTermsAgreementRequest;
import mobi.renvelin.android.model.request.UpdateTradePointRequest;
import mobi.renvelin.android.model.request.VisitStartTokenRequest;
import mobi.renvelin.android.model.response.AccessTokenResponse;
import mobi.renvelin.android.model.response.AgeGroupResponse;
import mobi.renvelin.android.model.response.AuthResponse;
import mobi.renvelin.android.model.response.CalendarContentResponse;
import mobi.renvelin.android.model.response.CityTranslationResponse;
import mobi.renvelin.android.model.response.CommodityResponse;
import mobi.renvelin.android.model.response.ConsultationConclusionImageTypesResponse;
import mobi.renvelin.android.model.response.ConsultationConclusionResponse;
import mobi.renvelin.android.model.response.DashboardVisitResponse;
import mobi.renvelin.android.model.response.DeleteCommentResponse;
import mobi.renvelin.android.model.response.DeviceResponse;
import mobi.renvelin.android.model.response.DiscussDashboardResponse;
import mobi.renvelin.android.model.response.DiseaseResponse;
import mobi.renvelin.android.model.response.DoctorCategoroiesResponse;
import mobi.renvelin.android.model.response.DoctorQuestionnaireResponse;
import mobi.renvelin.android.model.response.DocumentSetResponse;
import mobi.renvelin.android.model.response.DocumentsExampleResponse;
import mobi.renvelin.android.model.response.DocumentsResponse;
import mobi.renvelin.android.model.response.EducationalInstitutionResponse;
import mobi.renvelin.android.model.response.EducationalInstitutionTypesResponse;
import mobi.renvelin.android.model.response.EmptyResponse;
import mobi.renvelin.android.model.response.FishkaCardsResponse;
import mobi.renvelin.android.model.response.GameUserTestContentResponse;
import mobi.renvelin.android.model.response.GammaTokenResponse;
import mobi.renvelin.android.model.response.GetDiscussProductsResponse;
import mobi.renvelin.android.model.response.GetTradePointResponse;
import mobi.renvelin.android.model.response.HistoryExchangeResponse;
import mobi.renvelin.android.model.response.IcodResponse;
import mobi.renvelin.android.model.response.InviteDoctorLinkResponse;
import mobi.renvelin.android.model.response.InvitePatientLinkResponse;
import mobi.renvelin.android.model.response.LikeUnlikeResponse;
import mobi.renvelin.android.model.response.MPQuestionnaireResponse;
import mobi.renvelin.android.model.response.MaterialInfoResponse;
import mobi.renvelin.android.model.response.MaterialsResponse;
import mobi.renvelin.android.model.response.MedInstituteTranslationsResponse;
import mobi.renvelin.android.model.response.MedResearchResponse;
import mobi.renvelin.android.model.response.MedicalCaseBodyResponse;
import mobi.renvelin.android.model.response.MedicalDrugsResponse;
import mobi.renvelin.android.model.response.MedicineResponse;
import mobi.renvelin.android.model.response.NearestMedInstitutesResponse;
import mobi.renvelin.android.model.response.NewCommentResponse;
import mobi.renvelin.android.model.response.NpCityTranslationResponse;
import mobi.renvelin.android.model.response.NpWarehouseTranslationResponse;
import mobi.renvelin.android.model.response.OrdersResponse;
import mobi.renvelin.android.model.response.PatientRelationsResponse;
import mobi.renvelin.android.model.response.PharmListResponse;
import mobi.renvelin.android.model.response.PhotosResponse;
import mobi.renvelin.android.model.response.PreOrdersResponse;
import mobi.renvelin.android.model.response.ProcedureResponse;
import mobi.renvelin.android.model.response.ProfileDiseasesResponse;
import mobi.renvelin.android.model.response.ProfilePaymentCardResponse;
import mobi.renvelin.android.model.response.ProfileProceduresResponse;
import mobi.renvelin.android.model.response.ProfileResponse;
import mobi.renvelin.android.model.response.ProfileReviewResponse;
import mobi.renvelin.android.model.response.ProfileScheduleResponse;
import mobi.renvelin.android.model.response.ReactionNotificationResponse;
import mobi.renvelin.android.model.response.ReactionPointsResponse;
import mobi.renvelin.android.model.response.ScienceDegreesResponse;
import mobi.renvelin.android.model.response.SpecializationResponse;
import mobi.renvelin.android.model.response.TermsAgreementResponse;
import mobi.renvelin.android.model.response.TestResultResponse;
import mobi.renvelin.android.model.response.TestStartedResponse;
import mobi.renvelin.android.model.response.UploadImgResponse;
import mobi.renvelin.android.model.response.UsefulLinksResponse;
import mobi.renvelin.android.model.response.UserEventContentPayResponse;
import mobi.renvelin.android.model.response.UserEventContentResponse;
import mobi.renvelin.android.model.response.UserListResponse;
import mobi.renvelin.android.model.response.UserNewsArticleContentResponse;
import mobi.renvelin.android.model.response.UserNewsResponse;
import mobi.renvelin.android.model.response.UserResponse;
import mobi.renvelin.android.model.response.VCStartResponse;
import mobi.renvelin.android.model.response.VCStatusResponse;
import mobi.renvelin.android.model.response.VisitStartResponse;
import mobi.renvelin.android.model.response.WidgetResponse;
import mobi.renvelin.android.ui.screens.materials.test.ResultBatchTest;

import mobi.renvelin.android.model.request.BingoPrizeRequest;
import mobi.renvelin.android.model.request.SaveVIPTradePointRequest;
import mobi.renvelin.android.model.request.TradePointVisitRequest;
import mobi.renvelin.android.model.response.ClinicalQuizResponse;
import mobi.renvelin.android.model.response.TradePointControlPlanResponse;
import mobi.renvelin.android.model.response.VIPStatisticResponse;
import okhttp3.ResponseBody;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Retrofit.create builds the implementation at runtime from these annotations. Several groups of
 * methods share one verb and path and differ only in name or body type, so the server receives the
 * same request shape from each member of a group.
 */
public interface ApiInterface {

    /**
     * The token travels in the x-access-token header. This is the only method here with a header
     * parameter, and Retrofit leaves the header out when the argument is null.
     */
    @GET("logout")
    Call<MessageResponse> logout(@Header("x-access-token") String xAccessToken);

    /**
     * authorize, authorizeProvisor and authorizeFa2 all post the same AuthRequest type to the same
     * path, so the three names build identical requests. Any difference between them lies only in
     * how the caller fills the AuthRequest.
     */
    @POST("authorize")
    Call<AuthResponse> authorize(@Body AuthRequest request);

    @POST("authorize")
    Call<AuthResponse> authorizeProvisor(@Body AuthRequest request);

    @POST("authorize")
    Call<AuthResponse> authorizeFa2(@Body AuthRequest request);

    @POST("trade-point-request/save")
    Call<EmptyResponse> saveTradePoint(@Body SaveTradePointRequest request);

    /**
     * PATCH user/<id> is shared by eight methods here: updateTradePointId, updateAgreement,
     * updateAvatar, updatePointsAgreement, editPhone, updatePhone, updateTermsAgreement and
     * updatePatientConsultationAgreement. Each sends its own body type, so the fields a call
     * carries depend only on that body. encoded=true stops Retrofit from percent-encoding the path
     * value, which changes nothing for an int.
     */
    @PATCH("user/{id}")
    Call<UserResponse> updateTradePointId(@Path(value = "id", encoded = true) int userId,
                                          @Body UpdateTradePointRequest request);

    /**
     * Takes the same NewClinicakCaseRequest type that setndNewClinicalCase posts to
     * news-clinical-case without an id. Here the id in the path points the PATCH at one existing
     * case.
     */
    @PATCH("news-clinical-case/{id}")
    Call<MessageResponse> updateNewClinicalCase(
            @Path(value = "id", encoded = true) int id,
            @Body NewClinicakCaseRequest request
    );

    /**
     * Deletes by path id and returns a MessageResponse, so the caller reads the outcome from that
     * message object.
     */
    @DELETE("news-clinical-case/{id}")
    Call<MessageResponse> deleteNewClinicalCase(@Path(value = "id", encoded = true) int id);

    /**
     * The body is a raw map, so the caller chooses the JSON keys at runtime. With a JSON converter
     * each entry becomes one top-level field, so a map holding one key mapped to 1 serializes as
     * an object with a single integer field.
     */
    @PATCH("user/{id}")
    Call<UserResponse> updateAgreement(
            @Path("id") int userId,
            @Body Map<String, Integer> body
    );

    /**
     * Sends only the fields of UpdateAvatarRequest to the shared user/<id> PATCH. The avatar data
     * itself is typically uploaded first through one of the aws-upload calls.
     */
    @PATCH("user/{id}")
    Call<UserResponse> updateAvatar(@Path("id") int userId, @Body UpdateAvatarRequest request);

    @PATCH("user/{id}")
    Call<UserResponse> updatePointsAgreement(@Path("id") int id, @Body UpdatePointsAgreementRequest updatePointsAgreementRequest);

    /**
     * expand=documentStatus is part of the path string, so every call requests the same expansion
     * and the method takes no arguments.
     */
    @GET("trade-point-request?expand=documentStatus")
    Call<GetTradePointResponse> getTradePoint();

    /**
     * Retrofit writes each int as its decimal string, so is_medpred and show_doctor go out as
     * values like 0 or 1. Because these are primitives they can never be null, and all four
     * parameters are always sent.
     */
    @GET("specialization")
    Call<SpecializationResponse> getSpecialization(@Query("expand") String expand,
                                                   @Query("is_medpred") int isMedPres,
                                                   @Query("per-page") int perPage,
                                                   @Query("show_doctor") int show_doctor
    );

    /**
     * Both parameters are nullable Strings. A null name or language makes Retrofit drop that query
     * parameter instead of sending an empty value.
     */
    @GET("city-translation")
    Call<CityTranslationResponse> getCityTranslations(@Query("name") String name,
                                                      @Query("language") String language);

    /**
     * The fixed query selects news_article_type_id=1, sorts by time_from descending and expands
     * the article, its type, translations, like state, comment count and video translations.
     * Retrofit appends per-page after the fixed part.
     */
    @GET("user-news-article-content?expand=newsArticle,newsArticle.newsArticleType,newsArticle.translations,newsArticle.like,newsArticle.liked,newsArticle.comments_count,newsArticle.video.translations&sort=-time_from&news_article_type_id=1")
    Call<UserNewsResponse> getUserNews(@Query("per-page") int perPage);
    /**
     * Uses the same fixed query as getUserNews and adds page. With per-page 20 and page 3, the
     * request asks for the third block of twenty items in the server's ordering.
     */
    @GET("user-news-article-content?expand=newsArticle,newsArticle.newsArticleType,newsArticle.translations,newsArticle.like,newsArticle.liked,newsArticle.comments_count,newsArticle.video.translations&sort=-time_from&news_article_type_id=1")
    Call<UserNewsResponse> getUserNewsPagin(@Query("per-page") int perPage, @Query("page") int pageNo);

    /**
     * The id is sent as a query filter rather than a path segment, so the reply has the same
     * list-shaped response type as the paged call.
     */
    @GET("user-event-content?expand=event,event.eventType,event.translations")
    Call<UserEventContentResponse> getUserEventContent(@Query("id") int userEventContentId);
    /**
     * sort is passed through as given. A minus prefix, as in "-time_from", follows the descending
     * convention used elsewhere in this interface, and a null sort is omitted.
     */
    @GET("user-event-content?expand=event,event.eventType,event.translations")
    Call<UserEventContentResponse> getUserEventContentPaging(@Query("per-page") int perPage,@Query("page") int pageNo,
                                                             @Query("sort") String  sort);

    /**
     * Repeats getUserNews's fixed query and narrows it with an id filter, so a single article
     * arrives in the same UserNewsResponse wrapper as the feed.
     */
    @GET("user-news-article-content?expand=newsArticle,newsArticle.newsArticleType,newsArticle.translations,newsArticle.like,newsArticle.liked,newsArticle.comments_count,newsArticle.video.translations&sort=-time_from&news_article_type_id=1")
    Call<UserNewsResponse> loadNewsById(@Query("id") int id);

    /**
     * Asks for type 2 articles and expands the nested clinical case: its drugs, images, ICD-coded
     * entries with translations, and status. The result is mapped to
     * UserNewsArticleContentResponse rather than UserNewsResponse.
     */
    @GET("user-news-article-content?expand=newsArticle,newsArticle.newsArticleType,newsArticle.translations,newsArticle.like,newsArticle.liked,newsArticle.comments_count,newsArticle.newsClinicalCase.newsClinicalCaseDrugs.drug,newsArticle.newsClinicalCase.newsClinicalCaseImages,newsArticle.newsClinicalCase.newsClinicalCaseIcods.icod.translations,newsArticle.newsClinicalCase.newsClinicalCaseStatus&news_article_type_id=2")
    Call<UserNewsArticleContentResponse> loadClinicalCaseById(@Query("id") int id);


    /**
     * Queries the news-clinical-case resource itself, where the article is a relation of the case
     * rather than the other way round. It keeps the same sort and type filter as the article
     * feeds.
     */
    @GET("news-clinical-case?expand=newsArticle,newsClinicalCaseDrugs.drug,newsClinicalCaseImages,newsClinicalCaseIcods.icod.translations,newsClinicalCaseStatus,newsArticle.newsArticleType,newsArticle.translations,newsArticle.like,newsArticle.liked,newsArticle.comments_count&sort=-time_from&news_article_type_id=2")
    Call<MedicalCaseBodyResponse> loadMedicalCaseById(@Query("id") int id);

    /**
     * Same resource as loadMedicalCaseById, but it also expands newsClinicalCaseComments and sends
     * no sort or article-type filter, only the id.
     */
    @GET("news-clinical-case?expand=newsArticle,newsClinicalCaseDrugs.drug,newsClinicalCaseImages,newsClinicalCaseIcods.icod.translations,newsClinicalCaseStatus,newsArticle,newsArticle.newsArticleType,newsArticle.translations,newsArticle.like,newsArticle.liked,newsArticle.comments_count,newsClinicalCaseComments")
    Call<MedicalCaseBodyResponse> loadNewsByIdAsClinicalCase(@Query("id") int id);

    /**
     * Type 2 feed with a lighter expansion than the by-id calls: article fields only, with no
     * nested case drugs or images.
     */
    @GET("user-news-article-content?expand=newsArticle,newsArticle.newsArticleType,newsArticle.translations,newsArticle.like, newsArticle.liked,newsArticle.comments_count&sort=-time_from&news_article_type_id=2")
    Call<MedicalCaseBodyResponse> getAllMedicalCase(@Query("per-page") int perPage);


    /**
     * drug_ids is a String, so the caller formats the id list itself. The feed is narrowed to
     * cases linked to those drugs and is paged by per-page and page.
     */
    @GET("user-news-article-content?expand=newsArticle,newsArticle.newsArticleType,newsArticle.translations,newsArticle.like, newsArticle.liked,newsArticle.comments_count&sort=-time_from&news_article_type_id=2")
    Call<MedicalCaseBodyResponse> getMedicalCaseInMaterialScreen(@Query("drug_ids") String id,@Query("per-page") int perPage, @Query("page") int pageNo);

    /**
     * Paged form of getAllMedicalCase. It has the same fixed query, and page picks which block of
     * per-page items comes back.
     */
    @GET("user-news-article-content?expand=newsArticle,newsArticle.newsArticleType,newsArticle.translations,newsArticle.like, newsArticle.liked,newsArticle.comments_count&sort=-time_from&news_article_type_id=2")
    Call<MedicalCaseBodyResponse> getAllMedicalCasePagin(@Query("per-page") int perPage, @Query("page") int pageNo);


    /**
     * Annotation values must be compile-time constants, so the path is built from string literals
     * joined with plus. It adds the comments with their created_at and owner name fields to the
     * usual expansion, and news_article_id narrows the result to one article.
     */
    @GET("user-news-article-content?expand=newsArticle,newsArticle.newsArticleType,newsArticle.translations,newsArticle.like,"
            + "newsArticle.liked,newsArticle.comments_count," + "newsArticle.comments,"
            + "newsArticle.comments.created_at,"
            + "newsArticle.comments.owner_firstname,"
            + "newsArticle.comments.owner_middlename,"
            + "newsArticle.video.translations")
    Call<UserNewsResponse> getComments(@Query("per-page") int perPage,
                                       @Query("news_article_id") int news_article_id);

    /**
     * Filters cases by author_id and passes sort as given. Its expand list adds
     * newsClinicalCaseTargets, which the other case queries do not request.
     */
    @GET("news-clinical-case?expand=newsArticle,newsClinicalCaseDrugs.drug,newsClinicalCaseImages,newsClinicalCaseIcods.icod.translations,newsClinicalCaseTargets,newsClinicalCaseStatus")
    Call<MedicalCaseBodyResponse> getMyMedicalCases(@Query("author_id") int mAuthorId, @Query("per-page") int perPage, @Query("sort") String sort);

    /**
     * Paged list of pharm-advice entries for one author, always sorted by id descending. It also
     * expands the medical institution translations, which getPharmList leaves out.
     */
    @GET("pharm-advice?expand=icods,icods.icod,icods.icod.translations,drugs,drugs.drug,patients,medicalInstitution.translations&sort=-id")
    Call<PharmListResponse> getPharmListPaged(@Query("author_id") int mAuthorId, @Query("page") int page, @Query("per-page") int perPage);

    /**
     * Unpaged form that fixes per-page at 1000 in the path, so one request returns up to that many
     * entries for the author.
     */
    @GET("pharm-advice?expand=icods,icods.icod,icods.icod.translations,drugs,drugs.drug,patients&per-page=1000&&sort=-id")
    Call<PharmListResponse> getPharmList(@Query("author_id") int mAuthorId);

    /**
     * sendPharmList and sendPharmList2 post to the same pharm-advice path. Only the body type
     * differs, NewPharmRequest here and CreatePharmRequest in the second.
     */
    @POST("pharm-advice")
    Call<MessageResponse> sendPharmList(@Body NewPharmRequest request);

    @POST("pharm-advice")
    Call<MessageResponse> sendPharmList2(@Body CreatePharmRequest request);

    /**
     * conversant is a boxed Integer, so passing null omits that filter and the query is limited by
     * expand alone.
     */
    @GET("doctor-relations")
    Call<PatientRelationsResponse> getPatientRelations(@Query("expand") String expand,@Query("conversant") Integer oponentIdIn);

    /**
     * Latitude and longitude are written using Double's string form, so 50.45 becomes "50.45". qty
     * sets how many institutions to request.
     */
    @GET("nearest-medical-institution")
    Call<NearestMedInstitutesResponse> getNearestMedicalInstitutes(@Query("lat") double lat,
                                                                   @Query("lon") double lon,
                                                                   @Query("qty") int qty);

    /**
     * The leading slash makes Retrofit resolve this path against the host root instead of the base
     * URL's own path. getMedResearch and getMedResearchInner build identical requests.
     */
    @GET("/api/v1/medical-research")
    Call <MedResearchResponse> getMedResearch (@Query("owner_id") int owner_id, @Query("per-page") int num, @Query("expand") String expand);
    @GET("/api/v1/medical-research")
    Call <MedResearchResponse> getMedResearchInner (@Query("owner_id") int owner_id, @Query("per-page") int num, @Query("expand") String expand);

    /**
     * Same root-relative endpoint as getMedResearch, filtered by a free-text search instead of
     * owner_id.
     */
    @GET("/api/v1/medical-research")
    Call <MedResearchResponse> searchMedResearch (@Query("search") String search, @Query("per-page") int num, @Query("expand") String expand);

    /**
     * Sends the owner value under the query key owner. getIcodInner sends the same argument under
     * owner_id, so the two calls filter with different parameter names.
     */
    @GET("/api/v1/icod")
    Call <IcodResponse> getIcod (@Query("owner") int owner, @Query("per-page") int num, @Query("expand") String expand);

    @GET("/api/v1/icod")
    Call <IcodResponse> getIcodInner (@Query("owner_id") int owner, @Query("per-page") int num, @Query("expand") String expand);

    /**
     * from and to are longs sent as decimal strings, and notification_result_accepted is an int
     * flag. The fixed part of the path sorts by time_from descending and expands the notification
     * with its translations and result type.
     */
    @GET("user-notification-content?expand=notification,notification.translations,notification.notificationResultType&sort=-time_from")
    Call <NotificationsResponse> getNotifications(@Query("from") long from, @Query("to") long to,@Query("notification_result_accepted") int accepted,@Query("per-page") double pageSize);

    /**
     * Sends a ReactionNotificationRequest as a PATCH to one user-notification-content entry,
     * chosen by the id in the path.
     */
    @PATCH("user-notification-content/{id}")
    Call<ReactionNotificationResponse> reactionNotification(
            @Path(value = "id", encoded = true) int notiID,
            @Body ReactionNotificationRequest reactionNotificationRequest);



    /**
     * Creates a comment from NewCommentRequest. deleteComment removes one by the id in the path.
     */
    @POST("comment")
    Call<NewCommentResponse> newComment(@Body NewCommentRequest request);


    @DELETE("comment/{id}")
    Call<DeleteCommentResponse> deleteComment(@Path(value = "id", encoded = true) int id);


    /**
     * hard=0 is fixed in the path, so this request always carries that flag. Other delete calls
     * here take hard as a parameter instead.
     */
    @DELETE("user/{user_id}?hard=0")
    Call<EmptyResponse> deleteProfile(@Path(value = "user_id", encoded = true) int id);

    /**
     * expand is caller-chosen here. getUserProfile below supplies a fixed expansion for the
     * profile screen.
     */
    @GET("user")
    Call<UserResponse> getUser(@Query("expand") String expand);

    /**
     * Uses the path key user_id instead of id, but it builds the same user/<id> URL as the other
     * user PATCH calls, carrying an EditPhoneRequest body.
     */
    @PATCH("user/{user_id}")
    Call<UserResponse> editPhone(@Path(value = "user_id", encoded = true) int user_id,
                                 @Body EditPhoneRequest request);

    /**
     * Same user/<id> PATCH as editPhone, with a ChangeNumber body instead of EditPhoneRequest.
     */
    @PATCH("user/{id}")
    Call<UserResponse> updatePhone(@Path(value = "id", encoded = true) int id,
                                   @Body ChangeNumber request);


    /**
     * setPassword, register, registerProvisor and requestPasswordReset each post one request
     * object and read a MessageResponse.
     */
    @POST("set-password")
    Call<MessageResponse> setPassword(@Body SetPasswordRequest setPasswordRequest);

    @POST("register")
    Call<MessageResponse> register(@Body RegisterRequest registerRequest);

    @POST("provisor-register")
    Call<MessageResponse> registerProvisor(@Body RegisterProvisorRequest registerProvisorRequest);

    @POST("request-new-password")
    Call<MessageResponse> requestPasswordReset(@Body ResetPasswordRequest resetPasswordRequest);

    @Multipart
    @POST("/api/v1/aws-upload")
    Call<PhotosResponse> uploadImage(@Part MultipartBody.Part image);

    /**
     * Sends the caller's RequestBody unchanged to the base-relative aws-upload path. The content
     * type is whatever that RequestBody declares, and no multipart wrapping is added.
     */
    @POST("aws-upload")
    Call<UploadImgResponse> uploadImageAws(@Body RequestBody image);


    @POST("profile")
    Call<ProfileResponse> createProfile(@Body CreateProfileRequest request);

    /**
     * updateProfileStatus, updateProfile and patchProfile all PATCH profile/<id>. id is a boxed
     * Integer, and a null value makes Retrofit throw when it builds the request, because path
     * parameters cannot be null.
     */
    @PATCH("profile/{id}")
    Call<ProfileResponse> updateProfileStatus(@Path("id") Integer id,
                                              @Body UpdateProfileStatusRequest request);

    @PATCH("profile/{id}")
    Call<ProfileResponse> updateProfile(@Path("id") Integer id,
                                        @Body UpdateProfileRequest request);

    /**
     * Map body for ad hoc partial updates. Only the keys placed in the map are serialized, so the
     * caller controls exactly which fields this PATCH carries.
     */
    @PATCH("profile/{id}")
    Call<ProfileResponse> patchProfile(@Path("id") Integer id,
                                       @Body Map<String, Object> request);

    /**
     * Create, update and delete for schedule entries. Updates and deletes address one entry by the
     * id in the path, and every call returns a ProfileScheduleResponse.
     */
    @POST("profile-schedule")
    Call<ProfileScheduleResponse> createProfileSchedule(@Body CreateProfileScheduleRequest request);

    @PATCH("profile-schedule/{id}")
    Call<ProfileScheduleResponse> updateProfileSchedule(@Path("id") Integer id,
                                                        @Body UpdateProfileScheduleRequest request);

    @DELETE("profile-schedule/{id}")
    Call<ProfileScheduleResponse> deleteProfileSchedule(@Path("id") Integer id);

    @GET("profile")
    Call<ProfileResponse> getProfile();

    @GET("profile-payment-card")
    Call<ProfilePaymentCardResponse> getProfilePaymentCards();

    /**
     * profile_id is boxed, so passing null leaves out the filter.
     */
    @GET("profile-review")
    Call<ProfileReviewResponse> getProfileReviews(@Query("profile_id") Integer profileId,
                                                  @Query("expand") String expand);

    /**
     * getProcedures and getDiseases take the same expand and per-page pair. per-page is a
     * primitive and so is always sent.
     */
    @GET("procedure")
    Call<ProcedureResponse> getProcedures(@Query("expand") String expand,
                                          @Query("per-page") int perPage);

    @GET("disease")
    Call<DiseaseResponse> getDiseases(@Query("expand") String expand,
                                      @Query("per-page") int perPage);

    @GET("document")
    Call<DocumentsResponse> getDocuments(@Query("expand") String expand);

    /**
     * Posts SendDocumentsRequest to create documents. The two editDocuments overloads below PATCH
     * one document by its path id.
     */
    @POST("document")
    Call<DocumentsResponse> sendDocuments(
            @Body SendDocumentsRequest request
            );

    /**
     * Two editDocuments overloads share the name and the path. Java picks one at compile time from
     * the body argument's static type, EditDocumentsRequest here or EditDocumentStatusRequest in
     * the next one.
     */
    @PATCH("document/{id}")
    Call<DocumentsResponse> editDocuments(
            @Body EditDocumentsRequest request,
            @Path("id") int id
    );

    @PATCH("document/{id}")
    Call<DocumentsResponse> editDocuments(
            @Body EditDocumentStatusRequest request,
            @Path("id") int id
    );

    /**
     * Declared as Call<Object>, so the converter produces a generic structure instead of a model
     * class.
     */
    @DELETE("document/{id}")
    Call<Object> deleteDocument(@Path("id") int id);

    /**
     * accessToken, accessTokenProvisor and accessTokenFa2 all post to access-token. The first two
     * send the same AccessTokenRequest type, and the third sends AccessFa2TokenRequest.
     */
    @POST("access-token")
    Call<AccessTokenResponse> accessToken(@Body AccessTokenRequest accessTokenRequest);

    @POST("access-token")
    Call<AccessTokenResponse> accessTokenProvisor(@Body AccessTokenRequest accessTokenRequest);

    @POST("access-token")
    Call<AccessTokenResponse> accessTokenFa2(@Body AccessFa2TokenRequest accessFa2TokenRequest);

    /**
     * sort is passed through as given, and profile_id is boxed so that null omits it.
     */
    @GET("profile-schedule")
    Call<ProfileScheduleResponse> getProfileSchedule(@Query("expand") String expand,
                                                     @Query("sort") String sort,
                                                     @Query("profile_id") Integer profile_id);

    @GET("device")
    Call<DeviceResponse> getDevice();

    @POST("device")
    Call<EmptyResponse> sendDevice(@Body DeviceRequest deviceRequest);

    /**
     * The int argument fills the id path segment whatever its local name, and the same
     * DeviceRequest type is also used by sendDevice.
     */
    @PATCH("device/{id}")
    Call<EmptyResponse> updateDevice(@Path("id") int deviceToken, @Body DeviceRequest deviceRequest);


    @GET("age-group")
    Call<AgeGroupResponse> getAgeGroups(@Query("expand") String expand);

    /**
     * agreement_type_id selects which agreement is returned. The shop default methods below call
     * this with expand set to translations and ids 7, 8 and 9.
     */
    @GET("agreement")
    Call<TermsAgreementResponse> getAgreement(@Query("expand") String expand, @Query("agreement_type_id")int typeId);

    @PATCH("user/{id}")
    Call<UserResponse> updateTermsAgreement(@Path("id") int id,
                                            @Body UpdateTermsAgreementRequest request);

    /**
     * Posts to user-agreement/save rather than PATCHing user/<id>, yet it still returns a
     * UserResponse.
     */
    @POST("user-agreement/save")
    Call<UserResponse> saveUserAgreement(@Body SaveUserAgreementRequest request);

    @PATCH("user/{id}")
    Call<UserResponse> updatePatientConsultationAgreement(@Path("id") int id,
                                                          @Body UpdatePatientConsultationAgreementRequest request);

    /**
     * hard is a boxed Integer, so null drops the parameter and the request carries only the path
     * id. The same applies to the other profile-* and educational-institution deletes.
     */
    @DELETE("profile-procedure/{id}")
    Call<ProfileDiseasesResponse> deleteProfileProcedure(@Path("id") Integer id, @Query("hard") Integer hard);

    /**
     * Batch-save takes a list body. An empty list is serialized as an empty JSON array and still
     * sent.
     */
    @POST("profile-procedure/batch-save")
    Call<ProfileProceduresResponse> saveProfileProcedures(@Body List<ProfileProcedure> request);

    @DELETE("profile-disease/{id}")
    Call<ProfileDiseasesResponse> deleteProfileDisease(@Path("id") Integer id, @Query("hard") Integer hard);

    /**
     * Same batch-save pattern as profile-procedure, using ProfileDisease items.
     */
    @POST("profile-disease/batch-save")
    Call<ProfileDiseasesResponse> saveProfileDiseases(@Body List<ProfileDisease> request);

    @DELETE("profile-specialization/{id}")
    Call<ProfileResponse> deleteProfileSpecialization(@Path("id") Integer id, @Query("hard") Integer hard);

    @GET("educational-institution")
    Call<EducationalInstitutionResponse> getEducationalInstitution(@Query("expand") String expand);

    /**
     * Create posts the request without an id, and update PATCHes educational-institution/<id>.
     * Both return EducationalInstitutionResponse.
     */
    @POST("educational-institution")
    Call<EducationalInstitutionResponse> createEducationalInstitution(
            @Body CreateEducationalInstitutionRequest request);

    @PATCH("educational-institution/{id}")
    Call<EducationalInstitutionResponse> updateEducationalInstitution(
            @Path("id") Integer id,
            @Body UpdateEducationalInstitutionRequest request);

    @DELETE("educational-institution/{id}")
    Call<ProfileDiseasesResponse> deleteProfileInstitution(@Path("id") Integer id,
                                                           @Query("hard") Integer hard);


    /**
     * Reference lists for institution types, doctor categories and science degrees. Each takes
     * only an expand string.
     */
    @GET("educational-institution-type")
    Call<EducationalInstitutionTypesResponse> getEducationalInstitutionTypes(@Query("expand") String expand);

    @GET("doctor-category")
    Call<DoctorCategoroiesResponse> getDoctorCategories(@Query("expand") String expand);

    @GET("science-degree")
    Call<ScienceDegreesResponse> getScienceDegrees(@Query("expand") String expand);

    @GET("widget")
    Call<WidgetResponse> getWidgetInfo(@Query("expand") String expand);

    @GET("user-dashboard-visit")
    Call<DashboardVisitResponse> getDashboardVisits(@Query("expand") String expand);

    /**
     * Same endpoint as getDashboardVisits but without expand, so the server's unexpanded form
     * comes back.
     */
    @GET("user-dashboard-visit")
    Call<DashboardVisitResponse> getIncomingVisits();

    /**
     * getCalendarContent, getVisitsByTime, getVisitsByPatientId and getVisitById all read
     * user-calendar-content and differ only in their filters.
     */
    @GET("user-calendar-content")
    Call<CalendarContentResponse> getCalendarContent(@Query("expand") String expand,
                                                     @Query("per-page") int perPage);

    /**
     * from and to are longs, while page and per-page are boxed, so passing null for both requests
     * the range without any paging parameters.
     */
    @GET("user-calendar-content")
    Call<CalendarContentResponse> getVisitsByTime(@Query("expand") String expand,
                                                  @Query("from") long from,
                                                  @Query("to") long to,
                                                  @Query("page") Integer page,
                                                  @Query("per-page") Integer perPage);

    @GET("user-calendar-content")
    Call<CalendarContentResponse> getVisitsByPatientId(@Query("expand") String expand,
                                                       @Query("patient_id") int patientId,
                                                       @Query("page") Integer page,
                                                       @Query("per-page") Integer perPage);

    @GET("language")
    Call<EmptyResponse> getVersion();

    /**
     * The body is an ArrayList of results saved in one batch request.
     */
    @POST("visit-doctor-result/batch-save")
    Call<EmptyResponse> sendDoctorVisitResult(@Body ArrayList<DoctorVisitResultRequest> request);

    /**
     * res_id fills the id path segment for the PATCH.
     */
    @PATCH("visit-medpred-result/{id}")
    Call<EmptyResponse> sendMPVisitResult(@Path("id") int res_id, @Body MPVisitResultRequest request);

    /**
     * Filters the calendar list by id, unlike getVisit, which puts the id in the user-visit/<id>
     * path.
     */
    @GET("user-calendar-content")
    Call<CalendarContentResponse> getVisitById(@Query("expand") String expand,
                                               @Query("id") int id);

    /**
     * Reuses NearestMedInstitutesResponse as the result type for trade points, with the same lat,
     * lon and qty parameters as getNearestMedicalInstitutes.
     */
    @GET("nearest-trade-point")
    Call<NearestMedInstitutesResponse> getNearestTradePoints(
            @Query("lat") double lat,
            @Query("lon") double lon,
            @Query("qty") int qty);


    /**
     * wolf_game is a primitive int and so is always sent next to expand.
     */
    @GET("user-test-content")
    Call<GameUserTestContentResponse> getUserTestContent(
            @Query("expand") String expand,
            @Query("wolf_game") int wolf_game)
            ;

    @POST("test-result")
    Call<TestResultResponse> saveGameTestResult(@Body GameTestResultRequest  request
    );

    /**
     * answerQuizQuestion and answerQuizPhotoQuestion post to the same quiz-result path, differing
     * only in the body type.
     */
    @POST("quiz-result")
    Call<EmptyResponse> answerQuizQuestion(@Body QuizAnswerRequest request);

    @POST("quiz-result")
    Call<EmptyResponse> answerQuizPhotoQuestion(@Body QuizAnswerPhotoRequest request);


    /**
     * page and per-page are boxed and may be null, which sends only the search text.
     */
    @GET("find-medicine")
    Call<MedicineResponse> findMedicines(
            @Query("search") String query,
            @Query("page") Integer page,
            @Query("per-page") Integer perPage
    );

    /**
     * Sends an ArrayList of ResultBatchTest in one batch-save request.
     */
    @POST("test-result/batch-save")
    Call<TestResultResponse> sendTestResult(
            @Body ArrayList<ResultBatchTest> testResults
    );

    /**
     * The long id is written into the path as a decimal string.
     */
    @GET("start-test/{id}")
    Call<TestStartedResponse> startTest(
            @Path("id") long testId
    );



    /**
     * PATCHes one user presentation content entry with timing data from
     * BatchSavePresentationRequest.
     */
    @PATCH("user-presentation-content/{id}")
    Call<MessageResponse>sendTimeResultPresentation(@Path("id") long presentationID, @Body BatchSavePresentationRequest request);

    /**
     * Two sendTimeResultVideo overloads PATCH the same path. The body's static type,
     * BatchSaveVideoResultTimeRequest or BatchSaveVideoRequest, decides which one is called.
     */
    @PATCH("user-video-content/{id}")
    Call<MessageResponse>sendTimeResultVideo(@Path("id") long videoID, @Body BatchSaveVideoResultTimeRequest request);

    @PATCH("user-video-content/{id}")
    Call<MessageResponse>sendTimeResultVideo(@Path("id") long videoID, @Body BatchSaveVideoRequest request);


    @GET("user-product-materials-content")
    Call<MaterialsResponse> getMaterials();

    @GET("product-translation/{id}")
    Call<MaterialInfoResponse> getMaterialsInfo(@Path("id") long id);


    /**
     * Declared as PATCH with no body parameter, so Retrofit sends an empty request body.
     * getMPQuestionnaire sends the same request but maps the reply to MPQuestionnaireResponse.
     */
    @PATCH("user-visit-questionnaire/{id}")
    Call<DoctorQuestionnaireResponse> getDoctorQuestionnaire(
            @Path("id") int id);

    @PATCH("user-visit-questionnaire/{id}")
    Call<MPQuestionnaireResponse> getMPQuestionnaire(
            @Path("id") int id);

    /**
     * Every filter is nullable, so a null title, page or per-page is dropped from the query.
     */
    @GET("np-city-translation")
    Call<NpCityTranslationResponse> getNpCityTranslations(
            @Query("expand") String expand,
            @Query("title") String title,
            @Query("language") String language,
            @Query("page") Integer page,
            @Query("per-page") Integer perPage
    );

    /**
     * IDs are Strings and are sent unchanged. getNpPostboxes fills this call with a fixed
     * warehouse type and language.
     */
    @GET("np-warehouse-translation")
    Call<NpWarehouseTranslationResponse> getNpWarehouseTranslations(
            @Query("np_city_id") String np_city_id,
            @Query("title") String title,
            @Query("np_warehouse_type_id") String np_warehouse_type_id,
            @Query("language") String language,
            @Query("page") Integer page,
            @Query("per-page") Integer perPage
    );

    @GET("medical-institution-translation")
    Call<MedInstituteTranslationsResponse> getMedicalInstitutionTranslations(
            @Query("expand") String expand,
            @Query("name") String name,
            @Query("language") String language,
            @Query("page") Integer page,
            @Query("per-page") Integer perPage
    );

    /**
     * Although its first parameter is named expand, that value goes out under the query key
     * search.
     */
    @GET("medical-institution-translation")
    Call<MedInstituteTranslationsResponse> getMedicalInstitutionTranslationsByCity(
            @Query("search") String expand,
            @Query("language") String language,
            @Query("city_id") Integer city_id
    );

    @GET("doctor-doctor-relation")
    Call<MedInstituteTranslationsResponse> getDoctorDoctorRelation(
            @Query("expand") String expand
    );

    /**
     * Posts a RefreshTokenRequest to access-refresh and reads an AccessTokenResponse, the same
     * result type as the access-token calls.
     */
    @POST("access-refresh")
    Call<AccessTokenResponse> refreshToken(
            @Body RefreshTokenRequest refreshTokenRequest
    );


    /**
     * Null page or per-page values are dropped from the query, leaving only expand.
     */
    @GET("useful-link")
    Call<UsefulLinksResponse> getUsefulLinks(@Query("expand") String expand,
                                             @Query("page") Integer page,
                                             @Query("per-page") Integer perPage);

    @POST("afu-donate-checkout")
    Call<EmptyResponse> commodityDonate(@Body CommodityDonateRequest request);


    /**
     * PATCH with no body, so an empty request body is sent. This also holds for the other
     * user-visit-* PATCH calls below that take only an id.
     */
    @PATCH("user-visit-accept/{id}")
    Call<EmptyResponse> acceptVisit(@Path("id") int visitId);

    /**
     * visible is a primitive and is always sent, while search, page and per-page may be null and
     * then left out.
     */
    @GET("commodity")
    Call<CommodityResponse> getCommodity(
            @Query("expand") String expand,
            @Query("visible") int visible,
            @Query("search") String search,
            @Query("page") Integer page,
            @Query("per-page") Integer perPage
    );

    /**
     * commodityCheckout and updatePreOrder post to the same commodity-checkout path with different
     * body types and read the same OrdersResponse.
     */
    @POST("commodity-checkout")
    Call<OrdersResponse> commodityCheckout(@Body CommodityCheckoutRequest request);

    @POST("commodity-checkout")
    Call<OrdersResponse> updatePreOrder(@Body CommodityCheckoutPreOrderUpdateRequest request);

    /**
     * Boxed page and per-page are left out when null. getCommodityOrders relies on this to send
     * only expand and sort.
     */
    @GET("order")
    Call<OrdersResponse> getOrders(@Query("expand") String expand,
                                        @Query("sort") String sort,
                                        @Query("page") Integer page,
                                        @Query("per-page") Integer perPage);

    @GET("pre-order")
    Call<PreOrdersResponse> getPreOrders(@Query("expand") String expand);

    /**
     * alias selects a document set. A null alias leaves the filter out.
     */
    @GET("document-set")
    Call<DocumentSetResponse> getDocumentSets(@Query("expand") String expand,@Query("alias") String alias);

    @GET("document-example")
    Call<DocumentsExampleResponse> getDocumentsExample(@Query("expand") String expand);

    /**
     * The batch-save list body replaces the profile's specializations in one request and returns
     * the updated profile.
     */
    @POST("profile-specialization/batch-save")
    Call<ProfileResponse> updateProfileSpecializations(@Body List<UpdateBatchProfileSpecializationsRequest> request);

    /**
     * createVisit, createDiscussionZoom and createVisitZoom each post a creation request.
     * createVisit and createVisitZoom share the CreateVisitRequest type but go to different paths.
     */
    @POST("user-visit-create")
    Call<EmptyResponse> createVisit(@Body CreateVisitRequest request);

    @POST("user-visit-create-conference")
    Call<EmptyResponse> createDiscussionZoom(@Body CreateDiscussionRequest request);

    /**
     * startVisitDoctor and startVisitMedPred PATCH the same path. The doctor form sends an empty
     * body, and the MedPred form sends a VisitStartTokenRequest. token_id fills the id path
     * segment.
     */
    @PATCH("user-visit-start/{id}")
    Call<VisitStartResponse> startVisitDoctor(@Path("id") int token_id);

    @PATCH("user-visit-start/{id}")
    Call<VisitStartResponse> startVisitMedPred(@Path("id") int token_id, @Body VisitStartTokenRequest request);

    /**
     * PATCHes a user-calendar-content entry with a ReactivateVisitRequest. reactivateVisit instead
     * PATCHes user-visit-reactivate/<id> with no body.
     */
    @PATCH("user-calendar-content/{id}")
    Call<CalendarContentResponse> reactivateUcc(@Path("id") int id, @Body ReactivateVisitRequest request);

    @POST("consultation-conclusion")
    Call<MedicineResponse> saveConsultationConclusion(@Body CreateConsultationConclusionRequest request);

    /**
     * patient_id and visit_id are boxed, so either one can be left out by passing null.
     */
    @GET("consultation-conclusion")
    Call<ConsultationConclusionResponse> getConsultationConclusion(@Query("patient_id") Integer patientId,
                                                                   @Query("visit_id") Integer visitId,
                                                                   @Query("expand") String expand);

    /**
     * Unlike getConsultationConclusion, every paging and filter parameter here is a primitive, so
     * all four are always sent.
     */
    @GET("consultation-conclusion")
    Call<ConsultationConclusionResponse> getConsultationHistory(@Query("expand") String expand,
                                                                @Query("patient_id") int patientId,
                                                                @Query("page") int page,
                                                                @Query("per-page") int perPage);


    /**
     * GET that carries the visit id in the path and reads an EmptyResponse.
     */
    @GET("user-visit-before-start/{id}")
    Call<EmptyResponse> sendPushToDoctor(@Path("id") int id);

    @POST("invite-doctor-link")
    Call<InviteDoctorLinkResponse> inviteDoctorLink(@Body InviteDoctorLinkRequest request);

    /**
     * getInviteLink and getPatientInviteLink read different paths into the same
     * InvitePatientLinkResponse type.
     */
    @GET("invite-link")
    Call<InvitePatientLinkResponse> getInviteLink();

    @GET("invite-patient-link")
    Call<InvitePatientLinkResponse> getPatientInviteLink();

    @GET("consultation-conclusion-image-type")
    Call<ConsultationConclusionImageTypesResponse> getConsultationConclusionImageTypes(@Query("expand") String expand);

    /**
     * PATCHes visit/<id>, not user-visit, with a ChangeConferenceProductRequest.
     */
    @PATCH("visit/{id}")
    Call<MessageResponse> changeConferenceProductId(@Path("id") int id, @Body ChangeConferenceProductRequest request);

    @GET("gamma-token")
    Call<GammaTokenResponse> getGammaToken();

    @POST("user-visit-create-zoom")
    Call<EmptyResponse> createVisitZoom(@Body CreateVisitRequest request);

    /**
     * The conference and ordinary forms of changing a visit's time share ChangeVisitTimeRequest
     * but use separate paths.
     */
    @PATCH("user-visit-change-time-conference/{id}")
    Call<MessageResponse> changeConferenceVisitTime(@Path("id") int id, @Body ChangeVisitTimeRequest request);

    @PATCH("user-visit-change-time/{id}")
    Call<MessageResponse> changeVisitTime(@Path("id") int id, @Body ChangeVisitTimeRequest request);

    /**
     * The decline, start, status, end, reject and accept calls come in plain, zoom and conference
     * path variants. Each takes only the visit id and sends an empty PATCH body.
     */
    @PATCH("user-visit-decline/{id}")
    Call<MessageResponse> declineVisit(@Path("id") int id);

    @PATCH("user-visit-decline-zoom/{id}")
    Call<MessageResponse> declineVisitZoom(@Path("id") int id);

    /**
     * Both start variants return VCStartResponse, while the status checks return VCStatusResponse.
     */
    @PATCH("user-visit-start-remote-zoom/{id}")
    Call<VCStartResponse> startVisitRemoteZoom(@Path("id") int id);

    @PATCH("user-visit-start-conference/{id}")
    Call<VCStartResponse> startVisitRemoteConference(@Path("id") int id);

    @PATCH("user-visit-remote-status-zoom/{id}")
    Call<VCStatusResponse> checkVisitRemoteZoom(@Path("id") int id);

    /**
     * Sends no data beyond the id in the path. The server side sets the start moment for the zoom
     * visit.
     */
    @PATCH("user-visit-zoom-set-started-at/{id}")
    Call<EmptyResponse> userVisitZoomSetStarted(@Path("id") int id);

    /**
     * GET with the event content id in the path. encoded=true has no effect on an int.
     */
    @GET("user-event-content-pay/{id}")
    Call<UserEventContentPayResponse> userEventContentPay(
            @Path(value = "id", encoded = true) int id);
    @PATCH("user-visit-end-zoom/{id}")
    Call<EmptyResponse> visitEndZoom(@Path("id") int id);

    @PATCH("user-visit-end/{id}")
    Call<EmptyResponse> visitEnd(@Path("id") int id);

    @PATCH("user-visit-start-remote/{id}")
    Call<VCStartResponse> startVisitRemote(@Path("id") int id);

    @PATCH("user-visit-remote-status/{id}")
    Call<VCStatusResponse> checkVisitRemote(@Path("id") int id);

    @PATCH("user-visit-reject-zoom/{id}")
    Call<EmptyResponse> rejectVisitRemoteZoom(@Path("id") int id);

    @PATCH("user-visit-accept-zoom/{id}")
    Call<EmptyResponse> acceptVisitZoom(@Path("id") int id);

    @PATCH("user-visit-accept-conference/{id}")
    Call<EmptyResponse> acceptVisitZoomConference(@Path("id") int id);


    /**
     * Both the delete and the list call return FishkaCardsResponse.
     */
    @DELETE("user-fishka-card/{id}")
    Call<FishkaCardsResponse> deleteFishkaCard(@Path("id") int id);

    @GET("user-fishka-card")
    Call<FishkaCardsResponse> getFishkaCards();

    @GET("discuss-dashboard")
    Call<DiscussDashboardResponse> getDiscussDashboard();

    @GET("discuss-specialization-product")
    Call<GetDiscussProductsResponse> getDiscussProducts(@Query("expand") String expand);

    @GET("discuss-specialization")
    Call<AllowedSpecializationResponse> getDiscussSpecialization(@Query("expand") String expand);

    /**
     * pageSize is a primitive and is always sent. A null search is left out.
     */
    @GET("relations")
    Call<UserListResponse> getUserRelationPagination(@Query("per-page") int pageSize,
                                                     @Query("search") String search);

    /**
     * expand and sort are both caller-chosen strings for the transaction history.
     */
    @GET("points-transaction-history")
    Call<HistoryExchangeResponse> getTransactionHistoryAll(@Query("expand") String expand, @Query("sort") String sort);

       @GET("user-notification-reaction")
    Call<ReactionPointsResponse> getUserPointsForTest();

    /**
     * sort=title is fixed in the path. Retrofit appends title, page and per-page after it.
     */
    @GET("drugs?sort=title")
    Call<MedicalDrugsResponse> getDrugs(@Query("title") String title, @Query("page") int page, @Query("per-page") int perPage);

    /**
     * Untyped map body and Object result, so both the request keys and the parsed reply structure
     * are decided at runtime.
     */
    @POST("game-trying")
    Call<Object> createGameTry(@Body Map<String, Object> map);

    /**
     * GET with the id in the path that returns QuizResponse, the same type as getQuiz.
     */
    @GET("spin-the-wheel/{id}")
    Call<QuizResponse> spinWheel(@Path("id") long id);

    /**
     * Takes no arguments. The whole expansion list, including the wheel, counters and AFU jar
     * fields, is fixed in the path.
     */
    @GET("user-quiz-content?expand=currentQuestion,quizResults,test.translations,testQuestions,counters,wheelAvailable,afuJarStages,afuJarPersonal,afuJarGlobal,test.video.translations,test.agreement,test.userAgreement,availableQuestions")
    Call<QuizResponse> getQuiz();

    @GET("wheel-sector?expand=translations")
    Call<WheelResponse> getWheel();

    @GET("drugs")
    Call<MedicalDrugsResponse> loadDrags(@Query("per-page") int perPage);

    /**
     * Root-relative icod path filtered by search text, unlike getIcod's owner filter.
     */
    @GET("/api/v1/icod")
    Call<IcodResponse> searchIcods(@Query("search") String search,@Query("per-page") int perPage, @Query("expand") String expand);

    /**
     * Posts a new clinical case without an id. updateNewClinicalCase PATCHes an existing one with
     * the same request type.
     */
    @POST("news-clinical-case")
    Call<MessageResponse> setndNewClinicalCase(@Body NewClinicakCaseRequest request);

    /**
     * GET with the article id in the path that returns LikeUnlikeResponse.
     */
    @GET("news-article-like-unlike/{id}")
    Call<LikeUnlikeResponse> likeUnlike(@Path("id") long id);

    @GET("user-visit/{id}")
    Call<CalendarContentResponse> getVisit(@Path("id") int id);

    /**
     * Reads user-visit-cross/<id> into CalendarContentResponse, the same type getVisit returns.
     */
    @GET("user-visit-cross/{id}")
    Call<CalendarContentResponse> checkCrossVisits(@Path("id") int id);

    @PATCH("user-visit-cancel/{id}")
    Call<MessageResponse> cancelVisit(@Path("id") int id);

    @PATCH("user-visit-end-discussion/{id}")
    Call<MessageResponse> endDiscussion(@Path("id") int id);

    @PATCH("user-visit-reactivate/{id}")
    Call<MessageResponse> reactivateVisit(@Path("id") int id);

    /**
     * The clinical quiz, trade point control plan and VIP statistic reads each take only an expand
     * string.
     */
    @GET("clinical-quiz")
    Call<ClinicalQuizResponse> getClinicalQuiz(@Query("expand") String expand);

    @GET("trade-point-control-plan")
    Call<TradePointControlPlanResponse> getTradePointControlPlan(@Query("expand") String expand);

    @POST("trade-point-control-result")
    Call<EmptyResponse> saveTradePointResult(@Body TradePointVisitRequest request);

    /**
     * Returns the raw OkHttp ResponseBody without conversion. The caller must read and close it so
     * the connection is released.
     */
    @GET("vip-trade-point")
    Call<ResponseBody> getVIPTradePoints();

    @GET("vip-trade-point-statistic")
    Call<VIPStatisticResponse> getVIPTradePointStatistic(@Query("expand") String expand);

    /**
     * The list body saves several VIP trade points in one request.
     */
    @POST("vip-trade-point/batch-save")
    Call<EmptyResponse> saveVIPTradePoint(@Body List<SaveVIPTradePointRequest> points);

    /**
     * Call<Void> makes Retrofit discard any response body, so only the status and headers reach
     * the caller.
     */
    @PATCH("bingo-prize/{id}")
    Call<Void> getBingoPrize(@Path("id") int id, @Body BingoPrizeRequest request);

    /*
     * The calls below go to endpoints declared above, under the names their callers use.
     */

    default Call<OrdersResponse> commodityCheckoutPreOrderUpdate(CommodityCheckoutPreOrderUpdateRequest request) {
        // Gives the shared commodity-checkout PATCH-style update a name that callers use. It
        // returns the same Call that updatePreOrder builds.
        return updatePreOrder(request);
    }

    default Call<OrdersResponse> getCommodityOrders() {
        // Sorts by created_at descending, so the newest order comes first. Passing null for page
        // and per-page leaves both out of the request.
        return getOrders("orderItems,orderItems.commodity.translations,orderDiscountAmountItems,orderStatus,orderStatus.translations,npCity.translations,npWarehouse.translations",
                "-created_at", null, null);
    }

    default Call<PreOrdersResponse> getCommodityPreOrders() {
        // Expands only the commodity translations on each pre-order.
        return getPreOrders("commodity.translations");
    }

    /**
     * The postboxes (warehouse type of ShopChooseWarehouseViewModel.getWarehouseTypeId(POSTBOX))
     * of a city.
     */
    default Call<NpWarehouseTranslationResponse> getNpPostboxes(String npCityId) {
        // Passes a fixed warehouse type identifier and the uk-UA language tag. The null title,
        // page and per-page are dropped, so the request filters by city, type and language only.
        return getNpWarehouseTranslations(npCityId, null, "f9316480-5f2d-425d-bc2c-ac7cd29decf0", "uk-UA", null, null);
    }

    default Call<TermsAgreementResponse> getShopWarningAgreement() {
        // Each shop agreement getter differs only in the agreement_type_id it passes: 7 here, 8
        // and 9 below.
        return getAgreement("translations", 7);
    }

    default Call<TermsAgreementResponse> getShopWarehouseAgreement() {
        return getAgreement("translations", 8);
    }

    default Call<TermsAgreementResponse> getShopPostboxAgreement() {
        return getAgreement("translations", 9);
    }

    default Call<UserResponse> getUserProfile() {
        // Fixes the expansion used for the user profile, adding specialization, institution and
        // city translations plus the order availability fields.
        return getUser("specialization.translations,medicalInstitution.translations,medicalInstitution.city.translations,profile,isOrderAvailable,availableQuantityPerOrder,add_barcode");
    }

    default Call<InvitePatientLinkResponse> getInvitePatientLink() {
        // Second name for the same invite-patient-link request.
        return getPatientInviteLink();
    }

}
