/*
 * Holds one captured notification: title, text, post time, ticker, id, tag, icon and package, plus
 * a Calendar built from the post time. Only the six string fields are written to and read from a
 * Parcel, in one fixed order.
 */
package app.listeners;

import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.Calendar;

/**
 * The class is used to represent an item of notification read event
 */
public final class NotificationItem implements Serializable, Parcelable {

    public static final Creator<NotificationItem> CREATOR = new Creator<NotificationItem>() {
        @Override
        public final NotificationItem createFromParcel(Parcel in) {
            return new NotificationItem(in);
        }

        @Override
        public final NotificationItem[] newArray(int size) {
            return new NotificationItem[size];
        }
    };
    public String title;
    public String text;
    /**
     * Post time as a decimal string of epoch milliseconds, which the second constructor parses
     * into calendar.
     */
    public String timeMillis;
    public String ticker;
    public String id;
    public String tag;
    public Bitmap icon;
    public String packageName;
    public Calendar calendar;

    public NotificationItem(Parcel in) {
        title = in.readString();
        text = in.readString();
        timeMillis = in.readString();
        ticker = in.readString();
        id = in.readString();
        tag = in.readString();
    }

    public NotificationItem(String id, Bitmap icon, String title, String text, String postDate, String ticker, String packageName) {
        this.id = id;
        this.tag = tag;
        this.icon = icon;
        this.title = title;
        this.text = text;
        this.timeMillis = postDate;
        this.ticker = ticker;
        this.packageName = packageName;
        this.calendar = Calendar.getInstance();
        // If the time string is not a number, the exception is printed and calendar keeps the
        // current time set by getInstance.
        try {
            this.calendar.setTimeInMillis(Long.parseLong(this.timeMillis));
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // This order must match the Parcel constructor: title, text, time, ticker, id, tag.
        // Swapping two writes would swap those fields on the reading side.
        dest.writeString(title);
        dest.writeString(text);
        dest.writeString(timeMillis);
        dest.writeString(ticker);
        dest.writeString(id);
        dest.writeString(tag);
    }
}
