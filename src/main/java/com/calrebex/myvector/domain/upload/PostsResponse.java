/*
 * Gson target for a posts reply, holding html_results strings and posts_id integers. Each list
 * stays null when its key is absent.
 */
package com.calrebex.myvector.domain.upload;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class PostsResponse {

    @Expose
    @SerializedName("html_results")
    public List<String> htmlResults = null;

    @Expose
    @SerializedName("posts_id")
    public List<Integer> postsId = null;

}
