/*
 * Gives the app one shared entry point to its local database and to the quiz, wheel and discussion
 * managers. There are three kinds of read. Some return LiveData straight from a DAO or manager.
 * Some run the query on the caller's thread and return the value. The rest post the query to
 * AsyncWorker and hand the result to a callback. Writes are posted to AsyncWorker, mostly with a
 * null callback, so callers are not told when they finish. The DAOs are fetched once in the
 * private constructor, so the database must be available before getInstance is first called.
 * Time-limited queries take the current Unix time in seconds as their cutoff.
 */
package mobi.renvelin.android.repository;

import androidx.lifecycle.LiveData;

import beta.framework.android.util.async.AsyncWorker;

import java.util.ArrayList;
import java.util.List;

import mobi.renvelin.android.constants.material.MaterialType;
import mobi.renvelin.android.db.AppDatabase;
import mobi.renvelin.android.db.daos.ChatUserDao;
import mobi.renvelin.android.db.daos.MaterialDao;
import mobi.renvelin.android.db.daos.MedicalDao;
import mobi.renvelin.android.db.daos.NewsDao;
import mobi.renvelin.android.db.daos.NotificationDao;
import mobi.renvelin.android.db.daos.PresentationDao;
import mobi.renvelin.android.db.daos.SavingTestsDao;
import mobi.renvelin.android.db.daos.TestDao;
import mobi.renvelin.android.db.daos.VideoDao;
import mobi.renvelin.android.db.daos.VisitDao;
import mobi.renvelin.android.db.daos.WidgetDao;
import mobi.renvelin.android.db.joins.ProductWithMaterials;
import mobi.renvelin.android.model.entities.chat.ChatUser;
import mobi.renvelin.android.model.entities.discussion.DiscussionStatistic;
import mobi.renvelin.android.model.entities.materials.Material;
import mobi.renvelin.android.model.entities.materials.Presentation;
import mobi.renvelin.android.model.entities.materials.SavingTests;
import mobi.renvelin.android.model.entities.materials.Test;
import mobi.renvelin.android.model.entities.materials.Video;
import mobi.renvelin.android.model.entities.news.MedicalCaseItem;
import mobi.renvelin.android.model.entities.news.UserNews;
import mobi.renvelin.android.model.entities.notification.Notification;
import mobi.renvelin.android.model.entities.notification.NotificationBoard;
import mobi.renvelin.android.model.entities.quiz.QuizItem;
import mobi.renvelin.android.model.entities.visits.ItemVisit;
import mobi.renvelin.android.model.entities.wheel.Wheel;
import mobi.renvelin.android.model.entities.widget.InfoWidgetItem;
import mobi.renvelin.android.model.response.DiscussDashboard;
import mobi.renvelin.android.utils.DiscussionManager;
import mobi.renvelin.android.utils.QuizManager;
import mobi.renvelin.android.utils.WheelManager;

public final class MaterialLocalRepository {

    /**
     * Lazily created by getInstance and then reused for the life of the process.
     */
    private static MaterialLocalRepository repository;

    /**
     * The outer null check skips the lock once the instance exists. The inner check stops a second
     * instance from being built when two threads both saw null before either took the lock.
     */
    public static MaterialLocalRepository getInstance() {
        if (repository == null) {
            synchronized (MaterialLocalRepository.class) {
                if (repository == null) {
                    repository = new MaterialLocalRepository();
                }
            }
        }
        return repository;
    }

    private final MaterialDao materialDao;
    private final TestDao testDao;
    private final VideoDao videoDao;
    private final PresentationDao presentationDao;
    private final NotificationDao notificationDao;
    private final NewsDao newsDao;
    private final MedicalDao medicalDao;
    private final VisitDao visitDao;
    private final WidgetDao widgetDao;
    private final SavingTestsDao saveTestDao;
    private final ChatUserDao chatUserDao;

