/*
 * Base for style classes built from a context and an attribute set. It keeps the context's
 * Resources and gives subclasses final shortcuts for dimension and drawable lookups.
 */
package com.stfalcon.chatkit.style;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

public abstract class ComponentStyle {
    protected Context context;
    protected Resources resources;
    protected AttributeSet attributes;

    protected ComponentStyle(Context context, AttributeSet attributes) {
        this.context = context;
        this.resources = context.getResources();
        this.attributes = attributes;
    }

    /**
     * Rounds the dimension to whole pixels, and any nonzero size becomes at least one pixel.
     */
    protected final int getDimensionPixelSize(int id) {
        return resources.getDimensionPixelSize(id);
    }

    protected final Drawable getDrawable(int id) {
        return resources.getDrawable(id);
    }
}
