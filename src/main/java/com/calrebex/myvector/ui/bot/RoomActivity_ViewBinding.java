/*
 * Binds RoomActivity's toolbar, message list and input to the views with matching ids under
 * source, after the base binding has bound its own views. unbind clears them again, then unbinds
 * the base.
 */
package com.calrebex.myvector.ui.bot;

import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.internal.Utils;

import com.stfalcon.chatkit.messages.MessageInput;
import com.stfalcon.chatkit.messages.MessagesList;
import com.calrebex.myvector.R;
import com.calrebex.myvector.ui.base.BaseActivity_ViewBinding;

public class RoomActivity_ViewBinding extends BaseActivity_ViewBinding {
  private RoomActivity target;

  public RoomActivity_ViewBinding(RoomActivity target, View source) {
    super(target, source);

    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.messagesList = Utils.findRequiredViewAsType(source, R.id.messagesList, "field 'messagesList'", MessagesList.class);
    target.messageInput = Utils.findRequiredViewAsType(source, R.id.input, "field 'messageInput'", MessageInput.class);
  }

  @Override
  public final void unbind() {
    RoomActivity target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.messagesList = null;
    target.messageInput = null;

    super.unbind();
  }
}
