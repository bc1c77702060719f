/*
 * Registers this device's FCM token with the app server through a process-wide singleton.
 * registerToAppServer2 keeps the token in the static fcmToken and rejects calls while the static
 * registering flag is set. It builds form fields from app resources, Build, the Android ID and the
 * static info object, then uses the stored REG_ID and FCM_TOKEN preferences to decide whether to
 * call sendRegister. registerWithRetry instead posts one form request per attempt on the
 * ApiClient's Volley queue, counting attempts down to a failure callback.
 */
package app.dralerio;

import app.inbox.ApiClient;
import app.inbox.FormRequest;
import app.inbox.InboxDatabase;
import app.inbox.ListenerHolder;
import app.inbox.TokenCallback;

import callback.RegisterCallback;

import com.android.volley.RequestQueue;

import registration.RegisterRetryHandler;

import tasks.RegisterTask;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.provider.Settings;
import android.util.Log;

import com.bumptech.glide.l_2;

import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Random;

public final class DraleRioManager {
    public static DraleRioManager instance;
    public static String fcmToken;
    public static boolean registering;
    public static l_2 info;
    public final ApiClient deviceInfo;
    public final MessageReceiver messageReceiver;
    public final MessageReceiver registerReceiver;
    public final Random random;
    public final Context context;
    public final PushStorage store;

    /**
     * InboxDatabase.getInstance runs before ApiClient and PushStorage are fetched, and its result
     * is not kept; receiver type 0 only logs, while type 1 shows a toast.
     */
    public DraleRioManager(Context context) {
        this.random = new Random();
        this.registerReceiver = new MessageReceiver(this, 0);
        this.messageReceiver = new MessageReceiver(this, 1);
        this.context = context;

        InboxDatabase.getInstance(context);

        this.deviceInfo = ApiClient.getInstance(context);
        this.store = PushStorage.getInstance(context);
    }

    /**
     * The save task gets the preferences and the sent token, and the register task carries both
     * the field map and that save task, so only the outer task is submitted.
     */
    public final void sendRegister(SharedPreferences prefs, HashMap<String, String> registerData) {
        // 取得 regToken（準備註冊）
        String regToken = registerData.get("RegisterToken");

        RegisterTask saveTask = new RegisterTask(this, prefs, regToken, 12);

        Log.i("DraleRioManager", "準備註冊到App主機...");
        RegisterTask registerTask = new RegisterTask(this, registerData, saveTask, 13);

        this.deviceInfo.submit(registerTask);
    }

    public static void registerWithRetry(DraleRioManager draleRioManager, String url, Map map, int times, String successMessage, RegisterCallback onFailure) {
        // times counts remaining attempts out of 5 and the shown number is 5 - times, so times 4
        // shows 1/5. At zero or below no request is sent and onFailure, if present, gets code -1.
        if (times > 0) {
            // 重試
            Log.i("DraleRioManager", "第" + (5 - times) + "次嘗試註冊到App主機...");
            String s = String.format(Locale.TAIWAN, "註冊 (次數 %1$d/%2$d)到主機...", (5 - times), 5);
            ApiClient deviceInfo = draleRioManager.deviceInfo;
            deviceInfo.broadcastMessage(s);
            RegisterRetryHandler retryHandler = new RegisterRetryHandler(draleRioManager, url, map, times, successMessage, onFailure);
            FormRequest request = new FormRequest(url, new TokenCallback(deviceInfo, retryHandler, 2), new ListenerHolder(retryHandler, 2), successMessage, map);
            RequestQueue requestQueue = (RequestQueue) deviceInfo.options;
            requestQueue.add(request);
        } else {
            if (onFailure != null) onFailure.onFailure(-1, "註冊失敗次數太多!");
        }
    }

    // 單例模式
    public static synchronized DraleRioManager getInstance(final Context context) {
        // Synchronized so racing first calls build one instance; the context passed on later calls
        // is ignored.
        if (instance == null) {
            instance = new DraleRioManager(context);
        }
        return instance;
    }

