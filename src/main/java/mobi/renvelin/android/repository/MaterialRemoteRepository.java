/*
 * Wraps the app's authenticated REST API for learning materials, tests, notifications, comments,
 * news, clinical cases, reference lists, pharmacy orders and the user's phone number. Each request
 * method gets a Retrofit Call from ApiV1.getAuthInstance(), enqueues it with an MCallback
 * subclass, and handles the parsed body in onSuccess, mostly by handing it to a MaterialDataSource
 * callback. One shared instance comes from getInstance. Some kinds of request keep their Call in a
 * field and pass the previous one to ApiUtils.cancelCall before starting a new one. The others
 * return the enqueued Call to the caller instead.
 */
package mobi.renvelin.android.repository;

import android.content.Context;

import java.util.ArrayList;

import mobi.renvelin.android.api.ApiV1;
import mobi.renvelin.android.api.MCallback;
import mobi.renvelin.android.model.base.MessageResponse;
import mobi.renvelin.android.model.entities.notification.NotificationsResponse;
import mobi.renvelin.android.model.entities.notification.ReactionNotificationRequest;
import mobi.renvelin.android.model.entities.quiz.QuizResponse;
import mobi.renvelin.android.model.entities.wheel.WheelResponse;
import mobi.renvelin.android.model.request.BatchSavePresentationRequest;
import mobi.renvelin.android.model.request.BatchSaveVideoRequest;
import mobi.renvelin.android.model.request.BatchSaveVideoResultTimeRequest;
import mobi.renvelin.android.model.request.ChangeNumber;
import mobi.renvelin.android.model.request.NewClinicakCaseRequest;
import mobi.renvelin.android.model.request.NewCommentRequest;
import mobi.renvelin.android.model.request.NewPharmRequest;
import mobi.renvelin.android.model.response.CommentsResponse;
import mobi.renvelin.android.model.response.DashboardVisitResponse;
import mobi.renvelin.android.model.response.DeleteCommentResponse;
import mobi.renvelin.android.model.response.DiscussDashboardResponse;
import mobi.renvelin.android.model.response.HistoryExchangeResponse;
import mobi.renvelin.android.model.response.IcodResponse;
import mobi.renvelin.android.model.response.LikeUnlikeResponse;
import mobi.renvelin.android.model.response.MaterialInfoResponse;
import mobi.renvelin.android.model.response.MaterialsResponse;
import mobi.renvelin.android.model.response.MedResearchResponse;
import mobi.renvelin.android.model.response.MedicalCaseBodyResponse;
import mobi.renvelin.android.model.response.MedicalDrugsResponse;
import mobi.renvelin.android.model.response.NewCommentResponse;
import mobi.renvelin.android.model.response.PatientRelationsResponse;
import mobi.renvelin.android.model.response.PharmListResponse;
import mobi.renvelin.android.model.response.ReactionNotificationResponse;
import mobi.renvelin.android.model.response.ReactionPointsResponse;
import mobi.renvelin.android.model.response.TestResultResponse;
import mobi.renvelin.android.model.response.TestStartedResponse;
import mobi.renvelin.android.model.response.UploadImgResponse;
import mobi.renvelin.android.model.response.UserNewsResponse;
import mobi.renvelin.android.model.response.UserResponse;
import mobi.renvelin.android.model.response.WidgetResponse;
import mobi.renvelin.android.ui.screens.materials.test.ResultBatchTest;
import mobi.renvelin.android.utils.ApiUtils;
import mobi.renvelin.android.utils.SPManager;

import okhttp3.MultipartBody;

import retrofit2.Call;

/**
 * Its only state is the in-flight Call fields below. Each field that gets assigned is written by
 * one method only, so requests of different kinds never touch each other's field.
 */
public class MaterialRemoteRepository {
    /**
     * Lazily created shared instance. It is assigned only inside the synchronized block in
     * getInstance.
     */
    private static MaterialRemoteRepository repository;
    /**
     * The getMaterialsContent overload with an id uses this field; the other overload uses
     * callMaterials, so neither cancels a pending request from the other.
     */
    private Call<MaterialsResponse> call;
    private Call<MaterialsResponse> callMaterials;
    private Call<CommentsResponse> callComment;
    /**
     * callDiscussDashboard, callQuiz, callWheel and callReactionNotif each keep the latest request
     * of one kind, so that their method can pass the previous one to ApiUtils.cancelCall before
     * replacing it.
     */
    private Call<DiscussDashboardResponse> callDiscussDashboard;
    private Call<QuizResponse> callQuiz;
    private Call<WheelResponse> callWheel;
    private Call<ReactionNotificationResponse> callReactionNotif;
    /**
     * sendVideoTime uses this field; sendPresentationTime uses callresultPresentation, so neither
     * cancels an unfinished send from the other.
     */
    private Call<MessageResponse> callresult;
    private Call<MessageResponse> callresultPresentation;
    /**
     * Held for sendVideoTimeResult and kept apart from callresult, so neither video method hands
     * the other's pending call to ApiUtils.cancelCall.
     */
    private Call<MessageResponse> callresult2;
    private Call<ReactionPointsResponse> callresultPoints;
    private Call<NotificationsResponse> callnotification;
    private Call<DeleteCommentResponse> deleteComment;
    private Call<NewCommentResponse> newComment;
    private Call<PatientRelationsResponse> patientRelationsCall;

