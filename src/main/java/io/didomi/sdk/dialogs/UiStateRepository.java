/*
 * Holds one mutable flag that records whether the consent notice was hidden. Equality, hash and
 * string form all come from that flag alone.
 */
package io.didomi.sdk.dialogs;

/**
 * Holds the UI state of the consent notice.
 */
public final class UiStateRepository {

    private boolean noticeWasHidden = false;

    public final boolean getNoticeWasHidden() {
        return noticeWasHidden;
    }

    public final void setNoticeWasHidden(boolean noticeWasHidden) {
        this.noticeWasHidden = noticeWasHidden;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof UiStateRepository)) {
            return false;
        }
        return noticeWasHidden == ((UiStateRepository) o).noticeWasHidden;
    }

    @Override
    public int hashCode() {
        // The two possible values map to 1 and 0, which agrees with equals, since equals also
        // compares only this flag.
        return noticeWasHidden ? 1 : 0;
    }

    @Override
    public String toString() {
        return "UIStateRepository(noticeWasHidden=" + noticeWasHidden + ")";
    }
}
