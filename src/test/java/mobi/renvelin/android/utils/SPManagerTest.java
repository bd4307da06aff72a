/*
 * Stores a Gson-built user, its specialization and a token pair through SPManager, reads each
 * back, then checks that logout clears them. After logout the reads return an empty user with id 0
 * and a non-pharmacist specialization rather than null, while both tokens come back null.
 */
package mobi.renvelin.android.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import mobi.renvelin.android.model.entities.User;

/**
 * The user and the session tokens SPManager keeps.
 */
@RunWith(RobolectricTestRunner.class)
public class SPManagerTest {

    @Test
    public void storedUserKeepsWhatTheServerSentAndLogoutClearsTheSession() {
        // The JSON uses the server's field names, so this checks that Gson maps them onto User.
        User user = new Gson().fromJson("{\"id\":12,\"first_name\":\"Olena\",\"last_name\":\"Koval\",\"points\":150.5,"
                + "\"isOrderAvailable\":true,\"specialization\":{\"id\":2,\"is_pharm\":1,"
                + "\"translations\":[{\"language\":\"uk-UA\",\"name\":\"Pharmacist\"}]}}", User.class);
        SPManager.putUser(user);
        SPManager.putSpecialization(user.getSpecialization());
        SPManager.saveSessionTokens("access", "refresh");

        User stored = SPManager.getUser();
        assertEquals(12, SPManager.getUserId());
        // The full name puts the last name first: Koval, then Olena.
        assertEquals("Koval Olena", stored.getFullName());
        assertEquals(150.5, stored.getPoints(), 0);
        assertTrue(stored.isOrderAvailable());
        // is_pharm of 1 reads back as true.
        assertTrue(SPManager.getSpecialization().isPharm());
        assertEquals("Pharmacist", SPManager.getSpecialization().getSpecializationTranslate().getName());
        // The refresh request sends the token stored last.
        assertTrue(new Gson().toJson(SPManager.getRefreshTokenRequest()).contains("\"refresh_token\":\"refresh\""));

        SPManager.logout();

        // getUser still returns an object after logout, with id 0.
        assertEquals(0, SPManager.getUser().getId());
        assertFalse(SPManager.getSpecialization().isPharm());
        assertNull(SPManager.getAuthToken());
        assertNull(SPManager.getRefreshToken());
    }
}
