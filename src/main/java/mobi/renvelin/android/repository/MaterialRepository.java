/*
 * Fronts a local and a remote material store behind one process-wide instance. Most methods pass
 * straight through to the remote store and return its Retrofit Call, so callers can cancel or
 * track the request. The LiveData getters start a remote fetch whose result is written into the
 * local store, then return the local LiveData at once, so observers get cached rows first and the
 * refreshed rows once the write lands. The update methods do the same fetch-then-save with nothing
 * returned. Video, presentation and test progress goes to the server and is also recorded locally.
 */
package mobi.renvelin.android.repository;

import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import beta.framework.android.util.async.AsyncWorker;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import mobi.renvelin.android.db.mappers.MaterialMapper;
import mobi.renvelin.android.model.base.MessageResponse;
import mobi.renvelin.android.model.entities.chat.ChatUser;
import mobi.renvelin.android.model.entities.materials.Material;
import mobi.renvelin.android.model.entities.materials.MaterialTask;
import mobi.renvelin.android.model.entities.materials.SavingTests;
import mobi.renvelin.android.model.entities.materials.Test;
import mobi.renvelin.android.model.entities.materials.Video;
import mobi.renvelin.android.model.entities.news.MedicalCaseItem;
import mobi.renvelin.android.model.entities.news.UserNews;
import mobi.renvelin.android.model.entities.notification.ReactionNotificationRequest;
import mobi.renvelin.android.model.entities.visits.ItemVisit;
import mobi.renvelin.android.model.entities.widget.InfoWidgetItem;
import mobi.renvelin.android.model.request.BatchSavePresentationRequest;
import mobi.renvelin.android.model.request.BatchSaveVideoRequest;
import mobi.renvelin.android.model.request.BatchSaveVideoResultTimeRequest;
import mobi.renvelin.android.model.request.NewClinicakCaseRequest;
import mobi.renvelin.android.model.request.NewPharmRequest;
import mobi.renvelin.android.model.response.IcodResponse;
import mobi.renvelin.android.model.response.MaterialInfoResponse;
import mobi.renvelin.android.model.response.MedResearchResponse;
import mobi.renvelin.android.model.response.MedicalCaseBodyResponse;
import mobi.renvelin.android.model.response.MedicalDrugsResponse;
import mobi.renvelin.android.model.response.PharmListResponse;
import mobi.renvelin.android.model.response.TestResultResponse;
import mobi.renvelin.android.model.response.TestStartedResponse;
import mobi.renvelin.android.model.response.UserNewsResponse;
import mobi.renvelin.android.model.response.UserResponse;
import mobi.renvelin.android.ui.screens.materials.test.ResultBatchTest;

import retrofit2.Call;

public class MaterialRepository {

    private MutableLiveData<ArrayList<MaterialTask>> tasks = new MutableLiveData<>();
    /**
     * Both stores come from their own singletons when this instance is built, so every caller of
     * getInstance shares the same pair.
     */
    private MaterialLocalRepository localRepository = MaterialLocalRepository.getInstance();
    private MaterialRemoteRepository remoteRepository = MaterialRemoteRepository.getInstance();
    private static MaterialRepository repository;

    /**
     * The null check and the construction both run under the class lock, so concurrent first calls
     * still build only one instance.
     */
    public static MaterialRepository getInstance() {
        synchronized (MaterialRepository.class) {
            if (repository == null) {
                repository = new MaterialRepository();
            }
        }
        return repository;
    }

    public Call<MaterialInfoResponse> getMaterialsInfo(MaterialDataSource.LoadMaterialsInfoCallback callback, long idMaterial) {
        return remoteRepository.getMaterialsInfo(callback, idMaterial);
    }

    public Call<TestStartedResponse> startTest(long idMaterial, MaterialDataSource.TestTimerStartrd onTestResultCallback) {
        return remoteRepository.startTest(idMaterial, onTestResultCallback);
    }


    /**
     * A null resultTime picks the request that carries only the viewing duration; otherwise the
     * request carries both values. For example, (7, 120L, null) sends BatchSaveVideoRequest(120)
     * and later stores (7, null, 120) locally. The local update is passed to the remote call as
     * its completion action, so it runs only when the remote store invokes it.
     */
    public void sendVideoTime(final int id, final Long viewingDuration, final Long resultTime) {
        if (resultTime == null) {
            remoteRepository.sendVideoTime(id, new BatchSaveVideoRequest(viewingDuration), () -> updateLocalVideo(id, viewingDuration, resultTime));
        } else {
            remoteRepository.sendVideoTimeResult(id, new BatchSaveVideoResultTimeRequest(viewingDuration, resultTime)
                    , () -> updateLocalVideo(id, viewingDuration, resultTime));
        }
    }

