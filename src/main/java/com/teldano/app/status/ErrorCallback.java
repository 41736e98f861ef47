/*
 * A LoadSir state callback that shows layout_error for the error state.
 */
package com.teldano.app.status;

import com.teldano.app.R;
import com.kingja.loadsir.callback.Callback;

public class ErrorCallback extends Callback {

    @Override
    protected int onCreateView() {
        return R.layout.layout_error;
    }
}
