/*
 * Builds the app-wide objects and declares static provider methods that connect Retrofit clients,
 * repositories and adapters. The constructor creates a preference store, a string provider, a
 * session cookie manager and three web views from the App, and keeps them in package-private
 * fields. The static methods form two layers: three of them turn Retrofit instances into
 * GmsRepository, DocumentRepository and TrendsRepository, and the rest wrap one repository, a
 * BotRepository or a SessionCookieManager in a new adapter or implementation. None of the static
 * methods touches the instance fields; their inputs arrive only as parameters, so callers decide
 * which instances are shared.
 */
package com.calrebex.myvector.di.module;

import com.calrebex.myvector.App;
import com.calrebex.myvector.domain.callback.DetailListener;
import com.calrebex.myvector.domain.callback.DetailListenerAdapter;
import com.calrebex.myvector.domain.callback.ItemListener;
import com.calrebex.myvector.domain.callback.ItemListenerAdapter;
import com.calrebex.myvector.domain.callback.TextListener;
import com.calrebex.myvector.domain.callback.TextListenerAdapter;
import com.calrebex.myvector.domain.forwarding.FileLoader;
import com.calrebex.myvector.domain.forwarding.FileLoaderImpl;
import com.calrebex.myvector.domain.forwarding.ItemLoader;
import com.calrebex.myvector.domain.forwarding.ItemLoaderImpl;
import com.calrebex.myvector.domain.forwarding.ItemsLoader;
import com.calrebex.myvector.domain.forwarding.ItemsLoaderImpl;
import com.calrebex.myvector.domain.forwarding.ListLoader;
import com.calrebex.myvector.domain.forwarding.ListLoaderImpl;
import com.calrebex.myvector.domain.forwarding.PageLoader;
import com.calrebex.myvector.domain.forwarding.PageLoaderImpl;
import com.calrebex.myvector.domain.forwarding.ResultHandler;
import com.calrebex.myvector.domain.forwarding.ResultHandlerImpl;
import com.calrebex.myvector.domain.gateway.RangeLoader;
import com.calrebex.myvector.domain.gateway.RangeLoaderImpl;
import com.calrebex.myvector.domain.gateway.Submitter;
import com.calrebex.myvector.domain.gateway.SubmitterImpl;
import com.calrebex.myvector.domain.remote.ConnectionLoader;
import com.calrebex.myvector.domain.remote.ConnectionLoaderImpl;
import com.calrebex.myvector.domain.remote.ContentLoader;
import com.calrebex.myvector.domain.remote.ContentLoaderImpl;
import com.calrebex.myvector.domain.remote.Refresher;
import com.calrebex.myvector.domain.remote.RefresherImpl;
import com.calrebex.myvector.domain.remote.RemoteFetcher;
import com.calrebex.myvector.domain.remote.RemoteFetcherImpl;
import com.calrebex.myvector.domain.remote.ResponseFetcher;
import com.calrebex.myvector.domain.remote.ResponseFetcherImpl;
import com.calrebex.myvector.domain.remote.SettingsLoader;
import com.calrebex.myvector.domain.remote.SettingsLoaderImpl;
import com.calrebex.myvector.domain.remote.UserFetcher;
import com.calrebex.myvector.domain.remote.UserFetcherImpl;
import com.calrebex.myvector.domain.remote2.BotRepository;
import com.calrebex.myvector.domain.remote2.DocumentRepository;
import com.calrebex.myvector.domain.remote2.GmsRepository;
import com.calrebex.myvector.domain.remote2.GmsRepositoryImpl;
import com.calrebex.myvector.domain.remote2.IntranetRepositoryImpl;
import com.calrebex.myvector.domain.remote2.TrendsRepository;
import com.calrebex.myvector.domain.remote2.TrendsRepositoryImpl;
import com.calrebex.myvector.domain.service2.ActionService;
import com.calrebex.myvector.domain.service2.ActionServiceAdapter;
import com.calrebex.myvector.domain.service2.DetailService;
import com.calrebex.myvector.domain.service2.DetailServiceAdapter;
import com.calrebex.myvector.domain.service2.FilterService;
import com.calrebex.myvector.domain.service2.FilterServiceAdapter;
import com.calrebex.myvector.domain.service2.ImageHandler;
import com.calrebex.myvector.domain.service2.ImageHandlerAdapter;
import com.calrebex.myvector.domain.service2.ImputacionService;
import com.calrebex.myvector.domain.service2.ImputacionServiceAdapter;
import com.calrebex.myvector.domain.service2.ItemService;
import com.calrebex.myvector.domain.service2.ItemServiceAdapter;
import com.calrebex.myvector.domain.service2.ListService;
import com.calrebex.myvector.domain.service2.ListServiceAdapter;
import com.calrebex.myvector.domain.service2.LookupService;
import com.calrebex.myvector.domain.service2.LookupServiceAdapter;
import com.calrebex.myvector.domain.service2.PayloadService;
import com.calrebex.myvector.domain.service2.PayloadServiceAdapter;
import com.calrebex.myvector.domain.service2.RecordService;
import com.calrebex.myvector.domain.service2.RecordServiceAdapter;
import com.calrebex.myvector.domain.service2.RegistrationService;
import com.calrebex.myvector.domain.service2.RegistrationServiceAdapter;
import com.calrebex.myvector.domain.service2.ReportHandler;
import com.calrebex.myvector.domain.service2.ReportHandlerAdapter;
import com.calrebex.myvector.domain.service2.ReportService;
import com.calrebex.myvector.domain.service2.ReportServiceAdapter;
import com.calrebex.myvector.domain.service2.SessionHandler;
import com.calrebex.myvector.domain.service2.SessionHandlerAdapter;
import com.calrebex.myvector.domain.service2.UploadService;
import com.calrebex.myvector.domain.service2.UploadServiceAdapter;
import com.calrebex.myvector.domain.service.GmsService;
import com.calrebex.myvector.domain.service.IntranetServiceJson;
import com.calrebex.myvector.domain.service.IntranetServiceXml;
import com.calrebex.myvector.domain.service.TrendsService;
import com.calrebex.myvector.utils.AndroidStringProvider;
import com.calrebex.myvector.utils.StringProvider;
import com.calrebex.myvector.storage.PreferenceStore;
import com.calrebex.myvector.storage.S3TransferManager;
import com.calrebex.myvector.storage.SessionCookieManager;
import com.calrebex.myvector.ui.outlook.agenda.OutlookWebView;
import com.calrebex.myvector.ui.outlook.mail.OutlookMailWebView;
import com.calrebex.myvector.ui.rocketchat.RocketchatWebView;