    /**
     * Every DAO is taken from the same AppDatabase.get() instance and kept in the final fields, so
     * the repository never switches databases after construction.
     */
    private MaterialLocalRepository() {
        final AppDatabase db = AppDatabase.get();
        materialDao = db.getMaterialDao();
        testDao = db.getTestDao();
        videoDao = db.getVideoDao();
        presentationDao = db.getPresentationDao();
        notificationDao = db.getNotificationDao();
        newsDao = db.getNewsDao();
        medicalDao = db.getMedicalDao();
        visitDao = db.getVisitDao();
        widgetDao = db.getWidgetDao();
        saveTestDao = db.getSavingTestsDao();
        chatUserDao = db.getChatUserDao();
    }

    public LiveData<List<Presentation>> getPresentations(long id) {
        // Integer division turns milliseconds into whole seconds, for example 5_250 ms gives 5.
        // The cutoff is fixed when this method is called, so the returned LiveData keeps filtering
        // against that moment and not the current time.
        final long currentTimeSec = System.currentTimeMillis() / 1000;
        return materialDao.getAllProductsById(id, currentTimeSec);
    }

    public LiveData<List<Test>> getTests(long id) {
        final long currentTimeSec = System.currentTimeMillis() / 1000;
        return materialDao.getAllTestsById(id, currentTimeSec);
    }

    public LiveData<List<Video>> getVideos(long id) {
        final long currentTimeSec = System.currentTimeMillis() / 1000;
        return materialDao.getAllVideosById(id, currentTimeSec);
    }

    /**
     * Unlike the three queries above, this one passes no time cutoff.
     */
    public LiveData<List<Material>> getAllMaterial() {
        return materialDao.getAllProducts();
    }

    /**
     * The DAO call runs inside the AsyncWorker body and the Material is delivered to the callback.
     * The returned worker is the handle for that posted job.
     */
    public AsyncWorker getProductById(int id, AsyncWorker.Callback<Material> callback) {
        return AsyncWorker.createAndPost(() -> materialDao.getProductById(id), callback);
    }

    /**
     * The callback is null, so nothing signals when the insert completes. Readers who need the new
     * rows should observe the LiveData queries.
     */
    void saveProductsWithMaterials(ArrayList<Material> list) {
        AsyncWorker.createAndPost((AsyncWorker.Body<Void>) () -> {
            materialDao.insertWithMaterials(list);
            return null;
        }, null);
    }

    /**
     * All four clears run in one worker body, in the order shown. The callback is reached only
     * after the chat users have also been deleted.
     */
    AsyncWorker<Void> logout(AsyncWorker.Callback<Void> callback) {
        return AsyncWorker.createAndPost((AsyncWorker.Body<Void>) () -> {
            materialDao.logout();
            visitDao.logout();
            saveTestDao.logout();
            chatUserDao.deleteAll();
            return null;
        }, callback);
    }

    AsyncWorker updatePresentationItem(Presentation item) {
        return AsyncWorker.createAndPost((AsyncWorker.Body<Void>) () -> {
            materialDao.updatePresentationItem(item);
            return null;
        }, null);
    }

    /**
     * A non-null result is stored as its decimal string, for example 42L becomes "42", together
     * with resultTime. When result is null, the overload that takes only id and resultTime is
     * called instead.
     */
    AsyncWorker updateVideoItem(int id, Long result, Long resultTime) {
        return AsyncWorker.createAndPost((AsyncWorker.Body<Void>) () -> {
            if (result != null) {
                materialDao.updateVideoItem(id, String.valueOf(result), resultTime);
            } else {
                materialDao.updateVideoItem(id, resultTime);
            }
            return null;
        }, null);
    }

    void getProductsWithMaterials(AsyncWorker.Callback<List<ProductWithMaterials>> callback) {
        // The DAO result is copied into a new ArrayList before it reaches the callback.
        AsyncWorker.createAndPost((AsyncWorker.Body<List<ProductWithMaterials>>) () -> new ArrayList<>(materialDao.getAllWithMaterials()), callback);
    }

