package com.calrebex.myvector.ui.news;

import com.calrebex.myvector.ui.base.MessageView;

/**
 * View contract of the news screen.
 */
public interface NewsView extends MessageView {
}
