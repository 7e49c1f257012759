/*
 * Builds the provider graph that injects a ProfileActivity. Everything the profile needs from the
 * app side comes from one AppComponent, read through null-checking factories: App,
 * PreferenceStore, three loaders, a StringProvider and an S3TransferManager. The
 * ProfileActivityModule gives the activity, which is combined with the loaders and the
 * StringProvider in the presenter factory. The final members injector joins the App provider, the
 * presenter provider and the transfer-manager provider, and inject() applies it. The shared
 * AppComponent is read once per factory at construction, so all of them see the same instance.
 */
package com.calrebex.myvector.di;

import com.calrebex.myvector.App;
import com.calrebex.myvector.AppFactory;
import com.calrebex.myvector.AppMembersInjector;
import com.calrebex.myvector.di2.AppHolder;
import com.calrebex.myvector.di2.AppHolderFactory;
import com.calrebex.myvector.di2.AppHolderMembersInjector;
import com.calrebex.myvector.storage.PreferenceStore;
import com.calrebex.myvector.storage.S3TransferManager;
import com.calrebex.myvector.di.module.ProfileActivityFactory;
import com.calrebex.myvector.di.module.ProfileActivityModule;
import com.calrebex.myvector.domain.forwarding.FileLoader;
import com.calrebex.myvector.domain.forwarding.ItemsLoader;
import com.calrebex.myvector.domain.forwarding.ListLoader;
import com.calrebex.myvector.ui.profile.ProfileActivity;
import com.calrebex.myvector.ui.profile.ProfileActivity_MembersInjector;
import com.calrebex.myvector.ui.profile.ProfilePresenter;
import com.calrebex.myvector.ui.profile.ProfilePresenter_Factory;
import com.calrebex.myvector.utils.StringProvider;
import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DaggerProfileComponent implements ProfileActivitySubcomponent {
  private Provider<ProfileActivity> profileActivityProvider;

  private Provider<App> appProvider;

  private MembersInjector<AppHolder> appSupplier;

  private Provider<AppHolder> appHolderProvider;

  private Provider<PreferenceStore> preferenceStoreProvider;

  private MembersInjector<App> appInjector;

  private Provider<App> appSingletonProvider;

  private Provider<ProfilePresenter> profilePresenterProvider;

  private Provider<ListLoader> listLoaderProvider;

  private Provider<ItemsLoader> itemsLoaderProvider;

  private Provider<FileLoader> fileLoaderProvider;

  private Provider<StringProvider> stringProvider;

  private Provider<S3TransferManager> s3TransferManagerProvider;

  private MembersInjector<ProfileActivity> profileInjectorProvider;

  /**
   * An unset appComponent in the builder is captured as null, and the failure shows up only when
   * some factory's get() calls a method on it.
   */
  private DaggerProfileComponent(DaggerProfileComponent_Builder builder)  {
    assert builder != null;
    this.appProvider =
        new Factory<App>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public App get() {
            return Preconditions.checkNotNull(
                appComponent.getApp(), "Cannot return null from a non-@Nullable component method");
          }
        };
    this.appSupplier = AppHolderMembersInjector.create(appProvider);
    this.appHolderProvider = AppHolderFactory.create(appSupplier);
    this.preferenceStoreProvider =
        new Factory<PreferenceStore>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public PreferenceStore get() {
            return Preconditions.checkNotNull(
                appComponent.getPreferencesManager(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    this.appInjector = AppMembersInjector.create(appHolderProvider, preferenceStoreProvider);
    this.appSingletonProvider = AppFactory.create(appInjector);
    // The activity provider comes from the module as it stands when the component is built.
    this.profileActivityProvider = ProfileActivityFactory.create(builder.activityModule);
    this.listLoaderProvider =
        new Factory<ListLoader>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public ListLoader get() {
            return Preconditions.checkNotNull(
                appComponent.getListLoader(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    this.itemsLoaderProvider =
        new Factory<ItemsLoader>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public ItemsLoader get() {
            return Preconditions.checkNotNull(
                appComponent.getItemsLoader(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    this.fileLoaderProvider =
        new Factory<FileLoader>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public FileLoader get() {
            return Preconditions.checkNotNull(
                appComponent.getFileLoader(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    // Despite the field's name, this value comes from getFileService(); checkNotNull makes a null
    // result fail with a NullPointerException.
    this.stringProvider =
        new Factory<StringProvider>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public StringProvider get() {
            return Preconditions.checkNotNull(
                appComponent.getFileService(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    // Arguments follow the presenter factory's order: members injector, activity, list, items and
    // file loaders, then the string provider. Each provider must already be assigned above, or
    // null would be passed in its slot.
    this.profilePresenterProvider =
        ProfilePresenter_Factory.create(
            MembersInjectors.<ProfilePresenter>noOp(),
            profileActivityProvider,
            listLoaderProvider,
            itemsLoaderProvider,
            fileLoaderProvider,
            stringProvider);
    // Filled from the component's getKeyStore() method; it is assigned after the presenter because
    // only the activity injector below uses it.
    this.s3TransferManagerProvider =
        new Factory<S3TransferManager>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public S3TransferManager get() {
            return Preconditions.checkNotNull(
                appComponent.getKeyStore(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    // The activity injector takes three providers, in this order: the App provider, the presenter
    // provider and the transfer-manager provider.
    this.profileInjectorProvider =
        ProfileActivity_MembersInjector.create(
            appSingletonProvider, profilePresenterProvider, s3TransferManagerProvider);
  }

  public DaggerProfileComponent(DaggerProfileComponent_Builder builder, byte unused) {
    this(builder);
  }

  public static DaggerProfileComponent_Builder builder() {
    return new DaggerProfileComponent_Builder();
  }

  @Override
  public void inject(ProfileActivity activity) {
    // Each call runs the full injector chain on the given activity. Factories that call the
    // AppComponent ask it again on every get(), so nothing here is cached by the component itself.
    profileInjectorProvider.injectMembers(activity);
  }

  /**
   * This builder has no build step of its own. Callers set both public fields and pass the builder
   * to the two-argument constructor.
   */
  public static final class DaggerProfileComponent_Builder {
    public ProfileActivityModule activityModule;

    public AppComponent appComponent;

    private DaggerProfileComponent_Builder() {}
  }
}
