package app.dralerio;

import app.inbox.ApiClient;
import app.inbox.InboxDatabase;

import app.callback.ResultCallback;
import app.inbox.BearerRequest;
import app.inbox.ListenerHolder;
import app.inbox.TokenCallback;

import endpoints.PushEndpoints;

import model.InboxMessage;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.util.Log;

import com.android.volley.RequestQueue;
import com.google.gson.FieldNamingPolicy;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;

/**
 * One class used in three roles, picked by kind and fixed by the constructor. Kind 0 is the inbox
 * store: params is the Context, origin the InboxDatabase, name the ApiClient, and time caches the
 * register id. Kind 1 is an event snapshot: name and origin are Strings, params is a Bundle and
 * time is the timestamp. Kind 2 resolves complex events: params is the MeasurementComponent, name
 * caches the current main event, origin caches its _eid, and time holds its remaining child count.
 * Fields are cast per role, so calling a method of another role throws ClassCastException. Kinds 1
 * and 2 are kept in PushStorageMeasurementRoles, out of the build.
 */
public final class PushStorage {
    public static PushStorage instance;
    public final int kind;
    public final Object params;
    public Object name;
    public Object origin;
    public long time;

    public PushStorage(Context context) {
        this.kind = 0;
        this.params = context;
        // 取得相關物件
        this.origin = InboxDatabase.getInstance((Context) this.params);
        this.name = ApiClient.getInstance((Context) this.params);
    }

    /**
     * The context passed on the first call is kept; contexts passed on later calls are ignored.
     */
    public static synchronized PushStorage getInstance(Context context) {
        if (instance == null) {
            instance = new PushStorage(context);
        }
        return instance;
    }

    // 紀錄訊息內容
    public final void insertMessage(InboxMessage inboxMessage) {
        // 開啟資料庫
        SQLiteDatabase db = ((InboxDatabase) this.origin).getWritableDatabase();

        // ContentValues
        ContentValues values = new ContentValues();
        // Keys must match the Message table columns; every time field goes through
        // InboxMessage.toEpoch before storage.
        values.put("MessageId", inboxMessage.messageId);
        values.put("RegisterId", inboxMessage.registerId);
        values.put("Title", inboxMessage.title);
        values.put("Content", inboxMessage.content);
        values.put("MessageTypeCode", inboxMessage.messageTypeCode);
        values.put("CategoryCode", inboxMessage.categoryCode);
        values.put("ImageUrl", inboxMessage.imageUrl);
        values.put("WebUrl", inboxMessage.webUrl);
        values.put("ShareTo", inboxMessage.shareTo);
        values.put("ExternalTitle", inboxMessage.externalTitle);
        values.put("ExternalUrl", inboxMessage.externalUrl);
        values.put("PushTime", InboxMessage.toEpoch(inboxMessage.pushTime));
        values.put("ReceivedTime", InboxMessage.toEpoch(inboxMessage.receivedTime));
        values.put("ReceivedStatus", inboxMessage.receivedStatus);
        values.put("ReadTime", InboxMessage.toEpoch(inboxMessage.readTime));
        values.put("ReadStatus", inboxMessage.readStatus);
        values.put("ReadTitleTime", InboxMessage.toEpoch(inboxMessage.readTitleTime));
        values.put("ReadTitleStatus", inboxMessage.readTitleStatus);
        values.put("LinkoutTime", InboxMessage.toEpoch(inboxMessage.linkoutTime));
        values.put("LinkoutStatus", inboxMessage.linkoutStatus);
        values.put("DeletedTime", InboxMessage.toEpoch(inboxMessage.deletedTime));
        values.put("DeletedStatus", inboxMessage.deletedStatus);
        values.put("Page2Title", inboxMessage.page2Title);
        values.put("Page3Title", inboxMessage.page3Title);
        values.put("Page3Content", inboxMessage.page3Content);

        // 新增一筆資料
        db.insert("Message", null, values);
    }


    // 儲存註冊訊息
    public final void saveRegister(long RegisterId, String RegisterToken, long RegisterDate) {
        // Upserts one Register row keyed by RegisterId, and ids of 0 or below are ignored.
        // MemberId is reset to 0 on both the update path and the insert path.
        Cursor cu = null;
        int count = 0;

        // 0. 檢查物件/屬性是否存在
        if (RegisterId <= 0) return;

        // 1. 開啟資料庫
        SQLiteDatabase db = ((InboxDatabase) this.origin).getWritableDatabase();

        // 2. 檢查是否存在
        cu = db.query("Register", new String[]{"RegisterId"},
                "RegisterId = ?", new String[]{RegisterId + ""},
                null, null, null);
        count = cu.getCount();
        cu.close();

        // ContentValues
        ContentValues values = new ContentValues();
        values.put("MemberId", 0);
        values.put("RegisterToken", RegisterToken);
        values.put("RegisterDate", RegisterDate);

        // 3. 不存在則 Insert 新增一筆資料
        if (count > 0) {
            // Update
            db.update("Register", values, "RegisterId=?", new String[]{RegisterId + ""});
        } else {
            // RegisterId is put only when inserting, because the update path already matches the
            // row by it.
            values.put("RegisterId", RegisterId);

            db.insert("Register", null, values);
        }
    }

    /**
     * time serves as the cache, and only a positive value short-circuits the query. A miss stores
     * -1, so the next call queries again. Only the first row is read. saveRegister does not touch
     * this cache.
     */
    public final long getRegisterId() {
        Cursor cu = null;

        // 1. 開啟資料庫
        SQLiteDatabase db = ((InboxDatabase) origin).getWritableDatabase();

        // 2. 檢查是否存在
        if (this.time > 0) {
            return this.time; // Config Cache
        }

        cu = db.query("Register", new String[]{"RegisterId"},
                null, null,
                null, null, null);

        while (cu.moveToNext()) {
            int colRegisterIndex = cu.getColumnIndexOrThrow("RegisterId");

            long RegisterId = cu.getLong(colRegisterIndex);

            this.time = RegisterId;
            cu.close();

            return RegisterId;
        }
        // 查無資料
        this.time = -1;
        cu.close();

        return -1;
    }

    // 取得未送出的訊息, 存入收件匣
    public final void fetchNotSentMessages() {
        // The push server answers the messages not yet sent to this register id, as a JSON array
        // whose keys are the Message table's column names.
        final ApiClient client = (ApiClient) this.name;
        final String url = PushEndpoints.notSentMessagesUrl + "?RegisterId=" + getRegisterId();
        final ResultCallback saveMessages = new ResultCallback() {
            @Override
            public void onSuccess(String response) {
                try {
                    InboxMessage[] messages = new GsonBuilder().setFieldNamingPolicy(FieldNamingPolicy.UPPER_CAMEL_CASE)
                            .create().fromJson(response, InboxMessage[].class);
                    for (InboxMessage message : messages) {
                        insertMessage(message);
                    }
                    Log.i("DraleRioManager", "收到未送出的訊息:" + messages.length);
                } catch (JsonParseException e) {
                    onError(-1, e.getMessage());
                }
            }

            @Override
            public void onError(int code, String message) {
                Log.e("DraleRioManager", "取得未送出的訊息失敗:" + code + " " + message);
            }
        };
        client.fetchUrl(new ResultCallback() {
            @Override
            public void onSuccess(String token) {
                BearerRequest request = new BearerRequest(url, new TokenCallback(client, saveMessages, 1),
                        new ListenerHolder(saveMessages, 1), token);
                ((RequestQueue) client.options).add(request);
            }

            @Override
            public void onError(int code, String message) {
                saveMessages.onError(code, message);
            }
        });
    }
}
