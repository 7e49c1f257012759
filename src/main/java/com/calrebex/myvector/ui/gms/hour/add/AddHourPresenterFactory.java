/*
 * Builds AddHourPresenter for dependency injection: create wraps six providers, and each get call
 * takes a fresh value from every provider, passes them to the presenter's constructor in its
 * parameter order and then runs the members injector on the new instance. The asserts in the
 * private constructor check for null providers only when Java assertions are enabled.
 */
package com.calrebex.myvector.ui.gms.hour.add;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import com.calrebex.myvector.domain.service2.DetailService;
import com.calrebex.myvector.domain.service2.PayloadService;
import com.calrebex.myvector.domain.service2.RecordService;
import com.calrebex.myvector.domain.service2.RegistrationService;
import javax.inject.Provider;

public final class AddHourPresenterFactory implements Factory<AddHourPresenter> {
    private final MembersInjector<AddHourPresenter> membersInjector;
    private final Provider<AddHourActivity> activityProvider;
    private final Provider<RecordService> useCaseProvider;
    private final Provider<RegistrationService> hourUseCaseProvider;
    private final Provider<DetailService> workOrderUseCaseProvider;
    private final Provider<PayloadService> projectUseCaseProvider;

    /**
     * The service providers are stored in the order the presenter's constructor takes them:
     * records, registration, detail, payload.
     */
    private AddHourPresenterFactory(MembersInjector<AddHourPresenter> membersInjector, Provider<AddHourActivity> activityProvider, Provider<RecordService> recordServiceProvider, Provider<RegistrationService> projectTypeServiceProvider, Provider<DetailService> workOrderRestServiceProvider, Provider<PayloadService> projectRestServiceProvider) {
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert activityProvider != null;
        this.activityProvider = activityProvider;
        assert recordServiceProvider != null;
        useCaseProvider = recordServiceProvider;
        assert projectTypeServiceProvider != null;
        hourUseCaseProvider = projectTypeServiceProvider;
        assert workOrderRestServiceProvider != null;
        workOrderUseCaseProvider = workOrderRestServiceProvider;
        assert projectRestServiceProvider != null;
        projectUseCaseProvider = projectRestServiceProvider;
    }

    public static Factory<AddHourPresenter> create(MembersInjector<AddHourPresenter> membersInjector, Provider<AddHourActivity> activityProvider, Provider<RecordService> recordServiceProvider, Provider<RegistrationService> projectTypeServiceProvider, Provider<DetailService> workOrderRestServiceProvider, Provider<PayloadService> projectRestServiceProvider) {
        return new AddHourPresenterFactory(membersInjector, activityProvider, recordServiceProvider, projectTypeServiceProvider, workOrderRestServiceProvider, projectRestServiceProvider);
    }

    @Override
    public final AddHourPresenter get() {
        // Every call builds a new presenter, so callers do not share one. Member injection runs
        // after construction, so injected fields are not yet set while the constructor runs.
        return MembersInjectors.injectMembers(membersInjector, new AddHourPresenter(activityProvider.get(),
                useCaseProvider.get(),
                hourUseCaseProvider.get(),
                workOrderUseCaseProvider.get(),
                projectUseCaseProvider.get()));
    }
}
