/*
 * Implements StringProvider over an Android Context. String and plural lookups go to the context's
 * resources, and meta-data lookups read the meta-data bundle that the package manager returns for
 * this app's own package.
 */
package com.calrebex.myvector.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

public final class AndroidStringProvider implements StringProvider {
    private Context context;

    public AndroidStringProvider(Context context) {
        this.context = context;
    }

    @Override
    public final String getString(int resId) {
        return context.getString(resId);
    }

    @Override
    public final String getQuantityString(int resId, int quantity) {
        return context.getResources().getQuantityString(resId, quantity);
    }

    /**
     * Returns null when the package lookup fails, after logging the error, or when the bundle
     * holds no string under the given name.
     */
    @Override
    public final String getMetaData(String name) {
        String value = null;
        try {
            ApplicationInfo app = context.getPackageManager().getApplicationInfo(context.getPackageName() , PackageManager.GET_META_DATA);
            Bundle bundle = app.metaData;
            value = bundle.getString(name);
        } catch (PackageManager.NameNotFoundException e) {
            timber.log.Timber.e("Unable to load meta-data: " + e.getMessage());
        }
        return value;
    }

}