    /**
     * Any type other than VIDEO or TEST, including any value added to MaterialType later, falls
     * through to the presentation lookup. A null type throws NullPointerException when the switch
     * runs. The method reference lets the data-source callback act as an AsyncWorker.Callback.
     */
    public AsyncWorker getMaterialObject(MaterialType type, int id, MaterialDataSource.LoadMaterialObjectCallback callback) {
        switch (type) {
            case VIDEO:
                return getVideoByVideoId(id, callback::onDataLoaded);

            case TEST:
                return getTestById(id, callback::onDataLoaded);

            default:
                return getPresentationByPresentationId(id, callback::onDataLoaded);
        }
    }

    /**
     * Uses the same dispatch as getMaterialObject but with the item callback, so the two switches
     * must be kept in step.
     */
    public AsyncWorker getMaterialItem(MaterialType type, int id, MaterialDataSource.LoadMaterialItemCallback callback) {
        switch (type) {
            case VIDEO:
                return getVideoByVideoId(id, callback::onDataLoaded);

            case TEST:
                return getTestById(id, callback::onDataLoaded);

            default:
                return getPresentationByPresentationId(id, callback::onDataLoaded);
        }
    }

    /**
     * The callback parameter is what separates this overload from the public synchronous
     * getTestById(int) below.
     */
    private AsyncWorker getTestById(int id, AsyncWorker.Callback<Test> callback){
        return AsyncWorker.createAndPost(() -> testDao.getById(id), callback);
    }

    /**
     * Runs the query on the calling thread and returns the result directly, unlike the overload
     * that posts to AsyncWorker.
     */
    public Test getTestById(int id) {return testDao.getById(id);}

    public Video getVideoById(int id) {return videoDao.getById(id);}

    public Presentation getPresentationById(int id) {return presentationDao.getById(id);}

    /**
     * Runs on the calling thread and looks up tests by content_target_id. It mutates the given
     * presentation. A fresh list replaces any earlier tests instead of adding to them. When the
     * DAO returns null, the existing tests field is left as it was.
     */
    public void loadPresentationTests(Presentation presentation) {
        List<Test> test = presentationDao.getTest(presentation.content_target_id);
        if (test != null) {
            presentation.tests = new ArrayList<>();
            presentation.tests.addAll(test);
        }
    }

    /**
     * Looks the video up through videoDao.getById, the same key used by getVideoById.
     */
    AsyncWorker getVideoByVideoId(int id, AsyncWorker.Callback<Video> callback) {
        return AsyncWorker.createAndPost(() -> videoDao.getById(id), callback);
    }

    public LiveData<Video> getVideoByVideoIdLd(int id) {
        return videoDao.getByVideoIdLd(id);
    }

    /**
     * Queries by presentation id through getByPresentationId. getPresentationById below uses the
     * DAO's getById key instead, so the two can return different rows for the same number.
     */
    AsyncWorker getPresentationByPresentationId(int id, AsyncWorker.Callback<Presentation> callback) {
        return AsyncWorker.createAndPost(() -> presentationDao.getByPresentationId(id), callback);
    }

    AsyncWorker getPresentationById(int id, AsyncWorker.Callback<Presentation> callback) {
        return AsyncWorker.createAndPost(() -> presentationDao.getById(id), callback);
    }

    void updateNotification(ArrayList<Notification> objectList) {
        AsyncWorker.createAndPost((AsyncWorker.Body<Void>) () -> {
            notificationDao.updateNotification(objectList);
            return null;
        }, null);
    }

    /**
     * The quiz state lives in QuizManager. Readers see the change through getQuizLiveData and
     * getJarsLiveData, not through this call.
     */
    void updateQuiz(ArrayList<QuizItem> list) {
        AsyncWorker.createAndPost((AsyncWorker.Body<ArrayList<QuizItem>>) () -> {
            QuizManager.INSTANCE.updateQuiz(list);
            return list;
        }, null );
    }

    /**
     * DiscussionManager holds the dashboard data, and getDiscussionStatistic exposes it as
     * LiveData.
     */
    void updateDiscussDashboard(DiscussDashboard list) {
        AsyncWorker.createAndPost((AsyncWorker.Body<DiscussDashboard>) () -> {
            DiscussionManager.INSTANCE.updateDiscussDashboard(list);
            return list;
        }, null );
    }