    public static final String IMAGE_FILE = "imageFile[]";


    /**
     * Locking on the class object makes two threads that call this at once enter the block in
     * turn. The second thread then sees the instance the first one created instead of building
     * another.
     */
    public static MaterialRemoteRepository getInstance() {
        synchronized (MaterialRemoteRepository.class) {
            if (repository == null) {
                repository = new MaterialRemoteRepository();
            }
        }
        return repository;
    }

    /**
     * The id is not sent to the server, because getMaterials() takes no arguments. The full list
     * is handed back together with the same id and callback2. A second call before the first one
     * answers passes the first to ApiUtils.cancelCall.
     */
    void getMaterialsContent(final long id, final MaterialDataSource.LoadMaterialsOneTestCallback callback,  final MaterialDataSource.ReactionCallback callback2) {
        ApiUtils.cancelCall(call);
        call = ApiV1.getAuthInstance().getMaterials();
        call.enqueue(new MCallback<MaterialsResponse>() {
            @Override
            protected void onSuccess(MaterialsResponse body) {
                // body.getData() is passed on as is, and callback2 travels with it unchanged.
                callback.onMaterialsLoaded(id, body.getData(), callback2);
            }

            // This override and the two below only delegate to MCallback, so the behaviour matches
            // an MCallback that overrides onSuccess alone.
            @Override
            protected void onFinally() {
                super.onFinally();
            }

            @Override
            protected void onFailure(int code) {
                super.onFailure(code);
            }

            // This is the retrofit2.Callback signature, used for a transport error such as a lost
            // connection, as opposed to an error status from the server.
            @Override
            public void onFailure(Call<MaterialsResponse> call, Throwable t) {
                super.onFailure(call, t);
            }
        });
    }

    /**
     * Uses the same endpoint as the overload above, but it is tracked in its own field and reports
     * only the data list.
     */
    void getMaterialsContent(final MaterialDataSource.LoadMaterialsCallback callback) {
        ApiUtils.cancelCall(callMaterials);
        callMaterials = ApiV1.getAuthInstance().getMaterials();
        callMaterials.enqueue(new MCallback<MaterialsResponse>() {
            @Override
            protected void onSuccess(MaterialsResponse body) {
                callback.onMaterialsLoaded(body.getData());
            }
        });
    }

    /**
     * The caller gets back a Call that is already enqueued. Retrofit refuses to enqueue a Call
     * twice, so the caller may cancel or inspect it but not start it again. Only the first element
     * of the data list reaches the callback; with an empty list, get(0) throws inside onSuccess.
     */
    Call<MaterialInfoResponse> getMaterialsInfo(final MaterialDataSource.LoadMaterialsInfoCallback callback, final long idMaterial) {
        Call<MaterialInfoResponse> call = ApiV1.getAuthInstance().getMaterialsInfo(idMaterial);
        call.enqueue(new MCallback<MaterialInfoResponse>() {
            @Override
            protected void onSuccess(MaterialInfoResponse body) {
                callback.onListInfoLoaded(body.getData().get(0));
            }

            @Override
            protected void onFinally() {
                super.onFinally();
            }
        });
        return call;
    }

    /**
     * Reads the remaining time from the first data element. Any exception there, such as missing
     * data or an empty list, is caught and the callback is not called. onFailure(int) is
     * overridden with an empty body, so an error status reaches neither the callback nor
     * MCallback's own handling of that status.
     */
    Call<TestStartedResponse> startTest(final long idMaterial, final MaterialDataSource.TestTimerStartrd callback ) {
        Call<TestStartedResponse> call1 = ApiV1.getAuthInstance().startTest(idMaterial);
        call1.enqueue(new MCallback<TestStartedResponse>() {
            @Override
            protected void onSuccess(TestStartedResponse body) {
                try {
                    int time_remaining = body.getData().get(0).getTime_remaining();
                    callback.onTestTimerStartrd(time_remaining);
                } catch (Exception e) {
                }
            }

            @Override
            protected void onFinally() {
                super.onFinally();
            }

            @Override
            protected void onFailure(int code) {

            }
        });
        return call1;
    }

