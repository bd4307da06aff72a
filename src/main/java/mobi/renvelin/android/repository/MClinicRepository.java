/*
 * Provides one shared instance, created on the first getInstance call.
 */
package mobi.renvelin.android.repository;

public class MClinicRepository  {

    private static MClinicRepository repository;

    private MaterialLocalRepository localRepository;

    public static MClinicRepository getInstance() {
        // The class lock makes concurrent first calls create only one instance, and the private
        // constructor prevents creation anywhere else.
        synchronized (MClinicRepository.class) {
            if (repository == null) repository = new MClinicRepository();
        }

        return repository;
    }

    private MClinicRepository() {
    }

}
