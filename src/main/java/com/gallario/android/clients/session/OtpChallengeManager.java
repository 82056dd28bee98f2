/*
 * Parses an OTP challenge response and keeps the resulting challenge state in one shared instance
 * obtained through getInstance. Either start or startWithCallback stores the API client, parses
 * the primary challenges, attaches the alternate challenges to each of them, reads an optional
 * introduction message, and points currentOtp at the first challenge with step set to 1. The
 * expected input is a JSON object whose data object holds challenges, alternateChallenges and
 * introduction.message.
 */
package com.gallario.android.clients.session;

import android.util.Log;

import com.gallario.android.clients.core.BaseApplication;
import com.gallario.android.clients.core.api.UserAgentApiConfig;
import com.gallario.android.clients.injection.AppComponents;
import com.gallario.android.clients.messages.model.Message;
import com.gallario.android.clients.otp.model.Otp;

import app.api.ApiClient;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class OtpChallengeManager {

    public List<Otp> otps;
    public Otp currentOtp;
    public Message introMessage;
    public int step;
    public ApiRequest callback;
    public ApiClient listener;

    /**
     * Creates the instance on the first call and stores it in AppComponents under the key from
     * BaseApplication.getRemoteConfig(), so later calls share its fields.
     */
    public static OtpChallengeManager getInstance() {

        if (AppComponents.getSettings(BaseApplication.getRemoteConfig()) == null) {
            AppComponents.setSettings(BaseApplication.getRemoteConfig(), new OtpChallengeManager());
        }

        return AppComponents.getSettings(BaseApplication.getRemoteConfig());
    }

    public void start(String response, ApiClient client) {
        listener = client;
        otps = parseChallenges(response);

        introMessage = parseIntroduction(response);
        // The response must yield at least one challenge; an empty list makes get(0) throw
        // IndexOutOfBoundsException.
        this.currentOtp = otps.get(0);
        this.step = 1;

        otps.size();
    }

    @Deprecated
    public void startWithCallback(String response, ApiRequest apiRequest) {
        // Unlike start, this takes the client from UserAgentApiConfig and keeps the given request
        // in callback.
        listener = UserAgentApiConfig.INSTANCE.getClient();
        otps = parseChallenges(response);
        this.callback = apiRequest;

        introMessage = parseIntroduction(response);
        this.currentOtp = otps.get(0);
        this.step = 1;

        otps.size();
    }

    /**
     * A missing level (data, introduction or message) or an unparsable response returns null, so
     * an absent intro is a normal result.
     */
    private Message parseIntroduction(String response) {
        JSONObject data;
        try {
            data = new JSONObject(response).optJSONObject("data");
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }

        if (data == null) {
            return null;
        }

        JSONObject introduction = data.optJSONObject("introduction");
        if (introduction == null) {
            return null;
        }

        JSONObject messageJson = introduction.optJSONObject("message");
        if (messageJson == null) {
            return null;
        }

        try {
            return new Gson().fromJson(messageJson.toString(), Message.class);
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Returns an empty list when data is missing, when the text is not JSON, or when challenges is
     * absent.
     */
    public List<Otp> parseChallenges(String response) {

        JSONObject json;
        List<Otp> otpList = new ArrayList<>();
        try {
            json = new JSONObject(response);
            JSONObject data = json.getJSONObject("data");

            JSONArray challenges = data.optJSONArray("challenges");
            if (challenges == null) {
                return otpList;
            }
            for (int i = 0; i < challenges.length(); i++) {
                JSONObject challenge = challenges.optJSONObject(i);
                if (challenge == null) {
                    // The first non-object entry ends the loop, so an array of an object, the
                    // number 5 and another object yields only one Otp.
                    break;
                }
                otpList.add(Otp.build(challenge));
            }

            // The response is parsed again here, and every primary Otp is given the same alternate
            // list.
            List<Otp> alternateChallenges = parseAlternateChallenges(response);
            for (int i = 0; i < otpList.size(); i++) {
                otpList.get(i).setAlternateOtp(alternateChallenges);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return otpList;
    }

    private List<Otp> parseAlternateChallenges(String response) {

        JSONObject json;
        List<Otp> otpList = new ArrayList<>();
        try {
            json = new JSONObject(response);
            JSONObject data = json.getJSONObject("data");

            JSONArray alternateChallenges = data.optJSONArray("alternateChallenges");
            if (alternateChallenges == null) {
                return otpList;
            }
            for (int i = 0; i < alternateChallenges.length(); i++) {
                JSONObject alternateChallenge = alternateChallenges.optJSONObject(i);
                if (alternateChallenge == null) {
                    // As in parseChallenges, a non-object entry stops parsing and keeps the
                    // entries already built.
                    return otpList;
                }
                otpList.add(Otp.build(alternateChallenge));
            }
        } catch (JSONException e) {
            // Errors are logged rather than printed, and the list built so far is returned.
            Log.e("OtpInstance", e.getLocalizedMessage());
        }
        return otpList;
    }


}
