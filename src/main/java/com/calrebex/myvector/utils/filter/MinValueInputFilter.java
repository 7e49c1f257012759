package com.calrebex.myvector.utils.filter;

import android.text.Spanned;

public final class MinValueInputFilter  implements android.text.InputFilter {

    private int minValue = 1;  // from 1 to ...

    /**
     * Accepts the edit only if the text it would produce parses as an int of at least
     * minValue. For example, "1" + "0" gives 10 and passes, while "" + "0" gives 0 and is
     * rejected. Input too large for an int throws and is rejected too.
     */
    @Override
    public final CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        try {
            int input = Integer.parseInt(dest.subSequence(0, dstart).toString()
                    + source.subSequence(start, end).toString()
                    + dest.subSequence(dend, dest.length()).toString());
            if (input >= minValue) {
                return null;
            }
        } catch (NumberFormatException nfe) { }
        // An empty result discards the input, while the null above keeps it.
        return "";
    }

}
