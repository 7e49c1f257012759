/*
 * Talks to the bot chat backend through RoomService. Each request carries a bearer header built
 * from the "botPrimaryToken" value in sessionStorage and, where needed, the id from
 * conversationStorage.getConversationId(). startConversation reconnects to that id when one is
 * stored, otherwise starts a new conversation, and saves the returned id under "CONVERSATION_ID".
 * The history and send calls read the stored id at call time rather than holding it in a field.
 * Every call is an asynchronous Retrofit enqueue whose results reach callers only through listener
 * callbacks, and sendMessage reports nothing back.
 */
package com.calrebex.myvector.domain.remote2;

import com.calrebex.myvector.domain.callback.event.EventListener;
import com.calrebex.myvector.domain.callback.event.ViewListener;
import com.calrebex.myvector.domain.botframework.ChannelAccount;
import com.calrebex.myvector.domain.botframework.HistoryResponse;
import com.calrebex.myvector.domain.botframework.MessageRequest;
import com.calrebex.myvector.domain.login.LoginResponse;
import com.calrebex.myvector.domain.service.RoomService;
import com.calrebex.myvector.utils.StringProvider;
import com.calrebex.myvector.storage.PreferenceStore;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import timber.log.Timber;

public final class BotRepositoryImpl implements BotRepository {

    private RoomService roomService;
    private StringProvider sessionStorage;
    /**
     * Package-private rather than private; the anonymous callback in startConversation writes the
     * new conversation id through it.
     */
    PreferenceStore conversationStorage;

    public BotRepositoryImpl(RoomService roomService, StringProvider sessionStorage, PreferenceStore conversationStorage) {
        this.roomService = roomService;
        this.sessionStorage = sessionStorage;
        this.conversationStorage = conversationStorage;
    }

    @Override
    public final void getConversationHistory(final EventListener listener) {
        // The header is rebuilt on every call, so a token changed in sessionStorage applies from
        // the next request on.
        String authorization = "Bearer " + this.sessionStorage.getMetaData("botPrimaryToken");
        String conversationId = this.conversationStorage.getConversationId();
        this.roomService.getHistoryByConversationId(authorization, conversationId)
                .enqueue(new Callback<HistoryResponse>() {
                    @Override
                    public final void onResponse(Call<HistoryResponse> call, Response<HistoryResponse> response) {
                        Timber.d("La respuesta buena: %s", response.body());
                        // An error status also lands here: Retrofit leaves body() null for non-2xx
                        // replies, so the listener gets null just as it does on a network failure.
                        listener.deliver(response.body());
                    }

                    @Override
                    public final void onFailure(Call<HistoryResponse> call, Throwable throwable) {
                        Timber.e(throwable, "Error en la petici\u00f3n: %s", throwable.getMessage());
                        // Failure is signalled by a null history, matching what the error-status
                        // case above delivers.
                        listener.deliver((HistoryResponse) null);
                    }
                });
    }

    @Override
    public final void startConversation(final ViewListener listener) {
        // Raw Call type so either service call can be held here; the callback below reads both
        // replies as LoginResponse.
        Call startCall;
        String conversation = this.conversationStorage.getConversationId();
        // Reuse the stored conversation when there is one, otherwise open a new one
        if (conversation != null) {
            // Both branches send the same bearer header; only the service method and the
            // conversation id argument differ.
            startCall = this.roomService.reconectConversation("Bearer " + this.sessionStorage.getMetaData("botPrimaryToken"), conversation);
        } else {
            startCall = this.roomService.startConversation("Bearer " + this.sessionStorage.getMetaData("botPrimaryToken"));
        }
        startCall.enqueue(new Callback<LoginResponse>() {
            @Override
            public final void onResponse(Call<LoginResponse> call, Response<LoginResponse> response) {
                if (response.isSuccessful()) {
                    // The id is saved before the listener runs, so anything the listener triggers
                    // already finds it stored; a successful reply is assumed to carry a body.
                    conversationStorage.put("CONVERSATION_ID", response.body().conversationId);
                    listener.deliver(response.body());
                } else {
                    // A non-2xx reply is handled like a network failure: no data, only
                    // deliverEmpty.
                    listener.deliverEmpty();
                }
            }

            // A network failure is reported to the listener through deliverEmpty.
            @Override
            public final void onFailure(Call<LoginResponse> call, Throwable throwable) {
                Timber.e(throwable, "Error en la petici\u00f3n: %s", throwable.getMessage());
                listener.deliverEmpty();
            }
        });
    }

    @Override
    public final void sendMessage(String comando) {
        // The outgoing message holds the text and a sender whose id and name are both the stored
        // username.
        MessageRequest message = new MessageRequest();
        message.text = comando;
        ChannelAccount from = new ChannelAccount();
        from.id = this.conversationStorage.getUsername();
        from.name = this.conversationStorage.getUsername();
        message.from = from;
        String authorization = "Bearer " + this.sessionStorage.getMetaData("botPrimaryToken");
        String conversationId = this.conversationStorage.getConversationId();
        // The outcome is not passed to any caller: a success does nothing beyond a debug log and a
        // failure is only logged.
        this.roomService.sendMessage(authorization, conversationId, message)
                .enqueue(new Callback<Object>() {
                    @Override
                    public final void onResponse(Call<Object> call, Response<Object> response) {
                        if (response.isSuccessful()) {
                            Timber.d("no queremos hacer nada con esto, de momento");
                        }
                    }

                    @Override
                    public final void onFailure(Call<Object> call, Throwable throwable) {
                        Timber.e(throwable, "Error de conexi\u00f3n: %s", throwable.getMessage());
                    }
                });
    }

}
