/*
 * Schedule activity that can be passed between Android components as a Parcelable and sorted by
 * start date. The field constructor fills every field; the Parcel constructor and writeToParcel
 * must list fields in the same order. formatDate turns the dates into display text.
 */
package com.calrebex.myvector.schedule;

import android.os.Parcel;
import android.os.Parcelable;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

@SuppressWarnings("CanBeFinal")
public class Activity2 implements Parcelable, Comparable {

    public String title;
    public String subject;
    public Date startDate;
    public Date endDate;
    public long id;
    public String place;
    public int level;
    public boolean multiDay;

    public String host;
    public String note;
    String tag;
    public String owner;
    public String room;
    boolean finished;
    String memo;
    public long endTime;
    public long startTime;


    /**
     * note is the second argument here, not the eleventh field as declared. ActivityWithDates
     * passes these arguments by position, so their order must not change.
     */
    public Activity2(String title, String note, Date startDate, Date endDate, long id, String subject, long startTime, long endTime, String place
            , int level, boolean multiDay, String host, String tag, String owner, String room, boolean finished, String memo) {
        this.title = title;
        this.note = note;
        this.startDate = startDate;
        this.endDate = endDate;
        this.id = id;
        this.subject =subject;
        this.startTime = startTime;
        this.endTime = endTime;
        this.place =place;
        this.level =level;
        this.multiDay = multiDay;

        this.host = host;
        this.tag =tag;
        this.owner =owner;
        this.room =room;
        this.finished =finished;
        this.memo =memo;


    }

    /**
     * Formats as dd/MM/yyyy in the default locale. A multi-day activity yields "dd/MM/yyyy -
     * dd/MM/yyyy" from start to end. startDate must be non-null, and endDate too when multiDay is
     * set.
     */
    public final String formatDate() {

        String formatString;
        String pattern = "dd/MM/yyyy";

        // A fresh formatter is built on each call, so no formatter state is shared between calls.
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.getDefault());

        if (multiDay) {
            formatString = String.format(Locale.getDefault(), "%s - %s", format.format(startDate), format.format(endDate));
        } else {
            formatString = format.format(startDate);
        }


        return formatString;
    }

    /**
     * Reads each value back in the exact order writeToParcel wrote it; a date stored as -1L comes
     * back as null.
     */
    protected Activity2(Parcel in) {
        title = in.readString();
        subject = in.readString();
        long startDateMilliseconds = in.readLong();

        if (startDateMilliseconds != -1L) {
            startDate = new Date(startDateMilliseconds);
        } else {
            startDate = null;
        }

        long endDateMilliseconds = in.readLong();

        if (endDateMilliseconds != -1L) {
            endDate = new Date(endDateMilliseconds);
        } else {
            endDate = null;
        }
        id = in.readLong();
        place = in.readString();
        level = in.readInt();
        host = in.readString();
        note = in.readString();
        tag=in.readString();
        owner=in.readString();
        room=in.readString();
        finished=in.readInt()==1;
        memo=in.readString();
    }

    public static final Creator<Activity2> CREATOR = new Creator<Activity2>() {
        @Override
        public Activity2 createFromParcel(Parcel in) {
            return new Activity2(in);
        }

        @Override
        public Activity2[] newArray(int size) {
            return new Activity2[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(subject);
        // writeLong cannot carry null, so a missing date is written as -1L and the Parcel
        // constructor maps -1L back to null.
        dest.writeLong(this.startDate != null ? this.startDate.getTime() : -1L);
        dest.writeLong(this.endDate != null ? this.endDate.getTime() : -1L);
        dest.writeLong(id);
        dest.writeString(place);
        dest.writeInt(level);
        dest.writeString(host);
        dest.writeString(note);
        dest.writeString(tag);
        dest.writeString(owner);
        dest.writeString(room);
        // finished travels as an int, 1 for true and 0 for false, and is read back by comparing
        // with 1.
        dest.writeInt(finished?1:0);
        dest.writeString(memo);

    }

    /**
     * Orders by startDate alone. The other object must be an Activity2 or the cast throws, and
     * both start dates must be non-null.
     */
    @Override
    public int compareTo(Object o) {
        return this.startDate.compareTo(((Activity2) o).startDate);
    }
}
