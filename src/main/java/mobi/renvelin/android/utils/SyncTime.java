/*
 * Holds a clock correction in milliseconds that is loaded once from SPManager, with a volatile
 * lazy singleton guarded by double-checked locking.
 */
package mobi.renvelin.android.utils;

public final class SyncTime {
    private static volatile SyncTime instance;
    private volatile long deltaTime;

    private SyncTime(){
        deltaTime = SPManager.getSyncedDeltaTime();

    }

    public static SyncTime get(){
        if(instance == null){
            synchronized (SyncTime.class){
                if(instance == null){
                    instance = new SyncTime();
                }
            }
        }
        return instance;
    }

    /**
     * Saves first, so a singleton created by this get() already reads the new value.
     */
    public static void updateDeltaTime(long deltaTime){
        SPManager.saveSyncedTime(deltaTime);
        get().deltaTime = deltaTime;
    }

    private long getSyncedTime(){
        // Local 1,000,000 ms with a delta of -5,000 gives 995,000.
        return System.currentTimeMillis() + deltaTime;
    }

    public static long getDeltaTime(){
        return get().deltaTime;
    }
}