import retrofit2.Retrofit;

public class AppModule {
    /**
     * These fields are package-private so factories in this package, such as AppFactory and
     * ProvideStringProviderFactory, can read them directly.
     */
    App app;
    /**
     * Typed as the StringProvider interface but backed by the Android implementation built from
     * the App in the constructor.
     */
    StringProvider stringProvider;
    PreferenceStore preferenceStore;
    SessionCookieManager sessionCookieManager;
    RocketchatWebView rocketchatWebView;
    OutlookMailWebView outlookMailWebView;
    OutlookWebView outlookWebView;

    /**
     * Every field except possibly app is non-null once this constructor finishes, since new never
     * yields null.
     */
    public AppModule(App app) {
        this.app = app;
        // The store and the string provider must exist before the cookie manager line, because
        // that manager is built from both fields; reordering would hand it nulls.
        preferenceStore = new PreferenceStore(app);
        stringProvider = new AndroidStringProvider(app);
        sessionCookieManager = new SessionCookieManager(preferenceStore, stringProvider);
        // The three web views are built once here from the application object, so this module
        // keeps a single instance of each for as long as it is referenced.
        rocketchatWebView = new RocketchatWebView(app);
        outlookMailWebView = new OutlookMailWebView(app);
        outlookWebView = new OutlookWebView(app);
    }

