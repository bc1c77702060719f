/*
 * Keeps session values in an encrypted preferences file protected by a master key built in the
 * constructor, and derives a device identifier from hardware properties and the platform's Android
 * ID. The key must exist before the file is opened; each setter writes one key and commits it with
 * an asynchronous apply.
 */
package app.session;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.provider.Settings;

import kotlin.jvm.internal.Intrinsics;

import androidx.security.crypto.EncryptedSharedPreferences;
import androidx.security.crypto.MasterKey;

import java.io.IOException;
import java.security.GeneralSecurityException;
import java.util.UUID;

import com.google.gson.Gson;

public final class EncryptedPreferenceStore implements PreferenceManager {
    public final Context context;
    public final MasterKey masterKey;
    /**
     * Counts open attempts over the object's whole life and is never reset, so only the first
     * opening gets the clear-and-retry path.
     */
    public int retryCount;
    public final SharedPreferences preferences;
    public final Gson gson;

    public EncryptedPreferenceStore(Context context, Gson gsonProvider) {
        Intrinsics.checkNotNullParameter(gsonProvider, "gson");
        this.context = context;
        this.gson = gsonProvider;
        MasterKey.Builder keyBuilder = new MasterKey.Builder(context);
        keyBuilder.setKeyScheme(MasterKey.KeyScheme.AES256_GCM);
        try {
            this.masterKey = keyBuilder.build();
        } catch (GeneralSecurityException | IOException e) {
            throw new IllegalStateException(e);
        }
        this.preferences = openPreferences();
    }

    // Retries once after clearing the stored file if opening the encrypted preferences fails
    public final SharedPreferences openPreferences() {
        Context context = this.context;
        try {
            this.retryCount++;
            return EncryptedSharedPreferences.create(context, "smartgo_encrypted", this.masterKey, EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV, EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM);
        } catch (Exception e) {
            // Trace: the first attempt sets the count to 1 and, on failure, clears the file and
            // recurses; that second attempt sets it to 2 and rethrows if it fails too.
            if (this.retryCount > 1) {
                throw new IllegalStateException(e);
            }
            SharedPreferences sharedPreferences = context.getSharedPreferences("smartgo_encrypted", 0);
            // The same file name is opened as plain preferences and wiped, so the retry starts
            // from an empty file.
            sharedPreferences.edit().clear().apply();
            return openPreferences();
        }
    }

    public final String getDeviceId() {
        Context context = this.context;
        Intrinsics.checkNotNullParameter(context, "<this>");
        // The prefix is "359" followed by seven digits, each a hardware string's length mod 10; a
        // board name of 12 characters, for instance, contributes 2.
        String str = ("359" + (Build.BOARD.length() % 10) + (Build.BRAND.length() % 10) + (Build.DEVICE.length() % 10) + (Build.HARDWARE.length() % 10) + (Build.MANUFACTURER.length() % 10) + (Build.MODEL.length() % 10) + (Build.PRODUCT.length() % 10));
        try {
            String string = Settings.Secure.getString(context.getContentResolver(), "android_id");
            Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
            // The prefix hash becomes the high 64 bits and the ID hash the low 64; each int hash
            // is sign-extended, so a negative hash fills its upper 32 bits with ones.
            str = new UUID((long) str.hashCode(), (long) string.hashCode()).toString();
            Intrinsics.checkNotNull(str);
        } catch (Exception e) {
            // A null Android ID fails the check above and, like any exception here, yields an
            // empty string.
            str = "";
        }
        return str;
    }

    public final void setMembershipToken(String str) {
        SharedPreferences.Editor editorEdit = this.preferences.edit();
        Intrinsics.checkNotNullExpressionValue(editorEdit, "editor");
        editorEdit.putString("membershipToken", str);
        editorEdit.apply();
    }

    public final void setAiMatchCountToday(Integer num) {
        SharedPreferences.Editor editorEdit = this.preferences.edit();
        Intrinsics.checkNotNullExpressionValue(editorEdit, "editor");
        // The Integer is unboxed for putInt, so passing null throws a NullPointerException.
        editorEdit.putInt("aiMatchCountToday", num);
        editorEdit.apply();
    }

    public final void setFavoriteCarEntrance(String str) {
        SharedPreferences.Editor editorEdit = this.preferences.edit();
        Intrinsics.checkNotNullExpressionValue(editorEdit, "editor");
        editorEdit.putString("favoriteCarEntrance", str);
        editorEdit.apply();
    }

    public final void setPendingOrderId(String str) {
        SharedPreferences.Editor editorEdit = this.preferences.edit();
        Intrinsics.checkNotNullExpressionValue(editorEdit, "editor");
        editorEdit.putString("pendingOrderId", str);
        editorEdit.apply();
    }
}
