// Stand-in for the consent SDK's app-defined purpose (io.didomi.sdk.CustomPurpose, not served by any registry).
package io.didomi.sdk;

public class CustomPurpose extends Purpose {
    public CustomPurpose(String id, String name, String description) {
        super(id, null, name, description);
    }
}
