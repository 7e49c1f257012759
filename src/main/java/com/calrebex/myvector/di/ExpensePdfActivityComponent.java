/*
 * Builds the chain of providers that supplies an ExpensePdfActivity with its dependencies, then
 * injects them on request. The caller sets the public fields of the Builder to an AppComponent and
 * an ExpensePdfActivityModule, and passes the Builder to the public constructor, which runs
 * initialize once. The App comes from AppComponent.getApp() and goes through the AppHolder and App
 * injectors and AppFactory. The presenter is built from the module's activity provider. Each
 * inject call hands the activity to pdfInjector, which was built from those two providers.
 */
package com.calrebex.myvector.di;

import com.calrebex.myvector.App;
import com.calrebex.myvector.AppFactory;
import com.calrebex.myvector.AppMembersInjector;
import com.calrebex.myvector.di.module.ExpensePdfActivityModule;
import com.calrebex.myvector.di.module.ProvideExpensePdfActivityFactory;
import com.calrebex.myvector.di2.AppHolder;
import com.calrebex.myvector.di2.AppHolderFactory;
import com.calrebex.myvector.di2.AppHolderMembersInjector;
import com.calrebex.myvector.storage.PreferenceStore;
import com.calrebex.myvector.ui.gms.expenses.pdf.ExpensePdfActivity;
import com.calrebex.myvector.ui.gms.expenses.pdf.ExpensePdfActivity_MembersInjector;
import com.calrebex.myvector.ui.gms.expenses.pdf.ExpensePdfPresenter;
import com.calrebex.myvector.ui.gms.expenses.pdf.ExpensePdfPresenter_Factory;
import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ExpensePdfActivityComponent implements ExpensePdfActivitySubcomponent {
  private MembersInjector<AppHolder> appModuleProvider;

  private Provider<App> appProvider;

  private Provider<AppHolder> repositoryProvider;

  private Provider<PreferenceStore> networkProvider;

  private MembersInjector<App> serviceProvider;

  private Provider<App> contextProvider;

  private Provider<ExpensePdfActivity> activityProvider;

  private Provider<ExpensePdfPresenter> pdfPresenterProvider;

  private MembersInjector<ExpensePdfActivity> pdfInjector;

  private ExpensePdfActivityComponent(Builder builder) {
    // The assert runs only when the JVM has assertions enabled; without them a null builder fails
    // in initialize with a NullPointerException when the first Factory reads builder.appComponent.
    assert builder != null;
    initialize(builder);
  }

  // Accessor used by callers outside this class to build the component.
  public ExpensePdfActivityComponent(Builder builder, byte unused) {
    this(builder);
  }

  public static Builder builder() {
    // The returned Builder has module and appComponent both null, so both must be assigned before
    // the Builder reaches the constructor.
    return new Builder((byte) 0);
  }

  /**
   * The unchecked warning comes from casting MembersInjectors.noOp() to the presenter's injector
   * type. Each create call takes fields assigned on earlier lines, so moving a line above the line
   * that assigns its argument would pass null into that factory.
   */
  @SuppressWarnings({"unchecked", "rawtypes"})
  private void initialize(final Builder builder) {

    this.appProvider = new Factory<App>() {
      // The field initializer copies builder.appComponent when this Factory is created, so
      // assigning the Builder field later has no effect here. A null AppComponent is not detected
      // until get() is called.
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public App get() {
        // getApp() is called again on every get(). If it returns null, checkNotNull throws a
        // NullPointerException with this message.
        return Preconditions.checkNotNull(
            appComponent.getApp(),
            "Cannot return null from a non-@Nullable component method");
      }
    };
    this.appModuleProvider = AppHolderMembersInjector.create(appProvider);
    this.repositoryProvider = AppHolderFactory.create(appModuleProvider);
    this.networkProvider = new Factory<PreferenceStore>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public PreferenceStore get() {
        return Preconditions.checkNotNull(
            appComponent.getPreferencesManager(),
            "Cannot return null from a non-@Nullable component method");
      }
    };
    this.serviceProvider = AppMembersInjector.create(repositoryProvider, networkProvider);
    this.contextProvider = AppFactory.create(serviceProvider);
    this.activityProvider = ProvideExpensePdfActivityFactory.create(builder.module);
    // Because the injector is a no-op, nothing is injected into the presenter after it is built.
    // Its only other input is the activity supplied by the module.
    this.pdfPresenterProvider = ExpensePdfPresenter_Factory.create((MembersInjector<ExpensePdfPresenter>) MembersInjectors.<ExpensePdfPresenter>noOp(), activityProvider);
    this.pdfInjector = ExpensePdfActivity_MembersInjector.create(contextProvider, pdfPresenterProvider);
  }

  @Override
  public void inject(ExpensePdfActivity activity) {
    pdfInjector.injectMembers(activity);
  }

  public static final class Builder {
    /**
     * Read once, during initialize, by ProvideExpensePdfActivityFactory.create.
     */
    public ExpensePdfActivityModule module;

    public AppComponent appComponent;

    private Builder() {}

    /**
     * The byte argument is ignored. It only lets builder() reach a constructor that differs from
     * the private no-argument one.
     */
    Builder(byte unused) {
      this();
    }
  }
}