    public void updateLocalVideo(final int id, final Long viewingDuration, final Long resultTime) {
        // The local store takes the result time before the viewing duration, the reverse of this
        // method's parameter order.
        localRepository.updateVideoItem(id, resultTime, viewingDuration);
    }

    /**
     * updateResultTime mutates the request before it is sent, so the server and the local row get
     * the same result time. The local update runs right after the send is started, without waiting
     * for the remote outcome.
     */
    public void sendPresentationTime(int id, BatchSavePresentationRequest idMaterial) {
        idMaterial.updateResultTime();
        remoteRepository.sendPresentationTime(id, idMaterial);

        updatePresentationResultTime(id, idMaterial.getResultTime());
    }

    private void updatePresentationResultTime(int id, long resultTime) {
        localRepository.updatePresentationResultTime(id, resultTime);
    }

    public Call<TestResultResponse> sendTestResult(Context context, MaterialDataSource.OnTestResultCallback tasksCallback, ArrayList<ResultBatchTest> idMaterial) {

        // Serialising the batch only feeds the Crashlytics breadcrumb; any exception here is
        // recorded and the results are still sent below.
        try{
            String json = new Gson().toJson(idMaterial);
            FirebaseCrashlytics.getInstance().log("Sending test results: id=" + json);
        } catch (Exception e){
            FirebaseCrashlytics.getInstance().log("Failed to log test result");
            FirebaseCrashlytics.getInstance().recordException(e);
        }

        return remoteRepository.sendTestResult(context, tasksCallback, idMaterial);
    }

    public void getUserPointsForTest(Context context, MaterialDataSource.LoadUserPointsCallback callback) {
        remoteRepository.getUserPointsForTest(context, callback);
    }

    private void getNotifications(MaterialDataSource.LoadNotificationsCallback callback) {
        // Converts milliseconds to whole seconds and asks for a window of 86400 seconds, one day,
        // from now. For example, 5,000 ms becomes 5 and the window is 5 to 86,405.
        long startTime = System.currentTimeMillis();
        startTime = startTime / 1000;
        remoteRepository.getNotifications(callback, startTime, startTime + 86400, 1000);
    }

    private void getQuiz(MaterialDataSource.LoadQuizCallback callback) {
        remoteRepository.getQuiz(callback);
    }

    private void getDiscussDashboard(MaterialDataSource.LoadDiscussCallback callback) {
        remoteRepository.getDiscussDashboard(callback);
    }

    private void getWheel(MaterialDataSource.LoadWheelCallback callback) {
        remoteRepository.getWheel(callback);
    }

    public void reactionNotification(MaterialDataSource.ReactionNotificationsCallback callback, int id, ReactionNotificationRequest reactionNotif) {
        remoteRepository.reactionNotification(callback, id, reactionNotif);
    }

    /**
     * Each update method below fetches remotely and hands the list straight to the matching local
     * write; nothing is returned to the caller.
     */
    public void updateNotification() {
        getNotifications(list -> localRepository.updateNotification(list));
    }

    public void updateQuiz() {
        getQuiz(list -> localRepository.updateQuiz(list));
    }

    public void updateDiscussDashboard() {
        getDiscussDashboard(dashboard -> localRepository.updateDiscussDashboard(dashboard));
    }

    public void updateWheel() {
        getWheel(list -> localRepository.updateWheel(list));
    }

    /**
     * The callback gets the cached local rows, converted by MaterialMapper. The remote fetch
     * started after it only saves into the local store; its data is not passed to this callback
     * here.
     */
    public void getTasks(MaterialDataSource.LoadTasksItemCallback loadTasksItemCallback) {
        localRepository.getProductsWithMaterials(list -> {
            loadTasksItemCallback.onTasksLoaded(MaterialMapper.convertMaterialsList(list));
        });
        getMaterialsFromRemote();
    }

    private void getMaterialsFromRemote() {
        remoteRepository.getMaterialsContent(this::refreshLocalDataSource);
    }

    private void refreshLocalDataSource(ArrayList<Material> materials) {
        localRepository.saveProductsWithMaterials(materials);
    }

    public void updateMaterialsDb(){
        getMaterialsFromRemote();
    }

