package com.teldano.app.utils;

import com.kingja.loadsir.core.LoadService;
import com.teldano.app.base.BaseObserver;
import com.teldano.app.status.EmptyCallback;
import com.teldano.app.status.ErrorCallback;
import com.teldano.app.status.TimeoutCallback;

/**
 * Picks the status page for a failure code (see BaseObserver). Codes sent by the server, and 0
 * for a presenter's own checks, leave the content shown: their message is toasted instead.
 */
public class StatusHelper {

    public static void handleStatusCode(int code, LoadService loadService) {
        if (loadService == null) {
            return;
        }
        if (code == BaseObserver.ERROR_TIMEOUT) {
            loadService.showCallback(TimeoutCallback.class);
        } else if (code == BaseObserver.ERROR_NETWORK || code == BaseObserver.ERROR_UNKNOWN
                || (code >= 400 && code < 600)) {
            // no connection, an HTTP error status or an unexpected failure
            loadService.showCallback(ErrorCallback.class);
        } else if (code == BaseObserver.ERROR_PARSE) {
            // an unreadable reply has nothing to show
            loadService.showCallback(EmptyCallback.class);
        }
    }
}
