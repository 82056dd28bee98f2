/*
 * Gson-bound model of one navigation item. NavigationInstance.getNavigationItem reads it from the
 * items map, and NavigationMenuItem.getEntryDetails then applies a menu item's overrides. It
 * extends NavigationType so it can share a list with menus and separators.
 */
package com.gallario.android.clients.navigation.model;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class NavigationEntry extends NavigationType {

    @SerializedName("domain")
    public String domain;

    @SerializedName("label")
    public String label;

    @Nullable
    @SerializedName("url")
    public String url;

    @Nullable
    @SerializedName("shortLabel")
    public String shortLabel;

    /**
     * NavigationInstance.getNavigationItem overwrites this with the id used for the lookup, so a
     * trackingId from the item JSON is not kept.
     */
    @Nullable
    @SerializedName("trackingId")
    public String trackingId;

    @Nullable
    @SerializedName("showIcon")
    public Boolean showIcon;

    @Nullable
    @SerializedName("badgeText")
    public String badgeText;

    @Nullable
    @SerializedName("badges")
    public List<Badge> badges;

    /**
     * Gson runs the implicit no-arg constructor, so tags stays an empty list when the JSON has no
     * "tags" key. An explicit null or setTags(null) still makes it null.
     */
    @SerializedName("tags")
    public List<String> tags = new ArrayList<>();

    public String getDomain() {
        return domain;
    }

    public String getLabel() {
        return label;
    }

    @Nullable
    public String getUrl() {
        return url;
    }

    @Nullable
    public String getShortLabel() {
        return shortLabel;
    }

    public void setDomain(String domain) {
        this.domain = domain;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setShortLabel(String shortLabel) {
        this.shortLabel = shortLabel;
    }

    public void setShowIcon(Boolean showIcon) {
        this.showIcon = showIcon;
    }

    @Nullable
    public String getTrackingId() {
        return trackingId;
    }

    public void setTrackingId(String trackingId) {
        this.trackingId = trackingId;
    }

    /**
     * Null means the JSON gave no showIcon; menu items override it only with their own non-null
     * value.
     */
    @Nullable
    public Boolean hasIcon() {
        return showIcon;
    }

    public List<String> getTags() {
        return tags;
    }

    public void setTags(List<String> tags) {
        this.tags = tags;
    }

    @Nullable
    public List<Badge> getBadges() {
        return badges;
    }

    @Nullable
    public String getBadgeText() {
        return badgeText;
    }

    public void setBadgeText(@Nullable String badge) {
        this.badgeText = badge;
    }

    public void setBadges(@Nullable List<Badge> badge) {
        this.badges = badge;
    }
}
