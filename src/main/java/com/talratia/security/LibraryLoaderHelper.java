package com.talratia.security;

import android.content.Context;

import java.io.File;

/**
 * Loads the SDK's native libraries from the app's library folder; the workaround copy of
 * libraries is never made here, so only its leftovers are deleted.
 */
final class LibraryLoaderHelper {
  static boolean sNativeLibraryHackWasUsed = false;

  /**
   * Throws UnsatisfiedLinkError when the library can't be found or loaded.
   */
  static void LoadNativeLibrary(Context context, String libName) {
    System.loadLibrary(libName);
  }

  static boolean checkLibExistsOnApk(String libName, Context context) {
    return new File(context.getApplicationInfo().nativeLibraryDir, System.mapLibraryName(libName)).exists();
  }

  static void deleteWorkaroundLibrariesAsynchronously(final Context context) {
    new Thread(new Runnable() {
      @Override
      public void run() {
        File[] files = context.getDir("lib", Context.MODE_PRIVATE).listFiles();
        for (int i = 0; files != null && i < files.length; i++) {
          files[i].delete();
        }
      }
    }).start();
  }
}
