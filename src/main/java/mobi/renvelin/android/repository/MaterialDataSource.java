/*
 * Gathers the callback interfaces that hand loaded materials, tasks, tests, news, notifications,
 * chat users and similar results back to callers. The outer interface declares no methods of its
 * own. Each nested type is implicitly public and static, so callers implement it by its qualified
 * name, for example MaterialDataSource.LoadMaterialsCallback. Most of them carry one method that
 * receives the result.
 */
package mobi.renvelin.android.repository;

import java.util.ArrayList;

import mobi.renvelin.android.model.entities.MaterialInfo;
import mobi.renvelin.android.model.entities.ReactionNotification;
import mobi.renvelin.android.model.entities.chat.ChatUser;
import mobi.renvelin.android.model.entities.materials.Material;
import mobi.renvelin.android.model.entities.materials.MaterialTask;
import mobi.renvelin.android.model.entities.materials.interfaces.MaterialItemContract;
import mobi.renvelin.android.model.entities.medicalCase.DrugItem;
import mobi.renvelin.android.model.entities.news.IcodItem;
import mobi.renvelin.android.model.entities.news.MedResearchItem;
import mobi.renvelin.android.model.entities.news.MedicalCaseItem;
import mobi.renvelin.android.model.entities.news.UserNews;
import mobi.renvelin.android.model.entities.notification.Notification;
import mobi.renvelin.android.model.entities.pharm.PharmCaseItem;
import mobi.renvelin.android.model.entities.quiz.QuizItem;
import mobi.renvelin.android.model.entities.visits.ItemVisit;
import mobi.renvelin.android.model.entities.wheel.Wheel;
import mobi.renvelin.android.model.entities.widget.InfoWidgetItem;
import mobi.renvelin.android.model.response.DiscussDashboard;
import mobi.renvelin.android.model.response.NewCommentContentResponse;
import mobi.renvelin.android.model.response.TestResultResponse;

public interface MaterialDataSource {

    interface LoadMaterialsCallback {
        void onMaterialsLoaded(ArrayList<Material> materials);
    }

    interface LoadMaterialsOneTestCallback {
        /**
         * Besides the material list, this passes the id of the test the materials belong to and a
         * ReactionCallback. The receiver can use that ReactionCallback to signal back through
         * onReactionCallback.
         */
        void onMaterialsLoaded(long idTest, ArrayList<Material> materials, ReactionCallback reactionCallback);
    }

    interface DrugCallback {
        void onDrugCallback(ArrayList<DrugItem> items);
    }

    /**
     * This method shares the name onDrugCallback with DrugCallback and MedResearchesCallback. All
     * three take an ArrayList, so their erasures clash and one class cannot implement two of them.
     */
    interface DiagnosesCallback {
        void onDrugCallback(ArrayList<IcodItem> items);
    }

    interface MedResearchesCallback {
        void onDrugCallback(ArrayList<MedResearchItem> items);
    }

    interface LikeUnlikeCallback {
        /**
         * The fourth onDrugCallback takes a boolean, so it does not clash with the list-taking
         * ones and receives only the resulting liked state.
         */
        void onDrugCallback(boolean liked);
    }

    interface PharmListCallback {
        void onPharmListCallback(ArrayList<PharmCaseItem> pharmItems);
    }

    interface ClinicalCaseCallback {
        void onClinicalCaseCallback(ArrayList<MedicalCaseItem> clinicalCaseItems);
    }

    interface NearestVisitsCallback {
        void onNearestVisitsCallback(ArrayList<ItemVisit> visits);
    }

    interface VideoResultCallback {
        /**
         * This method takes no arguments; it only signals that the save completed.
         */
        void saved();
    }

    interface WidgetCallback {
        void onWidgetsCallback(ArrayList<InfoWidgetItem> items);
    }
    /**
     * This interface has the same signature as LoadMaterialItemCallback, so one onDataLoaded
     * method in a class can serve both.
     */
    interface LoadMaterialObjectCallback {
        void onDataLoaded(MaterialItemContract mObj);
    }

    interface LoadMaterialsInfoCallback {
        void onListInfoLoaded(MaterialInfo mInfo);
    }

    interface LoadTasksCallback {
        void onTasksLoaded(ArrayList<MaterialTask> tasks);
    }

    /**
     * Both task interfaces declare onTasksLoaded with an ArrayList parameter, which share an
     * erasure, so one class cannot implement both.
     */
    interface LoadTasksItemCallback {
        void onTasksLoaded(ArrayList<MaterialItemContract> tasks);
    }

    interface LoadMaterialItemCallback {
        void onDataLoaded(MaterialItemContract mObj);
    }

    interface LoadTestResultCallback {
        void onTestResult(TestResultResponse result);
    }

    interface OnTestResultCallback {
        /**
         * Unlike LoadTestResultCallback, this interface splits delivery into onSuccess, which gets
         * the TestResultResponse, and a separate argument-free onFinal.
         */
        void onSuccess(TestResultResponse result);
        void onFinal();
    }

    interface LoadUserPointsCallback {
        /**
         * Receives the points as a plain int.
         */
        void onLoadUserPoints(int points);
    }

    interface LogoutCallback {
        void onLogout(int m);
    }

    interface LoadNotificationsCallback {
        void onNotificationsLoaded(ArrayList<Notification> notifications);
    }

    interface LoadQuizCallback {
        void onQuizLoaded(ArrayList<QuizItem> quizes);
    }

    interface LoadDiscussCallback {
        void onDiscussLoaded(DiscussDashboard discuss);
    }

    /**
     * This interface shares onQuizLoaded with LoadQuizCallback, and since both take an ArrayList,
     * one class cannot implement both.
     */
    interface LoadWheelCallback {
        void onQuizLoaded(ArrayList<Wheel> wheels);
    }

    interface LoadUserNewsCallback {
        void onUserNewsLoaded(ArrayList<UserNews> userNews);
    }

    /**
     * Receives a ReactionNotification, or hears that none came back.
     */
    interface ReactionNotificationsCallback {
        void onNotificationsReaction(ReactionNotification reaction);

        void onNotificationsReactionFailed();
    }

    interface ReactionCallback {
        /**
         * Carries no data and only signals the caller.
         */
        void onReactionCallback();
    }

    interface ReactionNewCommentCallback {
        /**
         * Receives the NewCommentContentResponse as a single object.
         */
        void onReactionNewCommentCallback(NewCommentContentResponse newCommentContentResponse);
    }

    interface TestTimerStartrd {
        void onTestTimerStartrd(int m);
    }

    interface ChatUsersCallback {
        /**
         * Delivers the loaded chat users as a list through userLoaded.
         */
        void userLoaded(ArrayList<ChatUser> chatUsers);
    }
}