    public Call<UserNewsResponse> getUserNewsPagin(int page, int limit, MaterialDataSource.LoadUserNewsCallback callback) {
        return remoteRepository.getUserNewsPagin(page, limit, callback);
    }

    public Call<MedicalCaseBodyResponse> getAllMedicalCasePagin(int page, int limit, MaterialDataSource.ClinicalCaseCallback callback) {
        return remoteRepository.getAllMedicalCasePagin(page, limit, callback);
    }

    public Call<MedicalCaseBodyResponse> getMedicalCaseInMaterialScreen(String arrayIds, int perPage, int page, MaterialDataSource.ClinicalCaseCallback callback) {
        return remoteRepository.getMedicalCaseInMaterialScreen(arrayIds, perPage, page, callback);
    }


    public Call<MedicalCaseBodyResponse> getMyMedicalCases(int id, MaterialDataSource.ClinicalCaseCallback callback) {
        return remoteRepository.getMyMedicalCases(id, callback);
    }

    public Call<UserNewsResponse> getComments(int limit, MaterialDataSource.LoadUserNewsCallback callback, int newsArticleId) {
        return remoteRepository.getComments(limit, callback, newsArticleId);
    }

    /**
     * Each Live getter starts the remote refresh first, then returns the local LiveData, which the
     * refresh later writes into.
     */
    public LiveData<List<UserNews>> getNewsCaseLive(int limit) {
        remoteRepository.getUserNews(limit, this::updateNews);
        return localRepository.getUserNews(limit);
    }

    public LiveData<List<MedicalCaseItem>> getMedicalCaseLive(int limit) {
        remoteRepository.getAllMedicalCase(limit, this::updateAddClinicalCase);
        return localRepository.getMedicalCase(limit);
    }

    public LiveData<List<ItemVisit>> getNearestVisitsLive() {
        remoteRepository.getDashboardVisits(this::updateNearestVisits);
        return localRepository.getNearestVisits();
    }

    /**
     * Runs the same visit refresh as getNearestVisitsLive for callers that already observe the
     * local data.
     */
    public void updateLocalVisits() {
        remoteRepository.getDashboardVisits(this::updateNearestVisits);
    }


    public LiveData<List<InfoWidgetItem>> getWidgetsLive() {
        remoteRepository.getInfoWidgets(this::updateWidgets);
        return localRepository.getWidgets();
    }

    private void updateWidgets(ArrayList<InfoWidgetItem> widgetItem) {
        localRepository.updateWidgets(widgetItem);
    }

    private void updateNearestVisits(ArrayList<ItemVisit> visits) {
        localRepository.updateNearestVisits(visits);
    }

    private void updateNews(ArrayList<UserNews> news) {
        localRepository.updateNews(news);
    }

    private void updateAddClinicalCase(ArrayList<MedicalCaseItem> news) {
        localRepository.updateAddClinicalCase(news);
    }

    public Call<UserNewsResponse> loadNewsById(MaterialDataSource.LoadUserNewsCallback callback, int id) {
        return remoteRepository.loadNewsById(callback, id);
    }

    public Call<MedicalCaseBodyResponse> loadNewsByIdAsClinicalCase(MaterialDataSource.ClinicalCaseCallback callback, int id) {
        return remoteRepository.loadNewsByIdAsClinicalCase(callback, id);
    }

    public Call<MedicalCaseBodyResponse> loadMedicalCaseById(MaterialDataSource.ClinicalCaseCallback callback, int id) {
        return remoteRepository.loadMedicalCaseById(callback, id);
    }

    public Call<MedicalDrugsResponse> loadDrags(MaterialDataSource.DrugCallback callback) {
        return remoteRepository.loadDrags(callback);
    }

    public Call<IcodResponse> loadDiagnoses(int owner, MaterialDataSource.DiagnosesCallback callback) {
        return remoteRepository.loadDiagnoses(owner, callback);
    }

    public Call<MedResearchResponse> loadMedResearches(int owner, MaterialDataSource.MedResearchesCallback callback) {
        return remoteRepository.loadMedResearches(owner, callback);
    }

    public Call<IcodResponse> getIcodInner(int owner, MaterialDataSource.DiagnosesCallback callback) {
        return remoteRepository.getIcodInner(owner, callback);
    }

    public Call<MedResearchResponse> getMedResearchInner(int owner, MaterialDataSource.MedResearchesCallback callback) {
        return remoteRepository.getMedResearchInner(owner, callback);
    }