    /**
     * callback.saved() fires only on success; a failure is never reported to the callback.
     */
    void sendVideoTime(final long id, final BatchSaveVideoRequest idMaterial, final MaterialDataSource.VideoResultCallback callback) {
        ApiUtils.cancelCall(callresult);
        callresult = ApiV1.getAuthInstance().sendTimeResultVideo(id, idMaterial);
        callresult.enqueue(new MCallback<MessageResponse>() {
            @Override
            protected void onSuccess(MessageResponse body) {
                callback.saved();
            }
        });
    }
    /**
     * Posts a BatchSaveVideoResultTimeRequest through the API method of the same name that
     * sendVideoTime uses, but tracks it in callresult2. The callback hears only of success.
     */
    void sendVideoTimeResult(final long id, final BatchSaveVideoResultTimeRequest idMaterial, final MaterialDataSource.VideoResultCallback callback) {
        ApiUtils.cancelCall(callresult2);
        callresult2 = ApiV1.getAuthInstance().sendTimeResultVideo(id, idMaterial);
        callresult2.enqueue(new MCallback<MessageResponse>() {
            @Override
            protected void onSuccess(MessageResponse body) {
                callback.saved();
            }
        });
    }



    /**
     * There is no callback: the success body is ignored and failures are left to MCallback's
     * default handling.
     */
    void sendPresentationTime(final long id, final BatchSavePresentationRequest idMaterial) {
        ApiUtils.cancelCall(callresultPresentation);
        callresultPresentation = ApiV1.getAuthInstance().sendTimeResultPresentation(id, idMaterial);
        callresultPresentation.enqueue(new MCallback<MessageResponse>() {
            @Override
            protected void onSuccess(MessageResponse body) {


            }
        });
    }



    /**
     * Not tracked in a field, so several test-result sends can be in flight at once. The context
     * is handed to MCallback.
     */
    Call<TestResultResponse> sendTestResult(Context context,final MaterialDataSource.OnTestResultCallback callback, final ArrayList<ResultBatchTest> idMaterial) {

        Call<TestResultResponse> call = ApiV1.getAuthInstance().sendTestResult(idMaterial);
        call.enqueue(new MCallback<TestResultResponse>(context) {
            @Override
            protected void onSuccess(TestResultResponse body) {
                callback.onSuccess(body);
            }

            @Override
            protected void onFinally() {
                // onFinally is replaced without calling super.onFinally, unlike in
                // getMaterialsInfo, so MCallback's own finally step does not run here.
                callback.onFinal();
            }
        });

        return call;
    }




    /**
     * Only the points value goes to the callback, and the context is handed to MCallback. A newer
     * request passes the unfinished previous one to ApiUtils.cancelCall.
     */
    void getUserPointsForTest(Context context, final MaterialDataSource.LoadUserPointsCallback callback) {
        ApiUtils.cancelCall(callresultPoints);
        callresultPoints = ApiV1.getAuthInstance().getUserPointsForTest();
        callresultPoints.enqueue(new MCallback<ReactionPointsResponse>(context) {
            @Override
            protected void onSuccess(ReactionPointsResponse body) {
                callback.onLoadUserPoints(body.getPoints());
            }
        });
    }




    /**
     * from, to and per_page go to the API unchanged, with a fixed 0 as the third argument whatever
     * the caller asks for.
     */
    void getNotifications(final MaterialDataSource.LoadNotificationsCallback callback,   long from,  long to, int per_page) {
        ApiUtils.cancelCall(callnotification);
        callnotification = ApiV1.getAuthInstance().getNotifications(from, to, 0, per_page);
        callnotification.enqueue(new MCallback<NotificationsResponse>() {
            @Override
            protected void onSuccess(NotificationsResponse body) {
                callback.onNotificationsLoaded(body.getData());
            }
        });
    }

    /**
     * Delivers the dashboard data list. Both onFailure overloads below only delegate to super.
     */
    void getDiscussDashboard(final MaterialDataSource.LoadDiscussCallback callback) {
        ApiUtils.cancelCall(callDiscussDashboard);
        callDiscussDashboard = ApiV1.getAuthInstance().getDiscussDashboard();
        callDiscussDashboard.enqueue(new MCallback<DiscussDashboardResponse>() {
            @Override
            protected void onSuccess(DiscussDashboardResponse body) {
                callback.onDiscussLoaded(body.getData());
            }

            @Override
            protected void onFailure(int code) {
                super.onFailure(code);
            }

            @Override
            protected void onFailure(int code, String message) {
                super.onFailure(code, message);
            }
        });
    }

