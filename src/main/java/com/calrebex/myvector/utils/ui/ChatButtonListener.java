/*
 * Callback that the Context hosting a ChatButtonsViewHolder must implement to receive the value of
 * a tapped card button.
 */
package com.calrebex.myvector.utils.ui;

import android.widget.LinearLayout;

public interface ChatButtonListener {
    void onButtonClick(LinearLayout buttonsContainer, String value);
}
