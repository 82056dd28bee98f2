// Stand-in for the consent SDK's view model base (io.didomi.sdk.base.BaseViewModel, not served by any registry): runs
// background work on one worker thread.
package io.didomi.sdk.base;

import androidx.lifecycle.ViewModel;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class BaseViewModel extends ViewModel {
    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    protected void executeAsync(Runnable task) {
        executor.execute(task);
    }

    @Override
    protected void onCleared() {
        executor.shutdown();
    }
}
