package com.stfalcon.chatkit.commons.models;

/**
 * Stand-in for ChatKit (not on Maven Central): the author of a message. Its id tells the user's
 * own messages from incoming ones; an empty avatar shows none.
 */
public interface IUser {
    String getId();

    String getName();

    String getAvatar();
}
