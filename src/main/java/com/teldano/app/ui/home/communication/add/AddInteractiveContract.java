/*
 * Declares the posting screen's view type, which adds nothing to BaseView.
 */
package com.teldano.app.ui.home.communication.add;

import com.teldano.app.base.BaseView;

public interface AddInteractiveContract {
    interface AddInteractiveView extends BaseView {
    }
}
