/*
 * Schedule event that can be passed between Android components as a Parcelable and sorted by start
 * date. It carries descriptive strings, a count, a price with its currency, and two long
 * timestamps. The Parcel constructor must read fields in exactly the order writeToParcel writes
 * them, because a Parcel holds values by position, not by name. Adding a field means adding it at
 * the same spot in both methods, and in the constructor call in EventWithDates.
 */
package com.calrebex.myvector.schedule;

import android.os.Parcel;
import android.os.Parcelable;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

@SuppressWarnings("CanBeFinal")
public class Event implements Parcelable, Comparable {

    public String title;
    public long id;
    public Date startDate;
    Date endDate;
    public String location;
    public String organizer;
    public boolean multiDay;

    public String notes;
    public String category;
    public String contact;
    public String status;
    public int count;
    public double price;
    public String currency;
    public String reference;
    public long createdAt;
    public long updatedAt;
    public String url;

    /**
     * EventWithDates passes all eighteen arguments by position, so reordering parameters here
     * silently swaps values there.
     */
    public Event(String title, long id, Date startDate, Date endDate, String location, String organizer, boolean multiDay, String notes, String category
            , String contact, String status, int count, double price, String currency, String reference, long createdAt, long updatedAt
            , String url) {
        this.title = title;
        this.id = id;
        this.startDate = startDate;
        this.endDate = endDate;
        this.location = location;
        this.organizer = organizer;
        this.multiDay = multiDay;

        this.notes = notes;
        this.category = category;
        this.contact = contact;
        this.status = status;
        this.count = count;
        this.price = price;
        this.currency = currency;
        this.reference = reference;
        this.createdAt = createdAt;
        this.updatedAt = updatedAt;
        this.url = url;
    }

    /**
     * Gives one dd/MM/yyyy date, or "start - end" when multiDay is set, using the default locale.
     * startDate must be non-null, and endDate too for a multi-day event.
     */
    public final String formatDate() {

        String formatString;
        String pattern = "dd/MM/yyyy";

        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.getDefault());

        if (multiDay) {
            formatString = String.format(Locale.getDefault(), "%s - %s", format.format(startDate), format.format(endDate));
        } else {
            formatString = format.format(startDate);
        }


        return formatString;
    }

    /**
     * A date written as -1L is restored as null; every other long is taken as epoch milliseconds.
     */
    protected Event(Parcel in) {
        title = in.readString();
        id = in.readLong();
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
        location = in.readString();
        organizer = in.readString();
        // multiDay travels as a single byte, and any nonzero byte reads back as true.
        multiDay = in.readByte() != 0;
        notes = in.readString();
        category = in.readString();
        contact = in.readString();
        status = in.readString();
        count = in.readInt();
        price = in.readDouble();
        currency = in.readString();
        reference = in.readString();
        createdAt = in.readLong();
        updatedAt = in.readLong();
        url = in.readString();
    }

    public static final Creator<Event> CREATOR = new Creator<Event>() {
        @Override
        public Event createFromParcel(Parcel in) {
            return new Event(in);
        }

        @Override
        public Event[] newArray(int size) {
            return new Event[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeLong(id);
        // writeLong cannot carry null, so a missing date becomes -1L, the value the Parcel
        // constructor treats as null.
        dest.writeLong(this.startDate != null ? this.startDate.getTime() : -1L);
        dest.writeLong(this.endDate != null ? this.endDate.getTime() : -1L);
        dest.writeString(location);
        dest.writeString(organizer);
        // Parcel has no boolean writer here, so true is sent as byte 1 and false as 0.
        dest.writeByte((byte) (multiDay ? 1 : 0));
        dest.writeString(notes);
        dest.writeString(category);
        dest.writeString(contact);
        dest.writeString(status);
        dest.writeInt(count);
        dest.writeDouble(price);
        dest.writeString(currency);
        dest.writeString(reference);
        dest.writeLong(createdAt);
        dest.writeLong(updatedAt);
        dest.writeString(url);
    }

    /**
     * Sorting compares only startDate. The argument must be an Event, or the cast throws, and both
     * start dates must be non-null for Date.compareTo.
     */
    @Override
    public int compareTo(Object o) {
        return this.startDate.compareTo(((Event) o).startDate);
    }
}
