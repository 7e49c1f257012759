/*
 * Returns the OutlookAgendaActivity stored in an OutlookAgendaActivityModule, as a Dagger Factory.
 */
package com.calrebex.myvector.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.calrebex.myvector.ui.outlook.agenda.OutlookAgendaActivity;

public final class OutlookAgendaActivityFactory implements Factory<OutlookAgendaActivity> {
  private final OutlookAgendaActivityModule module;

  private OutlookAgendaActivityFactory(OutlookAgendaActivityModule module) {
    // Enforced only when assertions are enabled at runtime.
    assert module != null;
    this.module = module;
  }

  @Override
  public OutlookAgendaActivity get() {
    // Reads the field afresh on each get and returns that same reference; a null activity makes
    // Preconditions throw NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.activity, "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<OutlookAgendaActivity> create(OutlookAgendaActivityModule module) {
    return new OutlookAgendaActivityFactory(module);
  }
}
