/*
 * Models one displayable message: text body, visual theme, action links, flags, targets and media,
 * plus tracking and type strings. It is built in one of three ways: from an org.json object, which
 * needs every list key; by Gson through the serialized names; or by hand through the setters.
 * Media lookups scan the media list by case-insensitive id. hasMedia also counts a raw animation
 * resource, which only the setter can supply.
 */
package com.gallario.android.clients.messages.model;

import com.gallario.android.clients.navigation.model.ActionLink;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class Message {

    @SerializedName("id")
    private String id;

    @SerializedName("type")
    private String type;

    /**
     * The list fields start empty, so objects from the no-argument or body-only constructor never
     * return null lists. renderMessage calls getFlags().contains without a null check, so flags
     * must stay non-null.
     */
    @SerializedName("targets")
    private List<Target> targets = new ArrayList<>();

    @SerializedName("body")
    private String body;

    @SerializedName("medias")
    private List<MessageMedia> medias = new ArrayList<>();

    /**
     * An Android raw resource id for an animation, where zero means none. The JSON constructor
     * never reads it, so only setAnimationViewRes sets it.
     */
    @SerializedName("animationViewRes")
    private int animationViewRes;

    @SerializedName("actions")
    private List<ActionLink> actions = new ArrayList<ActionLink>();

    @SerializedName("flags")
    private List<String> flags = new ArrayList<String>();

    @SerializedName("visualTheme")
    private String visualTheme;

    @SerializedName("trackingId")
    private String trackingId;

    @Deprecated
    public Message() {    }

    public Message(String body) {
        this.body = body;
    }

    /**
     * Needs id, type, body, visualTheme, actions, flags, targets and medias; any missing key
     * throws JSONException. Each list is built in a local and assigned after its loop ends.
     */
    public Message(JSONObject jsonObject) throws JSONException {
        List<ActionLink> actions = new ArrayList<>();
        List<String> flags = new ArrayList<>();
        List<Target> targets = new ArrayList<>();
        List<MessageMedia> medias = new ArrayList<>();

        id = jsonObject.getString("id");
        type = jsonObject.getString("type");
        body = jsonObject.getString("body");
        visualTheme = jsonObject.getString("visualTheme");

        // isNull is true both for an absent key and for an explicit JSON null, so trackingId is
        // optional while the other strings are required.
        if(jsonObject.isNull("trackingId")) {
            trackingId = null;
        } else {
            trackingId = jsonObject.getString("trackingId");
        }

        for(int i = 0; i < jsonObject.getJSONArray("actions").length(); i++) {
            actions.add( new ActionLink(jsonObject.getJSONArray("actions").getJSONObject(i)) );
        }

        this.actions = actions;

        for(int i = 0; i < jsonObject.getJSONArray("flags").length(); i++) {
            flags.add(jsonObject.getJSONArray("flags").getString(i));
        }

        this.flags = flags;

        for(int i = 0; i < jsonObject.getJSONArray("targets").length(); i++) {
            targets.add(new Target( jsonObject.getJSONArray("targets").getJSONObject(i)));
        }

        this.targets = targets;

        for(int i = 0; i < jsonObject.getJSONArray("medias").length(); i++) {
            medias.add(new MessageMedia( jsonObject.getJSONArray("medias").getJSONObject(i)));
        }

        this.medias = medias;
    }

    public List<ActionLink> getActions() {
        return actions;
    }

    public int getAnimationViewRes() {
        return animationViewRes;
    }

    public String getBody() {
        return body;
    }

    public List<String> getFlags() {
        return flags;
    }

    public String getId() {
        return id;
    }

    /**
     * Returns the first media whose id equals "main" ignoring case, so "Main" also matches;
     * returns null when none does.
     */
    public MessageMedia getMainMedia() {
        for (MessageMedia x : medias) {
            if (x.getId().equalsIgnoreCase("main")) return x;
        }
        return null;
    }

    /**
     * A null mediaId matches nothing, since equalsIgnoreCase returns false for null, so the result
     * is null.
     */
    public MessageMedia getMediaById(String mediaId) {
        for (MessageMedia x : medias) {
            if (x.getId().equalsIgnoreCase(mediaId)) return x;
        }
        return null;
    }

    public List<MessageMedia> getMedias() {
        return medias;
    }

    public List<Target> getTargets() {
        return targets;
    }

    public String getTrackingId() {
        return trackingId;
    }

    public String getType() {
        return type;
    }

    public String getVisualTheme() {
        return visualTheme;
    }

    /**
     * True when there is at least one media entry or a non-zero animation resource. For example,
     * an empty media list with animationViewRes set still gives true.
     */
    public boolean hasMedia() {
        return ((this.medias != null && this.medias.size() > 0) || this.getAnimationViewRes() != 0);
    }

    public void setActions(List<ActionLink> actions) {
        this.actions = actions;
    }

    public void setAnimationViewRes(int animationViewRes) {
        this.animationViewRes = animationViewRes;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public void setFlags(List<String> flags) {
        this.flags = flags;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMedias(List<MessageMedia> medias) {
        this.medias = medias;
    }

    public void setTargets(List<Target> targets) {
        this.targets = targets;
    }

    public void setTrackingId(String trackingId) {
        this.trackingId = trackingId;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setVisualTheme(String visualTheme) {
        this.visualTheme = visualTheme;
    }
}
