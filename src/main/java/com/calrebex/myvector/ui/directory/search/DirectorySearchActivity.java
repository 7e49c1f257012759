/*
 * Runs the directory search screen. Submitting the field with the keyboard's search action clears
 * earlier results, shows a loading dialog and asks the presenter for page 1 of the formatted
 * query. The presenter answers through DirectorySearchView: showContacts appends each page to the
 * adapter's static list, and hideProgress closes the dialog after a delay. fetchPage serves
 * requests for later pages with the last submitted text, and tapping a result opens
 * DirectoryDetailActivity with that employee as an extra. The presenter field is set only by the
 * injection in initViews, so that has to run before any search.
 */
package com.calrebex.myvector.ui.directory.search;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.SearchEvent;
import com.calrebex.myvector.App;
import com.calrebex.myvector.R;
import com.calrebex.myvector.directory.DirectoryEmployee;
import com.calrebex.myvector.di.AppComponent;
import com.calrebex.myvector.di.DaggerDirectorySearchComponent;
import com.calrebex.myvector.di.DirectorySearchActivitySubcomponent;
import com.calrebex.myvector.di.module.DirectorySearchActivityModule;
import com.calrebex.myvector.utils.view.ViewUtils;
import com.calrebex.myvector.ui.base.BaseActivity;
import com.calrebex.myvector.ui.base.ViewBoundPresenter;
import com.calrebex.myvector.ui.directory.detail.DirectoryDetailActivity;
import com.calrebex.myvector.ui.directory.search.adapter.DirectorySearchAdapter;
import com.calrebex.myvector.ui.directory.search.adapter.OnContactClickListener;

import java.util.List;