    /**
     * Builds a new ReportHandlerAdapter around the given repository on each call; the adapter,
     * loader, fetcher and listener methods below follow the same one-line pattern and cache
     * nothing.
     */
    static ReportHandler provideReportHandler(GmsRepository gmsRepository) {
        return new ReportHandlerAdapter(gmsRepository);
    }

    /**
     * Response fetching uses DocumentRepository, which provideDocumentRepository assembles from
     * the JSON and XML intranet services.
     */
    static ResponseFetcher provideResponseFetcher(DocumentRepository documentRepository) {
        return new ResponseFetcherImpl(documentRepository);

    }

    /**
     * Uses the cookie manager passed in, which is a separate reference from the
     * sessionCookieManager field built in the constructor unless the caller passes that field.
     */
    static Refresher provideRefresher(SessionCookieManager sessionCookieManager) {
        return new RefresherImpl(sessionCookieManager);
    }

    /**
     * Settings are read through TrendsRepository, the same backend as the user fetcher, submitter
     * and range loader below.
     */
    static SettingsLoader provideSettingsLoader(TrendsRepository trendsRepository) {
        return new SettingsLoaderImpl(trendsRepository);
    }

    /**
     * Retrofit.create turns the annotated GmsService interface into a client bound to this
     * Retrofit's base URL and converters; the repository receives it along with the S3 transfer
     * manager.
     */
    static GmsRepository provideGmsRepository(Retrofit retrofit, S3TransferManager s3TransferManager) {
        GmsService service = retrofit.create(GmsService.class);
        return  new GmsRepositoryImpl(service, s3TransferManager);
    }

    /**
     * Takes two Retrofit instances in a fixed order: the first backs the JSON intranet interface
     * and the second the XML one, because each create call inherits the converters and base URL of
     * the instance it is called on. Passing them swapped would pair each interface with the
     * other's parsing.
     */
    static DocumentRepository provideDocumentRepository(Retrofit jsonRetrofit, Retrofit xmlRetrofit, SessionCookieManager sessionCookieManager) {
        IntranetServiceJson jsonService = jsonRetrofit.create(IntranetServiceJson.class);
        IntranetServiceXml xmlService = xmlRetrofit.create(IntranetServiceXml.class);
        return  new IntranetRepositoryImpl(jsonService, xmlService, sessionCookieManager);
    }

    /**
     * Gets its client from the single Retrofit passed in; passing the same SessionCookieManager
     * here and to provideDocumentRepository makes both repositories share one cookie manager.
     */
    static TrendsRepository provideTrendsRepository(Retrofit retrofit, SessionCookieManager sessionCookieManager) {
        TrendsService service = retrofit.create(TrendsService.class);
        return  new TrendsRepositoryImpl(service, sessionCookieManager);
    }

    /**
     * The three listener adapters all wrap a BotRepository, each in its own new object.
     */
    static DetailListener provideDetailListener(BotRepository botRepository) {
        return new DetailListenerAdapter(botRepository);
    }

    static ItemListener provideItemListener(BotRepository botRepository) {
        return new ItemListenerAdapter(botRepository);
    }

    static TextListener provideTextListener(BotRepository botRepository) {
        return new TextListenerAdapter(botRepository);
    }

    /**
     * Connection loading is backed by GmsRepository, unlike ContentLoader just below, which takes
     * DocumentRepository.
     */
    static ConnectionLoader provideConnectionLoader(GmsRepository gmsRepository) {
        return new ConnectionLoaderImpl(gmsRepository);
    }

    static ContentLoader provideContentLoader(DocumentRepository documentRepository) {
        return new ContentLoaderImpl(documentRepository);
    }

    /**
     * User data comes from TrendsRepository rather than from the GMS or document repositories.
     */
    static UserFetcher provideUserFetcher(TrendsRepository trendsRepository) {
        return new UserFetcherImpl(trendsRepository);
    }

