/*
 * Writes entities through AppDatabase's DAOs under Robolectric and reads them back. One test
 * checks that a presentation keeps the translation parsed from its nested JSON and is linked to
 * tests by content_target_id. The other checks that the notification queries keep only rows whose
 * time window contains a given instant. Each test takes the database from AppDatabase.get, inserts
 * rows, queries them, then deletes rows and checks that they are gone.
 */
package mobi.renvelin.android.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.google.gson.Gson;

import java.util.Arrays;
import java.util.List;

import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import mobi.renvelin.android.model.entities.materials.Presentation;
import mobi.renvelin.android.model.entities.materials.PresentationTranslateItem;
import mobi.renvelin.android.model.entities.materials.Test;
import mobi.renvelin.android.model.entities.notification.Notification;

/**
 * Rows written and read back through the database Room opens for the app.
 */
@RunWith(RobolectricTestRunner.class)
public class AppDatabaseTest {

    /**
     * Fully qualified because the imported entity class Test hides JUnit's Test annotation.
     */
    @org.junit.Test
    public void presentationRoundTripKeepsItsTranslationAndFindsItsTests() {
        Presentation presentation = new Presentation();
        presentation.id = 3;
        // presentation_id (30) is the key getByPresentationId2 looks up, id (3) is the key getById
        // uses, and content_target_id (300) links this row to the test row below.
        presentation.presentation_id = 30;
        presentation.content_target_id = 300;
        presentation.time_from = 1_700_000_000L;
        // Gson turns the nested JSON into the presentation's translation object; its uk-UA entry
        // supplies the title and the one-image list read back below.
        presentation.presentation = new Gson().fromJson("{\"id\":30,\"translations\":[{\"language\":\"uk-UA\","
                + "\"title\":\"Slides\",\"images\":[{\"file\":\"https://img.example/1.png\"}]}]}", PresentationTranslateItem.class);
        Test test = new Test();
        test.id = 4;
        // Same content_target_id as the presentation, so getTest(300) finds this row.
        test.content_target_id = 300;

        AppDatabase db = AppDatabase.get();
        db.getPresentationDao().insertAllPresentations(Arrays.asList(presentation));
        db.getTestDao().insertAllTests(Arrays.asList(test));

        Presentation read = db.getPresentationDao().getByPresentationId2(30);
        assertEquals("Slides", read.getItemTitle());
        assertEquals(Arrays.asList("https://img.example/1.png"), read.getImagesList());
        assertEquals(1_700_000_000L, read.getTimeFrom());
        // Queried with the content_target_id read back, which checks both that the column survived
        // the round trip and that the link finds test 4.
        assertEquals(4, db.getPresentationDao().getTest(read.content_target_id).get(0).getId());
        db.getPresentationDao().deleteAllPresentations();
        // After deleteAllPresentations, a lookup by primary key 3 returns null rather than
        // throwing.
        assertNull(db.getPresentationDao().getById(3));
    }

    @org.junit.Test
    public void notificationsAreThoseWhoseTimeWindowHoldsNow() {
        long now = 1_700_000_000L;
        AppDatabase db = AppDatabase.get();
        // Windows relative to now: 1 and 2 start before it and end after it, 3 starts 10 later,
        // and 4 ended 1 before. So exactly 1 and 2 should match.
        db.getNotificationDao().updateNotification(Arrays.asList(
                notification(1, now - 100, now + 100),
                notification(2, now - 50, now + 100),
                notification(3, now + 10, now + 100),
                notification(4, now - 100, now - 1)));

        // Two rows match, and the assertions expect id 2 first, so the query's ordering puts 2
        // ahead of 1.
        List<Notification> current = db.getNotificationDao().getAllNotification(now);
        assertEquals(2, current.size());
        assertEquals(2, current.get(0).getId());
        assertEquals("Hello", current.get(0).getTitle());
        assertEquals(2, db.getNotificationDao().getNotificationCount(now));
        db.getNotificationDao().deleteNotificationById(2);
        // With id 2 deleted, only id 1 is still current, so getFiveNotification returns one row.
        assertEquals(1, db.getNotificationDao().getFiveNotification(now).size());
    }

    private static Notification notification(int id, long from, long to) {
        Notification notification = new Notification();
        notification.id = id;
        notification.time_from = from;
        notification.time_to = to;
        // Every notification built here gets the same translation, which is why the title check
        // reads Hello whichever id comes first.
        notification.notification = new Gson().fromJson("{\"translations\":[{\"language\":\"uk-UA\",\"title\":\"Hello\"}]}",
                mobi.renvelin.android.model.entities.notification.NotificationItem.class);
        return notification;
    }
}
