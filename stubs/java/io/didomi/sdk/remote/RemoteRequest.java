// Stand-in for the consent SDK's description of a file to load (io.didomi.sdk.remote.RemoteRequest, not served by any
// registry): remote URL, cache file and its lifetime, local fallback file.
package io.didomi.sdk.remote;

public class RemoteRequest {
    final String url;
    final boolean remote;
    final String cacheFileName;
    final int cacheSeconds;
    final String localFileName;

    public RemoteRequest(String url, boolean remote, String cacheFileName, int cacheSeconds, String localFileName) {
        this.url = url;
        this.remote = remote;
        this.cacheFileName = cacheFileName;
        this.cacheSeconds = cacheSeconds;
        this.localFileName = localFileName;
    }

    public RemoteRequest(String url, boolean remote, String cacheFileName, int cacheSeconds, String localFileName,
                         boolean validateResponse, int timeoutMillis, boolean blockUntilUpdated) {
        this(url, remote, cacheFileName, cacheSeconds, localFileName);
    }
}
