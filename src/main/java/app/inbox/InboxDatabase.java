/*
 * Keeps one shared SQLite helper for the inbox database file at schema version 7. A fresh install
 * runs onCreate, which builds all five tables at the latest layout. An existing file at a lower
 * version runs onUpgrade, which adds the Message columns that later versions introduced. The two
 * paths must stay in step: a column added in onCreate needs a matching upgrade step, and the
 * version passed in getInstance must be raised with it.
 */
package app.inbox;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public final class InboxDatabase extends SQLiteOpenHelper {
    public static InboxDatabase instance;

    /**
     * Synchronized so that concurrent first calls share one helper; the context from the first
     * call is the one kept.
     */
    public static synchronized InboxDatabase getInstance(Context context) {
        if (instance == null)
            instance = new InboxDatabase(context, "MiInbox.db", null, 7);
        return instance;
    }

    public InboxDatabase(Context context, String databaseName, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, databaseName, factory, version);
    }

    @Override
    public final void onCreate(SQLiteDatabase db) {
        String sql = "CREATE TABLE App (AppId INTEGER NOT NULL,AppVersionId INTEGER NOT NULL,AppName TEXT,Description TEXT,PlatformCode TEXT,ApiKey TEXT,ProjectId TEXT,PRIMARY KEY (AppId, AppVersionId));";
        db.execSQL(sql);

        sql = "CREATE TABLE Register ( RegisterId INTEGER NOT NULL PRIMARY KEY, MemberId INTEGER, RegisterToken TEXT, RegisterDate INTEGER );";
        db.execSQL(sql);

        // Column order here differs from an upgraded database, where the added columns go to the
        // end, so reading Message columns by position rather than by name would give different
        // results on the two paths.
        sql = "CREATE TABLE Message(" +
            "MessageId INTEGER NOT NULL PRIMARY KEY, " +
            "RegisterId INTEGER, " +
            "Title TEXT ," +
            "Content TEXT, " +
            "MessageTypeCode TEXT , " +
            "CategoryCode TEXT , " +
            "ImageUrl TEXT , " +
            "WebUrl TEXT , " +
            "ShareTo INTEGER , " +
            "ExternalTitle TEXT , " +
            "ExternalUrl TEXT , " +
            "PushTime INTEGER , " +
            "ReceivedTime INTEGER , " +
            "ReceivedStatus INTEGER , " +
            "ReadTime INTEGER , " +
            "ReadStatus INTEGER , " +
            "ReadTitleTime INTEGER , " +
            "ReadTitleStatus INTEGER , " +
            "LinkoutTime INTEGER , " +
            "LinkoutStatus INTEGER , " +
            "DeletedTime INTEGER, " +
            " DeletedStatus INTEGER , " +
            "Page2Title TEXT, " +
            " Page3Title TEXT , " +
            "Page3Content TEXT, " +
            " ReadCount INTEGER NOT NULL DEFAULT 0 " +
            ");";
        db.execSQL(sql);

        sql = "CREATE TABLE Member (MemberId INTEGER NOT NULL PRIMARY KEY,MemberName TEXT,Login TEXT);";
        db.execSQL(sql);

        sql = "CREATE TABLE MessageShared (MessageId INTEGER NOT NULL,CommunityType INTEGER NOT NULL,SharedTime INTEGER,SharedStatus INTEGER,PRIMARY KEY (MessageId, CommunityType));";
        db.execSQL(sql);
    }

    // Applies each schema step between the old and the new version.
    @Override
    public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // From version 4 to 7 all three steps run in order; from 5 to 7 only the last two; from 6
        // to 7 only the last. An old version below 4 matches no step, so its tables keep their old
        // layout.
        if (oldVersion == 4 && newVersion >= 5) {
            String qry = "ALTER TABLE Message ADD COLUMN Page2Title TEXT;";
            db.execSQL(qry);
            qry = "ALTER TABLE Message ADD COLUMN Page3Title TEXT;";
            db.execSQL(qry);
            qry = "ALTER TABLE Message ADD COLUMN Page3Content TEXT;";
            db.execSQL(qry);
        }

        if (oldVersion >= 4 && oldVersion <= 5 && newVersion >= 6) {
            String qry = "ALTER TABLE Message ADD COLUMN ReadCount INTEGER NOT NULL DEFAULT 0;";
            db.execSQL(qry);
        }

        if (oldVersion >= 4 && oldVersion <= 6 && newVersion >= 7) {
            String qry = "ALTER TABLE Message ADD COLUMN ReadTitleTime INTEGER;";
            db.execSQL(qry);

            qry = "ALTER TABLE Message ADD COLUMN ReadTitleStatus INTEGER;";
            db.execSQL(qry);
        }
    }
}