    /**
     * Same pattern as getDiscussDashboard: the latest request is kept in callQuiz and failures
     * reach only MCallback.
     */
    void getQuiz(final MaterialDataSource.LoadQuizCallback callback) {
        ApiUtils.cancelCall(callQuiz);
        callQuiz = ApiV1.getAuthInstance().getQuiz();
        callQuiz.enqueue(new MCallback<QuizResponse>() {
            @Override
            protected void onSuccess(QuizResponse body) {
                callback.onQuizLoaded(body.getData());
            }

            @Override
            protected void onFailure(int code) {
                super.onFailure(code);
            }

            @Override
            protected void onFailure(int code, String message) {
                super.onFailure(code, message);
            }
        });
    }
    /**
     * Reports through LoadWheelCallback's onQuizLoaded with the wheel data. Failures reach only
     * MCallback, as in getQuiz.
     */
    void getWheel(final MaterialDataSource.LoadWheelCallback callback) {
        ApiUtils.cancelCall(callWheel);
        callWheel = ApiV1.getAuthInstance().getWheel();
        callWheel.enqueue(new MCallback<WheelResponse>() {
            @Override
            protected void onSuccess(WheelResponse body) {
                callback.onQuizLoaded(body.getData());
            }

            @Override
            protected void onFailure(int code) {
                super.onFailure(code);
            }

            @Override
            protected void onFailure(int code, String message) {
                super.onFailure(code, message);
            }
        });
    }

    void reactionNotification(final MaterialDataSource.ReactionNotificationsCallback callback, int id, ReactionNotificationRequest reactionNotif) {
        ApiUtils.cancelCall(callReactionNotif);
        callReactionNotif = ApiV1.getAuthInstance().reactionNotification(id, reactionNotif);
        callReactionNotif.enqueue(new MCallback<ReactionNotificationResponse>() {
            @Override
            protected void onSuccess(ReactionNotificationResponse body) {
                // If the data list is missing or empty, the exception is swallowed and the callback
                // hears of a failure.
                try {
                    callback.onNotificationsReaction(body.getData().get(0));
                } catch (Exception e) {
                    callback.onNotificationsReactionFailed();
                }


            }
            // super runs first, so MCallback's handling of the status still happens before the
            // callback is told about the failure.
            @Override
            protected void onFailure(int code) {
                super.onFailure(code);
                callback.onNotificationsReactionFailed();
            }


        });
    }
    /**
     * Both outcomes call onReactionCallback with no arguments. The callback therefore learns that
     * the request ended, but not whether the comment was deleted.
     */
    public void deleteComment(int id, final MaterialDataSource.ReactionCallback callback) {
        ApiUtils.cancelCall(deleteComment);
        deleteComment = ApiV1.getAuthInstance().deleteComment(id);
        deleteComment.enqueue(new MCallback<DeleteCommentResponse>() {
            @Override
            protected void onSuccess(DeleteCommentResponse body) {
                callback.onReactionCallback();
            }
            @Override
            protected void onFailure(int code) {
                callback.onReactionCallback();
            }
        });

    }

    /**
     * On success the callback receives the first created item, and on an error status it receives
     * null, so it must accept null. If the data list is missing or empty, the exception is
     * swallowed and the callback is not called at all.
     */
    public void newComment(NewCommentRequest item, final MaterialDataSource.ReactionNewCommentCallback callback) {
        ApiUtils.cancelCall(newComment);
        newComment = ApiV1.getAuthInstance().newComment(item);
        newComment.enqueue(new MCallback<NewCommentResponse>() {
            @Override
            protected void onSuccess(NewCommentResponse body) {
                try {
                    callback.onReactionNewCommentCallback(body.getData().get(0));
                } catch (Exception e) {
                }
            }
            @Override
            protected void onFailure(int code) {
                callback.onReactionNewCommentCallback(null);
            }
        });

    }

    /**
     * Returns a raw Call. The liked state comes from the first data element; if reading it throws,
     * the callback gets false, the same as an unliked result. An error status is not overridden
     * here, so the callback is not called in that case.
     */
    public Call likeUnlike(int id, final MaterialDataSource.LikeUnlikeCallback callback) {
        Call<LikeUnlikeResponse> call1 = ApiV1.getAuthInstance().likeUnlike(id);
        call1.enqueue(new MCallback<LikeUnlikeResponse>() {
            @Override
            protected void onSuccess(LikeUnlikeResponse body) {
                try {
                    callback.onDrugCallback(body.getData().get(0).isLiked());
                } catch (Exception e) {
                    callback.onDrugCallback(false);
                }
            }
        });
        return call1;
    }

