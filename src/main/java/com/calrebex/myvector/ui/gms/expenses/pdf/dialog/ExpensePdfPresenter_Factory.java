/*
 * Builds an ExpensePdfPresenter for injection: each get call creates a new presenter from the
 * activity, action service and upload store providers, then runs the members injector on it before
 * returning it. create wraps the private constructor, whose asserts check the providers only when
 * Java assertions are enabled.
 */
package com.calrebex.myvector.ui.gms.expenses.pdf.dialog;

import com.calrebex.myvector.domain.service2.ActionService;
import com.calrebex.myvector.domain.service2.UploadService;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ExpensePdfPresenter_Factory
        implements
        Factory<ExpensePdfPresenter> {

    private final MembersInjector<ExpensePdfPresenter> membersInjector;

    private final Provider<ExpensePdfDialogActivity> activityProvider;

    private final Provider<ActionService> apiServiceProvider;

    private final Provider<UploadService> pdfStoreProvider;

    private ExpensePdfPresenter_Factory(MembersInjector<ExpensePdfPresenter> membersInjector, Provider<ExpensePdfDialogActivity> activityProvider,
                                        Provider<ActionService> apiServiceProvider, Provider<UploadService> pdfStoreProvider) {
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert activityProvider != null;
        this.activityProvider = activityProvider;
        assert apiServiceProvider != null;
        this.apiServiceProvider = apiServiceProvider;
        assert pdfStoreProvider != null;
        this.pdfStoreProvider = pdfStoreProvider;
    }

    @Override
    public ExpensePdfPresenter get() {

        // The three providers are read on every call, so each presenter gets whatever they supply
        // at that moment.
        return MembersInjectors.injectMembers(membersInjector, new ExpensePdfPresenter(activityProvider.get(), apiServiceProvider.get(), pdfStoreProvider.get()));
    }

    public static Factory<ExpensePdfPresenter> create(MembersInjector<ExpensePdfPresenter> membersInjector, Provider<ExpensePdfDialogActivity> activityProvider,
                                                      Provider<ActionService> apiServiceProvider, Provider<UploadService> pdfStoreProvider) {

        return new ExpensePdfPresenter_Factory(membersInjector, activityProvider, apiServiceProvider, pdfStoreProvider);
    }
}
