/*
 * Lists the application-wide objects the root graph exposes, plus the inject method for App.
 * Subcomponent impls keep a reference to this component and wrap its getters in providers. A null
 * result from any getter they use becomes a NullPointerException there.
 */
package com.calrebex.myvector.di;

import com.calrebex.myvector.App;
import com.calrebex.myvector.domain.callback.DetailListener;
import com.calrebex.myvector.domain.callback.ItemListener;
import com.calrebex.myvector.domain.callback.TextListener;
import com.calrebex.myvector.domain.forwarding.FileLoader;
import com.calrebex.myvector.domain.forwarding.ItemLoader;
import com.calrebex.myvector.domain.forwarding.ItemsLoader;
import com.calrebex.myvector.domain.forwarding.ListLoader;
import com.calrebex.myvector.domain.forwarding.PageLoader;
import com.calrebex.myvector.domain.forwarding.ResultHandler;
import com.calrebex.myvector.domain.gateway.RangeLoader;
import com.calrebex.myvector.domain.gateway.Submitter;
import com.calrebex.myvector.domain.remote.ConnectionLoader;
import com.calrebex.myvector.domain.remote.ContentLoader;
import com.calrebex.myvector.domain.remote.RemoteFetcher;
import com.calrebex.myvector.domain.remote.Refresher;
import com.calrebex.myvector.domain.remote.ResponseFetcher;
import com.calrebex.myvector.domain.remote.SettingsLoader;
import com.calrebex.myvector.domain.remote.UserFetcher;
import com.calrebex.myvector.domain.service2.ActionService;
import com.calrebex.myvector.domain.service2.DetailService;
import com.calrebex.myvector.domain.service2.FilterService;
import com.calrebex.myvector.domain.service2.ImputacionService;
import com.calrebex.myvector.domain.service2.ItemService;
import com.calrebex.myvector.domain.service2.ListService;
import com.calrebex.myvector.domain.service2.LookupService;
import com.calrebex.myvector.domain.service2.PayloadService;
import com.calrebex.myvector.domain.service2.RecordService;
import com.calrebex.myvector.domain.service2.RegistrationService;
import com.calrebex.myvector.domain.service2.ReportService;
import com.calrebex.myvector.domain.service2.SessionHandler;
import com.calrebex.myvector.domain.service2.UploadService;
import com.calrebex.myvector.storage.PreferenceStore;
import com.calrebex.myvector.storage.S3TransferManager;
import com.calrebex.myvector.storage.SessionCookieManager;
import com.calrebex.myvector.ui.outlook.agenda.OutlookWebView;
import com.calrebex.myvector.ui.outlook.mail.OutlookMailWebView;
import com.calrebex.myvector.ui.rocketchat.RocketchatWebView;
import com.calrebex.myvector.utils.StringProvider;

public interface AppComponent {

    /**
     * Read by the appProvider of every subcomponent impl, so it must not return null.
     */
    App getApp();

    /**
     * App.initComponent calls this right after storing the component, and App.onCreate relies on
     * the fields it fills.
     */
    void inject(App targetApp);

    /**
     * Named getFileService, but it returns a StringProvider. Rely on the return type.
     */
    StringProvider getFileService();

    /**
     * Wrapped by RocketchatActivitySubcomponentImpl and handed to RocketchatActivity's injector.
     */
    RocketchatWebView getRocketchatViewModel();

    OutlookMailWebView getOutlookMailPresenter();

    OutlookWebView getOutlookAgendaPresenter();

    /**
     * Returns a SessionCookieManager. The PreferenceStore comes from getPreferencesManager
     * instead.
     */
    SessionCookieManager getPreferenceStore();

    /**
     * Source of the PreferenceStore that the subcomponent impls inject into App and, for
     * RoomActivity, into the activity itself.
     */
    PreferenceStore getPreferencesManager();

    /**
     * Its return type is S3TransferManager; rely on that rather than the method name.
     */
    S3TransferManager getKeyStore();

    SettingsLoader getSettingsLoader();

    ConnectionLoader getConnectionLoader();

    RemoteFetcher getRemoteFetcher();

    UserFetcher getUserFetcher();

    ResponseFetcher getResponseFetcher();

    ContentLoader getContentLoader();

    Submitter getSubmitter();

    RangeLoader getRangeLoader();

    ResultHandler getResultHandler();

    ItemLoader getItemLoader();

    ListLoader getListLoader();

    ListService getListService();

    RecordService getRecordService();

    LookupService getLookupService();

    FilterService getFilterService();

    ImputacionService getImputacionService();

    ItemService getItemService();

    ActionService getActionService();

    DetailService getDetailService();

    RegistrationService getRegistrationService();

    ItemsLoader getItemsLoader();

    FileLoader getFileLoader();

    /**
     * Returns a Refresher, which SettingsActivitySubcomponentImpl passes to the SettingsPresenter
     * factory.
     */
    Refresher getEmployeeRepository();

    PageLoader getPageLoader();

    ReportService getReportService();

    PayloadService getPayloadService();

    UploadService getUploadService();

    /**
     * RoomActivitySubcomponentImpl reads this DetailListener, together with the TextListener and
     * ItemListener getters below, to build a RoomPresenter.
     */
    DetailListener getBotRepository();

    /**
     * Supplies the ItemListener, the last listener argument of RoomPresenter's factory.
     */
    ItemListener getRoomRepository();

    /**
     * Supplies the TextListener, passed to RoomPresenter's factory between the DetailListener and
     * the ItemListener.
     */
    TextListener getMessageRepository();

    SessionHandler getSessionHandler();
}
