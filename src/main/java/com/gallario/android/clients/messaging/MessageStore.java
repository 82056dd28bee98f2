/*
 * Holds feature-to-message mappings and messages keyed by id, and picks the message to show for a
 * feature and an optional target. update replaces the feature list but merges into the message
 * map, so messages from earlier updates stay unless a later one reuses their id. findMessage walks
 * the feature mappings held by BaseApplication.getSecurityHelper(), but checks each message id
 * against this store's own messages and hiddenIds, so both objects must be filled before it can
 * return anything.
 */
package com.gallario.android.clients.messaging;

import com.gallario.android.clients.core.BaseApplication;
import com.gallario.android.clients.messages.model.FeaturesMapping;
import com.gallario.android.clients.messages.model.Message;
import com.gallario.android.clients.messages.model.MessageList;
import com.gallario.android.clients.messages.model.Target;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MessageStore {
    public List<FeaturesMapping> features;
    public HashMap<String, Message> messages;

    /**
     * messageList and its feature and message lists must be non-null or this throws; a message
     * whose id is already stored replaces the old entry.
     */
    public void update(MessageList messageList) {
        features.clear();
        features.addAll(messageList.getFeatures());

        for (Message message : messageList.getMessages()) {
            messages.put(message.getId(), message);
        }
    }

    /**
     * A null message, or one with null or empty flags, counts as visible; otherwise only the exact
     * flag BLOCKING hides it.
     */
    public boolean isVisible(Message message) {
        if (message == null || message.getFlags() == null || message.getFlags().isEmpty()) {
            return true;
        }

        return !message.getFlags().contains("BLOCKING");
    }

    /**
     * True only when the id maps to a stored message whose target list is non-null and non-empty;
     * an unknown id gives false.
     */
    public boolean hasTargets(String messageId) {
        return this.messages != null
                && this.messages.size() > 0
                && this.messages.get(messageId) != null
                && this.messages.get(messageId).getTargets() != null
                && this.messages.get(messageId).getTargets().size() > 0;
    }

    /**
     * Returns the first message collected, in the order of the feature mappings and then of each
     * mapping's message ids, or null when none qualifies. Feature ids match ignoring case.
     * Example: for a message with one target of id A, targetId a matches and the message is
     * returned, while a null or empty targetId skips it; a message without targets is returned
     * whatever targetId is.
     */
    public Message findMessage(String feature, String targetId) {
        ArrayList<Message> messageList = new ArrayList();
        boolean shouldDiplayMessage = false;

        // If the security helper holds no messages or no feature mappings, nothing is searched and
        // null is returned.
        if (BaseApplication.getSecurityHelper().messages != null
                && BaseApplication.getSecurityHelper().messages.size() > 0
                && BaseApplication.getSecurityHelper().features != null
                && BaseApplication.getSecurityHelper().features.size() > 0) {

            for (FeaturesMapping featuresMapping : BaseApplication.getSecurityHelper().features) {
                if (featuresMapping.getFeatureId() != null
                        && featuresMapping.getFeatureId().equalsIgnoreCase(feature)
                        && featuresMapping.getMessageIds() != null
                        && featuresMapping.getMessageIds().size() > 0) {

                    int messageSize = featuresMapping.getMessageIds().size();
                    shouldDiplayMessage = false;

                    for (String id : featuresMapping.getMessageIds()) {
                        if (this.messages.containsKey(id)) {
                            // Hidden ids are skipped even when they are stored and would match.
                            if (this.hiddenIds.contains(id)) {
                                continue;
                            }

                            if (hasTargets(id)) {
                                if (hasTargets(id)
                                        && targetId != null && targetId.length() > 0) {

                                    shouldDiplayMessage = false;

                                    if (this.messages != null
                                            && this.messages.size() > 0
                                            && this.messages.get(id) != null
                                            && this.messages.get(id).getTargets() != null
                                            && this.messages.get(id).getTargets().size() > 0) {
                                        // Target ids are compared ignoring case; the first match
                                        // is enough.
                                        for (Target target : this.messages.get(id).getTargets()) {
                                            if (target.getId() != null && target.getId().equalsIgnoreCase(targetId)) {
                                                shouldDiplayMessage = true;
                                                break;

                                            }
                                        }
                                    }

                                    if (!shouldDiplayMessage) {
                                        continue;
                                    }
                                } else {
                                    // targeted message without a target to match
                                    continue;
                                }
                            }

                            // Untargeted messages reach this line directly; targeted ones only
                            // after a target matched.
                            messageList.add(this.messages.get(id));
                        }
                    }
                }
            }
        }

        if (messageList.size() > 0)
            return messageList.get(0);
        else
            return null;
    }

    public List<Message> messageList;

    public List<String> featureIds;

    public List<String> hiddenIds;

    /**
     * All collections are created here, so none is null on a new store; featureIds gets a fixed
     * list of nineteen feature ids.
     */
    public MessageStore() {
        this.features = new ArrayList<>();
        this.messages = new HashMap<>();
        this.hiddenIds = new ArrayList<>();
        this.messageList = new ArrayList<>();

        this.featureIds = new ArrayList<>();
        this.featureIds.add("ext.app_initialization");
        this.featureIds.add("customer.login");
        this.featureIds.add("customer.dashboard_home");
        this.featureIds.add("customer.accounts_bank_home");
        this.featureIds.add("customer.accounts_bank_movements");
        this.featureIds.add("customer.accounts_cashtransfer_summary");
        this.featureIds.add("customer.accounts_cashtransfer_external_accounts");
        this.featureIds.add("customer.accounts_cashtransfer_history_one_time");
        this.featureIds.add("customer.accounts_cashtransfer_external_accounts_add_other");
        this.featureIds.add("customer.accounts_cashtransfer_step");
        this.featureIds.add("customer.accounts_credit_card");
        this.featureIds.add("customer.accounts_cashtransfer");
        this.featureIds.add("ext.device_user_post_comment");
        this.featureIds.add("subscription.bank_account_flash");
        this.featureIds.add("subscription.ff_flash_cav");
        this.featureIds.add("customer.sponsorship_home");
        this.featureIds.add("customer.sponsorship_bank_account_offer");
        this.featureIds.add("customer.sponsorship_life_insurance_offer");
        this.featureIds.add("customer.sponsorship_tracking");
    }
}