    /**
     * Sends only per_page. getUserNewsPagin is the variant that also takes a page.
     */
    public Call<UserNewsResponse> getUserNews(int per_page, final MaterialDataSource.LoadUserNewsCallback callback) {
        Call<UserNewsResponse> call1 = ApiV1.getAuthInstance().getUserNews(per_page);
        call1.enqueue(new MCallback<UserNewsResponse>() {
            @Override
            protected void onSuccess(UserNewsResponse body) {
                callback.onUserNewsLoaded(body.getData());
            }
        });
        return call1;
    }

    public Call<UserNewsResponse> getUserNewsPagin(int page, int per_page, final MaterialDataSource.LoadUserNewsCallback callback) {
        // The API takes (per_page, page), which is the reverse of this method's parameter order.
        // Passing them in the method's order would request the wrong page.
        Call<UserNewsResponse> call1 = ApiV1.getAuthInstance().getUserNewsPagin(per_page,page);
        call1.enqueue(new MCallback<UserNewsResponse>() {
            @Override
            protected void onSuccess(UserNewsResponse body) {
                callback.onUserNewsLoaded(body.getData());
            }
        });
        return call1;
    }
    public Call<MedicalCaseBodyResponse> getAllMedicalCasePagin(int page, int per_page, final MaterialDataSource.ClinicalCaseCallback callback) {
        // Same swapped order as getUserNewsPagin: per_page first, then page.
        Call<MedicalCaseBodyResponse> call1 = ApiV1.getAuthInstance().getAllMedicalCasePagin(per_page,page);
        call1.enqueue(new MCallback<MedicalCaseBodyResponse>() {
            @Override
            protected void onSuccess(MedicalCaseBodyResponse body) {
                callback.onClinicalCaseCallback(body.getData());
            }
        });
        return call1;
    }

    /**
     * Unlike the other paged loaders, the arguments keep their order here: the string page, then
     * per_page, then current_page.
     */
    public Call<MedicalCaseBodyResponse> getMedicalCaseInMaterialScreen(String page, int per_page,int current_page, final MaterialDataSource.ClinicalCaseCallback callback) {
        Call<MedicalCaseBodyResponse> call1 = ApiV1.getAuthInstance().getMedicalCaseInMaterialScreen(page, per_page,current_page);
        call1.enqueue(new MCallback<MedicalCaseBodyResponse>() {
            @Override
            protected void onSuccess(MedicalCaseBodyResponse body) {
                callback.onClinicalCaseCallback(body.getData());
            }
        });
        return call1;
    }
    public Call<MedicalCaseBodyResponse> getAllMedicalCase(int per_page, final MaterialDataSource.ClinicalCaseCallback callback) {
        Call<MedicalCaseBodyResponse> call1 = ApiV1.getAuthInstance().getAllMedicalCase(per_page);
        call1.enqueue(new MCallback<MedicalCaseBodyResponse>() {
            @Override
            protected void onSuccess(MedicalCaseBodyResponse body) {
                callback.onClinicalCaseCallback(body.getData());
            }
        });
        return call1;
    }

    /**
     * A fixed comma-separated string goes with the request. Only data.nearest is passed on, so
     * getData() must not be null when the request succeeds.
     */
    public Call<DashboardVisitResponse> getDashboardVisits(final MaterialDataSource.NearestVisitsCallback callback) {
        Call<DashboardVisitResponse> call1 = ApiV1.getAuthInstance().getDashboardVisits("visit,event,partner,patient,partners");
        call1.enqueue(new MCallback<DashboardVisitResponse>() {
            @Override
            protected void onSuccess(DashboardVisitResponse body) {
                callback.onNearestVisitsCallback(body.getData().getNearest());
            }
        });
        return call1;
    }

    /**
     * "translations" is a fixed argument, and only the data list reaches the callback.
     */
    public Call<WidgetResponse> getInfoWidgets(final MaterialDataSource.WidgetCallback callback) {
        Call<WidgetResponse> call1 = ApiV1.getAuthInstance().getWidgetInfo("translations");
        call1.enqueue(new MCallback<WidgetResponse>() {
            @Override
            protected void onSuccess(WidgetResponse body) {
                callback.onWidgetsCallback(body.getData());
            }
        });
        return call1;
    }

    /**
     * Sends the id together with fixed arguments 2500 and "-updated_at". Unlike the paged loaders,
     * callers cannot choose these values.
     */
    Call<MedicalCaseBodyResponse> getMyMedicalCases(int id, final MaterialDataSource.ClinicalCaseCallback callback) {
        Call<MedicalCaseBodyResponse> call1 = ApiV1.getAuthInstance().getMyMedicalCases(id, 2500, "-updated_at");
        call1.enqueue(new MCallback<MedicalCaseBodyResponse>() {
            @Override
            protected void onSuccess(MedicalCaseBodyResponse body) {
                callback.onClinicalCaseCallback(body.getData());
            }});
        return call1;
    }

