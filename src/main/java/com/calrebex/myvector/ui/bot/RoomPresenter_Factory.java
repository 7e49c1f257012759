/*
 * Builds a new RoomPresenter on each get. It pulls the activity and three services from their
 * providers, passes them to the constructor, then runs the members injector over the new instance
 * before returning it. create is the only way to obtain one, and the asserts reject null arguments
 * only when assertions are enabled.
 */
package com.calrebex.myvector.ui.bot;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import com.calrebex.myvector.domain.callback.DetailListener;
import com.calrebex.myvector.domain.callback.ItemListener;
import com.calrebex.myvector.domain.callback.TextListener;

import javax.inject.Provider;

public final class RoomPresenter_Factory implements Factory<RoomPresenter> {
  private final MembersInjector<RoomPresenter> membersInjector;

  private final Provider<RoomActivity> activityProvider;

  private final Provider<DetailListener> messageServiceProvider;

  private final Provider<TextListener> socketServiceProvider;

  private final Provider<ItemListener> userServiceProvider;

  private RoomPresenter_Factory(MembersInjector<RoomPresenter> membersInjector,
      Provider<RoomActivity> activityProvider,
      Provider<DetailListener> messageServiceProvider,
      Provider<TextListener> socketServiceProvider,
      Provider<ItemListener> userServiceProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert activityProvider != null;
    this.activityProvider = activityProvider;
    assert messageServiceProvider != null;
    this.messageServiceProvider = messageServiceProvider;
    assert socketServiceProvider != null;
    this.socketServiceProvider = socketServiceProvider;
    assert userServiceProvider != null;
    this.userServiceProvider = userServiceProvider;
  }

  @Override
  public RoomPresenter get() {
    // Constructor arguments come first and member injection second, so any injected fields are set
    // only after the constructor has run.
    return MembersInjectors.injectMembers(
        membersInjector,
        new RoomPresenter(
            activityProvider.get(),
            messageServiceProvider.get(),
            socketServiceProvider.get(),
            userServiceProvider.get()));
  }

  /**
   * Arguments must arrive in constructor order: the activity, then the message, socket and user
   * services.
   */
  public static Factory<RoomPresenter> create(MembersInjector<RoomPresenter> membersInjector,
      Provider<RoomActivity> activityProvider,
      Provider<DetailListener> messageServiceProvider,
      Provider<TextListener> socketServiceProvider,
      Provider<ItemListener> userServiceProvider) {
    return new RoomPresenter_Factory(
        membersInjector,
        activityProvider,
        messageServiceProvider,
        socketServiceProvider,
        userServiceProvider);
  }
}
