/*
 * Runs a chat screen that talks to a bot over a WebSocket. initViews builds the activity's
 * subcomponent and injects the presenter and preference store. onCreate then wires the toolbar,
 * the list adapter keyed by the stored username and the input box, and starts the presenter's
 * message service. That service calls showMessage with a stream URL, which opens the socket; once
 * connected and not paused, the presenter loads history, which showMessages appends. Incoming
 * socket text is prepended to the list, text typed or picked from a button row goes out through
 * the presenter, onPause disconnects the socket and onResume reconnects a recreated copy.
 */
package com.calrebex.myvector.ui.bot;

import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import dagger.internal.Preconditions;

import com.neovisionaries.ws.client.WebSocket;
import com.neovisionaries.ws.client.WebSocketAdapter;
import com.neovisionaries.ws.client.WebSocketException;
import com.neovisionaries.ws.client.WebSocketFactory;
import com.neovisionaries.ws.client.WebSocketState;
import com.squareup.picasso.Picasso;
import com.google.gson.Gson;
import com.stfalcon.chatkit.commons.ImageLoader;
import com.stfalcon.chatkit.messages.MessageInput;
import com.stfalcon.chatkit.messages.MessagesList;
import com.stfalcon.chatkit.messages.MessagesListAdapter;
import com.calrebex.myvector.App;
import com.calrebex.myvector.R;
import com.calrebex.myvector.chat.Message;
import com.calrebex.myvector.di.AppComponent;
import com.calrebex.myvector.di.RoomActivitySubcomponent;
import com.calrebex.myvector.di.RoomActivitySubcomponentImpl;
import com.calrebex.myvector.di.module.RoomActivityModule;
import com.calrebex.myvector.domain.botframework.BotActivity;
import com.calrebex.myvector.domain.botframework.HistoryResponse;
import com.calrebex.myvector.domain.botframework.WebSocketResponse;
import com.calrebex.myvector.domain.botframework.mapper.ActivityMapper;
import com.calrebex.myvector.storage.PreferenceStore;
import com.calrebex.myvector.ui.base.BaseActivity;
import com.calrebex.myvector.ui.base.ViewBoundPresenter;

import com.calrebex.myvector.utils.ui.ChatButtonListener;
import com.calrebex.myvector.utils.ui.ChatButtonsViewHolder;

import java.io.IOException;
import java.net.URI;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import timber.log.Timber;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;

