// Stand-in for the consent SDK's TV preferences (io.didomi.sdk.TVPurposesFragment, not served by any registry): the
// phone preferences, hosted by TVPreferencesDialogActivity.
package io.didomi.sdk;

public class TVPurposesFragment extends PurposesFragment {
}
