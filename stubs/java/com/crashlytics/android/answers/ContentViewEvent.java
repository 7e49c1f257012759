package com.crashlytics.android.answers;

/**
 * Stand-in for an Answers content-view event.
 */
public class ContentViewEvent {
    public String contentId;
    public String contentName;
    public String contentType;

    public ContentViewEvent putContentId(String id) {
        contentId = id;
        return this;
    }

    public ContentViewEvent putContentName(String name) {
        contentName = name;
        return this;
    }

    public ContentViewEvent putContentType(String type) {
        contentType = type;
        return this;
    }
}
