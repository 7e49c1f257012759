/*
 * Shows search results as rows labelled with key and value, and reports a tapped row to the
 * listener. Rows come from the static jiraIssues list, which the activity replaces and then
 * notifies; reset empties that list in place. Until a list has been set, the adapter reports zero
 * rows.
 */
package com.calrebex.myvector.ui.gms.hour.add.jira.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calrebex.myvector.R;
import com.calrebex.myvector.schedule.KeyValue;
import com.calrebex.myvector.ui.gms.hour.add.jira.JiraBrowserActivity;
import com.calrebex.myvector.ui.gms.hour.add.jira.JiraBrowserView;

import java.util.List;

public class JiraAdapter extends RecyclerView.Adapter {

    /**
     * Static, so every adapter instance shares it, and it outlives the activity until reset clears
     * it.
     */
    public static List<KeyValue> jiraIssues;
    private JiraBrowserView view;
    private OnJiraSelectedListener listener;
    private int page = 1;

    public JiraAdapter(JiraBrowserView view, OnJiraSelectedListener listener){
        this.view = view;
        this.listener = listener;
    }

    public void reset(){
        if (jiraIssues != null) {
            // The existing list is cleared rather than set to null, so getItemCount returns 0
            // afterwards.
            jiraIssues.clear();
        }
        page = JiraBrowserActivity.page;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return jiraIssues != null ? jiraIssues.size() : 0;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {

        super.onAttachedToRecyclerView(recyclerView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        JiraViewHolder viewHolder = (JiraViewHolder) holder;


        StringBuilder sb = new StringBuilder();
        // The label is key, a space, then value, e.g. "AB-12" and "Fix login" show as "AB-12 Fix
        // login".
        sb.append(jiraIssues.get(position).key).append(" ").append(jiraIssues.get(position).value);
        viewHolder.tvJiraTitle.setText(sb);


        // The item is captured at each bind, so a recycled holder gets a new click listener that
        // reports the row it currently shows.
        final KeyValue media = jiraIssues.get(position);

        final OnJiraSelectedListener fvListener = listener;

        viewHolder.llJiraRow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fvListener.onJiraSelected(media);
            }
        });


    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_jira_row, parent, false);
        return new JiraViewHolder(v);
    }


    static class JiraViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_jira_title)
        TextView tvJiraTitle;

        @BindView(R.id.ll_item_jira_row)
        LinearLayout llJiraRow;


        public JiraViewHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this,itemView);
        }
    }


}
