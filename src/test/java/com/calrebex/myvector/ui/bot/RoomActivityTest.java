/*
 * Tests the bot chat room against DirectLineStandIn.SITE, whose conversations record their open
 * sockets. Each test logs in first; open builds the room, keeps its controller in room so tests
 * can pause, stop or restart it, and waits for the greeting. say types into the chat input,
 * presses send and waits for either the echo reply or the options card. shown and row search the
 * room's visible texts, row climbing from the matching text view to the list's direct child; the
 * conversation id is read from the app's PreferenceStore.
 */
package com.calrebex.myvector.ui.bot;

import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calrebex.myvector.App;
import com.calrebex.myvector.AppTestRunner;
import com.calrebex.myvector.LoginTest;
import com.calrebex.myvector.R;
import com.calrebex.myvector.TestHost;
import com.calrebex.myvector.standins.DirectLineStandIn;
import com.calrebex.myvector.storage.PreferenceStore;
import com.stfalcon.chatkit.messages.MessageInput;

import java.util.ArrayList;
import java.util.Collections;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(AppTestRunner.class)
public class RoomActivityTest {
    /**
     * The bot's first message, whose appearance marks the history as loaded.
     */
    private static final String GREETING = "Hola, soy Vector Bot. Escríbeme lo que quieras o pídeme «opciones».";

    private ActivityController<RoomActivity> room;

    @Before
    public void logIn() throws Exception {
        LoginTest.loggedIn();
    }

    /** Opens the room and waits until the conversation's history shows. */
    private RoomActivity open() throws Exception {
        room = Robolectric.buildActivity(RoomActivity.class).setup();
        TestHost.await(() -> shown(GREETING));
        return room.get();
    }

    private void say(String text) throws Exception {
        MessageInput input = room.get().findViewById(R.id.input);
        input.getInputEditText().setText(text);
        input.getButton().performClick();
        // Either reply counts, because "opciones" draws a card instead of an echo.
        TestHost.await(() -> shown("Has dicho: " + text) || shown("¿Qué quieres consultar?"));
    }

    private boolean shown(String text) {
        return TestHost.visibleTexts(room.get()).contains(text);
    }

    /** The row of the chat list that shows text. */
    private View row(String text) {
        View list = room.get().findViewById(R.id.messagesList);
        ArrayList<View> found = new ArrayList<>();
        // findViewsWithText matches substrings, ignoring case, so "hola" also finds "Has dicho:
        // hola"; the loop keeps only an exact match.
        list.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        for (View view : found) {
            if (((TextView) view).getText().toString().equals(text)) {
                // Climbing until the parent is the list yields the row view itself, which holds
                // the message's other views.
                while (view.getParent() != list) {
                    view = (View) view.getParent();
                }
                return view;
            }
        }
        // A missing row fails the test with its text in the message.
        throw new AssertionError("no row shows " + text);
    }

    private static PreferenceStore store() {
        return ((App) RuntimeEnvironment.getApplication()).getComponent().getPreferencesManager();
    }

    @Test
    public void openingStartsAConversationConnectsAndShowsItsHistory() throws Exception {
        open();

        // The stored id must name a live conversation with exactly one open socket.
        DirectLineStandIn.Conversation conversation = DirectLineStandIn.SITE.conversation(store().getConversationId());
        assertNotNull(conversation);
        assertEquals(1, conversation.sockets.size());
    }

    @Test
    public void reopeningResumesTheStoredConversation() throws Exception {
        open();
        say("hola");
        String id = store().getConversationId();
        // The room is torn down completely, while the id stays in the store.
        room.pause().stop().destroy();

        open();

        assertEquals(id, store().getConversationId());
        // Reopening replays both the sent message and its reply from history.
        assertTrue(shown("hola") && shown("Has dicho: hola"));
    }

    @Test
    public void repliesStillArriveAfterLeavingTheRoomAndComingBack() throws Exception {
        open();
        DirectLineStandIn.Conversation conversation = DirectLineStandIn.SITE.conversation(store().getConversationId());
        room.pause().stop();
        // Stopping the room closes its socket.
        TestHost.await(conversation.sockets::isEmpty);

        room.restart().start().resume();
        // Coming back reconnects exactly once and the greeting shows again.
        TestHost.await(() -> conversation.sockets.size() == 1 && shown(GREETING));
        say("hola");

        // The greeting appears once, so reconnecting does not append the history a second time.
        assertEquals(1, Collections.frequency(TestHost.visibleTexts(room.get()), GREETING));
    }

    @Test
    public void aTypedMessageIsSentAsTheUsersOwnAndTheBotReplies() throws Exception {
        open();

        say("hola");

        // The user's own row has no buttons container, while a bot row has one even for a plain
        // echo.
        assertNull(row("hola").findViewById(R.id.buttons_content));
        assertNotNull(row("Has dicho: hola").findViewById(R.id.buttons_content));
        // Sending clears the input field.
        assertEquals("", ((MessageInput) room.get().findViewById(R.id.input)).getInputEditText().getText().toString());
    }

    @Test
    public void tappingACardButtonSendsItsValueAndDisablesItsRow() throws Exception {
        open();
        say("opciones");
        LinearLayout buttons = row("¿Qué quieres consultar?").findViewById(R.id.buttons_content);
        // The options card offers three buttons; the one at index 1 sends "nóminas".
        assertEquals(3, buttons.getChildCount());

        ((Button) buttons.getChildAt(1)).performClick();

        TestHost.await(() -> shown("Has dicho: nóminas"));
        // The row is looked up again after the reply, since the list may have rebound it to a
        // different view.
        buttons = row("¿Qué quieres consultar?").findViewById(R.id.buttons_content);
        // Every button of the answered card is disabled, not just the tapped one.
        for (int i = 0; i < buttons.getChildCount(); i++) {
            assertFalse(buttons.getChildAt(i).isEnabled());
        }
    }

    @Test
    public void aRefusedStartShowsTheConnectionError() throws Exception {
        // replaceSecret returns the previous secret, which the finally block restores so later
        // tests see SITE unchanged.
        String secret = DirectLineStandIn.SITE.replaceSecret("regenerada");
        try {
            room = Robolectric.buildActivity(RoomActivity.class).setup();
            TestHost.await(() -> shown(room.get().getString(R.string.error_connection)));
        } finally {
            DirectLineStandIn.SITE.replaceSecret(secret);
        }
        // A refused start stores no conversation id.
        assertNull(store().getConversationId());
    }

    @Test
    public void aRefusedHistoryLeavesTheChatAsItIs() throws Exception {
        RoomActivity activity = open();
        String secret = DirectLineStandIn.SITE.replaceSecret("regenerada");
        try {
            // Reloading the history by hand with the refused secret, then running posted work and
            // the main looper, lets any reaction finish before the check.
            activity.presenter.initializeUserService();
            TestHost.awaitPosted();
            shadowOf(Looper.getMainLooper()).idle();
        } finally {
            DirectLineStandIn.SITE.replaceSecret(secret);
        }
        // The greeting already shown stays on screen after the refused history.
        assertTrue(shown(GREETING));
    }
}
