/*
 * Wires RoomActivity's dependencies from the application component and a RoomActivityModule. Five
 * anonymous factories forward to AppComponent getters and reject null results. Together with the
 * activity from the module, they feed RoomPresenter's factory. The presenter, an App and the
 * PreferenceStore then go to the activity's members injector. All wiring happens in the
 * constructor, and inject only applies it to the given activity.
 */
package com.calrebex.myvector.di;

import com.calrebex.myvector.App;
import com.calrebex.myvector.AppFactory;
import com.calrebex.myvector.AppMembersInjector;
import com.calrebex.myvector.di.module.RoomActivityFactory;
import com.calrebex.myvector.di.module.RoomActivityModule;
import com.calrebex.myvector.di2.AppHolder;
import com.calrebex.myvector.di2.AppHolderFactory;
import com.calrebex.myvector.di2.AppHolderMembersInjector;
import com.calrebex.myvector.domain.callback.DetailListener;
import com.calrebex.myvector.domain.callback.ItemListener;
import com.calrebex.myvector.domain.callback.TextListener;
import com.calrebex.myvector.storage.PreferenceStore;
import com.calrebex.myvector.ui.bot.RoomActivity;
import com.calrebex.myvector.ui.bot.RoomActivity_MembersInjector;
import com.calrebex.myvector.ui.bot.RoomPresenter;
import com.calrebex.myvector.ui.bot.RoomPresenter_Factory;
import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class RoomActivitySubcomponentImpl implements RoomActivitySubcomponent {
    private Provider<App> appProvider;
    private MembersInjector<AppHolder> appHolderMembersInjector;
    private Provider<AppHolder> appHolderProvider;
    private Provider<PreferenceStore> preferenceStoreProvider;
    private MembersInjector<App> appMembersInjector;
    private Provider<App> appSingletonProvider;
    private Provider<RoomActivity> roomActivityProvider;
    private Provider<DetailListener> detailListenerProvider;
    private Provider<TextListener> textListenerProvider;
    private Provider<ItemListener> itemListenerProvider;
    private Provider<RoomPresenter> roomPresenterProvider;
    private MembersInjector<RoomActivity> roomActivityMembersInjector;

    /**
     * builder.component is captured when each anonymous factory is created, so it must be set
     * first. A null component surfaces as a NullPointerException on the first get(), not here.
     */
    private RoomActivitySubcomponentImpl(Builder builder) {
        assert builder != null;
        appProvider = new Factory<App>() {
            private final AppComponent component = builder.component;

            @Override
            public App get() {
                return Preconditions.checkNotNull(component.getApp(), "Cannot return null from a non-@Nullable component method");
            }
        };

        // appProvider must exist before this injector and the App chain below are built.
        appHolderMembersInjector = AppHolderMembersInjector.create(appProvider);
        this.appHolderProvider =
                AppHolderFactory.create(appHolderMembersInjector);

        // This provider serves two consumers: App injection and the RoomActivity injector.
        preferenceStoreProvider = new Factory<PreferenceStore>() {
            private final AppComponent component = builder.component;

            @Override
            public PreferenceStore get() {
                return Preconditions.checkNotNull(component.getPreferencesManager(), "Cannot return null from a non-@Nullable component method");
            }
        };

        appMembersInjector = AppMembersInjector.create(appHolderProvider, preferenceStoreProvider);
        // AppFactory constructs a new App on each get(), distinct from the one that appProvider
        // forwards.
        appSingletonProvider = AppFactory.create(appMembersInjector);

        // Reads builder.apiModule now, so a module set afterwards is not seen.
        roomActivityProvider =
                RoomActivityFactory.create(builder.apiModule);

        // The three listener providers map DetailListener, TextListener and ItemListener to
        // getBotRepository, getMessageRepository and getRoomRepository respectively.
        detailListenerProvider = new Factory<DetailListener>() {
            private final AppComponent component = builder.component;

            @Override
            public DetailListener get() {
                return Preconditions.checkNotNull(component.getBotRepository(), "Cannot return null from a non-@Nullable component method");
            }
        };

        textListenerProvider = new Factory<TextListener>() {
            private final AppComponent component = builder.component;

            @Override
            public TextListener get() {
                return Preconditions.checkNotNull(component.getMessageRepository(), "Cannot return null from a non-@Nullable component method");
            }
        };

        itemListenerProvider = new Factory<ItemListener>() {
            private final AppComponent component = builder.component;

            @Override
            public ItemListener get() {
                return Preconditions.checkNotNull(component.getRoomRepository(), "Cannot return null from a non-@Nullable component method");
            }
        };

        // Argument order matters: a no-op members injector, then the activity, the detail
        // listener, the text listener and the item listener.
        roomPresenterProvider =
                RoomPresenter_Factory.create(
                        MembersInjectors.<RoomPresenter>noOp(), roomActivityProvider, detailListenerProvider, textListenerProvider, itemListenerProvider);

        // The PreferenceStore reaches the activity directly here, in addition to being injected
        // into the App.
        roomActivityMembersInjector =
                RoomActivity_MembersInjector.create(
                        appSingletonProvider, roomPresenterProvider, preferenceStoreProvider);
    }

    // The byte parameter only sets this constructor apart from the private one.
    public RoomActivitySubcomponentImpl(Builder builder, byte ignored) {
        this(builder);
    }

    /**
     * Each call asks every provider again; nothing in this class caches.
     */
    @Override
    public void inject(RoomActivity activity) {
        roomActivityMembersInjector.injectMembers(activity);
    }

    /**
     * A plain holder with no build method. Set component and apiModule, then pass the holder to
     * the public constructor.
     */
    public static final class Builder {
        public AppComponent component;
        public RoomActivityModule apiModule;

        private Builder() {
        }

        Builder(byte ignored) {
            this();
        }
    }

    /**
     * Entry point for callers outside the package, since Builder's constructors are not public.
     */
    public static Builder builder() {
        return new Builder((byte) 0);
    }
}
