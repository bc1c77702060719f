package app.task;

import d6.m_2;
import d6.o_2;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;

import org.json.JSONException;
import org.json.JSONObject;

import E4.RedeemGiftRepository;
import app.session.EncryptedPreferenceStore;
import app.session.StringListTypeToken;
import app.carmodel.mapper.CarModelRepository;
import w3.p_2;

/**
 * Runs one of four loads chosen by kind: 0 defers to target.c(), 1 reads a JSON file, 2 loads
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
    public final Object call() throws IOException {
        switch (this.kind) {
            case 0:
                return ((k_2) this.target).c();
            case 1: {
                v3.k_2 storage = (v3.k_2) this.target;
                // Reads while holding the storage object's lock, so other code that synchronizes
                // on the same object cannot run at the same time.
                synchronized (storage) {
                    FileInputStream stream = null;
                    // A missing or malformed file yields null.
                    try {
                        stream = storage.a.openFileInput(storage.b);
                        int available = stream.available();
                        // The buffer is sized from available() and filled by one read call.
                        byte[] bytes = new byte[available];
                        stream.read(bytes, 0, available);
                        String json = new String(bytes, "UTF-8");
                        return v3.e_2.a(new JSONObject(json));
                    } catch (JSONException | FileNotFoundException e) {
                        return null;
                    } finally {
                        if (stream != null) {
                            stream.close();
                        }
                    }
                }
            }
            case 2: {
                CarModelRepository carModelRepository = (CarModelRepository) this.target;
                w2.i_2.k("this$0", carModelRepository);
                EncryptedPreferenceStore store = (EncryptedPreferenceStore) carModelRepository.preferenceManager;
                String json = store.preferences.getString("carModelSearchRecord", null);
                List records;
                // When nothing is saved under the key, the shared m_2.l is returned and no parsing
                // is done.
                if (json == null) {
                    records = m_2.l;
                } else {
                    D3.a_2 typeToken = new StringListTypeToken();
                    p_2 gson = store.gson;
                    Type type = typeToken.b;
                    gson.getClass();
                    Object parsed = gson.c(json, new D3.a_2<>(type));
                    w2.i_2.j("fromJson(...)", parsed);
                    records = (List) parsed;
                }
                return records;
            }
            default: {
                RedeemGiftRepository redeemGiftRepository = (RedeemGiftRepository) this.target;
                w2.i_2.k("this$0", redeemGiftRepository);
                EncryptedPreferenceStore store = (EncryptedPreferenceStore) redeemGiftRepository.preferenceManager;
                o_2 emptySet = o_2.l;
                // A missing key gives the o_2.l default, so the else branch runs only if
                // getStringSet itself returns null.
                Set<String> stringSet = store.preferences.getStringSet("redeemGifts", emptySet);
                Object gifts;
                if (stringSet != null) {
                    Iterable entries = d6.k_2.W(stringSet);
                    ArrayList list = new ArrayList<>(d6.h_2.H(entries));
                    gifts = list;
                    // Each entry is stored as "(first, second)".
                    for (String entry : (Iterable<String>) entries) {
                        w2.i_2.g(entry);
                        List parts = u6.i_2.e0(u6.i_2.Z(u6.i_2.Z(entry, "(", ""), ")", ""), new String[]{", "});
                        String first = (String) d6.k_2.P(0, parts);
                        String second = (String) d6.k_2.P(1, parts);
                        // A missing first or second part becomes "", so every pair holds two
                        // non-null strings.
                        list.add(new c6.f_2(first == null ? "" : first, second != null ? second : ""));
                    }
                } else {
                    gifts = m_2.l;
                }
                return gifts;
            }
        }
    }
}