    public Call<MessageResponse> setndNewClinicalCase(NewClinicakCaseRequest clinicalCase, MaterialDataSource.LikeUnlikeCallback callback) {
        return remoteRepository.setndNewClinicalCase(clinicalCase, callback);
    }

    public Call<MessageResponse> updateNewClinicalCase(Context context, int caseId, NewClinicakCaseRequest body, MaterialDataSource.LikeUnlikeCallback callback) {
        return remoteRepository.updateNewClinicalCase(context, caseId, body, callback);
    }

    public Call<MessageResponse> deleteNewClinicalCase(Context context, int caseId, MaterialDataSource.LikeUnlikeCallback callback) {
        return remoteRepository.deleteNewClinicalCase(context, caseId, callback);
    }

    public Call<PharmListResponse> getPharmList(Context context, MaterialDataSource.PharmListCallback callback) {
        return remoteRepository.getPharmList(context, callback);
    }

    /**
     * Reloads the material content for this id from the server and then looks the id up among its
     * tests with updateOneTestInDb.
     */
    public void updateOneTest(long id, MaterialDataSource.ReactionCallback reactionCallback) {
        remoteRepository.getMaterialsContent(id, this::updateOneTestInDb, reactionCallback);
    }

    /**
     * Runs on an AsyncWorker thread. Tests attached directly to a material are searched first,
     * then the test of each video; the first match is saved locally and any saved in-progress copy
     * of that id is deleted. Every path calls reactionCallback once, including when nothing
     * matches. The worker is posted with a null callback, so the returned Boolean goes nowhere.
     */
    public void updateOneTestInDb(final long id, ArrayList<Material> materials, MaterialDataSource.ReactionCallback reactionCallback) {
        AsyncWorker.createAndPost(new AsyncWorker.Task<Boolean>() {
            @Override
            public Boolean run() {
                for (Material material : materials) {
                    for (Test test : material.getTests()) {
                        if (test.getId() == id) {
                            update(test);
                            return true;
                        }
                    }
                }
                for (Material material : materials) {
                    for (Video video : material.getVideos()) {
                        // The emptiness check is made before getTest() is read, so videos without
                        // tests are skipped.
                        if (!video.getTests().isEmpty() && video.getTest().getId() == id) {
                            Test test = video.getTest();
                            // A test found under a video is stored with the video's id as its
                            // material_id, linking the saved test to that video.
                            test.material_id = video.getId();
                            update(test);
                            return true;
                        }
                    }
                }
                // With no match, the callback still fires so the caller is not left waiting; the
                // local data is left unchanged.
                reactionCallback.onReactionCallback();
                return false;
            }

            // Save first, then drop the in-progress copy, then notify, so the callback sees the
            // updated local state.
            private void update(final Test t) {
                localRepository.updateOneTest(t);
                localRepository.deleteSaveTestById(id);
                reactionCallback.onReactionCallback();
            }
        }, null);
    }

    public Call<MessageResponse> sendPharmList(Context context, NewPharmRequest pharmRequest, MaterialDataSource.LikeUnlikeCallback callback) {
        return remoteRepository.sendPharmList(context, pharmRequest, callback);
    }

    public Call<UserResponse> updatePhone(Context context, String phone, MaterialDataSource.LikeUnlikeCallback callback) {
        return remoteRepository.updatePhone(context, phone, callback);
    }

    /**
     * Clears only local material data; the returned worker lets the caller track or cancel it.
     */
    public AsyncWorker logout(AsyncWorker.Callback<Void> callback) {
        return localRepository.logout(callback);
    }

    public void updateTest(Test material) {
        localRepository.updateTest(material);
    }

    public AsyncWorker updateSaveTest(SavingTests test) {
        return localRepository.updateSaveTest(test);
    }

    public AsyncWorker getById(int id, AsyncWorker.Callback<SavingTests> callback) {
        return localRepository.getById(id, callback);
    }

    public AsyncWorker<List<ChatUser>> getAllChats(AsyncWorker.Callback<List<ChatUser>> callback) {
        return localRepository.getChatUsers(callback);
    }

    /**
     * getChatUsers and getNewChatUsers start the same remote refresh and differ only in which
     * local LiveData they return.
     */
    public LiveData<List<ChatUser>> getChatUsers() {
        remoteRepository.getChatUsers(list -> localRepository.updateChatUsers(list));
        return localRepository.getChatUsersLive();
    }

    public LiveData<List<ChatUser>> getNewChatUsers() {
        remoteRepository.getChatUsers(list -> localRepository.updateChatUsers(list));
        return localRepository.getNewChatUsersLive();
    }

}
