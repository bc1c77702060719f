package homedata;

import app.session.EncryptedPreferenceStore;
import java.util.concurrent.Callable;
import kotlin.Unit;

/**
 * Kind 0 answers whether the app terms must still be shown (they are until agreed to); any other
 * kind (1) records the agreement.
 */
public final class HomeRepositoryTask implements Callable {
    public final HomeRepositoryImpl repository;
    public final int kind;

    public HomeRepositoryTask(HomeRepositoryImpl repository, int kind) {
        this.repository = repository;
        this.kind = kind;
    }

    @Override
    public Object call() {
        EncryptedPreferenceStore store = (EncryptedPreferenceStore) repository.preferenceManager;
        if (kind == 0) {
            return !store.preferences.getBoolean("appTermsAgreed", false);
        }
        store.preferences.edit().putBoolean("appTermsAgreed", true).apply();
        return Unit.INSTANCE;
    }
}
