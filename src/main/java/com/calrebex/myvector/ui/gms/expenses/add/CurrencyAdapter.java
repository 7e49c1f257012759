/*
 * Spinner adapter for currencies built from two lists that share indexes: the closed spinner shows
 * only the id at a position, while each row of the opened list shows the id and the name at that
 * same position. Each call inflates a new layout from the context's inflater and does not reuse
 * convertView.
 */
package com.calrebex.myvector.ui.gms.expenses.add;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.calrebex.myvector.R;

import java.util.List;

public final class CurrencyAdapter extends ArrayAdapter<String> {

    /**
     * ids and names must share indexes, and names must be at least as long as ids, because every
     * position the adapter reports is also looked up in names.
     */
    private List<String> ids, names;

    private int layoutId;
    private int dropDownLayoutId;

    private Context context;

    public CurrencyAdapter(Context context, List<String> ids, List<String> names) {
        // Passing ids to ArrayAdapter makes the item count and getItem follow ids.
        super(context, R.layout.item_spinner, ids);

        this.context = context;

        layoutId = R.layout.item_spinner;
        // Rows of the opened list use a second layout that holds two text views.
        dropDownLayoutId = R.layout.item_spinner_currency;

        this.ids = ids;
        this.names = names;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {

        final View dropDownView = ((LayoutInflater)
                this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).
                inflate(dropDownLayoutId, parent, false);

        TextView idTxt = (TextView) dropDownView.findViewById(R.id.tv_currency_id);
        idTxt.setText(ids.get(position));

        TextView nameTxt = (TextView) dropDownView.findViewById(R.id.tv_currency_name);
        nameTxt.setText(names.get(position));

        return dropDownView;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        final View view = ((LayoutInflater)
                this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).
                inflate(layoutId, parent, false);

        // The root view of item_spinner must itself be a TextView, or this cast fails.
        TextView textView = (TextView) view;
        textView.setText(ids.get(position));

        return view;
    }

}