    /**
     * ResultHandler sits on DocumentRepository, while ReportHandler, ImageHandler and
     * SessionHandler sit on GmsRepository, so the handler suffix does not tell which backend is
     * used.
     */
    static ResultHandler provideResultHandler(DocumentRepository documentRepository) {
        return new ResultHandlerImpl(documentRepository);
    }

    /**
     * Remote fetching is GMS-backed, whereas ResponseFetcher and UserFetcher wrap
     * DocumentRepository and TrendsRepository.
     */
    static RemoteFetcher provideRemoteFetcher(GmsRepository gmsRepository) {
        return new RemoteFetcherImpl(gmsRepository);
    }

    static Submitter provideSubmitter(TrendsRepository trendsRepository) {
        return new SubmitterImpl(trendsRepository);
    }

    /**
     * Every method returning a Service type from here down wraps GmsRepository; the loaders
     * interleaved with them take DocumentRepository or, for ranges, TrendsRepository.
     */
    static ListService provideListService(GmsRepository gmsRepository) {
        return new ListServiceAdapter(gmsRepository);
    }

    static ItemLoader provideItemLoader(DocumentRepository documentRepository) {
        return new ItemLoaderImpl(documentRepository);
    }

    /**
     * Range loading shares TrendsRepository with settings, users and submissions.
     */
    static RangeLoader provideRangeLoader(TrendsRepository trendsRepository) {
        return new RangeLoaderImpl(trendsRepository);
    }

    static RecordService provideRecordService(GmsRepository gmsRepository) {
        return new RecordServiceAdapter(gmsRepository);
    }

    static ListLoader provideListLoader(DocumentRepository documentRepository) {
        return new ListLoaderImpl(documentRepository);
    }

    static LookupService provideLookupService(GmsRepository gmsRepository) {
        return new LookupServiceAdapter(gmsRepository);
    }

    static ItemsLoader provideItemsLoader(DocumentRepository documentRepository) {
        return new ItemsLoaderImpl(documentRepository);
    }

    static FilterService provideFilterService(GmsRepository gmsRepository) {
        return new FilterServiceAdapter(gmsRepository);
    }

    /**
     * File loading goes through DocumentRepository, not the GMS repository that is built with the
     * S3 transfer manager.
     */
    static FileLoader provideFileLoader(DocumentRepository documentRepository) {
        return new FileLoaderImpl(documentRepository);
    }

    static ImputacionService provideImputacionService(GmsRepository gmsRepository) {
        return new ImputacionServiceAdapter(gmsRepository);
    }

    static PageLoader providePageLoader(DocumentRepository documentRepository) {
        return new PageLoaderImpl(documentRepository);
    }

    static ItemService provideItemService(GmsRepository gmsRepository) {
        return new ItemServiceAdapter(gmsRepository);
    }

    static ImageHandler provideImageHandler(GmsRepository gmsRepository) {
        return new ImageHandlerAdapter(gmsRepository);
    }

    static ActionService provideActionService(GmsRepository gmsRepository) {
        return new ActionServiceAdapter(gmsRepository);
    }

    static DetailService provideDetailService(GmsRepository gmsRepository) {
        return new DetailServiceAdapter(gmsRepository);
    }

    static RegistrationService provideRegistrationService(GmsRepository gmsRepository) {
        return new RegistrationServiceAdapter(gmsRepository);
    }

    static ReportService provideReportService(GmsRepository gmsRepository) {
        return new ReportServiceAdapter(gmsRepository);
    }

    static PayloadService providePayloadService(GmsRepository gmsRepository) {
        return new PayloadServiceAdapter(gmsRepository);
    }

    /**
     * Uploads go through GmsRepository, which provideGmsRepository builds together with the S3
     * transfer manager.
     */
    static UploadService provideUploadService(GmsRepository gmsRepository) {
        return new UploadServiceAdapter(gmsRepository);
    }

    /**
     * This GMS-backed session handler is independent of the SessionCookieManager used by Refresher
     * and by the document and trends repositories.
     */
    static SessionHandler provideSessionHandler(GmsRepository gmsRepository) {
        return new SessionHandlerAdapter(gmsRepository);
    }

}
