package com.calrebex.myvector.ui.bot;

import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import a.a.Preconditions;

import com.e.a.a.ProxyHandshaker;
import com.e.a.a.ProxySettings;
import com.e.a.a.SocketConnector;
import com.e.a.a.WebSocket;
import com.e.a.a.WebSocketAdapter;
import com.e.a.a.WebSocketException;
import com.e.a.a.WebSocketFactory;
import com.e.a.a.WebSocketState;
import com.e.a.a.p;
import com.f.c.Picasso;
import com.google.b.Gson;
import com.stfalcon.chatkit.style.ImageLoader;
import com.stfalcon.chatkit.style.message.IMessage;
import com.stfalcon.chatkit.messages.MessageInput;
import com.stfalcon.chatkit.messages.MessagesList;
import com.stfalcon.chatkit.messages.MessagesListAdapter;
import com.stfalcon.chatkit.utils.DateFormatter;
import com.calrebex.myvector.App;
import com.calrebex.myvector.R;
import com.calrebex.myvector.chat.model.Message;
import com.calrebex.myvector.di.AppComponent;
import com.calrebex.myvector.di.RoomActivitySubcomponent;
import com.calrebex.myvector.di.RoomActivitySubcomponentImpl;
import com.calrebex.myvector.di.module.RoomActivityModule;
import com.calrebex.myvector.domain.botframework.Activity2;
import com.calrebex.myvector.domain.botframework.HistoryResponse;
import com.calrebex.myvector.domain.botframework.WebSocketResponse;
import com.calrebex.myvector.domain.botframework.mapper.ActivityMapper;
import com.calrebex.myvector.storage.PreferenceStore;
import com.calrebex.myvector.ui.base.BaseActivity;
import com.calrebex.myvector.ui.base.ViewBoundPresenter;

import com.calrebex.myvector.utils.ui.ChatButtonListener;
import com.calrebex.myvector.utils.ui.ChatButtonsViewHolder;

import java.io.IOException;
import java.net.Socket;
import java.net.URI;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;

/**
 * Chat screen. The presenter supplies the stream URL and the history, the socket pushes live
 * replies into messagesAdapter, and typed text or tapped button text goes back out through
 * presenter.sendMessage.
 */