/**
 * Serves both as the RoomView the presenter drives and as the ChatButtonListener that button rows
 * call back.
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

    /**
     * Written in onPause and onResume, but read in onConnected on the WebSocket library's callback
     * thread, so a connection that completes after the activity paused is dropped at once.
     */
    private volatile boolean paused;

    /**
     * The stored username; the adapter takes it as the local sender id, so messages carrying this
     * id are laid out as outgoing.
     */
    private String userId;

    MessagesListAdapter<Message> messagesAdapter;

    private MessagesListAdapter.HoldersConfig adapterHolder;

    @Override
    protected final void initViews() {
        // Fills the builder with the app-wide component and a module bound to this activity, then
        // injects presenter and preferenceStore; onCreate uses both right after super.onCreate, so
        // injection must have happened by then.
        RoomActivitySubcomponentImpl.Builder builder = RoomActivitySubcomponentImpl.builder();
        builder.component = Preconditions.checkNotNull(((App) getApplication()).getComponent());
        builder.apiModule = Preconditions.checkNotNull(new RoomActivityModule(this));
        if (builder.apiModule == null) {
            throw new IllegalStateException(RoomActivityModule.class.getCanonicalName() + " must be set");
        }
        if (builder.component == null) {
            throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
        }
        this.component = new RoomActivitySubcomponentImpl(builder, (byte) 0);
        component.inject(this);
    }

    @Override
    protected final ViewBoundPresenter createPresenter() {
        // Returns the injected presenter, which is null until initViews has run.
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

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        // Read before the adapter is built, because the adapter needs the local sender id at
        // construction.
        userId = preferenceStore.getUsername();
        adapterHolder = new MessagesListAdapter.HoldersConfig();
        // Only incoming messages get the custom ChatButtonsViewHolder and layout; outgoing ones
        // keep the adapter's defaults.
        adapterHolder.setIncoming(ChatButtonsViewHolder.class, R.layout.item_custom_incoming_message);
        messagesAdapter = new MessagesListAdapter<>(userId, adapterHolder, imageLoader);
        messagesList.setAdapter(messagesAdapter);
        messageInput.setInputListener(messageInputNotifier);
        // Runs last so the adapter and input listener exist before the chain that ends in
        // showMessage can deliver anything.
        presenter.initializeMessageService();
    }

    private ImageLoader imageLoader = new ImageLoader() {
        @Override
        public void loadImage(ImageView imageView, String url) {
            // Picasso loads each URL into the given view, with no completion callback.
            Picasso.with(imageView.getContext()).load(url).into(imageView, null);
        }
    };

    private MessageInput.InputListener messageInputNotifier = new MessageInput.InputListener() {
        @Override
        public boolean onSubmit(CharSequence input) {
            presenter.sendMessage(input);
            // Returning true tells ChatKit's input to accept the submission and clear its text.
            return true;
        }
    };

    static final ButterKnife.Setter<View, Boolean> enabledSetter = new ButterKnife.Setter<View, Boolean>() {
        @Override
        public void set(View view, Boolean value, int index) {
        }
    };

    static final ButterKnife.Action<View> disableAction = new ButterKnife.Action<View>() {
        @Override
        public final void apply(View view, int index) {
            Timber.d("Deshabilitamos vista: %s", view);
            view.setEnabled(false);
        }
    };

    @Override
    public final void onButtonClick(LinearLayout layoutButtons, String text) {
        // Every child of the button row is disabled, not only the tapped one, so a row can be
        // answered once; a row of three buttons yields a list of three views, all disabled before
        // the text is sent.
        Integer sizeButtons = layoutButtons.getChildCount();
        List<View> buttons = new ArrayList<>(sizeButtons);
        for (int i = 0; i < sizeButtons; i++) {
            buttons.add(layoutButtons.getChildAt(i));
        }
        ButterKnife.apply(buttons, disableAction);
        presenter.sendMessage(text);
    }

    @Override
    protected void onPause() {
        paused = true;
        // Only an open socket is disconnected; a socket still connecting is caught later by
        // onConnected, which sees paused already set.
        if (this.webSocket != null && webSocket.isOpen()) {
            webSocket.disconnect();
        }
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        paused = false;
        // Reconnects only when a socket exists and is neither open nor connecting; before
        // showMessage has run, webSocket is null and resuming does nothing.
        if (this.webSocket != null && webSocket.getState() != WebSocketState.OPEN
                && webSocket.getState() != WebSocketState.CONNECTING) {
            // The history that the new connection loads replaces the messages listed so far.
            messagesAdapter.clear();
            try {
                // recreate yields a new socket with this one's settings and listeners, since one
                // WebSocket instance can't connect twice; storing it keeps onPause acting on the
                // live socket.
                this.webSocket = webSocket.recreate().connectAsynchronously();
            } catch (IOException e) {
                Timber.e(e, "Error creando el WebSocket: %s", e.getMessage());
            }
        }
    }

    @Override
    public final void showMessages(HistoryResponse response) {
        // A null response or activity list leaves the list unchanged.
        if (response == null || response.activities == null) return;
        List<Message> messages = new ArrayList<>(response.activities.size());
        for (BotActivity activity2 : response.activities) {
            Message message = ActivityMapper.toChatMessage(activity2);
            messages.add(message);
        }
        // The true flag has ChatKit reverse the batch before appending it as older items.
        messagesAdapter.addToEnd(messages, true);
    }

    /**
     * Checks streamUrl, then opens the socket to it. The IllegalArgumentExceptions thrown here are
     * not caught below and reach the caller.
     */
    @Override
    public final void showMessage(String conversationId, String streamUrl) {
        // The platform's default SSL context serves wss and https URLs; if none is available, the
        // NoSuchAlgorithmException branch below logs it.
        try {
            WebSocketFactory webSocketFactory = new WebSocketFactory();
            SSLContext sslContext = SSLContext.getDefault();
            SSLSocketFactory sslSocketFactory = sslContext.getSocketFactory();
            webSocketFactory.setSSLSocketFactory(sslSocketFactory);
            if (streamUrl == null) {
                throw new IllegalArgumentException("The given URI is null.");
            }
            URI uri = URI.create(streamUrl);
            if (uri == null) {
                throw new IllegalArgumentException("The given URI is null.");
            }
            String scheme = uri.getScheme();
            String userInfo = uri.getUserInfo();
            String host = uri.getHost();
            int port = uri.getPort();
            String path = uri.getRawPath();
            String query = uri.getRawQuery();
            if (scheme == null || scheme.length() == 0) {
                throw new IllegalArgumentException("The scheme part is empty.");
            }
            boolean secure;
            // wss and https count as secure, ws and http as plain; any other scheme, such as ftp,
            // throws.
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
            // The field is set before connecting so onPause and onResume can reach this socket.
            this.webSocket = webSocketFactory.createSocket(uri);
            Timber.d("ConversactionId: %s", conversationId);
            // The Handler binds to the Looper of the thread that calls showMessage, so parsing and
            // adapter updates run there and not on the socket's thread.
            final Handler handler = new Handler();
            this.webSocket.addListener(new WebSocketAdapter() {
                @Override
                public void onConnectError(WebSocket websocket, WebSocketException exception) throws Exception {
                    super.onConnectError(websocket, exception);
                    Timber.e(exception, "Error de conexión %s", exception.getMessage());
                }

                @Override
                public void onTextMessage(WebSocket websocket, final String message) throws Exception {
                    super.onTextMessage(websocket, message);
                    Timber.d("Respuesta del socket: %s", message);
                    if (message != null) {
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                // Gson returns null for an empty frame, which the null check
                                // skips; otherwise each activity in the frame becomes one chat
                                // message.
                                WebSocketResponse r = new Gson().fromJson(message, WebSocketResponse.class);
                                if (r != null) {
                                    for (BotActivity activity2 : r.activities) {
                                        Message chatMessage = ActivityMapper.toChatMessage(activity2);
                                        // Index 0 is the newest item; a date header goes with it
                                        // unless the newest message is of the same day.
                                        messagesAdapter.addToStart(chatMessage, true);
                                    }
                                }
                            }
                        });
                    }
                }

                @Override
                public void onConnected(WebSocket websocket, Map<String, List<String>> headers) throws Exception {
                    super.onConnected(websocket, headers);
                    Timber.i("Conectados <==> %s", headers);
                    // A connection that completes after onPause is closed at once and loads no
                    // history.
                    if (paused) {
                        websocket.disconnect();
                        return;
                    }
                    // History loads once per connection, including after each onResume reconnect,
                    // which cleared the list first.
                    presenter.initializeUserService();
                }

                @Override
                public void onUnexpectedError(WebSocket websocket, WebSocketException exception) throws Exception {
                    Timber.e(exception, "Error desconocido %s", exception.getMessage());
                }
            });
            // Connects on a background thread; the outcome arrives through the listener above.
            webSocket.connectAsynchronously();
        } catch (IOException e) {
            // Creation failures are only logged; the screen stays without a live connection.
            Timber.e(e, "Error creando el WebSocket: %s", e.getMessage());
        } catch (NoSuchAlgorithmException e) {
            Timber.e(e, "Error al aplicar ssl: %s", e.getMessage());
        }
    }
}
