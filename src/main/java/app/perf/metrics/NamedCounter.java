/*
 * Holds a named count that several threads can update through its AtomicLong, and that can be sent
 * across process or component boundaries as a Parcel. The CREATOR and the Parcel constructor
 * rebuild an instance from the same field order that writeToParcel writes.
 */
package app.perf.metrics;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.concurrent.atomic.AtomicLong;

public final class NamedCounter implements Parcelable {
    public static final Creator<NamedCounter> CREATOR = new Creator<NamedCounter>() {
        @Override
        public NamedCounter createFromParcel(Parcel parcel) {
            return new NamedCounter(parcel);
        }

        @Override
        public NamedCounter[] newArray(int size) {
            return new NamedCounter[size];
        }
    };
    public final String name;
    public final AtomicLong count;

    /**
     * Reads the name first and then the long, matching writeToParcel; swapping either side would
     * misread every parcel.
     */
    public NamedCounter(Parcel parcel) {
        name = parcel.readString();
        count = new AtomicLong(parcel.readLong());
    }

    public NamedCounter(String name) {
        this.name = name;
        count = new AtomicLong(0);
    }

    public final long getCount() {
        return count.get();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(name);
        parcel.writeLong(count.get());
    }
}
