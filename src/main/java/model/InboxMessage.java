package model;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * One message of the push SDK's inbox, a row of the Message table. The times come as text
 * ("yyyy-MM-dd'T'HH:mm:ss") and are stored as epoch seconds.
 */
public final class InboxMessage {
    public long messageId;
    public long registerId;
    public String title;
    public String content;
    public String messageTypeCode;
    public String categoryCode;
    public String imageUrl;
    public String webUrl;
    public int shareTo;
    public String externalTitle;
    public String externalUrl;
    public String pushTime;
    public String receivedTime;
    public int receivedStatus;
    public String readTime;
    public int readStatus;
    public String readTitleTime;
    public int readTitleStatus;
    public String linkoutTime;
    public int linkoutStatus;
    public String deletedTime;
    public int deletedStatus;
    public String page2Title;
    public String page3Title;
    public String page3Content;

    // A time that is missing or not in the format gives 0.
    public static long toEpoch(String time) {
        if (time == null || time.isEmpty()) return 0L;
        try {
            return new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US).parse(time).getTime() / 1000L;
        } catch (ParseException e) {
            return 0L;
        }
    }
}
