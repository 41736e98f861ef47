package com.teldano.app.status;

import com.teldano.app.R;
import com.kingja.loadsir.callback.Callback;

/**
 * Shown when a request timed out; it uses the error page, whose tap reloads.
 */
public class TimeoutCallback extends Callback {

    @Override
    protected int onCreateView() {
        return R.layout.layout_error;
    }
}
