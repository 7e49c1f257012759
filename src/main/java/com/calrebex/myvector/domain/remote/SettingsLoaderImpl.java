/*
 * Implements loadSettings as a login: the username, the password and the callback go unchanged to
 * TrendsRepository.login, whose callback carries the outcome. No settings are read or written
 * here.
 */
package com.calrebex.myvector.domain.remote;

import com.calrebex.myvector.domain.remote2.TrendsRepository;
import com.calrebex.myvector.domain.callback2.ResultCallback;

public final class SettingsLoaderImpl implements SettingsLoader {
    private TrendsRepository trendsRepository;

    public SettingsLoaderImpl(TrendsRepository trendsRepository) {
        this.trendsRepository = trendsRepository;
    }

    @Override
    public final void loadSettings(String username, String password, ResultCallback resultCallback) {
        this.trendsRepository.login(username, password, resultCallback);
    }
}