public class RoomActivity extends BaseActivity implements ChatButtonListener, RoomView {

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.messagesList)
    MessagesList messagesList;

    @BindView(R.id.input)
    MessageInput messageInput;

    RoomPresenter presenter;

    PreferenceStore preferenceStore;

    private RoomActivitySubcomponent component;

    private WebSocket webSocket;

    private String userId;

    MessagesListAdapter<Message> messagesAdapter;

    private MessagesListAdapter.HoldersConfig adapterHolder;

    /**
     * presenter and preferenceStore stay null until component.inject runs here; createPresenter
     * and onCreate both read them.
     */
    @Override
    protected final void initViews() {
        RoomActivitySubcomponentImpl.Builder builder = RoomActivitySubcomponentImpl.builder();
        builder.appComponent = Preconditions.checkNotNull(((App) getApplication()).getComponent());
        builder.roomActivityModule = Preconditions.checkNotNull(new RoomActivityModule(this));
        if (builder.roomActivityModule == null) {
            throw new IllegalStateException(RoomActivityModule.class.getCanonicalName() + " must be set");
        }
        if (builder.appComponent == null) {
            throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
        }
        this.component = new RoomActivitySubcomponentImpl(builder);
        component.inject(this);
    }

    /**
     * Returns the injected field as is, so this is null if called before initViews.
     */
    @Override
    protected final ViewBoundPresenter createPresenter() {
        return presenter;
    }

    @Override
    protected final int getLayoutId() {
        return R.layout.activity_room;
    }

    @Override
    public final Object getComponent() {
        return this.component;
    }

    /**
     * The adapter must be attached before initializeMessageService, because its callback leads to
     * showMessage and then writes into messagesAdapter.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setSupportActionBar(toolbar);
        getSupportActionBar().a(true);
        getSupportActionBar().b(false);
        userId = preferenceStore.getUsername();
        adapterHolder = new MessagesListAdapter.HoldersConfig();
        adapterHolder.a = ChatButtonsViewHolder.class;
        adapterHolder.b = R.layout.item_custom_incoming_message;
        // userId, the stored username, is the adapter's sender id, which it uses to tell the
        // user's own messages from incoming ones.
        messagesAdapter = new MessagesListAdapter<>(userId, adapterHolder, imageLoader);
        messagesList.setAdapter(messagesAdapter);
        messageInput.setInputListener(messageInputNotifier);
        presenter.initializeMessageService();
    }

    /**
     * The null callback means failed image loads are not reported.
     */
    private ImageLoader imageLoader = new ImageLoader() {
        @Override
        public void loadImage(ImageView imageView, String url) {
            Picasso.with(imageView.getContext()).load(url).into(imageView, null);
        }
    };

    /**
     * Returning true accepts the submitted input.
     */
    private MessageInput.InputListener messageInputNotifier = new MessageInput.InputListener() {
        @Override
        public boolean onSubmit(CharSequence input) {
            presenter.sendMessage(input);
            return true;
        }
    };

    static final ButterKnife.Setter<View, Boolean> enabledSetter = new ButterKnife.Setter<View, Boolean>() {
        @Override
        public void set(View view, Boolean value, int index) {
        }
    };

    /**
     * Turns each view off, so a row of reply buttons can only be answered once.
     */
    static final ButterKnife.Action<View> disableAction = new ButterKnife.Action<View>() {
        @Override
        public final void a(View view) {
            d.a.a_2.a("Deshabilitamos vista: %s", view);
            view.setEnabled(false);
        }
    };

    /**
     * Disables every child of the row, not just the tapped one, before sending the button text.
     */
    @Override
    public final void onButtonClick(LinearLayout layoutButtons, String text) {
        Integer sizeButtons = layoutButtons.getChildCount();
        List<View> buttons = new ArrayList<>(sizeButtons);
        for (int i = 0; i < sizeButtons; i++) {
            buttons.add(layoutButtons.getChildAt(i));
        }
        ButterKnife.apply(buttons, disableAction);
        presenter.sendMessage(text);
    }

    /**
     * webSocket is null until showMessage gets as far as creating it, so the null check must come
     * first.
     */
    @Override
    protected void onPause() {
        if (this.webSocket != null && webSocket.a(WebSocketState.c)) {
            webSocket.c();
        }
        super.onPause();
    }

    /**
     * Maps the history in order and hands the whole list to the adapter in one call. An empty
     * history gives an empty list.
     */
    @Override
    public final void showMessages(HistoryResponse response) {
        List<Message> messages = new ArrayList<>(response.activities.size());
        for (Activity2 activity2 : response.activities) {
            Message message = ActivityMapper.toChatMessage(activity2);
            messages.add(message);
        }
        messagesAdapter.a(messages);
    }

    /**
     * Builds the socket by hand from streamUrl. The IllegalArgumentExceptions thrown here are not
     * caught below and reach the caller.
     */
    @Override
    public final void showMessage(String conversationId, String streamUrl) {
        try {
            WebSocketFactory webSocketFactory = new WebSocketFactory();
            // SSLContext.getDefault is the source of the NoSuchAlgorithmException caught at the
            // end.
            SSLContext sslContext = SSLContext.getDefault();
            SSLSocketFactory sslSocketFactory = sslContext.getSocketFactory();
            webSocketFactory.a.a = sslSocketFactory;
            if (streamUrl == null) {
                throw new IllegalArgumentException("The given URI is null.");
            }
            URI uri = URI.create(streamUrl);
            if (uri == null) {
                throw new IllegalArgumentException("The given URI is null.");
            }
            String scheme = uri.getScheme();
            String userInfo = uri.getUserInfo();
            String host = p.a(uri);
            int port = uri.getPort();
            String path = uri.getRawPath();
            String query = uri.getRawQuery();
            if (scheme == null || scheme.length() == 0) {
                throw new IllegalArgumentException("The scheme part is empty.");
            }
            boolean secure;
            // Scheme matching ignores case: wss and https are secure, ws and http are plain, and
            // anything else is rejected.
            if ("wss".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme)) {
                secure = true;
            } else if ("ws".equalsIgnoreCase(scheme) || "http".equalsIgnoreCase(scheme)) {
                secure = false;
            } else {
                throw new IllegalArgumentException("Bad scheme: " + scheme);
            }
            if (host == null || host.length() == 0) {
                throw new IllegalArgumentException("The host part is empty.");
            }
            if (path == null || path.length() == 0) {
                path = "/";
            } else if (!path.startsWith("/")) {
                path = "/" + path;
            }
            int connectPort = WebSocketFactory.a(port, secure);
            SocketConnector connector;
            if (webSocketFactory.b.d != null) {
                // Connect through the configured proxy
                int proxyPort = WebSocketFactory.a(webSocketFactory.b.e, webSocketFactory.b.c);
                ProxySettings proxySettings = webSocketFactory.b;
                Socket socket = proxySettings.b.a(proxySettings.c).createSocket();
                com.e.a.a.a_2 proxyAddress = new com.e.a.a.a_2(webSocketFactory.b.d, proxyPort);
                ProxyHandshaker handshaker = new ProxyHandshaker(socket, host, connectPort, webSocketFactory.b);
                SSLSocketFactory sslFactory = secure ? (SSLSocketFactory) webSocketFactory.a.a(secure) : null;
                connector = new SocketConnector(socket, proxyAddress, handshaker, sslFactory, host, connectPort);
            } else {
                Socket socket = webSocketFactory.a.a(secure).createSocket();
                connector = new SocketConnector(socket, new com.e.a.a.a_2(host, connectPort));
            }
            String hostHeader = port >= 0 ? host + ":" + port : host;
            // Raw, still-encoded parts are kept. For example, path "/s" and query "t=1" give
            // "/s?t=1".
            String pathAndQuery = query != null ? path + "?" + query : path;
            this.webSocket = new WebSocket(webSocketFactory, secure, userInfo, hostHeader, pathAndQuery, connector);
            this.webSocket.a();
            d.a.a_2.a("ConversactionId: %s", conversationId);
            // This binds to the calling thread's Looper. Replies are posted back to it, so the
            // adapter is only touched on that thread.
            final Handler handler = new Handler();
            this.webSocket.a(new WebSocketAdapter() {
                @Override
                public void a(WebSocket websocket, WebSocketException exception) throws Exception {
                    super.a(websocket, exception);
                    d.a.a_2.a(exception, "Error de conexión %s", exception.getMessage());
                }

                @Override
                public void onTextMessage(WebSocket websocket, final String message) throws Exception {
                    super.onTextMessage(websocket, message);
                    d.a.a_2.a("Respuesta del socket: %s", message);
                    // Null frames are dropped without posting.
                    if (message != null) {
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                // A null parse result is skipped. Malformed JSON throws from
                                // inside this Runnable on the handler thread.
                                WebSocketResponse r = new Gson().fromJson(message, WebSocketResponse.class);
                                if (r != null) {
                                    for (Activity2 activity2 : r.activities) {
                                        MessagesListAdapter adapter = messagesAdapter;
                                        IMessage chatMessage = ActivityMapper.toChatMessage(activity2);
                                        Date createdAt = chatMessage.getCreatedAt();
                                        // A date header goes first unless the newest item is a message of the same day
                                        boolean isNewDay = adapter.a.size() > 0
                                                && ((MessagesListAdapter.Wrapper) adapter.a.get(0)).a instanceof IMessage
                                                ? !DateFormatter.a(createdAt,
                                                ((IMessage) ((MessagesListAdapter.Wrapper) adapter.a.get(0)).a)
                                                        .getCreatedAt())
                                                : true;
                                        // A new header is also added when the list is empty or its
                                        // newest item is a header rather than a message.
                                        if (isNewDay) {
                                            adapter.a.add(0, adapter.new Wrapper(chatMessage.getCreatedAt()));
                                        }
                                        // Index 0 is the newest item. Inserting the header first
                                        // and the message second leaves the message at 0 with its
                                        // header after it.
                                        adapter.a.add(0, adapter.new Wrapper(chatMessage));
                                        // This count must match the number of adds above: 2 with a
                                        // header, 1 without.
                                        adapter.notifyItemRangeInserted(0, isNewDay ? 2 : 1);
                                        if (adapter.b != null) {
                                            adapter.b.scrollToPosition(0);
                                        }
                                    }
                                }
                            }
                        });
                    }
                }

                @Override
                public void onConnected(WebSocket websocket, Map<String, List<String>> headers) throws Exception {
                    super.onConnected(websocket, headers);
                    d.a.a_2.c("Conectados <==> %s", headers);
                    // History is requested only after the socket reports connected. If it never
                    // connects, showMessages is not reached from here.
                    presenter.initializeUserService();
                }

                @Override
                public void a(WebSocketException exception) throws Exception {
                    d.a.a_2.a(exception, "Error desconocido %s", exception.getMessage());
                }
            });
            new com.e.a.a.d_2(webSocket).start();
        } catch (IOException e) {
            d.a.a_2.a(e, "Error creando el WebSocket: %s", e.getMessage());
        } catch (NoSuchAlgorithmException e) {
            d.a.a_2.a(e, "Error al aplicar ssl: %s", e.getMessage());
        }
    }
}