    /**
     * Comments arrive as a UserNewsResponse and reuse LoadUserNewsCallback. Any exception in
     * onSuccess is swallowed, including one thrown by the callback itself.
     */
    Call<UserNewsResponse> getComments(int per_page, final MaterialDataSource.LoadUserNewsCallback callback, int id) {
        Call<UserNewsResponse> call1 = ApiV1.getAuthInstance().getComments(per_page, id);
        call1.enqueue(new MCallback<UserNewsResponse>() {
            @Override
            protected void onSuccess(UserNewsResponse body) {
                try {
                    callback.onUserNewsLoaded(body.getData());
                } catch (Exception e) {
                }
            }
        });
        return call1;
    }

    /**
     * As in getComments, a failure while delivering the data is swallowed and leaves the callback
     * uninformed.
     */
    Call<UserNewsResponse> loadNewsById(final MaterialDataSource.LoadUserNewsCallback callback, int id) {
        Call<UserNewsResponse> call1 = ApiV1.getAuthInstance().loadNewsById(id);
        call1.enqueue(new MCallback<UserNewsResponse>() {
            @Override
            protected void onSuccess(UserNewsResponse body) {
                try {
                    callback.onUserNewsLoaded(body.getData());
                } catch (Exception e) {
                }
            }
        });
        return call1;
    }
    /**
     * Delivers through ClinicalCaseCallback like loadMedicalCaseById, but uses the API's
     * loadNewsByIdAsClinicalCase method.
     */
    public Call<MedicalCaseBodyResponse>  loadNewsByIdAsClinicalCase(final MaterialDataSource.ClinicalCaseCallback callback, int id) {
        Call<MedicalCaseBodyResponse> call1 = ApiV1.getAuthInstance().loadNewsByIdAsClinicalCase(id);
        call1.enqueue(new MCallback<MedicalCaseBodyResponse>() {
            @Override
            protected void onSuccess(MedicalCaseBodyResponse body) {
                try {
                    callback.onClinicalCaseCallback(body.getData());
                } catch (Exception e) {
                }
            }
        });
        return call1;
    }
    Call<MedicalCaseBodyResponse> loadMedicalCaseById(final MaterialDataSource.ClinicalCaseCallback callback, int id) {
        Call<MedicalCaseBodyResponse> call1 = ApiV1.getAuthInstance().loadMedicalCaseById(id);
        call1.enqueue(new MCallback<MedicalCaseBodyResponse>() {
            @Override
            protected void onSuccess(MedicalCaseBodyResponse body) {
                try {
                    callback.onClinicalCaseCallback(body.getData());
                } catch (Exception e) {
                }
            }
        });
        return call1;
    }


    /**
     * Passes the fixed value 1000 with the request. The drug list goes to onDrugCallback, and any
     * exception there is swallowed.
     */
    Call<MedicalDrugsResponse> loadDrags(final MaterialDataSource.DrugCallback callback) {
        Call<MedicalDrugsResponse> call1 = ApiV1.getAuthInstance().loadDrags(1000);
        call1.enqueue(new MCallback<MedicalDrugsResponse>() {
            @Override
            protected void onSuccess(MedicalDrugsResponse body) {
                try {
                    callback.onDrugCallback(body.getData());
                } catch (Exception e) {
                }
            }
        });
        return call1;
    }

    /**
     * loadDiagnoses and loadMedResearches send type with 5000, while getIcodInner and
     * getMedResearchInner send type with 1000 to separate API methods. All four deliver through
     * onDrugCallback and swallow exceptions.
     */
    Call<IcodResponse> loadDiagnoses(int type, final MaterialDataSource.DiagnosesCallback callback) {
        Call<IcodResponse> call1 = ApiV1.getAuthInstance().getIcod(type, 5000, "translations");
        call1.enqueue(new MCallback<IcodResponse>() {
            @Override
            protected void onSuccess(IcodResponse body) {
                try {

                    callback.onDrugCallback(body.getData());

                } catch (Exception e) {
                }
            }
        });
        return call1;
    }

    Call<MedResearchResponse> loadMedResearches(int type,  final MaterialDataSource.MedResearchesCallback callback) {
        Call<MedResearchResponse> call1 = ApiV1.getAuthInstance().getMedResearch(type,5000, "translations");
        call1.enqueue(new MCallback<MedResearchResponse>() {
            @Override
            protected void onSuccess(MedResearchResponse body) {
                try {

                    callback.onDrugCallback(body.getData());

                }catch (Exception e) {
                }
            }
        });
        return call1;
    }

