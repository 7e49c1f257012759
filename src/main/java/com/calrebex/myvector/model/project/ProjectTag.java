/*
 * Gson model of a project tag. color() turns its numeric id into a display color: a fixed opaque
 * color for each listed id and a random opaque color for any other id.
 */
package com.calrebex.myvector.model.project;

import android.graphics.Color;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.Random;

public final class ProjectTag {

    /**
     * The name of the project tag.
     */
    @Expose
    @SerializedName("title")
    public String title;

    /**
     * The id of the project.
     */
    @Expose
    @SerializedName("object_id")
    public Integer objectId;

    /**
     * Returns the associated color to this project, or a random one for unknown ids.
     */
    public final int color() {
        // Switching on the Integer unboxes it, so a tag whose object_id was missing from the JSON
        // throws NullPointerException here instead of falling to default.
        switch (objectId) {
            case -1:
                // Alpha is 255 in every case, so each result is fully opaque. Color.argb packs the
                // channels as 0xAARRGGBB; for example, (255, 253, 20, 93) becomes 0xFFFD145D.
                return Color.argb(255, 253, 20, 93);
            case 1:
                return Color.argb(255, 178, 76, 90);
            case 2:
                return Color.argb(255, 230, 84, 0);
            case 3:
                return Color.argb(255, 20, 34, 64);
            case 5:
                return Color.argb(255, 149, 147, 0);
            case 6:
                return Color.argb(255, 242, 139, 46);
            case 7:
                return Color.argb(255, 0, 148, 202);
            case 8:
                return Color.argb(255, 96, 34, 90);
            case 9:
                return Color.argb(255, 130, 135, 155);
            case 24:
                return Color.argb(255, 65, 196, 17);
            case 467:
                return Color.argb(255, 110, 153, 47);
            case 1071:
                return Color.argb(255, 209, 20, 174);
            case 1286:
                return Color.argb(255, 211, 57, 23);
            case 1441:
                return Color.argb(255, 232, 168, 32);
            case 1558:
                return Color.argb(255, 30, 115, 190);
            case 1577:
                return Color.argb(255, 145, 111, 33);
            case 1599:
                return Color.argb(255, 237, 197, 21);
            case 1600:
                return Color.argb(255, 147, 147, 147);
            case 1601:
                return Color.argb(255, 165, 104, 38);
            case 1602:
                return Color.argb(255, 221, 133, 130);
            case 1603:
                return Color.argb(255, 221, 148, 148);
            case 1699:
                return Color.argb(255, 129, 215, 66);
            case 1700:
                return Color.argb(255, 96, 153, 47);
            case 1703:
                return Color.argb(255, 139, 158, 99);
            case 1704:
                return Color.argb(255, 255, 89, 89);
            case 1714:
                return Color.argb(255, 25, 113, 160);
            // Unknown ids get a new random color on every call, so the same tag can return a
            // different color each time it is drawn.
            default:
                Random rnd = new Random();
                // nextInt(256) yields 0 to 255 inclusive, which covers the full range of each
                // color channel.
                return Color.argb(255, rnd.nextInt(256), rnd.nextInt(256), rnd.nextInt(256));
        }
    }
}
