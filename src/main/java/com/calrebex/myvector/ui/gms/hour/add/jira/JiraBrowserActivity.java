/*
 * Shows a searchable list of Jira issues for the project id passed in the launching intent, and
 * returns the chosen issue to the caller. initViews builds the DI component, which injects the
 * presenter. A search from the keyboard's search action or from the field's right-hand icon clears
 * the adapter and asks the presenter for results. The presenter then calls back showLoading,
 * showJiraIssues, showNoResults or showError. Results live in JiraAdapter's static list, which
 * showJiraIssues replaces; tapping a row finishes the activity with RESULT_OK.
 */
package com.calrebex.myvector.ui.gms.hour.add.jira;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.Snackbar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.calrebex.myvector.App;
import com.calrebex.myvector.R;
import com.calrebex.myvector.di.AppComponent;
import com.calrebex.myvector.di.JiraBrowserActivityComponent;
import com.calrebex.myvector.di.module.JiraBrowserActivityModule;
import com.calrebex.myvector.schedule.KeyValue;
import com.calrebex.myvector.ui.base.BaseActivity;
import com.calrebex.myvector.ui.base.ViewBoundPresenter;
import com.calrebex.myvector.utils.view.ViewUtils;
import com.calrebex.myvector.ui.gms.hour.add.jira.adapter.JiraAdapter;
import com.calrebex.myvector.ui.gms.hour.add.jira.adapter.OnJiraSelectedListener;

import java.util.ArrayList;
import java.util.List;

import dagger.internal.Preconditions;

public class JiraBrowserActivity extends BaseActivity implements OnJiraSelectedListener, JiraBrowserView {

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.et_jira_search)
    EditText etJiraSeach;

    @BindView(R.id.rv_jira_browser)
    RecyclerView rvJiraBrowser;

    private JiraAdapter adapter;

    private String projectId;

    /**
     * Set when initViews calls component.inject, and returned by createPresenter; it stays null
     * until that injection has run.
     */
    JiraBrowserPresenter presenter;



    private JiraBrowserActivityComponent component;

    /**
     * Static, so it is shared by every instance and read by JiraAdapter.reset; each search sends
     * this value, and nothing in this file changes it from 1.
     */
    public static int page = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        Bundle b= getIntent().getExtras();

        // Without extras projectId stays null, so both search triggers consume the event but send
        // no request.
        if(b != null) {
            this.projectId = b.getString("EXTRA_PROJECT_ID_JIRA");
        }

        adapter = new JiraAdapter(this, this);

        rvJiraBrowser.setAdapter(adapter);
        rvJiraBrowser.setLayoutManager(new LinearLayoutManager(this));




        etJiraSeach.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId,
                                          KeyEvent event) {
                boolean handled = false;
                // Only the search IME action starts a query; other actions return false and the
                // editor handles them normally.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {

                    if (projectId != null) {
                        // Clearing first empties the shared static list, so old rows disappear
                        // while the new request runs.
                        adapter.reset();
                        presenter.searchIssues(projectId,etJiraSeach.getText().toString(), page);
                    }
                    handled = true;
                }
                return handled;
            }
        });

        // Tapping the drawable on the right side of the search field also starts the search
        etJiraSeach.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Down and move events return false, so the EditText still handles them itself.
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    // Index 2 of getCompoundDrawables() is the right drawable. With the field
                    // 1000 px wide and a 48 px wide icon, touches at X ≥ 952 within the field count
                    // as taps on the icon.
                    if (event.getX() >= (etJiraSeach.getWidth() - etJiraSeach.getCompoundDrawables()[2].getBounds().width())) {
                        if (projectId != null) {
                            adapter.reset();
                            presenter.searchIssues(projectId,etJiraSeach.getText().toString(), page);
                        }
                        return true;
                    }
                }
                return false;
            }
        });



    }

    @Override
    public void onJiraSelected(KeyValue jira) {
        // The key and value are joined by one space, e.g. key "AB-12" and value "Fix login" give
        // "AB-12 Fix login", the same text the row shows.
        String jiraIssue  = jira.key + " " + jira.value;
        Intent intent = new Intent();
        // The result intent carries two extras: the marker "operationFinalized" set to
        // "jiraSelected", and the issue text under "jiraSelected".
        intent.putExtra("operationFinalized","jiraSelected");
        intent.putExtra("jiraSelected",jiraIssue);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    protected void initViews(){
        // The component is built by hand from App's component and a module wrapping this activity;
        // inject then fills presenter and the base class's app field.
        JiraBrowserActivityComponent.Builder builder = JiraBrowserActivityComponent.builder();
        builder.appComponent = Preconditions.checkNotNull(((App) getApplication()).getComponent());
        builder.module = Preconditions.checkNotNull(new JiraBrowserActivityModule(this));
        if (builder.module == null) {
            throw new IllegalStateException(JiraBrowserActivityModule.class.getCanonicalName() + " must be set");
        }
        if (builder.appComponent == null) {
            throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
        }
        this.component = new JiraBrowserActivityComponent(builder, (byte) 0);

        this.component.inject(this);

    }

    @Override
    protected ViewBoundPresenter createPresenter() {
        // Returns the injected field as it is, so it is non-null only after initViews has run.
        return this.presenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_jira_browser;
    }

    @Override
    public Object getComponent() {
        return component;
    }

    @Override
    public void showJiraIssues(List<KeyValue> jiraIssues) {
        // The static list is replaced with a new copy rather than appended to, so each search
        // shows only its own results and the presenter's list is not changed.
        JiraAdapter.jiraIssues = new ArrayList<>(jiraIssues.size());
        JiraAdapter.jiraIssues.addAll(jiraIssues);
        adapter.notifyDataSetChanged();
        ViewUtils.hideKeyboard(this);
    }

    @Override
    public void showNoResults() {
        // The Snackbar is anchored to the window's content root.
        Snackbar.make(getWindow().getDecorView().findViewById(android.R.id.content),R.string.jira_no_results_were_found, Snackbar.LENGTH_SHORT).show();
    }

    @Override
    public void showError(int messageId) {
        Snackbar.make(getWindow().getDecorView().findViewById(android.R.id.content),messageId, Snackbar.LENGTH_SHORT).show();
    }

    private ProgressDialog progressDialog;

    private final Handler handler = new Handler();

    @Override
    public void showLoading() {
        // A dialog that is still showing is dismissed before a new one is made, so repeated
        // searches do not stack dialogs.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        progressDialog = new ProgressDialog(this, R.style.CustomLoadingDialogTheme);
        progressDialog.setCancelable(true);
        progressDialog.show();
    }

    @Override
    public void hideLoading() {
        // The current dialog is captured so that the delayed task dismisses that one. The field is
        // cleared only if no newer dialog replaced it during the 1000 ms wait. For example,
        // hideLoading runs at 0 ms and a new search creates dialog B at 500 ms; at 1000 ms the old
        // dialog is dismissed and progressDialog stays B.
        final ProgressDialog dialog = progressDialog;
        handler.postDelayed(new Runnable() {
            public void run() {
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
                if (progressDialog == dialog) {
                    progressDialog = null;
                }
            }
        }, 1000);
    }

    @Override
    public void onDestroy(){
        // Dropping pending callbacks stops a delayed hide from running after destruction, and the
        // live dialog is dismissed so its window is not leaked.
        handler.removeCallbacksAndMessages(null);
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        progressDialog = null;
        super.onDestroy();
        // Empties the static list so that a later instance starts with no rows.
        adapter.reset();

    }


}
