package mobi.renvelin.android.model.entities.visits;

import java.util.concurrent.TimeUnit;

/**
 * Класс описывает модель верификации визита
 */
public class VisitVerification {
    /** Флаг того, медпред ли это*/
    private int is_medpred;
    /** Токен для инициализации визита*/
    private String token;
    /** Дата конца жизни токена*/
    private Long expires_at;
    /** Визит, для которого будет верификация*/
    private ItemVisit visit;

    /** Возвращает флаг того, медпред ли это*/
    public boolean isMedpred() {
        // Any value other than 1 counts as not a medpred.
        return is_medpred == 1;
    }

    public String getToken() {
        return token == null ? "" : token;
    }

    public boolean isTokenInvalid() {
        // Invalid when either the token or its expiry is missing; the expiry time itself is not
        // compared with the current time.
        return token == null || expires_at == null;
    }

    public long getExpiresAt() {
        // Returns 0 when the expiry is missing.
        return expires_at == null ? 0 : expires_at;
    }

    public long getExpiresAtMillis() {
        return TimeUnit.SECONDS.toMillis(expires_at);
    }

    /**
     * Writes the given visit and partner into the stored visit and returns that same instance, so
     * repeated calls share one object. If the stored visit or the partner is null, an empty
     * ItemVisit is returned.
     */
    public ItemVisit getVisit(Visit innerVisit, ItemPartner partner) {
        if (visit != null && partner != null) {
            visit.setVisit(innerVisit);
            visit.setPartner(partner);
            return visit;
        }
        return new ItemVisit();
    }
}
