/*
 * Settings screen: it hosts a preference fragment under a toolbar, offers a log-out row, and wires
 * preference clicks and changes to actions. initViews builds the activity's component and injects
 * the presenter, whose logoutUseCase the log-out dialog uses. The nested fragment loads the
 * general preferences. On click it opens the about screen, a store page or a share sheet, and it
 * turns the push-notification switch into a OneSignal subscription change.
 */
package com.calrebex.myvector.ui.settings;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceFragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.CustomEvent;
import com.onesignal.OneSignal;
import com.calrebex.myvector.App;
import com.calrebex.myvector.R;
import com.calrebex.myvector.di.AppComponent;
import com.calrebex.myvector.di.SettingsActivitySubcomponentImpl;
import com.calrebex.myvector.di.SettingsActivitySubcomponent;
import com.calrebex.myvector.di.module.SettingsActivityModule;
import com.calrebex.myvector.ui.base.BaseActivity;
import com.calrebex.myvector.ui.base.ViewBoundPresenter;
import com.calrebex.myvector.ui.settings.about.AboutActivity;

import dagger.internal.Preconditions;

import java.util.Map;

import javax.inject.Inject;

public class SettingsActivity extends BaseActivity implements Preference.OnPreferenceClickListener, SettingsView {

    @Inject
    SettingsPresenter presenter;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_section_title)
    TextView toolBarTitle;
    @BindView(R.id.rl_log_out)
    RelativeLayout rlLogOut;
    private SettingsActivitySubcomponent component;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A new SettingsFragment replaces whatever the container holds each time onCreate runs;
        // commit schedules the change rather than applying it at once.
        getFragmentManager().beginTransaction()
                .replace(R.id.fragment_container, new SettingsFragment())
                .commit();

        setSupportActionBar(toolbar);


        // The visible title comes from toolBarTitle, so the action bar's own title is hidden and
        // only the up arrow is shown.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        toolBarTitle.setText(getString(R.string.title_activity_settings));
        // menuHidden is inherited; it is set here and cleared again in onBackPressed.
        menuHidden = true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_settings;
    }

    @Override
    protected void initViews() {
        // Builds the activity component and injects this activity
        SettingsActivitySubcomponentImpl.Builder builder = SettingsActivitySubcomponentImpl.builder();
        // The application component is the parent of this subcomponent, and the module is built
        // from this activity.
        builder.component = Preconditions.checkNotNull(((App) getApplication()).getComponent());
        builder.apiModule = Preconditions.checkNotNull(new SettingsActivityModule(this));
        if (builder.apiModule == null) {
            throw new IllegalStateException(SettingsActivityModule.class.getCanonicalName() + " must be set");
        }
        if (builder.component == null) {
            throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
        }
        component = new SettingsActivitySubcomponentImpl(builder, (byte) 0);
        // Fills presenter, and the app through the base helper, via the members injector;
        // createPresenter returns null before this has run.
        component.inject(this);

    }

    @Override
    protected ViewBoundPresenter createPresenter() {
        return presenter;
    }

    @Override
    public Object getComponent() {
        return component;
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returns true without inflating anything, so this activity adds no menu items of its own.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            // settings_action opens another SettingsActivity on top of this one.
            case R.id.settings_action:
                startActivity(new Intent(this,SettingsActivity.class));
                break;
            // The up arrow is handled like back, which also clears menuHidden.
            case android.R.id.home:
                onBackPressed();
                break;
            default:
                // Any other id goes to the base class and its result is passed on; the two handled
                // ids return true.
                return super.onOptionsItemSelected(item);
        }

        return true;
    }


    @OnClick(R.id.rl_log_out)
    public void logOutClicked() {

        // The dialog asks for confirmation; only the positive button logs out.
        new AlertDialog.Builder(this)
                .setTitle(getResources().getString(R.string.profile_logout_title))
                .setMessage(getResources().getString(R.string.profile_logout_message))
                .setPositiveButton(R.string.profile_logout_close_session, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // refresh runs on the presenter's logout Refresher before the inherited
                        // logout step; the custom event goes to Answers after both.
                        presenter.logoutUseCase.refresh();
                        logout();
                        Answers.getInstance().logCustom(new CustomEvent("logout"));

                    }
                })
                .setNegativeButton(R.string.profile_logout_cancel, new DialogInterface.OnClickListener() {
                    // Cancel does nothing beyond the dialog's default dismissal.
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                })
                .show();
    }

    @Override
    public void onBackPressed() {
        // menuHidden is cleared after the base back handling, which may already have started
        // finishing the activity.
        super.onBackPressed();
        menuHidden = false;

    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        // Returns false, so a click passed here is not consumed.
        return false;
    }

    /**
     * Shows pref_general and reacts to its entries. Three keyed entries open other screens on
     * click, and stored preferences report value changes to onPreferenceChange.
     */
    public static final class SettingsFragment extends PreferenceFragment implements Preference.OnPreferenceChangeListener, Preference.OnPreferenceClickListener {

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            addPreferencesFromResource(R.xml.pref_general);

            // findPreference returns null for a key absent from pref_general, so each of these
            // three keys must exist in that XML or this line throws.
            getPreferenceManager().findPreference(getString(R.string.settings_about_my_vector)).setOnPreferenceClickListener(this);
            getPreferenceManager().findPreference(getString(R.string.settings_about_other_apps)).setOnPreferenceClickListener(this);
            getPreferenceManager().findPreference(getString(R.string.settings_about_share_me)).setOnPreferenceClickListener(this);

            // Only keys that already hold a value in the shared preferences at this point get the
            // change listener. Keys with no matching preference are skipped by the null check.
            Map<String, ?> prefs = getPreferenceManager().getSharedPreferences().getAll();
            for (String key : prefs.keySet()) {
                Preference pref = getPreferenceManager().findPreference(key);
                if (pref != null) {
                    pref.setOnPreferenceChangeListener(this);
                }
            }
        }


        @Override
        public boolean onPreferenceChange(Preference preference, Object value) {
            // Returning true lets the new value be stored. Only the push-notification key has a
            // side effect, and its value is cast to Boolean, so that key must belong to a
            // two-state preference.
            switch (preference.getKey()) {
                case "KEY_PUSH_NOTIFICATIONS":
                    OneSignal.setSubscription((Boolean) value);
                    break;
                default:
                    break;
            }

            return true;
        }

        @Override
        public boolean onPreferenceClick(Preference preference) {

            // Keys are compared with string resources, so these branches follow the keys set in
            // pref_general; a clicked preference matching none of them still returns true.
            if (preference.getKey().equals(getString(R.string.settings_about_my_vector))) {
                startActivity(new Intent(getActivity().getApplicationContext(), AboutActivity.class));
            } else if (preference.getKey().equals(getString(R.string.settings_about_other_apps))) {
                // Opens the developer's store page in whatever app handles that address.
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse("https://play.google.com/store/apps/developer?id=Example%20Developer&hl=es"));
                startActivity(i);
            } else if (preference.getKey().equals(getString(R.string.settings_about_share_me))) {
                Intent i = new Intent(Intent.ACTION_SEND);
                // FLAG_ACTIVITY_NEW_TASK starts the share target in its own task.
                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                i.setType("text/plain");
                i.putExtra(android.content.Intent.EXTRA_TEXT, getString(R.string.settings_about_share_text));
                startActivity(i);
            }
            return true;
        }
    }

}
