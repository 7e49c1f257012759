/*
 * Wires the application-wide object graph: the private constructor turns the modules held in a
 * Builder into one Provider per dependency, feeding earlier providers into later factories, and
 * the getters and inject(App) serve objects by calling those providers. Data runs from Context and
 * the session cookie manager through two interceptor lists into one OkHttpClient provider. From
 * there it goes into five Retrofit providers, four repositories, and the services, loaders,
 * listeners and handlers built on them. The class caches nothing itself, so whether a getter
 * returns a shared or a fresh instance is up to the factory behind it. The Builder's fields must
 * be set before construction.
 */
package com.calrebex.myvector.di;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.calrebex.myvector.App;
import com.calrebex.myvector.AppMembersInjector;
import com.calrebex.myvector.di.module.ProvideS3TransferManagerFactory;
import com.calrebex.myvector.di.module.ProvideRecordServiceFactory;
import com.calrebex.myvector.di.module.ProvideResultHandlerFactory;
import com.calrebex.myvector.di.module.ProvideGmsRepositoryFactory;
import com.calrebex.myvector.di.module.AppModule;
import com.calrebex.myvector.di.module.ProvidePageLoaderFactory;
import com.calrebex.myvector.di.module.ProvideListServiceFactory;
import com.calrebex.myvector.di.module.ProvideDocumentRepositoryFactory;
import com.calrebex.myvector.di.module.ProvideResponseFetcherFactory;
import com.calrebex.myvector.di.module.ProvideStringProviderFactory;
import com.calrebex.myvector.di.module.ContextFactory;
import com.calrebex.myvector.di.module.ProvideSessionHandlerFactory;
import com.calrebex.myvector.di.module.ProvideImageHandlerFactory;
import com.calrebex.myvector.di.module.ProvideRangeLoaderFactory;
import com.calrebex.myvector.di.module.ProvideDetailServiceFactory;
import com.calrebex.myvector.di.module.ProvideSettingsLoaderFactory;
import com.calrebex.myvector.di.module.ProvideReportHandlerFactory;
import com.calrebex.myvector.di.module.ProvideFilterServiceFactory;
import com.calrebex.myvector.di.module.ProvideRemoteFetcherFactory;
import com.calrebex.myvector.di.module.ProvideUserFetcherFactory;
import com.calrebex.myvector.di.module.PreferencesFactory;
import com.calrebex.myvector.di.module.PreferencesModule;
import com.calrebex.myvector.di.module.ProvideItemLoaderFactory;
import com.calrebex.myvector.di.module.ProvideAgendaFragmentFactory;
import com.calrebex.myvector.di.module.ProvideSessionCookieManagerFactory;
import com.calrebex.myvector.di.module.ProvidePreferenceStoreFactory;
import com.calrebex.myvector.di.module.AppFactory;
import com.calrebex.myvector.di.module.ProvideDetailListenerFactory;
import com.calrebex.myvector.di.module.ProvideFileLoaderFactory;
import com.calrebex.myvector.di.module.ProvideImputacionServiceFactory;
import com.calrebex.myvector.di.module.ProvideItemServiceFactory;
import com.calrebex.myvector.di.module.ProvideItemsLoaderFactory;
import com.calrebex.myvector.di.module.ProvideListLoaderFactory;
import com.calrebex.myvector.di.module.ProvideMailFragmentFactory;
import com.calrebex.myvector.di.module.ProvideRegistrationServiceFactory;
import com.calrebex.myvector.di.module.ProvideTrendsRepositoryFactory;
import com.calrebex.myvector.di.module.ProvideReportServiceFactory;
import com.calrebex.myvector.di.module.ProvideRocketChatFactory;
import com.calrebex.myvector.di.module.ProvideTextListenerFactory;
import com.calrebex.myvector.di.module.ProvideUploadServiceFactory;
import com.calrebex.myvector.di.module.ProvideSubmitterFactory;
import com.calrebex.myvector.di.module.ProvideBotRepositoryFactory;
import com.calrebex.myvector.di.module.ProvidePayloadServiceFactory;
import com.calrebex.myvector.di.module.ProvideItemListenerFactory;
import com.calrebex.myvector.di.module.ProvideConnectionLoaderFactory;
import com.calrebex.myvector.di.module.ProvideRefresherFactory;
import com.calrebex.myvector.di.module.ProvideActionServiceFactory;
import com.calrebex.myvector.di.module.ProvideContentLoaderFactory;
import com.calrebex.myvector.di.module.ProvideLookupServiceFactory;
import com.calrebex.myvector.domain.interceptor.CookieInterceptor;
import com.calrebex.myvector.domain.interceptor.RequestAuthInterceptor;
import com.calrebex.myvector.domain.interceptor.SessionExpiryInterceptor;
import com.calrebex.myvector.domain.remote2.BotRepository;
import com.calrebex.myvector.domain.remote2.DocumentRepository;
import com.calrebex.myvector.domain.remote2.GmsRepository;
import com.calrebex.myvector.domain.remote2.TrendsRepository;
import com.calrebex.myvector.domain.callback.DetailListener;
import com.calrebex.myvector.domain.callback.ItemListener;
import com.calrebex.myvector.domain.callback.TextListener;
import com.calrebex.myvector.domain.remote.ConnectionLoader;
import com.calrebex.myvector.domain.remote.ContentLoader;
import com.calrebex.myvector.domain.remote.Refresher;
import com.calrebex.myvector.domain.remote.RemoteFetcher;
import com.calrebex.myvector.domain.remote.ResponseFetcher;
import com.calrebex.myvector.domain.remote.SettingsLoader;
import com.calrebex.myvector.domain.remote.UserFetcher;
import com.calrebex.myvector.domain.service2.ActionService;
import com.calrebex.myvector.domain.service2.DetailService;
import com.calrebex.myvector.domain.service2.FilterService;
import com.calrebex.myvector.domain.service2.ImageHandler;
import com.calrebex.myvector.domain.service2.ImputacionService;
import com.calrebex.myvector.domain.service2.ItemService;
import com.calrebex.myvector.domain.service2.ListService;
import com.calrebex.myvector.domain.service2.LookupService;
import com.calrebex.myvector.domain.service2.PayloadService;
import com.calrebex.myvector.domain.service2.RecordService;
import com.calrebex.myvector.domain.service2.RegistrationService;
import com.calrebex.myvector.domain.service2.ReportHandler;
import com.calrebex.myvector.domain.service2.ReportService;
import com.calrebex.myvector.domain.service2.SessionHandler;
import com.calrebex.myvector.domain.service2.UploadService;
import com.calrebex.myvector.domain.forwarding.FileLoader;
import com.calrebex.myvector.domain.forwarding.ItemLoader;
import com.calrebex.myvector.domain.forwarding.ItemsLoader;
import com.calrebex.myvector.domain.forwarding.ListLoader;
import com.calrebex.myvector.domain.forwarding.PageLoader;
import com.calrebex.myvector.domain.forwarding.ResultHandler;
import com.calrebex.myvector.domain.gateway.RangeLoader;
import com.calrebex.myvector.domain.gateway.Submitter;
import com.calrebex.myvector.di3.NetworkModule;
import com.calrebex.myvector.di3.ProvideRequestAuthInterceptorFactory;
import com.calrebex.myvector.di3.ProvideSessionExpiryInterceptorFactory;
import com.calrebex.myvector.di3.ProvideCookieInterceptorFactory;
import com.calrebex.myvector.di3.ProvideHttpLoggingInterceptorFactory;
import com.calrebex.myvector.di3.ProvideInterceptorListFactory;
import com.calrebex.myvector.di3.ProvideInterceptorsFactory;
import com.calrebex.myvector.di2.AppHolder;
import com.calrebex.myvector.di2.AppHolderFactory;
import com.calrebex.myvector.di2.AppHolderMembersInjector;
import com.calrebex.myvector.di2.DirectLineRetrofitFactory;
import com.calrebex.myvector.di2.GmsRetrofitFactory;
import com.calrebex.myvector.di2.IntranetRetrofitFactory;
import com.calrebex.myvector.di2.IntranetScalarsRetrofitFactory;
import com.calrebex.myvector.di2.OkHttpClientFactory;
import com.calrebex.myvector.di2.TrendsRetrofitFactory;
import com.calrebex.myvector.storage.PreferenceStore;
import com.calrebex.myvector.storage.S3TransferManager;
import com.calrebex.myvector.storage.SessionCookieManager;
import com.calrebex.myvector.ui.outlook.agenda.OutlookWebView;
import com.calrebex.myvector.ui.outlook.mail.OutlookMailWebView;
import com.calrebex.myvector.ui.rocketchat.RocketchatWebView;
import com.calrebex.myvector.utils.StringProvider;
import com.calrebex.myvector.utils.gson.GsonModule;
import com.calrebex.myvector.utils.gson.GsonProvider;
import com.calrebex.myvector.utils.gson.GsonSettingsProvider;

