/*
 * Fills one notification row from a Notification item. setItem stores the item and sets dirty bit
 * 0x1; invalidateAll sets bit 0x2. executeBindings copies and clears these bits under the lock,
 * then reads the item once. The unread flag picks the icon card visibility and the row background.
 * shouldShowHeader picks the title visibility. The action and isActionLabeled together decide
 * whether the action button or the close button is shown. The higher bits, from 0x4 to 0x8000,
 * exist only inside one pass and record which branch each condition took.
 */
package com.gallario.android.clients.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.gallario.android.clients.R;
import com.gallario.android.clients.navigation.model.ActionLink;
import com.gallario.android.clients.notifications.data.Notification;
import com.gallario.android.clients.notifications.data.NotificationFlag;

import app.util.CommonUtils;

import java.util.List;

public class NotificationItemBindingImpl extends NotificationItemBinding {

    /**
     * Only notificationCardView is located by id, into slot 9. The other nine slots are filled
     * from the views' binding tags.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.notificationCardView, 9);
    }

    /**
     * Inner layout in slot 2. It has no public field and is used only to receive the read or
     * unread background.
     */
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    private long mDirtyFlags = -1L;

    public NotificationItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }

    /**
     * The 0 means no observable fields are registered, so the row updates only through setItem or
     * invalidateAll. The tags are cleared after mapBindings has used them.
     */
    private NotificationItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (androidx.cardview.widget.CardView) bindings[8]
                , (com.gallario.android.clients.core.ui.BaseButton) bindings[7]
                , (com.gallario.android.clients.core.ui.BaseTextView) bindings[1]
                , (androidx.cardview.widget.CardView) bindings[9]
                , (com.gallario.android.clients.core.ui.BaseTextView) bindings[4]
                , (com.gallario.android.clients.core.ui.BaseTextView) bindings[3]
                , (com.gallario.android.clients.core.ui.BaseTextView) bindings[5]
                , (android.widget.Button) bindings[6]
        );
        this.itemLayout.setTag(null);
        this.iconCard.setTag(null);
        this.actionButton.setTag(null);
        this.titleView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[2];
        this.mboundView0.setTag(null);
        this.dateView.setTag(null);
        this.descriptionView.setTag(null);
        this.amountView.setTag(null);
        this.closeButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Bit 0x2 is the "rebind everything" bit. The later 0x3 tests treat it the same as a changed
     * item.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Variable id 8 is the same id that setItem passes to notifyPropertyChanged. Any other id
        // is rejected with false.
        if (8 == variableId) {
            setItem((Notification) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Stores the item before raising the dirty bit, so a rebind that runs right after the lock is
     * released reads the new item.
     */
    @Override
    public void setItem(Notification Item) {
        this.mItem = Item;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Copying and zeroing the flags under the same lock means that a setItem arriving during
        // this pass sets a fresh bit and triggers another pass, instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Notification item = mItem;
        // A non-zero value means the item was replaced or everything was invalidated. All
        // displayed values are recomputed only in that case.
        long itemDirtyFlags = dirtyFlags & 0x3L;
        java.lang.String itemGetRelativeDate;
        java.lang.String itemGetMessage;
        boolean itemActionNotNull;
        int itemGetShouldShowHeaderViewVISIBLEItemGetShouldShowHeaderViewGONE;
        java.lang.String stringConcatItemDateString;
        java.lang.String itemGetActionGetLabel;
        int itemUnreadViewVISIBLEViewGONE;
        Drawable mboundView0Background;

        if (itemDirtyFlags != 0) {
            List<NotificationFlag> itemGetFlags;
            ActionLink itemGetAction;
            boolean itemGetShouldShowHeader;
            java.lang.String itemGetDateString;

            if (item != null) {
                // read item.flags
                itemGetFlags = item.getFlags();
                // read item.relativeDate
                itemGetRelativeDate = item.getRelativeDate();
                // read item.action
                itemGetAction = item.getAction();
                // read item.shouldShowHeader
                itemGetShouldShowHeader = item.getShouldShowHeader();
                // read item.message
                itemGetMessage = item.getMessage();
                // read item.dateString
                itemGetDateString = item.getDateString();
            } else {
                // A null item behaves like an empty one: no flags, no action and a hidden header,
                // so the row renders as read with both action buttons hidden.
                itemGetDateString = null;
                itemGetFlags = null;
                itemGetRelativeDate = null;
                itemGetAction = null;
                itemGetShouldShowHeader = false;
                itemGetMessage = null;
            }
            // 0x8000 and 0x4000 only record the header branch taken; no later test in this pass
            // reads them.
            if (itemDirtyFlags != 0) {
                if (itemGetShouldShowHeader) {
                    dirtyFlags |= 0x8000L;
                } else {
                    dirtyFlags |= 0x4000L;
                }
            }

            // read (item.flags?.contains(UNREAD)) ?: (false)
            boolean itemUnread;
            // A missing flags list counts as read, so a notification is unread only when its list
            // contains NotificationFlag.UNREAD.
            if (itemGetFlags != null) {
                itemUnread = itemGetFlags.contains(NotificationFlag.UNREAD);
            } else {
                itemUnread = false;
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (itemUnread) {
                    dirtyFlags |= 0x200L;
                    dirtyFlags |= 0x2000L;
                } else {
                    dirtyFlags |= 0x100L;
                    dirtyFlags |= 0x1000L;
                }
            }

            // read (item.action) != (null)
            itemActionNotNull = itemGetAction != null;
            // read item.shouldShowHeader ? View.VISIBLE : View.GONE
            itemGetShouldShowHeaderViewVISIBLEItemGetShouldShowHeaderViewGONE = itemGetShouldShowHeader ? View.VISIBLE : View.GONE;
            // read ("- ") + (item.dateString)
            stringConcatItemDateString = CommonUtils.concatStrings("- ", itemGetDateString);

            // 0x8 and 0x20 mark that an action exists. The 0x28 test below uses them so that
            // isActionLabeled is called only for items that carry an action.
            if ((dirtyFlags & 0x3L) != 0) {
                if (itemActionNotNull) {
                    dirtyFlags |= 0x8L;
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x4L;
                    dirtyFlags |= 0x10L;
                }
            }

            // read item.action?.label
            itemGetActionGetLabel = itemGetAction != null ? itemGetAction.getLabel() : null;
            // read itemUnread ? View.VISIBLE : View.GONE
            itemUnreadViewVISIBLEViewGONE = itemUnread ? View.VISIBLE : View.GONE;
            // Example: an item whose flags contain UNREAD gets bg_notification_timeline_unread and
            // a visible icon card; every other item gets bg_notification_timeline_read and a
            // hidden icon card.
            int mboundView0BackgroundRes = itemUnread ? R.drawable.bg_notification_timeline_unread : R.drawable.bg_notification_timeline_read;
            mboundView0Background = AppCompatResources.getDrawable(mboundView0.getContext(), mboundView0BackgroundRes);
        } else {
            // With neither item bit set, these defaults are never applied, because every view
            // update below is guarded by the same 0x3 test.
            mboundView0Background = null;
            itemGetMessage = null;
            itemGetShouldShowHeaderViewVISIBLEItemGetShouldShowHeaderViewGONE = 0;
            stringConcatItemDateString = null;
            itemGetActionGetLabel = null;
            itemUnreadViewVISIBLEViewGONE = 0;
            itemActionNotNull = false;
            itemGetRelativeDate = null;
        }

        boolean itemActionLabeled;
        boolean itemActionLabeledBooleanNot;
        // Example: with an action present, 0x8 and 0x20 are set, so isActionLabeled is read. If it
        // returns true, the negation is false. With no action, 0x4 and 0x10 are set instead, and
        // both values stay false.
        if ((dirtyFlags & 0x28L) != 0) {

            if (item != null) {
                // read item.isActionLabeled()
                itemActionLabeled = item.isActionLabeled();
            } else {
                itemActionLabeled = false;
            }

            // The negation is computed only on the action-present branch (0x8). Otherwise it stays
            // false, so the close button cannot show for an action-less item.
            if ((dirtyFlags & 0x8L) != 0) {
                // read !item.isActionLabeled()
                itemActionLabeledBooleanNot = !itemActionLabeled;
            } else {
                itemActionLabeledBooleanNot = false;
            }
        } else {
            itemActionLabeled = false;
            itemActionLabeledBooleanNot = false;
        }

        // 0x400/0x800 and 0x40/0x80 below only record which way the two visibility choices went.
        long bindDirtyFlags = dirtyFlags & 0x3L;
        int itemActionLabeledBooleanNotViewVISIBLEViewGONE;
        int itemActionLabeledViewVISIBLEViewGONE;
        if (bindDirtyFlags != 0) {
            // without an action neither the labeled nor the unlabeled variant is shown
            if (!itemActionNotNull) {
                itemActionLabeledBooleanNot = false;
            }
            if (!itemActionNotNull) {
                itemActionLabeled = false;
            }
            if (bindDirtyFlags != 0) {
                if (itemActionLabeledBooleanNot) {
                    dirtyFlags |= 0x800L;
                } else {
                    dirtyFlags |= 0x400L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (itemActionLabeled) {
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x40L;
                }
            }
            // A labeled action shows actionButton and hides closeButton. An unlabeled action does
            // the reverse. With no action, both are GONE.
            itemActionLabeledBooleanNotViewVISIBLEViewGONE = itemActionLabeledBooleanNot ? View.VISIBLE : View.GONE;
            itemActionLabeledViewVISIBLEViewGONE = itemActionLabeled ? View.VISIBLE : View.GONE;
        } else {
            itemActionLabeledViewVISIBLEViewGONE = 0;
            itemActionLabeledBooleanNotViewVISIBLEViewGONE = 0;
        }

        // All nine view updates happen together in one guarded block, so a single pass never
        // leaves the row half updated.
        if ((dirtyFlags & 0x3L) != 0) {
            this.iconCard.setVisibility(itemUnreadViewVISIBLEViewGONE);
            TextViewBindingAdapter.setText(this.actionButton, itemGetActionGetLabel);
            this.actionButton.setVisibility(itemActionLabeledViewVISIBLEViewGONE);
            this.titleView.setVisibility(itemGetShouldShowHeaderViewVISIBLEItemGetShouldShowHeaderViewGONE);
            ViewBindingAdapter.setBackground(this.mboundView0, mboundView0Background);
            // dateView shows "- " joined to the date string by CommonUtils.concatStrings.
            // descriptionView shows the relative date, and amountView shows the message.
            TextViewBindingAdapter.setText(this.dateView, stringConcatItemDateString);
            TextViewBindingAdapter.setText(this.descriptionView, itemGetRelativeDate);
            TextViewBindingAdapter.setText(this.amountView, itemGetMessage);
            this.closeButton.setVisibility(itemActionLabeledBooleanNotViewVISIBLEViewGONE);
        }
    }
}