    // 註冊服務
    public final void registerToAppServer2(String fcmToken2) {
        Log.d("DraleRioManager", "registerToAppServer() 被呼叫!");
        // A non-empty argument replaces the static token; a null or empty one falls back to the
        // token kept from an earlier call, and registration stops if there is none.
        Log.d("DraleRioManager", "FCM_TOKEN received:" + (fcmToken2 != null && !fcmToken2.equals("")));

        // 1. 判斷token有沒有取得
        if (fcmToken2 != null && !fcmToken2.equals("")) {

            // 取得 token
            fcmToken = fcmToken2;
        } else {
            // 沒有傳入 token 時改用先前取得的 token
            if (fcmToken == null || fcmToken.equals("")) {
                Log.d("DraleRioManager", "FCM_TOKEN 未成功取得, 註冊取消!");
                return;
            }
        }

        // Being static, the flag guards all callers; this method clears it only on a parse failure
        // or when nothing needs registering.
        if (registering) {
            Log.d("DraleRioManager", "前一個註冊尚在執行中,取消這個處理!");
            return;
        } else {
            // 正在註冊中
            registering = true;
        }


        // 2. 取得 shared preference
        String packageName = this.context.getPackageName();
        String name = packageName + "_preferences";
        SharedPreferences sharedPreferences = this.context.getSharedPreferences(name, Context.MODE_PRIVATE);


        // 3. 取得 fcm_token
        String FCM_TOKEN = fcmToken;

        // 4. 準備資料
        HashMap<String, String> params = new HashMap<>();

        params.put("Id", "0");
        params.put("MemberId", "0");
        params.put("MemberName", "");
        String appIdStr = ApiClient.getInstance(this.context).getStringByName("string/hipushcoresdk_app_id");
        // Both resource strings must parse as integers; the flag is reset before rethrowing so a
        // bad value does not leave every later call rejected as still running.
        try {
            int appId = Integer.parseInt(appIdStr);
            params.put("AppId", appId + "");
            String appVersionIdStr = ApiClient.getInstance(this.context).getStringByName("string/hipushcoresdk_app_version_id");
            int appVersionId = Integer.parseInt(appVersionIdStr);
            params.put("AppVersionId", appVersionId + "");
        } catch (NumberFormatException e) {
            registering = false;
            throw e;
        }
        params.put("PlatformCode", "02");

        params.put("RegisterToken", FCM_TOKEN);

        Date date = new Date();
        ApiClient apiClient = this.deviceInfo;
        // Milliseconds are divided down to whole seconds, e.g. 12,345 ms becomes 12.
        long toin = date.getTime() / 1000L;
        params.put("RegisterDate", toin + "");

        params.put("DeviceName", Build.DEVICE + "");
        params.put("DeviceVersion", Build.VERSION.SDK_INT + "");
        params.put("DeviceModel", Build.MODEL);
        params.put("Machine", Build.BRAND);
        // The same Android ID is read for both UDID and AID, from the ApiClient's context.
        String android_id = Settings.Secure.getString(((Context) apiClient.context).getContentResolver(), Settings.Secure.ANDROID_ID);
        params.put("UDID", android_id);
        String android_id2 = Settings.Secure.getString(((Context) apiClient.context).getContentResolver(), Settings.Secure.ANDROID_ID);
        params.put("AID", android_id2);
        String mac = "020000000000"; // 固定的 MAC 位址
        params.put("MAC", mac);

        // 保留信息欄位
        params.put("Info01", (String) info.a);
        // info must be assigned before this method runs, and each field read from it must hold a
        // String or null for the casts to pass.
        params.put("Info02", (String) info.b);
        params.put("Info03", (String) (Object) info.c);
        params.put("Info04", (String) (Object) info.d);
        params.put("Info05", (String) (Object) info.e);
        params.put("Info06", (String) (Object) info.f);
        params.put("Info07", (String) (Object) info.g);
        params.put("Info08", (String) (Object) info.h);
        params.put("Info09", (String) (Object) info.i);
        params.put("Info10", (String) (Object) info.j);

        // Azure註冊ID
        params.put("AzRegisterId", "");

        // 註冊到App主機
        // 5. 取得 註冊ID
        long REG_ID = sharedPreferences.getLong("REG_ID", -1);

        // No stored REG_ID (default -1) means a first registration; otherwise the stored
        // FCM_TOKEN, defaulting to empty, is compared with the non-empty current token and any
        // difference re-registers.
        if (REG_ID == -1) {
            // 註冊
            Log.d("DraleRioManager", "第一次註冊!");
            sendRegister(sharedPreferences, params);
        } else {
            // fcm_token
            String TOKEN = sharedPreferences.getString("FCM_TOKEN", "");
            if (!TOKEN.equals(fcmToken)) {
                // 註冊
                Log.d("DraleRioManager", "FCM_TOKEN有變更,重新註冊!");
                sendRegister(sharedPreferences, params);
            } else {
                Log.d("DraleRioManager", "先前己經註冊過,不用再註冊!");
                registering = false;
            }
        }

        Log.i("DraleRioManager", "register id:" + REG_ID);
    }
}