public class DirectorySearchActivity
        extends BaseActivity
        implements OnContactClickListener, DirectorySearchView {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.rv_contacts)
    RecyclerView rvContacts;
    @BindView(R.id.et_contacts_search)
    EditText etContactsSearch;
    @BindView(R.id.img_contacts_filter)
    ImageView imgContactsFilter;
    @BindView(R.id.tv_without_results)
    TextView tvWithoutResults;

    /**
     * Set by DirectorySearchActivity_MembersInjector during component.inject and null until then.
     */
    DirectorySearchPresenter presenter;

    private DirectorySearchActivitySubcomponent component;
    private DirectorySearchAdapter adapter;

    private ProgressDialog progressDialog;

    /**
     * Raw text of the last submitted search; it stays null until the first submit, and until then
     * fetchPage falls back to the field's current text.
     */
    private String submittedQuery;


    @Override
    protected void initViews() {
        // Builds the search component from the application's AppComponent and a module for this
        // activity, then injects the app and the presenter into this activity.
        DaggerDirectorySearchComponent.Builder builder = DaggerDirectorySearchComponent.builder();
        builder.appComponent = dagger.internal.Preconditions.checkNotNull(((App) getApplication()).getComponent());
        builder.directorySearchActivityModule = dagger.internal.Preconditions.checkNotNull(new DirectorySearchActivityModule(this));
        if (builder.directorySearchActivityModule == null) {
            throw new IllegalStateException(
                    DirectorySearchActivityModule.class.getCanonicalName() + " must be set");
        }
        if (builder.appComponent == null) {
            throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
        }
        component = new DaggerDirectorySearchComponent(builder, (byte) 0);
        component.inject(this);
    }

    @Override
    protected ViewBoundPresenter createPresenter() {
        // Hands the injected presenter to the base class instead of creating a new one.
        return presenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_contacts;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        adapter = new DirectorySearchAdapter(this, this, this);
        rvContacts.setAdapter(adapter);
        rvContacts.setLayoutManager(new LinearLayoutManager(this));

        etContactsSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(final TextView textView, final int actionId,
                    final KeyEvent keyEvent) {

                // Only the search action is consumed; other actions return false and keep their
                // default handling. An empty field still consumes the action but starts no search.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (!etContactsSearch.getText().toString().isEmpty()) {
                        progressDialog = new ProgressDialog(DirectorySearchActivity.this,
                                R.style.CustomLoadingDialogTheme);
                        progressDialog.setCancelable(true);
                        progressDialog.show();
                        ViewUtils.hideKeyboardFor(DirectorySearchActivity.this, etContactsSearch);
                        // Results are cleared and the page counter reset before the request, so
                        // pages of the new query are appended to an empty list starting from page
                        // 1.
                        DirectorySearchAdapter.contacts.clear();
                        adapter.page = 1;
                        adapter.notifyDataSetChanged();
                        // Stored before loading so that fetchPage asks for later pages of this
                        // same text.
                        submittedQuery = etContactsSearch.getText().toString();
                        presenter.loadPage(1, DirectorySearchPresenter.formatQuery(submittedQuery));
                        // The event carries the raw query text, not the formatted one. It is
                        // logged through Answers.
                        Answers answers = Answers.getInstance();
                        SearchEvent event = new SearchEvent();
                        String query = etContactsSearch.getText().toString();
                        event.putQuery(query);
                        SearchEvent searchEvent = event.putCustomAttribute("QueryOn", "browser");
                        // The result of putCustomAttribute is checked for null before it is
                        // logged.
                        if (searchEvent == null) {
                            throw new NullPointerException("event must not be null");
                        }
                        answers.logSearch(searchEvent);
                    }
                    return true;
                }
                return false;
            }
        });

        etContactsSearch.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(final View v, final MotionEvent event) {

                // Every touch on the field requests the soft keyboard and shows the filter icon;
                // showContacts hides the icon again when results arrive.
                InputMethodManager imm = (InputMethodManager) getSystemService(Context
                        .INPUT_METHOD_SERVICE);
                imm.showSoftInput(etContactsSearch, InputMethodManager.SHOW_IMPLICIT);

                imgContactsFilter.setVisibility(View.VISIBLE);
                // A tap on the right-hand drawable clears the search text
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    // With the field 1000 pixels wide and an icon 48 pixels wide, a release at x
                    // 952 or more within the field clears the text.
                    if (event.getX() >= (etContactsSearch.getWidth()
                            - etContactsSearch.getCompoundDrawables()[2].getBounds().width())) {
                        etContactsSearch.setText("");
                        // Returning true consumes the release that cleared the text; every other
                        // touch returns false and reaches the field's own handling.
                        return true;
                    }
                }

                return false;
            }
        });
    }

    @Override
    public Object getComponent() {
        return component;
    }

    /**
     * Dismissal waits 1000 ms and closes the dialog shown at the call, not one shown after it.
     */
    @Override
    public void hideProgress() {
        final ProgressDialog dialog = progressDialog;
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
                // The field is cleared only if no newer dialog replaced it during the delay, so a
                // dialog opened by a later search keeps its reference.
                if (progressDialog == dialog) {
                    progressDialog = null;
                }
            }
        }, 1000);
    }

    @Override
    public void onContactClick(final DirectoryEmployee contact) {
        // A null contact is ignored; otherwise the employee travels as an intent extra under
        // "EXTRA_DETAILS_CONTACTS" for the detail screen to read.
        if (contact != null) {
            Intent intent = new Intent(this, DirectoryDetailActivity.class);
            intent.putExtra("EXTRA_DETAILS_CONTACTS", contact);
            startActivity(intent);
        }
    }

    @Override
    public void showContacts(List<DirectoryEmployee> contacts) {
        if (imgContactsFilter != null) {
            imgContactsFilter.setVisibility(View.GONE);
        }
        // Each page is appended to the earlier results, not swapped in. listState records how
        // many rows this page brought.
        DirectorySearchAdapter.contacts.addAll(contacts);
        adapter.listState = contacts.size();
        adapter.notifyDataSetChanged();
        tvWithoutResults.setVisibility(View.GONE);
        // The empty message shows only when the whole list is empty after adding, so an empty
        // later page after earlier results keeps it hidden.
        if (adapter.getItemCount() == 0) {
            tvWithoutResults.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The query is the text of the last submitted search. If the field is edited without a new
     * search, later pages still use the submitted text.
     */
    @Override
    public void fetchPage(final int page) {
        // Formatting matches the first request, so page 1 and later pages send the same query
        // string.
        String query = submittedQuery != null ? submittedQuery
                : etContactsSearch.getText().toString();
        presenter.loadPage(page, DirectorySearchPresenter.formatQuery(query));
    }
}