    Call<IcodResponse> getIcodInner(int type, final MaterialDataSource.DiagnosesCallback callback) {
        Call<IcodResponse> call1 = ApiV1.getAuthInstance().getIcodInner(type,  1000, "translations");
        call1.enqueue(new MCallback<IcodResponse>() {
            @Override
            protected void onSuccess(IcodResponse body) {
                try {
                    callback.onDrugCallback(body.getData());

                }catch (Exception e) {
                }
            }
        });
        return call1;
    }

    Call<MedResearchResponse> getMedResearchInner(int type, final MaterialDataSource.MedResearchesCallback callback) {
        Call<MedResearchResponse> call1 = ApiV1.getAuthInstance().getMedResearchInner(type,1000, "translations");
        call1.enqueue(new MCallback<MedResearchResponse>() {
            @Override
            protected void onSuccess(MedResearchResponse body) {
                try {
                    callback.onDrugCallback(body.getData());

                }catch (Exception e) {
                }
            }
        });
        return call1;
    }
    /**
     * Reports true once reading the message succeeds; if that read throws, the exception is caught
     * and no callback is made. An error status reports false, but transport failures are not
     * overridden here, unlike in updateNewClinicalCase.
     */
    Call<MessageResponse> setndNewClinicalCase(NewClinicakCaseRequest body,  final MaterialDataSource.LikeUnlikeCallback callback) {
        Call<MessageResponse> call1 = ApiV1.getAuthInstance().setndNewClinicalCase(body);
        call1.enqueue(new MCallback<MessageResponse>() {
            @Override
            protected void onSuccess(MessageResponse body) {
                try {
                    String message = body.getMessage();
                    callback.onDrugCallback(true);

                } catch (Exception e) {
                }
            }

            @Override
            protected void onFailure(int code)  {
                callback.onDrugCallback(false);
            }
        });
        return call1;
    }

    /**
     * The context is passed to MCallback. Success reports true; failure statuses and transport
     * failures are turned into false below.
     */
    public Call<MessageResponse> updateNewClinicalCase(Context context, int id,  NewClinicakCaseRequest body, final MaterialDataSource.LikeUnlikeCallback callback) {
        Call<MessageResponse> call1 = ApiV1.getAuthInstance().updateNewClinicalCase(id, body);
        call1.enqueue(new MCallback<MessageResponse>(context) {
            @Override
            protected void onSuccess(MessageResponse body) {
                try {
                    String message = body.getMessage();
                    callback.onDrugCallback(true);
                } catch (Exception e) {
                }
            }

            // Both the status-code and transport-failure overloads are overridden here, so every
            // failure reports false.
            @Override
            protected void onFailure(int code) {
                callback.onDrugCallback(false);
            }

            @Override
            public void onFailure(Call<MessageResponse> call, Throwable t) {
                callback.onDrugCallback(false);
            }
        });
        return call1;
    }

    /**
     * The response body is dropped in onSuccess. The caller can only cancel or inspect the
     * returned Call.
     */
    public Call<UploadImgResponse> uploadImage(MultipartBody imageFile) {
        Call<UploadImgResponse> call1 = ApiV1.getAuthInstance().uploadImageAws(imageFile);
        call1.enqueue(new MCallback<UploadImgResponse>() {
            @Override
            protected void onSuccess(UploadImgResponse body) {

            }
        });
        return call1;
    }

    /**
     * Same reporting as setndNewClinicalCase, with the context handed to MCallback.
     */
    public Call<MessageResponse> deleteNewClinicalCase(Context context, int id, final MaterialDataSource.LikeUnlikeCallback callback) {
        Call<MessageResponse> call1 = ApiV1.getAuthInstance().deleteNewClinicalCase(id);
        call1.enqueue(new MCallback<MessageResponse>(context) {
            @Override
            protected void onSuccess(MessageResponse body) {
                try {
                    String message = body.getMessage();
                    callback.onDrugCallback(true);

                } catch (Exception e) {
                }
            }

            @Override
            protected void onFailure(int code) {
                callback.onDrugCallback(false);
            }
        });
        return call1;
    }

    /**
     * The user id is read from SPManager at call time.
     */
    public Call<PharmListResponse> getPharmList(Context context, final MaterialDataSource.PharmListCallback callback) {
        Call<PharmListResponse> call1 = ApiV1.getAuthInstance().getPharmList(SPManager.getUserId());
        call1.enqueue(new MCallback<PharmListResponse>(context) {
            @Override
            protected void onSuccess(PharmListResponse body) {
                try {
                    callback.onPharmListCallback(body.getData());

                } catch (Exception e) {
                }
            }
            @Override
            protected void onFailure(int code) {
                // On an error status the callback is still called, with an empty list instead of
                // the data.
                callback.onPharmListCallback(new ArrayList<>());

            }
        });
        return call1;
    }

