/*
 * Mutable holder pairing a label and an int background image value with an AppLauncher action.
 */
package com.calrebex.myvector.model;

import com.calrebex.myvector.model.launcher.AppLauncher;

public final class VectorItemMenu {
    public String label;
    public int bgImage;
    public AppLauncher action;

    /**
     * The img argument is stored as bgImage; action may be any AppLauncher reference and is kept
     * as given.
     */
    public VectorItemMenu(String label, int img, AppLauncher action) {
        this.label = label;
        this.bgImage = img;
        this.action = action;
    }

    @Override
    public String toString() {
        // Prints action through its own toString, or as null when no action was given.
        return "VectorItemMenu{" +
                "label='" + label + '\'' +
                ", bgImage=" + bgImage +
                ", action=" + action +
                '}';
    }
}
