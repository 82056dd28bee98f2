/*
 * Collapsible panel listing the opportunities held in the OpportunityCache singleton. Construction
 * inflates the layout and caches the header, the content and two collapse icons. The panel is
 * shown, with a toggle click handler on the header, only when the cache holds at least one
 * opportunity. bindOpportunities rebuilds the content rows from the cache, and postActionLink
 * turns an opportunity's first action into an ActionLinkEvent on the default EventBus.
 */
package com.gallario.android.clients.opportunities.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.gallario.android.clients.R;
import com.gallario.android.clients.navigation.event.ActionLinkEvent;
import com.gallario.android.clients.opportunities.model.Opportunity;
import com.gallario.android.clients.opportunity.OpportunityCache;
import com.gallario.android.clients.opportunity.list.OpportunityViewHolder;

import org.greenrobot.eventbus.EventBus;

public class OpportunitiesComponent extends LinearLayout implements OpportunityViewHolder.OpportunityListener {

    private RecyclerView opportunitiesList;

    private RelativeLayout headerLayout;

    /**
     * Package-private, like the two icons, because OpportunitiesToggleListener reads and flips
     * their visibility.
     */
    LinearLayout contentLayout;

    ImageView collapseCloseIcon;

    ImageView collapseOpenIcon;

    public OpportunitiesComponent(Context context) {
        super(context);

        initViews();
    }

    public OpportunitiesComponent(Context context, AttributeSet attrs) {
        super(context, attrs);

        initViews();
    }

    public OpportunitiesComponent(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initViews();
    }

    private void initViews() {
        View view = LinearLayout.inflate(getContext(), R.layout.ui_customer_opportunities, this);
        opportunitiesList = view.findViewById(R.id.opportunitiesList);
        headerLayout = view.findViewById(R.id.opportunitiesHeaderLayout);
        contentLayout = view.findViewById(R.id.opportunitiesContent);
        collapseCloseIcon = view.findViewById(R.id.collapseCloseImageView);
        collapseOpenIcon = view.findViewById(R.id.collapseOpenImageView);

        // The cache is checked only at construction: if it is empty, the panel is GONE and the
        // header gets no click listener, and a later bindOpportunities that makes the panel
        // visible does not add one.
        if (OpportunityCache.getInstance().opportunities != null && OpportunityCache.getInstance().opportunities.size() > 0) {

            this.setVisibility(VISIBLE);
            headerLayout.setOnClickListener(new OpportunitiesToggleListener(this));

        } else {
            this.setVisibility(GONE);
        }
    }

    public void bindOpportunities() {
        if (OpportunityCache.getInstance().opportunities != null && OpportunityCache.getInstance().opportunities.size() > 0) {
            this.setVisibility(VISIBLE);

            // Clearing the old rows first keeps repeated calls from duplicating them; with three
            // cached opportunities there are three rows after each call.
            contentLayout.removeAllViews();

            for (final Opportunity opportunity : OpportunityCache.getInstance().opportunities) {
                // With attachToRoot false, this view only supplies layout params; the row is added
                // to contentLayout explicitly below.
                OpportunityViewHolder opportunityViewHolder = new OpportunityViewHolder(LayoutInflater.from(getContext()).inflate(R.layout.item_opportunity, this, false));
                // Each row reports back to this component as its listener.
                opportunityViewHolder.setListener(this);
                opportunityViewHolder.bind(opportunity, false);
                contentLayout.addView(opportunityViewHolder.itemView);

            }
        } else {
            this.setVisibility(GONE);
        }
    }

    public void postActionLink(Opportunity opportunity) {
        // Posts only when a first action with a non-null link exists, so an opportunity with no
        // actions is silently ignored; any actions after the first are never used.
        if (opportunity.getActions() != null && opportunity.getActions().size() > 0 && opportunity.getActions().get(0) != null && opportunity.getActions().get(0).getActionLink() != null)
            EventBus.getDefault().post(new ActionLinkEvent(opportunity.getActions().get(0).getActionLink()));
    }
}
