/*
 * Gson data model for a post record. Annotated fields take their values from the matching JSON
 * keys, and nested objects such as title, content and featured image map into their own model
 * classes. Only id, link, title, content and betterFeaturedImage are public. Inside this class,
 * the other fields are read only by toString, which prints every field.
 */
package com.calrebex.myvector.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class Post {
    /**
     * Boxed, so a post without an "id" key keeps null here rather than 0.
     */
    @Expose
    @SerializedName("id")
    public Integer id;
    @Expose
    @SerializedName("date")
    private String date;
    @Expose
    @SerializedName("date_gmt")
    private String dateGmt;
    @Expose
    @SerializedName("guid")
    private Guid guid;
    @Expose
    @SerializedName("modified")
    private String modified;
    @Expose
    @SerializedName("modified_gmt")
    private String modifiedGmt;
    @Expose
    @SerializedName("slug")
    private String slug;
    @Expose
    @SerializedName("type")
    private String type;
    @Expose
    @SerializedName("link")
    public String link;
    @Expose
    @SerializedName("title")
    public RenderedTitle title;
    @Expose
    @SerializedName(value = "content")
    public RenderedContent content;
    @Expose
    @SerializedName("excerpt")
    private Excerpt excerpt;
    @Expose
    @SerializedName("author")
    private Integer author;
    @Expose
    @SerializedName("featured_media")
    private Integer featuredMedia;
    @Expose
    @SerializedName("comment_status")
    private String commentStatus;
    @Expose
    @SerializedName("ping_status")
    private String pingStatus;
    @Expose
    @SerializedName("sticky")
    private Boolean sticky;
    @Expose
    @SerializedName("format")
    private String format;
    /**
     * Starts as an empty list, so JSON without a "categories" key leaves it empty instead of null;
     * an explicit JSON null still replaces it.
     */
    @Expose
    @SerializedName("categories")
    private List<Integer> categories = new ArrayList<>();
    @Expose
    @SerializedName(value = "tags")
    private List<Integer> tags = new ArrayList<>();

    /**
     * Head of the chain FeaturedMedia, MediaDetails, Single360Media, SourceUrl. A missing key
     * leaves its link null, so readers must check each step before reaching sourceUrl.
     */
    @Expose
    @SerializedName("better_featured_image")
    public FeaturedMedia betterFeaturedImage;
    @Expose
    @SerializedName("_links")
    private Links links;

	private String keys;

	private String pdfSource;

    /* Overrides */
    @Override
    public String toString() {
        // String fields are wrapped in single quotes and other values printed bare. A null string
        // prints as 'null', so id=5 with no date gives "Post{id=5, date='null', ...". The empty
        // Guid, Excerpt and Links print Object's default text.
        return "Post{" +
                "id=" + id +
                ", date='" + date + '\'' +
                ", dateGmt='" + dateGmt + '\'' +
                ", guid=" + guid +
                ", modified='" + modified + '\'' +
                ", modifiedGmt='" + modifiedGmt + '\'' +
                ", slug='" + slug + '\'' +
                ", type='" + type + '\'' +
                ", link='" + link + '\'' +
                ", title=" + title +
                ", content=" + content +
                ", excerpt=" + excerpt +
                ", author=" + author +
                ", featuredMedia=" + featuredMedia +
                ", commentStatus='" + commentStatus + '\'' +
                ", pingStatus='" + pingStatus + '\'' +
                ", sticky=" + sticky +
                ", format='" + format + '\'' +
                ", categories=" + categories +
                ", tags=" + tags +
                ", betterFeaturedImage=" + betterFeaturedImage +
                ", links=" + links +
                ", keys='" + keys + '\'' +
                ", pdfSource='" + pdfSource + '\'' +
                '}';
    }
}
