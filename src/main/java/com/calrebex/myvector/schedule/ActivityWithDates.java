/*
 * Activity2 paired with a list of dates. One constructor copies every constructor field from an
 * existing activity. The other builds a placeholder whose fields are null, 0 or false and whose
 * placeholder flag is true.
 */
package com.calrebex.myvector.schedule;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public final class ActivityWithDates extends Activity2 {

    public List<Date> dates = new ArrayList<>();
    public boolean placeholder = false;

    public ActivityWithDates(Activity2 activity, List<Date> dates) {
        super(activity.title, activity.note, activity.startDate, activity.endDate, activity.id, activity.subject, activity.startTime,
                activity.endTime, activity.place, activity.level, activity.multiDay, activity.host, activity.tag, activity.owner, activity
                        .room, activity.finished, activity.memo);
        // The passed list replaces the empty default; the reference is stored, so later changes to
        // that list show here.
        this.dates = dates;
    }

    public ActivityWithDates(List<Date> dates) {
        super(null, null, null, null, 0, null, 0, 0, null, 0, false, null, null, null, null, false, null);
        placeholder = true;
        this.dates = dates;
    }
}
