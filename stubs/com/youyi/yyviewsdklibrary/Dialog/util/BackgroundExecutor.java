// Stand-in for the maker's view library (served by no registry): runs work off the main thread.
package com.youyi.yyviewsdklibrary.Dialog.util;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class BackgroundExecutor {
    private static final ExecutorService mExecutor = Executors.newCachedThreadPool();

    public static void execute(Runnable runnable) {
        mExecutor.execute(runnable);
    }
}
