/*
 * Holds one of two shapes, chosen by the constructor and recorded in kind. Kind 1 is an event
 * snapshot (name, origin, params Bundle, timestamp) that converts to and from EventParcel. Kind 2
 * wraps a MeasurementComponent and merges extra-parameter events (_ep) into the main event they
 * share an _eid with. In kind 2 the mutable fields name, origin and time act as a cache across
 * calls: the current main event, its _eid, and how many extra-parameter events are still to come.
 * The same count is also kept in the main_event_params table, so a lookup can rebuild the cache.
 */
package app.dralerio;

import app.inbox.ApiClient;
import app.inbox.InboxDatabase;

import measurement.EventParams;
import measurement.EventParcel;
import measurement.MeasurementComponent;
import measurement.MeasurementLogger;
import measurement.MeasurementManager;
import measurement.MeasurementScion;
import measurement.MeasurementStorage;
import measurement.MeasurementUtils;

import model.InboxMessage;

import util.StringBuilderHelper;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;

import com.google.android.gms.internal.measurement.I0_2;
import com.google.android.gms.internal.measurement.J0_2;
import com.google.android.gms.internal.measurement.M0_2;

import com.dalvoza.toyotasmartgo.ui.main.BuilderUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Kinds 1 and 2 of PushStorage: the measurement library's event snapshot and complex-event resolver,
 * which R8 merged into the push SDK's store. Nothing in the app calls them and the library holds the
 * real classes, so this file stays out of the build (out-of-build.txt).
 */
final class PushStorageMeasurementRoles {
    /**
     * Fixed by the constructor: 1 for the snapshot, 2 for the resolver. toString formats only kind
     * 1, and resolveMainEvent casts params to MeasurementComponent, so it needs kind 2.
     */
    public final int kind;
    /**
     * The Bundle of a kind-1 snapshot or the MeasurementComponent of a kind-2 resolver, set once
     * in each constructor.
     */
    public final Object params;
    /**
     * Kind 1 keeps the event name String here; kind 2 keeps the cached main event (a J0_2), which
     * stays null until a main event or a lookup fills it.
     */
    public Object name;
    /**
     * Kind 1 keeps the origin String here; kind 2 keeps the Long _eid of the cached main event,
     * which each incoming _ep event's _eid is compared with.
     */
    public Object origin;
    /**
     * Kind 1 keeps the timestamp here; kind 2 keeps the number of extra-parameter events still to
     * be merged into the cached main event.
     */
    public long time;

    /**
     * The Bundle is stored as passed; toPacket is the method that copies it.
     */
    public PushStorageMeasurementRoles(long time, Bundle params, String name, String origin) {
        this.kind = 1;
        this.name = name;
        this.origin = origin;
        this.params = params;
        this.time = time;
    }

    /**
     * name and origin start null and time starts at 0, so the first _ep event this resolver sees
     * always reads its main event from the database.
     */
    public PushStorageMeasurementRoles(MeasurementComponent app) {
        this.kind = 2;
        this.params = app;
    }

    /**
     * Field-for-field copy of the parcel, except that the params become a Bundle through toBundle.
     */
    public static PushStorageMeasurementRoles fromEvent(EventParcel event) {
        String name = event.name;
        EventParams value = event.params;
        String origin = event.origin;
        long time = event.timestamp;
        String eventName = name;
        Bundle bundle = value.toBundle();
        return new PushStorageMeasurementRoles(time, bundle, eventName, origin);
    }

    /**
     * Wraps a new Bundle built from the stored one, so changes to the parcel's params do not reach
     * this snapshot's Bundle.
     */
    public final EventParcel toPacket() {
        String eventName = (String) this.name;
        EventParams eventParams = new EventParams(new Bundle((Bundle) this.params));
        String eventOrigin = (String) this.origin;
        return new EventParcel(eventName, eventParams, eventOrigin, this.time);
    }

