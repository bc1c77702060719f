package app.session;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.provider.Settings;

import checks.RuntimeChecks;

import crypto.EncryptedPrefsFactory;
import crypto.KeyBuilder;
import crypto.SecretKeyHandle;

import java.util.UUID;

import json.GsonProvider;

public final class EncryptedPreferenceStore implements PreferenceManager {
    public final Context context;
    public final SecretKeyHandle masterKey;
    public int retryCount;
    public final SharedPreferences preferences;
    public final GsonProvider gson;

    /**
     * The master key has to exist before openPreferences runs, because opening uses it.
     */
    public EncryptedPreferenceStore(Context context, GsonProvider gsonProvider) {
        RuntimeChecks.checkParameterNotNull("gson", gsonProvider);
        this.context = context;
        this.gson = gsonProvider;
        KeyBuilder keyBuilder = new KeyBuilder(context);
        keyBuilder.setDefaultKeyScheme();
        this.masterKey = keyBuilder.build();
        this.preferences = openPreferences();
    }

    // Retries once after clearing the stored file if opening the encrypted preferences fails
    public final SharedPreferences openPreferences() {
        Context context = this.context;
        try {
            // The counter is never reset. A failure after one clear-and-retry, or on any later
            // call, is rethrown.
            this.retryCount++;
            return EncryptedPrefsFactory.create(context, this.masterKey);
        } catch (Exception e) {
            if (this.retryCount > 1) {
                throw e;
            }
            // Wipes the file named smartgo_encrypted before the single retry, which loses every
            // stored value.
            SharedPreferences sharedPreferences = context.getSharedPreferences("smartgo_encrypted", 0);
            sharedPreferences.edit().clear().apply();
            return openPreferences();
        }
    }

    public final String getDeviceId() {
        Context context = this.context;
        RuntimeChecks.checkParameterNotNull("<this>", context);
        // "359" followed by the last digit of seven Build field lengths. For example, a BOARD
        // length of 12 contributes 2.
        String str = ("359" + (Build.BOARD.length() % 10) + (Build.BRAND.length() % 10) + (Build.DEVICE.length() % 10) + (Build.HARDWARE.length() % 10) + (Build.MANUFACTURER.length() % 10) + (Build.MODEL.length() % 10) + (Build.PRODUCT.length() % 10));
        try {
            String string = Settings.Secure.getString(context.getContentResolver(), "android_id");
            RuntimeChecks.checkExpressionNotNull("getString(...)", string);
            // The two int hashCodes are sign-extended to long to form the UUID halves.
            str = new UUID((long) str.hashCode(), (long) string.hashCode()).toString();
            RuntimeChecks.checkNotNull(str);
        } catch (Exception e) {
            str = "";
        }
        return str;
    }

    public final void setMembershipToken(String str) {
        SharedPreferences.Editor editorEdit = this.preferences.edit();
        RuntimeChecks.checkExpressionNotNull("editor", editorEdit);
        editorEdit.putString("membershipToken", str);
        // apply updates memory now and writes to disk later, so a crash can lose this value.
        editorEdit.apply();
    }

    public final void setAiMatchCountToday(Integer num) {
        SharedPreferences.Editor editorEdit = this.preferences.edit();
        RuntimeChecks.checkExpressionNotNull("editor", editorEdit);
        // putInt takes an int, so a null num throws NullPointerException on unboxing.
        editorEdit.putInt("aiMatchCountToday", num);
        editorEdit.apply();
    }

    public final void setFavoriteCarEntrance(String str) {
        SharedPreferences.Editor editorEdit = this.preferences.edit();
        RuntimeChecks.checkExpressionNotNull("editor", editorEdit);
        editorEdit.putString("favoriteCarEntrance", str);
        editorEdit.apply();
    }

    public final void setPendingOrderId(String str) {
        SharedPreferences.Editor editorEdit = this.preferences.edit();
        RuntimeChecks.checkExpressionNotNull("editor", editorEdit);
        editorEdit.putString("pendingOrderId", str);
        editorEdit.apply();
    }
}