import dagger.MembersInjector;

import java.util.List;

import javax.inject.Provider;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;

/**
 * Each public method only forwards to one provider or members injector. Every field is assigned
 * once, in the private constructor, so after construction nothing in the component changes.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Injects the App from appProvider into an AppHolder; appHolderProvider is built on it and
   * appSetter on that, so inject(App) ends up calling appProvider through this chain.
   */
  private MembersInjector<AppHolder> appHolderMembersInjector;

  private Provider<AppHolder> appHolderProvider;

  private Provider<App> appProvider;

  /**
   * Yields the PreferenceStore from AppModule; appSetter and the S3 transfer manager factory both
   * take it, and getPreferencesManager returns it, which is how subcomponents reach it.
   */
  private Provider<PreferenceStore> preferencesProvider;

  private MembersInjector<App> appSetter;

  /**
   * Context from AppModule, read by the SharedPreferences factory and the OkHttpClient factory.
   */
  private Provider<Context> contextProvider;

  /**
   * Built from PreferencesModule and contextProvider; this is the only place that module is read.
   */
  private Provider<SharedPreferences> sharedPreferencesProvider;

  private Provider<StringProvider> stringProvider;

  /**
   * This and the two Outlook WebView providers below come from AppModule alone and take no other
   * provider.
   */
  private Provider<RocketchatWebView> rocketchatViewProvider;

  private Provider<OutlookMailWebView> outlookMailViewProvider;

  private Provider<OutlookWebView> outlookAgendaViewProvider;

  /**
   * Shared by the cookie, request-auth and session-expiry interceptors, the trends and document
   * repositories and the Refresher; getPreferenceStore returns it.
   */
  private Provider<SessionCookieManager> sessionCookieManagerProvider;

  /**
   * Built from AppModule and preferencesProvider; the GMS repository also takes it, and
   * getKeyStore returns it.
   */
  private Provider<S3TransferManager> s3TransferManagerProvider;

  private Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider;

  /**
   * The list built around the HTTP logging interceptor, passed to the OkHttpClient factory beside
   * networkInterceptorsProvider.
   */
  private Provider<List<Interceptor>> interceptorListProvider;

  private Provider<CookieInterceptor> cookieInterceptorProvider;

  private Provider<RequestAuthInterceptor> requestAuthInterceptorProvider;

  private Provider<SessionExpiryInterceptor> sessionExpiryInterceptorProvider;

  /**
   * List provider built from the cookie, request-auth and session-expiry interceptor providers,
   * for the OkHttpClient factory.
   */
  private Provider<List<Interceptor>> networkInterceptorsProvider;

  /**
   * The one client provider that all five Retrofit providers take, so a change to the interceptors
   * or client settings reaches every Retrofit built here.
   */
  private Provider<OkHttpClient> okHttpClientProvider;

  /**
   * Yields a GsonBuilder from GsonModule; gsonSettingsProvider builds its Gson on top of it.
   */
  private Provider<GsonBuilder> gsonProvider;

  /**
   * Supplies the Gson taken by four of the five Retrofit providers; the intranet scalars one does
   * not take it.
   */
  private Provider<Gson> gsonSettingsProvider;

  /**
   * The trends Retrofit from TrendsRetrofitFactory; only trendsRepositoryProvider reads it.
   */
  private Provider<Retrofit> retrofitProvider;

  /**
   * Built from the trends Retrofit and the session cookie manager; backs the settings loader, user
   * fetcher, submitter and range loader providers.
   */
  private Provider<TrendsRepository> trendsRepositoryProvider;

  private Provider<SettingsLoader> settingsLoaderProvider;

  private Provider<Retrofit> gmsRetrofitProvider;

  /**
   * Built from the GMS Retrofit and the S3 transfer manager; every provider of a domain.service2
   * type, plus the connection loader and remote fetcher, is built on it.
   */
  private Provider<GmsRepository> gmsRepositoryProvider;

  private Provider<ConnectionLoader> connectionLoaderProvider;

  private Provider<RemoteFetcher> remoteFetcherProvider;

  private Provider<UserFetcher> userFetcherProvider;

  private Provider<Retrofit> intranetRetrofitProvider;

  /**
   * Unlike the other Retrofit providers it is built without the Gson provider;
   * documentRepositoryProvider takes it next to intranetRetrofitProvider.
   */
  private Provider<Retrofit> intranetScalarsRetrofitProvider;

  /**
   * Built from both intranet Retrofits and the session cookie manager; backs the response fetcher,
   * content loader, result handler and the item, list, items, file and page loaders.
   */
  private Provider<DocumentRepository> documentRepositoryProvider;

  private Provider<ResponseFetcher> responseFetcherProvider;

  private Provider<ContentLoader> contentLoaderProvider;

  private Provider<Submitter> submitterProvider;

  private Provider<RangeLoader> rangeLoaderProvider;

  private Provider<ResultHandler> resultHandlerProvider;

  private Provider<ItemLoader> itemLoaderProvider;

  private Provider<ListLoader> listLoaderProvider;

  private Provider<ReportHandler> reportHandlerProvider;

  private Provider<ListService> listServiceProvider;

  private Provider<RecordService> recordServiceProvider;

  private Provider<LookupService> lookupServiceProvider;

  private Provider<FilterService> filterServiceProvider;

  private Provider<ImputacionService> imputacionServiceProvider;

  private Provider<ItemService> itemServiceProvider;

  private Provider<ImageHandler> imageHandlerProvider;

  private Provider<ActionService> actionServiceProvider;

  private Provider<DetailService> detailServiceProvider;

  private Provider<RegistrationService> registrationServiceProvider;

  private Provider<ItemsLoader> itemsLoaderProvider;

  private Provider<FileLoader> fileLoaderProvider;

  /**
   * Built from the session cookie manager alone rather than from a repository;
   * getEmployeeRepository returns it.
   */
  private Provider<Refresher> refresherProvider;

  private Provider<PageLoader> pageLoaderProvider;

  private Provider<ReportService> reportServiceProvider;

  private Provider<PayloadService> payloadServiceProvider;

  private Provider<UploadService> uploadServiceProvider;

  /**
   * Read only by botRepositoryProvider.
   */
  private Provider<Retrofit> directLineRetrofitProvider;

  /**
   * Built from the direct-line Retrofit and stringProvider; the three listener providers are built
   * on it, and no getter returns a BotRepository directly.
   */
  private Provider<BotRepository> botRepositoryProvider;

  private Provider<DetailListener> detailListenerProvider;

  private Provider<ItemListener> itemListenerProvider;

  private Provider<TextListener> textListenerProvider;

  private Provider<SessionHandler> sessionHandlerProvider;

  /**
   * Each field is assigned before any factory call that takes it, because an object field read
   * before assignment is null. For example, moving the okHttpClientProvider assignment below
   * retrofitProvider's would hand TrendsRetrofitFactory.create a null client provider.
   */
  private DaggerAppComponent(Builder builder) {
    // The assert runs only when the JVM has assertions enabled; otherwise a null builder fails
    // with a NullPointerException at the first builder.appModule read below.
    assert builder != null;
    // appProvider must come first because appHolderMembersInjector and sessionExpiryInterceptorProvider both take
    // it.
    this.appProvider = AppFactory.create(builder.appModule);
    this.appHolderMembersInjector = AppHolderMembersInjector.create(appProvider);
    this.appHolderProvider = AppHolderFactory.create(appHolderMembersInjector);
    this.preferencesProvider = ProvidePreferenceStoreFactory.create(builder.appModule);
    // Members of App are filled from appHolderProvider, which injects AppHolder with the App, and from
    // preferencesProvider. inject(App) runs this.
    this.appSetter = AppMembersInjector.create(appHolderProvider, preferencesProvider);
    this.contextProvider = ContextFactory.create(builder.appModule);
    // The Context provider must already be set, as it is above.
    this.sharedPreferencesProvider =
        PreferencesFactory.create(builder.preferencesModule, contextProvider);
    this.stringProvider = ProvideStringProviderFactory.create(builder.appModule);
    this.rocketchatViewProvider = ProvideRocketChatFactory.create(builder.appModule);
    this.outlookMailViewProvider = ProvideMailFragmentFactory.create(builder.appModule);
    this.outlookAgendaViewProvider = ProvideAgendaFragmentFactory.create(builder.appModule);
    this.sessionCookieManagerProvider = ProvideSessionCookieManagerFactory.create(builder.appModule);
    // Needs preferencesProvider, which is assigned a few lines earlier.
    this.s3TransferManagerProvider =
        ProvideS3TransferManagerFactory.create(builder.appModule, preferencesProvider);
    // The interceptors come from builder.interceptorModule, the di3 NetworkModule, while the
    // client and Retrofit factories below use builder.networkModule from di2.
    this.httpLoggingInterceptorProvider =
        ProvideHttpLoggingInterceptorFactory.create(builder.interceptorModule);
    this.interceptorListProvider =
        ProvideInterceptorListFactory.create(
            builder.interceptorModule, httpLoggingInterceptorProvider);
    // All three interceptors share the session cookie manager provider, so it must be assigned
    // above them.
    this.cookieInterceptorProvider =
        ProvideCookieInterceptorFactory.create(
            builder.interceptorModule, sessionCookieManagerProvider);
    this.requestAuthInterceptorProvider =
        ProvideRequestAuthInterceptorFactory.create(
            builder.interceptorModule, sessionCookieManagerProvider);
    // The only interceptor that also takes appProvider.
    this.sessionExpiryInterceptorProvider =
        ProvideSessionExpiryInterceptorFactory.create(
            builder.interceptorModule, sessionCookieManagerProvider, appProvider);
    // Collects the three interceptor providers above into one list provider.
    this.networkInterceptorsProvider =
        ProvideInterceptorsFactory.create(
            builder.interceptorModule,
            cookieInterceptorProvider,
            requestAuthInterceptorProvider,
            sessionExpiryInterceptorProvider);
    // Takes the Context and both interceptor lists; every Retrofit factory below depends on this
    // provider.
    this.okHttpClientProvider =
        OkHttpClientFactory.create(
            builder.networkModule,
            contextProvider,
            interceptorListProvider,
            networkInterceptorsProvider);
    // GsonModule is read only by these two Gson factories.
    this.gsonProvider = GsonProvider.create(builder.gsonModule);
    this.gsonSettingsProvider = GsonSettingsProvider.create(builder.gsonModule, gsonProvider);
    // Pairs the shared client with the Gson provider, as the GMS, intranet and direct-line
    // Retrofits also do.
    this.retrofitProvider =
        TrendsRetrofitFactory.create(
            builder.networkModule, okHttpClientProvider, gsonSettingsProvider);
    this.trendsRepositoryProvider =
        ProvideTrendsRepositoryFactory.create(
            builder.appModule, retrofitProvider, sessionCookieManagerProvider);
    this.settingsLoaderProvider =
        ProvideSettingsLoaderFactory.create(builder.appModule, trendsRepositoryProvider);
    this.gmsRetrofitProvider =
        GmsRetrofitFactory.create(
            builder.networkModule, okHttpClientProvider, gsonSettingsProvider);
    // Takes the S3 transfer manager as well as the GMS Retrofit.
    this.gmsRepositoryProvider =
        ProvideGmsRepositoryFactory.create(builder.appModule, gmsRetrofitProvider, s3TransferManagerProvider);
    this.connectionLoaderProvider =
        ProvideConnectionLoaderFactory.create(builder.appModule, gmsRepositoryProvider);
    this.remoteFetcherProvider =
        ProvideRemoteFetcherFactory.create(builder.appModule, gmsRepositoryProvider);
    this.userFetcherProvider =
        ProvideUserFetcherFactory.create(builder.appModule, trendsRepositoryProvider);
    this.intranetRetrofitProvider =
        IntranetRetrofitFactory.create(
            builder.networkModule, okHttpClientProvider, gsonSettingsProvider);
    // Only the client is passed here, no Gson.
    this.intranetScalarsRetrofitProvider =
        IntranetScalarsRetrofitFactory.create(builder.networkModule, okHttpClientProvider);
    this.documentRepositoryProvider =
        ProvideDocumentRepositoryFactory.create(
            builder.appModule,
            intranetRetrofitProvider,
            intranetScalarsRetrofitProvider,
            sessionCookieManagerProvider);
    this.responseFetcherProvider =
        ProvideResponseFetcherFactory.create(builder.appModule, documentRepositoryProvider);
    this.contentLoaderProvider =
        ProvideContentLoaderFactory.create(builder.appModule, documentRepositoryProvider);
    this.submitterProvider =
        ProvideSubmitterFactory.create(builder.appModule, trendsRepositoryProvider);
    this.rangeLoaderProvider =
        ProvideRangeLoaderFactory.create(builder.appModule, trendsRepositoryProvider);
    this.resultHandlerProvider =
        ProvideResultHandlerFactory.create(builder.appModule, documentRepositoryProvider);
    this.itemLoaderProvider =
        ProvideItemLoaderFactory.create(builder.appModule, documentRepositoryProvider);
    this.listLoaderProvider =
        ProvideListLoaderFactory.create(builder.appModule, documentRepositoryProvider);
    this.reportHandlerProvider =
        ProvideReportHandlerFactory.create(builder.appModule, gmsRepositoryProvider);
    this.listServiceProvider =
        ProvideListServiceFactory.create(builder.appModule, gmsRepositoryProvider);
    this.recordServiceProvider =
        ProvideRecordServiceFactory.create(builder.appModule, gmsRepositoryProvider);
    this.lookupServiceProvider =
        ProvideLookupServiceFactory.create(builder.appModule, gmsRepositoryProvider);
    this.filterServiceProvider =
        ProvideFilterServiceFactory.create(builder.appModule, gmsRepositoryProvider);
    this.imputacionServiceProvider =
        ProvideImputacionServiceFactory.create(builder.appModule, gmsRepositoryProvider);
    this.itemServiceProvider =
        ProvideItemServiceFactory.create(builder.appModule, gmsRepositoryProvider);
    this.imageHandlerProvider =
        ProvideImageHandlerFactory.create(builder.appModule, gmsRepositoryProvider);
    this.actionServiceProvider =
        ProvideActionServiceFactory.create(builder.appModule, gmsRepositoryProvider);
    this.detailServiceProvider =
        ProvideDetailServiceFactory.create(builder.appModule, gmsRepositoryProvider);
    this.registrationServiceProvider =
        ProvideRegistrationServiceFactory.create(builder.appModule, gmsRepositoryProvider);
    this.itemsLoaderProvider =
        ProvideItemsLoaderFactory.create(builder.appModule, documentRepositoryProvider);
    this.fileLoaderProvider =
        ProvideFileLoaderFactory.create(builder.appModule, documentRepositoryProvider);
    this.refresherProvider =
        ProvideRefresherFactory.create(builder.appModule, sessionCookieManagerProvider);
    this.pageLoaderProvider = ProvidePageLoaderFactory.create(builder.appModule, documentRepositoryProvider);
    this.reportServiceProvider = ProvideReportServiceFactory.create(builder.appModule, gmsRepositoryProvider);
    this.payloadServiceProvider = ProvidePayloadServiceFactory.create(builder.appModule, gmsRepositoryProvider);
    this.uploadServiceProvider =
        ProvideUploadServiceFactory.create(builder.appModule, gmsRepositoryProvider);
    this.directLineRetrofitProvider =
        DirectLineRetrofitFactory.create(
            builder.networkModule, okHttpClientProvider, gsonSettingsProvider);
    // Takes the string provider where the other repositories take the session cookie manager or
    // the S3 transfer manager.
    this.botRepositoryProvider =
        ProvideBotRepositoryFactory.create(
            builder.appModule, directLineRetrofitProvider, stringProvider);
    this.detailListenerProvider =
        ProvideDetailListenerFactory.create(builder.appModule, botRepositoryProvider);
    this.itemListenerProvider =
        ProvideItemListenerFactory.create(builder.appModule, botRepositoryProvider);
    this.textListenerProvider =
        ProvideTextListenerFactory.create(builder.appModule, botRepositoryProvider);
    // Assigned last, but like the service providers above it needs only gmsRepositoryProvider.
    this.sessionHandlerProvider = ProvideSessionHandlerFactory.create(builder.appModule, gmsRepositoryProvider);
  }

  // Used by callers that fill the builder's module fields themselves.
  public DaggerAppComponent(Builder builder, byte unused) {
    // The byte parameter is ignored; it only gives this public constructor a signature distinct
    // from the private one-argument constructor.
    this(builder);
  }

  /**
   * Returns a new Builder whose five module fields stay null until the caller assigns them.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Every getter below calls get() on its provider each time it is called and keeps no result.
   */
  @Override
  public DetailService getDetailService() {
    return detailServiceProvider.get();
  }

  @Override
  public RegistrationService getRegistrationService() {
    return registrationServiceProvider.get();
  }

  @Override
  public ItemsLoader getItemsLoader() {
    return itemsLoaderProvider.get();
  }

  @Override
  public FileLoader getFileLoader() {
    return fileLoaderProvider.get();
  }

  /**
   * Returns the Refresher from refresherProvider, which is built on the session cookie manager.
   */
  @Override
  public Refresher getEmployeeRepository() {
    return refresherProvider.get();
  }

  /**
   * DaggerDirectorySearchComponent reaches the page loader through this method.
   */
  @Override
  public PageLoader getPageLoader() {
    return pageLoaderProvider.get();
  }

  @Override
  public ReportService getReportService() {
    return reportServiceProvider.get();
  }

  @Override
  public PayloadService getPayloadService() {
    return payloadServiceProvider.get();
  }

  @Override
  public UploadService getUploadService() {
    return uploadServiceProvider.get();
  }

  /**
   * Returns the DetailListener built on the bot repository, not the repository itself.
   */
  @Override
  public DetailListener getBotRepository() {
    return detailListenerProvider.get();
  }

  /**
   * Returns the ItemListener, also built on the bot repository.
   */
  @Override
  public ItemListener getRoomRepository() {
    return itemListenerProvider.get();
  }

  /**
   * Returns the TextListener, the third listener built on the bot repository.
   */
  @Override
  public TextListener getMessageRepository() {
    return textListenerProvider.get();
  }

  @Override
  public SessionHandler getSessionHandler() {
    return sessionHandlerProvider.get();
  }

  /**
   * The subcomponents wrap this getter in their own App factories, so it supplies the App they
   * inject.
   */
  @Override
  public App getApp() {
    return appProvider.get();
  }

  /**
   * Fills App's members from appHolderProvider and preferencesProvider; appProvider is not consulted
   * here.
   */
  @Override
  public void inject(App app) {
    appSetter.injectMembers(app);
  }

  /**
   * Returns the StringProvider; DaggerDirectoryDetailComponent feeds it to its presenter.
   */
  @Override
  public StringProvider getFileService() {
    return stringProvider.get();
  }

  @Override
  public RocketchatWebView getRocketchatViewModel() {
    return rocketchatViewProvider.get();
  }

  @Override
  public OutlookMailWebView getOutlookMailPresenter() {
    return outlookMailViewProvider.get();
  }

  @Override
  public OutlookWebView getOutlookAgendaPresenter() {
    return outlookAgendaViewProvider.get();
  }

  /**
   * Returns the SessionCookieManager; the PreferenceStore comes from getPreferencesManager.
   */
  @Override
  public SessionCookieManager getPreferenceStore() {
    return sessionCookieManagerProvider.get();
  }

  /**
   * Subcomponents call this to build their own App members injector.
   */
  @Override
  public PreferenceStore getPreferencesManager() {
    return preferencesProvider.get();
  }

  /**
   * Returns the S3TransferManager; DaggerExpenseDetailComponent passes it to its presenter.
   */
  @Override
  public S3TransferManager getKeyStore() {
    return s3TransferManagerProvider.get();
  }

  @Override
  public SettingsLoader getSettingsLoader() {
    return settingsLoaderProvider.get();
  }

  @Override
  public ConnectionLoader getConnectionLoader() {
    return connectionLoaderProvider.get();
  }

  @Override
  public RemoteFetcher getRemoteFetcher() {
    return remoteFetcherProvider.get();
  }

  @Override
  public UserFetcher getUserFetcher() {
    return userFetcherProvider.get();
  }

  @Override
  public ResponseFetcher getResponseFetcher() {
    return responseFetcherProvider.get();
  }

  @Override
  public ContentLoader getContentLoader() {
    return contentLoaderProvider.get();
  }

  @Override
  public Submitter getSubmitter() {
    return submitterProvider.get();
  }

  @Override
  public RangeLoader getRangeLoader() {
    return rangeLoaderProvider.get();
  }

  @Override
  public ResultHandler getResultHandler() {
    return resultHandlerProvider.get();
  }

  @Override
  public ItemLoader getItemLoader() {
    return itemLoaderProvider.get();
  }

  @Override
  public ListLoader getListLoader() {
    return listLoaderProvider.get();
  }

  @Override
  public ListService getListService() {
    return listServiceProvider.get();
  }

  @Override
  public RecordService getRecordService() {
    return recordServiceProvider.get();
  }

  @Override
  public LookupService getLookupService() {
    return lookupServiceProvider.get();
  }

  @Override
  public FilterService getFilterService() {
    return filterServiceProvider.get();
  }

  @Override
  public ImputacionService getImputacionService() {
    return imputacionServiceProvider.get();
  }

  @Override
  public ItemService getItemService() {
    return itemServiceProvider.get();
  }

  @Override
  public ActionService getActionService() {
    return actionServiceProvider.get();
  }

  /**
   * Holds the modules the constructor reads. Callers get one from builder(), assign the public
   * fields directly and pass it to the two-argument constructor.
   */
  public static final class Builder {
    public AppModule appModule;

    public PreferencesModule preferencesModule;

    public GsonModule gsonModule;

    /**
     * Typed as the di3 NetworkModule, which supplies the logging, cookie, request-auth and
     * session-expiry interceptors.
     */
    public NetworkModule interceptorModule;

    /**
     * A different class named NetworkModule, from di2, which supplies the OkHttpClient and the
     * five Retrofit instances.
     */
    public com.calrebex.myvector.di2.NetworkModule networkModule;

    private Builder() {}
  }
}