    /**
     * The wheel list is handed to WheelManager on the worker, and getWheelLiveData is how readers
     * observe it.
     */
    void updateWheel(ArrayList<Wheel> list) {
        AsyncWorker.createAndPost((AsyncWorker.Body<ArrayList<Wheel>>) () -> {
            WheelManager.INSTANCE.updateWheel(list);
            return list;
        }, null );
    }

    /**
     * The cutoff is computed inside the body, so it reflects the moment the worker runs, not when
     * the method was called. The rows are copied into an ArrayList to match the callback type.
     */
    public AsyncWorker getAllNotification(AsyncWorker.Callback<ArrayList<Notification>> callback) {
        return AsyncWorker.createAndPost(() -> {
            final long currentTimeSec = System.currentTimeMillis() / 1000;
            ArrayList<Notification> notifications = new ArrayList<>();
            notifications.addAll(notificationDao.getAllNotification(currentTimeSec));
            return notifications;
        }, callback);
    }

    public void deleteNotificationById(int object) {
        AsyncWorker.createAndPost((AsyncWorker.Body<Void>) () -> {
            notificationDao.deleteNotificationById(object);
            return null;
        }, null);
    }

    /**
     * The board and the cutoff are created on the caller's thread before posting. The list query
     * and the count query then share the same cutoff second.
     */
    public AsyncWorker getNotificationDataForBoard(AsyncWorker.Callback<NotificationBoard> callback) {
        NotificationBoard board = new NotificationBoard();
        final long currentTimeSec = System.currentTimeMillis() / 1000;
        return AsyncWorker.createAndPost(() -> {
            board.addAllCollection(notificationDao.getAllNotification(currentTimeSec));
            board.setCount(notificationDao.getNotificationCount(currentTimeSec));
            return board;
        }, callback);
    }

    /**
     * The cutoff is captured once at call time, so the LiveData keeps using that second for as
     * long as it is observed.
     */
    public LiveData<List<Notification>> getTodayNotificationsLiveData() {
        final long currentTimeSec = System.currentTimeMillis() / 1000;
        return notificationDao.getAllNotifications(currentTimeSec);
    }

    public LiveData<List<QuizItem>> getQuizLiveData() {
        return QuizManager.INSTANCE.getQuizItems();
    }

    public LiveData<List<QuizItem>> getJarsLiveData() {
        return QuizManager.INSTANCE.getJarsItems();
    }

    public LiveData<List<Wheel>> getWheelLiveData() {
        return WheelManager.INSTANCE.getWheel();
    }

    public LiveData<DiscussionStatistic> getDiscussionStatistic() {
        return DiscussionManager.INSTANCE.getStatisticItems();
    }

    public AsyncWorker updateNewsById(UserNews object) {
        return AsyncWorker.createAndPost((AsyncWorker.Body<Void>) () -> {
            newsDao.updateNewsById(object);
            return null;
        }, null );
    }

    public AsyncWorker updateClinicalCaseById(MedicalCaseItem object) {
        return AsyncWorker.createAndPost((AsyncWorker.Body<Void>) () -> {
            medicalDao.updateMedicalCaseItem(object);
            return null;
        }, null );
    }

    /**
     * The limit is passed to the DAO unchanged, so the size of the result depends on that query.
     */
    LiveData<List<UserNews>> getUserNews(int linmit) {
        return newsDao.getUserNaws(linmit);
    }

    LiveData<List<MedicalCaseItem>> getMedicalCase(int linmit) {
        return medicalDao.getClinicalCaseLimit(linmit);
    }

    void updateNews(ArrayList<UserNews> list) {
        AsyncWorker.createAndPost((AsyncWorker.Body<Void>) () -> {
            newsDao.updateItems(list);
            return null;
        }, null );
    }

    void updateAddClinicalCase(ArrayList<MedicalCaseItem> list) {
        AsyncWorker.createAndPost((AsyncWorker.Body<Void>) () -> {
            medicalDao.updateItems(list);
            return null;
        }, null );
    }

