/*
 * Handles broadcasts for DraleRioManager in two modes chosen by type: 0 only logs receipt, and any
 * other value shows the intent's ExtraMessage string as a long toast.
 */
package app.dralerio;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

public final class MessageReceiver extends BroadcastReceiver {
    public final int type;
    public final DraleRioManager manager;

    public MessageReceiver(DraleRioManager draleRioManager, int type) {
        this.type = type;
        this.manager = draleRioManager;
    }


    @Override
    public final void onReceive(Context context, Intent intent) {
        switch (this.type) {
            case 0:
                Log.i("DraleRioManager", "接收到廣播訊息!");
                break;
            // Any type but 0 lands here; the intent must carry extras, and the toast uses the
            // manager's stored context rather than the onReceive argument.
            default:

                // 取得 extra bundle 資料
                Bundle extras = intent.getExtras();

                // 取得 message
                String message = extras.getString("ExtraMessage");

                // 提示顯示訊息
                Toast toast = Toast.makeText(this.manager.context, message, Toast.LENGTH_LONG);
                toast.show();

                Log.i("DraleRioManager", "本地顯示訊息:" + message);
                break;
        }
    }
}