    /**
     * Reports true for any success body and false for an error status; the body is not inspected.
     */
    public Call<MessageResponse> sendPharmList(Context context, NewPharmRequest body, final MaterialDataSource.LikeUnlikeCallback callback) {
        Call<MessageResponse> call1 = ApiV1.getAuthInstance().sendPharmList(body);
        call1.enqueue(new MCallback<MessageResponse>(context) {
            @Override
            protected void onSuccess(MessageResponse body) {
                callback.onDrugCallback(true);

            }

            @Override
            protected void onFailure(int code) {
                callback.onDrugCallback(false);
            }
        });
        return call1;
    }

    /**
     * The request carries only fixed arguments. The callback hears true or false, not the loaded
     * history.
     */
    public Call<HistoryExchangeResponse> getTransactionHistoryAll(Context context, NewPharmRequest body, final MaterialDataSource.LikeUnlikeCallback callback) {
        Call<HistoryExchangeResponse> call1 = ApiV1.getAuthInstance().getTransactionHistoryAll( "translations", "-created_at");
        call1.enqueue(new MCallback<HistoryExchangeResponse>(context) {
            @Override
            protected void onSuccess(HistoryExchangeResponse body) {
                callback.onDrugCallback(true);

            }

            @Override
            protected void onFailure(int code) {
                callback.onDrugCallback(false);
            }
        });
        return call1;
    }
    /**
     * Runs two requests in sequence: the phone update, then a fetch of the full user with a long
     * list of related data. userCall is built up front but enqueued only after the update
     * succeeds, and the fresh user is stored with SPManager.putUser before the callback hears
     * true. Only call1 is returned, so cancelling it does not reach userCall once that has
     * started.
     */
    public Call<UserResponse> updatePhone(Context context, String phone, final MaterialDataSource.LikeUnlikeCallback callback) {
        Call<UserResponse> call1 = ApiV1.getAuthInstance().updatePhone(SPManager.getUserId(), new ChangeNumber(phone));
        Call<UserResponse> userCall = ApiV1.getAuthInstance().getUser("specialization.translations,medicalInstitution.translations,medicalInstitution.city.translations,profile.doctorCategory.translations,profile.scienceDegree.translations,profile.profileSpecializations.specialization.translations,profile.profileDiseases.disease.translations,profile.profileProcedures.procedure.translations,profile.educationalInstitutions.translations,profile.educationalInstitutions.educationalInstitutionImages,profile.educationalInstitutions.educationalInstitutionType.translations,chatToken,profile.profileReviewCount,profile.recommended,profile.notRecommended,profile.rating,profile.ageGroup.translations,profile.consultationLevel.translations,profile.profileSchedules.weekDay,isOrderAvailable,availableQuantityPerOrder,add_barcode,");
        call1.enqueue(new MCallback<UserResponse>(context) {
            @Override
            protected void onSuccess(UserResponse body) {
                // Because the fetch starts only after the update succeeds, the stored user is read
                // after the server has accepted the new phone.
                userCall.enqueue(new MCallback<UserResponse>(context) {
                    @Override
                    protected void onSuccess(UserResponse body) {
                        SPManager.putUser(body.getUser());
                        callback.onDrugCallback(true);

                    }

                    @Override
                    protected void onFailure(int code) {
                        // A failed user fetch reports false, even though the phone update itself
                        // already succeeded.
                        callback.onDrugCallback(false);
                    }
                });

            }

            @Override
            protected void onFailure(int code) {
                // If the update fails, userCall is never enqueued.
                callback.onDrugCallback(false);
            }
        });
        return call1;
    }


    /**
     * The callback may be null; the response is then fetched and dropped. A new request passes the
     * unfinished previous one to ApiUtils.cancelCall, and the second API argument is always null.
     */
    public void getChatUsers(MaterialDataSource.ChatUsersCallback callback) {
        ApiUtils.cancelCall(patientRelationsCall);
        patientRelationsCall = ApiV1.getAuthInstance().getPatientRelations("patient.user.accumulatedPointsStatusModel.translations", null);
        patientRelationsCall.enqueue(new MCallback<PatientRelationsResponse>() {
            @Override
            protected void onSuccess(PatientRelationsResponse body) {
                if (callback != null){
                    callback.userLoaded(body.getData());
                }

            }
        });

    }
}
