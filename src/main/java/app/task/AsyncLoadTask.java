package app.task;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;

import com.google.firebase.remoteconfig.internal.ConfigStorageClient;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.collections.SetsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import settingsdata.SettingsRepositoryImpl;
import app.session.EncryptedPreferenceStore;
import app.session.StringListTypeToken;
import app.carmodel.mapper.CarModelRepository;

/**
 * Runs one of four loads chosen by kind: 0 defers to target.call(), 1 reads a JSON file, 2 loads
 * saved car-model searches, and any other value loads redeemed gifts. The target must match the
 * kind, or the cast throws ClassCastException.
 */
public final class AsyncLoadTask implements Callable {
    public final int kind;
    public final Object target;

    public AsyncLoadTask(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object call() throws Exception {
        switch (this.kind) {
            case 0:
                return ((Callable) this.target).call();
            case 1:
                // The stored remote-config file; a missing or malformed file yields null.
                return ((ConfigStorageClient) this.target).read();
            case 2: {
                CarModelRepository carModelRepository = (CarModelRepository) this.target;
                Intrinsics.checkNotNullParameter(carModelRepository, "this$0");
                EncryptedPreferenceStore store = (EncryptedPreferenceStore) carModelRepository.preferenceManager;
                String json = store.preferences.getString("carModelSearchRecord", null);
                List records;
                // When nothing is saved under the key, the shared empty list is returned and no parsing
                // is done.
                if (json == null) {
                    records = CollectionsKt.emptyList();
                } else {
                    TypeToken typeToken = new StringListTypeToken();
                    Gson gson = store.gson;
                    Type type = typeToken.getType();
                    gson.getClass();
                    Object parsed = gson.fromJson(json, TypeToken.get(type));
                    Intrinsics.checkNotNullExpressionValue(parsed, "fromJson(...)");
                    records = (List) parsed;
                }
                return records;
            }
            default: {
                SettingsRepositoryImpl redeemGiftRepository = (SettingsRepositoryImpl) this.target;
                Intrinsics.checkNotNullParameter(redeemGiftRepository, "this$0");
                EncryptedPreferenceStore store = (EncryptedPreferenceStore) redeemGiftRepository.preferenceManager;
                Set<String> emptySet = SetsKt.emptySet();
                // A missing key gives the empty-set default, so the else branch runs only if
                // getStringSet itself returns null.
                Set<String> stringSet = store.preferences.getStringSet("redeemGifts", emptySet);
                Object gifts;
                if (stringSet != null) {
                    Iterable entries = CollectionsKt.toList(stringSet);
                    ArrayList list = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(entries, 10));
                    gifts = list;
                    // Each entry is stored as "(first, second)".
                    for (String entry : (Iterable<String>) entries) {
                        Intrinsics.checkNotNull(entry);
                        List parts = StringsKt.split(entry.replace("(", "").replace(")", ""), new String[]{", "}, false, 0);
                        String first = (String) CollectionsKt.getOrNull(parts, 0);
                        String second = (String) CollectionsKt.getOrNull(parts, 1);
                        // A missing first or second part becomes "", so every pair holds two
                        // non-null strings.
                        list.add(new Pair(first == null ? "" : first, second != null ? second : ""));
                    }
                } else {
                    gifts = CollectionsKt.emptyList();
                }
                return gifts;
            }
        }
    }
}