    // 合併指定事件到主要事件
    public final J0_2 resolveMainEvent(
            J0_2 mainEvent,
            String appId
    ) {
        // The name may be replaced by _en for an _ep event, and whatever value it ends with is set
        // on the result.
        String eventName = mainEvent.t();

        // 複雜事件合併後的參數
        List<M0_2> combinedParams = new ArrayList<>();

        // 取得 extraEvent 的 extra params, extraEvent
        Collection extraParams = mainEvent.u();

        ((MeasurementComponent) this.params).manager.getUtils();
        // With no _eid, both branches are skipped, and the result is built from mainEvent with its
        // own name and params.
        Long extraEventId = (Long) MeasurementUtils.getParamValue(mainEvent, "_eid");

        // 沒有 _eid 則不是複雜事件
        if (extraEventId != null) {

            // 處理額外參數事件
            if (eventName.equals("_ep")) {

                ((MeasurementComponent) this.params).manager.getUtils(); // _en是額外參數事件中儲存原事件名稱的key string
                // An _ep event carries its main event's name under _en; if that is missing or
                // empty, the method warns and returns null instead of an event.
                eventName = (String) MeasurementUtils.getParamValue(mainEvent, "_en");

                if (TextUtils.isEmpty(eventName)) {
                    MeasurementLogger logger = ((MeasurementScion) ((MeasurementComponent) this.params).scion).logger;
                    MeasurementScion.ensureInitialized(logger);
                    logger.warning.logWithValue("Extra parameter without an event name. eventId", extraEventId);
                    return null;
                }

                // 尚未載入對應的主要事件
                if (((J0_2) this.name) == null || (Long) this.origin == null
                        || extraEventId.longValue() != ((Long) this.origin).longValue()) {

                    // Stays null if no row is found, the blob fails to merge or the query throws;
                    // all three reach the warning and null return below.
                    Pair<J0_2, Long> mainEventPair = null;
                    MeasurementStorage storage = ((MeasurementComponent) this.params).manager.storage;
                    MeasurementManager.ensureRegistered(storage);
                    MeasurementScion scion = (MeasurementScion) storage.host;

                    // Both checks run before the database is opened, so a call made in the wrong
                    // state fails before any query.
                    storage.checkOnWorkerThread();
                    storage.checkInitialized();

                    Cursor rawQuery = null;
                    try {
                        SQLiteDatabase db = storage.getDatabase();
                        // Selects by app and event id, e.g. appId "a" with _eid 7 gives the
                        // arguments {"a", "7"}; only the first row is read.
                        rawQuery = db.rawQuery(
                                "select main_event, children_to_process from main_event_params where app_id=? and event_id=?",
                                new String[]{appId, extraEventId.toString()});

                        if (!rawQuery.moveToFirst()) {
                            MeasurementLogger logger = scion.logger;
                            MeasurementScion.ensureInitialized(logger);
                            logger.verbose.logMessage("Main event not found");
                        } else {
                            byte[] blob = rawQuery.getBlob(0);

                            // The stored count of remaining extra-parameter events; once the cache
                            // is loaded it becomes this.time.
                            Long childrenToProcess = rawQuery.getLong(1);
                            try {
                                // The blob is merged into a fresh builder; an IOException is
                                // logged and leaves mainEventPair null.
                                J0_2 storedEvent = (J0_2) ((I0_2) MeasurementUtils.mergeFrom(J0_2.r(), blob)).g();
                                mainEventPair = Pair.create(storedEvent, childrenToProcess);
                            } catch (IOException mergeError) {
                                MeasurementLogger logger = scion.logger;
                                MeasurementScion.ensureInitialized(logger);
                                logger.error.logWithThreeValues("Failed to merge main event. appId, eventId",
                                        MeasurementLogger.safeAppId(appId), extraEventId, mergeError);
                            }
                        }
                    } catch (SQLiteException queryError) {
                        MeasurementLogger logger = scion.logger;
                        MeasurementScion.ensureInitialized(logger);
                        logger.error.logWithValue("Error selecting main event", queryError);
                    } finally {
                        // Runs on every path, the SQLiteException one included, so the cursor
                        // never stays open.
                        if (rawQuery != null) {
                            rawQuery.close();
                        }
                    }

                    if (mainEventPair == null || (mainEventPair.first) == null) {
                        MeasurementLogger logger = ((MeasurementScion) ((MeasurementComponent) this.params).scion).logger;
                        MeasurementScion.ensureInitialized(logger);
                        logger.warning.logWithValues("Extra parameter without existing main event. eventName, eventId", eventName, extraEventId);
                        return null;
                    }
                    // Cache loaded from the row: the stored event, its remaining count and, on the
                    // next step, its own _eid.
                    this.name = (J0_2) mainEventPair.first;
                    this.time = mainEventPair.second.longValue();

                    ((MeasurementComponent) this.params).manager.getUtils();
                    this.origin = (Long) MeasurementUtils.getParamValue((J0_2) this.name, "_eid");
                }
                // 主要事件剩餘處理事件數量
                this.time--;

                // 主要事件剩餘處理事件數量為 0
                // 後面沒有額外參數事件要處理
                if (this.time <= 0) {
                    // Reached when the decrement leaves the count at zero or below. Example: a
                    // main event with _epc 2 saves 2; the first _ep takes it to 1 and saves 1; the
                    // second takes it to 0 and ends here.
                    MeasurementStorage storage = ((MeasurementComponent) this.params).manager.storage;
                    MeasurementManager.ensureRegistered(storage);
                    storage.checkOnWorkerThread();
                    MeasurementScion scion = (MeasurementScion) storage.host;
                    MeasurementLogger logger = scion.logger;
                    MeasurementScion.ensureInitialized(logger);
                    // The delete matches on app_id only, so it removes every main_event_params row
                    // of that app, not just this event's.
                    logger.verbose.logWithValue("Clearing complex main event info. appId", appId);

                    try {
                        // 刪除
                        String mp = "delete from main_event_params where app_id=?";
                        String[] args = new String[]{appId};
                        SQLiteDatabase db = storage.getDatabase();
                        db.execSQL(mp, args);
                    } catch (SQLiteException e) {
                        // A failed delete is only logged; the merge of parameters below still
                        // runs.
                        MeasurementLogger errorLogger = scion.logger;
                        MeasurementScion.ensureInitialized(errorLogger);
                        errorLogger.error.logWithValue("Error clearing complex main event", e);
                    }
                } else {
                    // 主要事件剩餘處理事件數量不為 0
                    // 更新 "children_to_process" column
                    MeasurementStorage storage = ((MeasurementComponent) this.params).manager.storage;
                    MeasurementManager.ensureRegistered(storage);

                    // Saves the decremented count with the cached event, so a later lookup resumes
                    // from the right count.
                    storage.saveMainEventParams(appId, extraEventId, this.time, (J0_2) this.name);
                }

                // 加入非重複參數
                for (M0_2 mainParam : (Iterable<M0_2>) ((J0_2) this.name).u()) {

                    ((MeasurementComponent) this.params).manager.getUtils();
                    // A param of the main event is kept only when getParam finds nothing for it on
                    // the incoming event, so values the _ep event already carries are not added
                    // twice.
                    Object existing = MeasurementUtils.getParam(mainEvent, mainParam.s());

                    if (existing == null) {
                        combinedParams.add(mainParam);
                    }
                }

                // 主要事件與額外參數事件都無非重複參數
                if (combinedParams.isEmpty()) {
                    // Nothing to add, so extraParams keeps the incoming event's own params.
                    MeasurementLogger logger = ((MeasurementScion) ((MeasurementComponent) this.params).scion).logger;
                    MeasurementScion.ensureInitialized(logger);
                    logger.warning.logWithValue("No unique parameters in main event. eventName", eventName);
                } else {
                    // The list now holds the main event's params first, then the incoming event's
                    // own.
                    combinedParams.addAll(extraParams);
                    extraParams = combinedParams;
                }

            } else { // 處理主要事件

                // A main event that has an _eid becomes the cached event for the _ep events that
                // follow it.
                this.origin = extraEventId;
                this.name = mainEvent;

                ((MeasurementComponent) this.params).manager.getUtils();
                // Missing _epc counts as 0.
                Object paramCount = MeasurementUtils.getParamValue(mainEvent, "_epc");

                long eic; // Extra Item Count
                if (paramCount == null) {
                    eic = 0L;
                } else {
                    eic = (Long) paramCount;
                }
                this.time = eic;

                // 非複雜事件
                if (eic <= 0) {
                    // The cache is still set, but with a count of 0 and no stored row, so a later
                    // _ep with this _eid ends in the "without existing main event" warning.
                    MeasurementLogger logger = ((MeasurementScion) ((MeasurementComponent) this.params).scion).logger;
                    MeasurementScion.ensureInitialized(logger);
                    logger.warning.logWithValue("Complex event with zero extra param count. eventName", eventName);

                } else { // eic > 0 (有剩餘子事件數)
                    // 更新 "children_to_process" column
                    MeasurementStorage storage = ((MeasurementComponent) this.params).manager.storage;
                    MeasurementManager.ensureRegistered(storage);

                    // E.g. _epc 3 stores count 3 under (appId, _eid), where the three following
                    // _ep events find and decrement it.
                    storage.saveMainEventParams(appId, extraEventId, eic, mainEvent);
                }
            }
        }

        I0_2 builder;
        // The result is built from mainEvent's builder with eventName and extraParams applied, so
        // an _ep event comes back under its main event's name.
        builder = (I0_2) mainEvent.i();

        // 設定事件名稱
        builder.m(eventName);

        {
            if (builder.n) {
                builder.a();
                builder.n = false;
            }

            J0_2.y((J0_2) builder.m);

            if (builder.n) {
                builder.a();
                builder.n = false;
            }
            J0_2.x((J0_2) builder.m, (Iterable<M0_2>) extraParams);
        }
        return (J0_2) builder.g();
    }


    @Override
    public final String toString() {
        // Only kind 1 has a text form; kind 2 falls back to Object.toString.
        switch (this.kind) {
            case 1:
                String originText = (String) this.origin;
                String nameText = (String) this.name;
                String paramsText = ((Bundle) this.params).toString();
                int length = String.valueOf(originText).length();
                int length2 = String.valueOf(nameText).length();
                // The fixed 21 is the length of the three labels: "origin=" 7, ",name=" 6 and
                // ",params=" 8. String.valueOf turns a null name or origin into "null", so the
                // length counts those 4 characters.
                StringBuilder sb = new StringBuilder(
                        paramsText.length() + length + 21 + length2);
                StringBuilderHelper.appendAll(sb, "origin=", originText, ",name=", nameText);
                return BuilderUtils.appendAndBuild(sb, ",params=", paramsText);
            default:
                return super.toString();

        }
    }
}
