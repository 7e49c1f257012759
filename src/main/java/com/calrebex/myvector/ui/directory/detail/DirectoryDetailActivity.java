/*
 * Shows one directory contact. The injected presenter turns the intent's contact into rows and
 * calls back showContact, which sets the name and photo and refills the adapter's static contacts
 * list. A tap on an enabled row's action comes back through startEditing, which asks the presenter
 * for an intent by the row's position in that list. onCreate reads presenter after super.onCreate,
 * so injection through initViews must have run by then.
 */
package com.calrebex.myvector.ui.directory.detail;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.calrebex.myvector.App;
import com.calrebex.myvector.R;
import com.calrebex.myvector.di.AppComponent;
import com.calrebex.myvector.di.DaggerDirectoryDetailComponent;
import com.calrebex.myvector.di.DirectoryDetailActivitySubcomponent;
import com.calrebex.myvector.di.module.DirectoryDetailActivityModule;
import com.calrebex.myvector.directory.DirectoryEmployee;
import com.calrebex.myvector.model.VectorItem;
import com.calrebex.myvector.ui.base.BaseActivity;
import com.calrebex.myvector.ui.base.ViewBoundPresenter;
import com.calrebex.myvector.ui.directory.detail.adapter.DirectoryAdapter;
import com.calrebex.myvector.ui.news.news.adapter.PicassoProvider;
import com.calrebex.myvector.ui.profile.adapter.OnDetailItemClickListener;

import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Inject;

/**
 * Shows one directory contact, passed by the search screen under "EXTRA_DETAILS_CONTACTS": name,
 * photo and a row per field. The e-mail row's action writes a mail and the phone rows' dial.
 */
public class DirectoryDetailActivity extends BaseActivity implements OnDetailItemClickListener, DirectoryDetailView {

    /**
     * DirectoryAdapter cuts row values longer than this to this many characters plus "...".
     */
    public static int maxValueLength = 30;

    /**
     * Assigned by id in DirectoryDetailActivity_ViewBinding, which is why these fields are not
     * private.
     */
    @BindView(R.id.toolbar) Toolbar toolbar;
    @BindView(R.id.tv_contact_detail_name) TextView tvContactName;
    @BindView(R.id.img_contact_detail) ImageView imgContact;
    @BindView(R.id.rv_contact_detail) RecyclerView rvContactDetail;

    /**
     * Filled by component.inject through the members injector, which takes it from the presenter
     * factory.
     */
    @Inject DirectoryDetailPresenter presenter;

    private DirectoryDetailActivitySubcomponent component;
    private DirectoryAdapter adapter;

    @Override
    protected void initViews() {
        // Each part is passed through checkNotNull, which throws NullPointerException on null
        // before the component is built.
        DaggerDirectoryDetailComponent.Builder builder = DaggerDirectoryDetailComponent.builder();
        builder.appComponent = Preconditions.checkNotNull(((App) getApplication()).getComponent());
        builder.directoryDetailActivityModule = Preconditions.checkNotNull(new DirectoryDetailActivityModule(this));
        if (builder.directoryDetailActivityModule == null) {
            throw new IllegalStateException(DirectoryDetailActivityModule.class.getCanonicalName() + " must be set");
        }
        if (builder.appComponent == null) {
            throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
        }
        component = new DaggerDirectoryDetailComponent(builder, (byte) 0);
        // Sets presenter and the base activity's app field; until this runs, createPresenter and
        // onCreate would see a null presenter.
        component.inject(this);
    }

    @Override
    protected ViewBoundPresenter createPresenter() {
        // Returns the injected presenter, so it is null if called before initViews.
        return presenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_contact_detail;
    }

    @Override
    public Object getComponent() {
        // Returned as Object, so callers cast it to DirectoryDetailActivitySubcomponent
        // themselves.
        return component;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setSupportActionBar(toolbar);
        // getSupportActionBar is non-null here because the toolbar was installed as the action bar
        // on the line above.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        // The constructor replaces the adapter's shared list, so rows are added after it.
        adapter = new DirectoryAdapter(this, presenter.resourceHelper);
        rvContactDetail.setLayoutManager(new LinearLayoutManager(this));
        rvContactDetail.setAdapter(adapter);

        // Without the extra, loadContact is never called, so showContact never runs and the name
        // and photo stay unset.
        DirectoryEmployee contact = getIntent().getParcelableExtra("EXTRA_DETAILS_CONTACTS");
        if (contact != null) {
            presenter.loadContact(contact);
        }
    }

    @Override
    public void showContact(DirectoryEmployee contact, List<VectorItem> rows) {
        tvContactName.setText(contact.name);
        // As in the search list, a URL naming "user.png" is the intranet's default avatar.
        if (contact.imageUrl != null && !contact.imageUrl.isEmpty() && !contact.imageUrl.contains("user.png")) {
            // The placeholder and error drawables are the same, so a failed load looks like a
            // contact without a photo.
            PicassoProvider.get(this)
                    .load(contact.imageUrl)
                    .placeholder(ContextCompat.getDrawable(this, R.drawable.placeholder_profile_normal))
                    .error(ContextCompat.getDrawable(this, R.drawable.placeholder_profile_normal))
                    .into(imgContact, null);
        } else {
            imgContact.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.placeholder_profile_normal));
        }
        // The list is static and read by the adapter, so it is cleared before the new rows go in;
        // otherwise a second call would append a second set of five rows. notifyDataSetChanged
        // redraws every row.
        DirectoryAdapter.contacts.clear();
        DirectoryAdapter.contacts.addAll(rows);
        adapter.notifyDataSetChanged();
    }

    /**
     * DirectoryAdapter calls this from an enabled row's action label.
     */
    @Override
    public void startEditing(VectorItem item) {
        // indexOf finds the first equal row. Position 0 (e-mail) gives a mailto intent; any other
        // index, including -1 for a row not in the list, gives a dial intent. For example, a phone
        // row "55 1234 5678" at position 1 yields "tel:5512345678".
        startActivity(presenter.actionFor(DirectoryAdapter.contacts.indexOf(item), item));
    }

    /**
     * Rows here are read-only, so no edit ever finishes; the adapter never calls this.
     */
    @Override
    public void onEditFinished() {
    }
}