    /**
     * Fire-and-forget: the callback is null, and the worker is returned only as a handle to the
     * posted job.
     */
    AsyncWorker updatePresentationResultTime(int id, long resultTime) {
        return AsyncWorker.createAndPost(() -> {
            materialDao.updatePresentationResultTime(id, resultTime);
            return null;
        }, null);
    }

    /**
     * Runs synchronously on the caller's thread. updateTest below does the same write through
     * AsyncWorker.
     */
    public void updateOneTest(Test test) {
        testDao.updateOneTest(test);
    }

    public LiveData<List<ItemVisit>> getNearestVisits() {
        return visitDao.getNearestVisits();
    }

    LiveData<List<InfoWidgetItem>> getWidgets() {
        return widgetDao.getWidgets();
    }

    /**
     * The DAO's replaceNearestVisits receives the whole list. getNearestVisits observers see the
     * result.
     */
    public void updateNearestVisits(ArrayList<ItemVisit> list) {
        AsyncWorker.createAndPost((AsyncWorker.Body<Void>) () -> {
            visitDao.replaceNearestVisits(list);
            return null;
        }, null);
    }

    /**
     * Posts the same DAO write that updateOneTest performs synchronously, without a completion
     * callback.
     */
    public void updateTest(Test material) {
        AsyncWorker.createAndPost((AsyncWorker.Body<Void>) () -> {
            testDao.updateOneTest(material);
            return null;
        }, null);
    }

    void updateWidgets(ArrayList<InfoWidgetItem> list) {
        AsyncWorker.createAndPost((AsyncWorker.Body<Void>) () -> {
            widgetDao.replaceWidgets(list);
            return null;
        }, null);
    }

    AsyncWorker updateSaveTest(SavingTests item) {
        return AsyncWorker.createAndPost((AsyncWorker.Body<Void>) () -> {
            saveTestDao.updateSavingTests(item);
            return null;
        }, null);
    }

    /**
     * Despite the generic name, this loads a SavingTests row by id through AsyncWorker.
     * getSaveTestById below is the synchronous form of the same query.
     */
    AsyncWorker getById(int id, AsyncWorker.Callback<SavingTests> callback) {
        return AsyncWorker.createAndPost(() -> saveTestDao.getById(id), callback);
    }

    public SavingTests getSaveTestById(int id) {
        return saveTestDao.getById(id);
    }

    /**
     * Runs on the calling thread and takes a long id, while the lookups above take int.
     */
    void deleteSaveTestById(long id) {
        saveTestDao.deleteById(id);
    }

    AsyncWorker<List<ChatUser>> getChatUsers(AsyncWorker.Callback<List<ChatUser>> callback) {
        // The DAO's getAll is passed as the worker body, and its list goes to the callback.
        return AsyncWorker.createAndPost(chatUserDao::getAll, callback);
    }

    LiveData<List<ChatUser>> getChatUsersLive() {
        return chatUserDao.getAllLive();
    }

    /**
     * Comes from a separate DAO query, getNewAllLive, not from the full list that getChatUsersLive
     * observes.
     */
    LiveData<List<ChatUser>> getNewChatUsersLive() {
        return chatUserDao.getNewAllLive();
    }

    public LiveData<List<ProductWithMaterials>> getTasksLive() {
        return materialDao.getAllWithMaterialsLive();
    }

    /**
     * The list is captured by the lambda and written later on the worker, so changing it after
     * this call can affect what is stored.
     */
    public void updateChatUsers(final ArrayList<ChatUser> list) {
        AsyncWorker.createAndPost((AsyncWorker.Body<Void>) () -> {
            chatUserDao.updateAll(list);
            return null;
        }, null);
    }

    /**
     * Chat users are keyed by a String id, unlike the int ids used for materials.
     */
    public AsyncWorker<ChatUser> getChatUserByUserId(String id, AsyncWorker.Callback<ChatUser> callback) {
        return AsyncWorker.createAndPost(() -> chatUserDao.get(id), callback);
    }
}
