package com.calrebex.myvector.domain.remote;

import com.calrebex.myvector.domain.callback2.ResultCallback;

public interface ContentLoader {
    public void loadContent(String category, String null_check, ResultCallback resultCallback);
}
