/*
 * Offers one shared fixed pool of fifteen threads; being a var, it can be swapped.
 */
package com.welnolin.idcheckio.sdk.utils

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

object CustomExecutor {
    var executor: ExecutorService = Executors.newFixedThreadPool(15)
}
