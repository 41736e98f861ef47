/*
 * Connects AnnTubeActivity's annotated fields and click handler to views inside a given root view,
 * and undoes that on unbind. The constructor looks up each view by id and fails if one is absent
 * or of the wrong type. It also attaches a debouncing listener to the back control that calls
 * clickView. unbind drops the target reference, nulls every bound field and detaches that
 * listener, and a second call throws.
 */
package com.teldano.app.ui.anntube;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldano.app.R;
import com.teldano.app.utils.view.NoScallViewPager;

public class AnnTubeActivity_ViewBinding implements Unbinder {
    private AnnTubeActivity target;

    /**
     * Held only so unbind can remove the click listener installed on it.
     */
    private View titleBackView;

    @UiThread
    public AnnTubeActivity_ViewBinding(final AnnTubeActivity target, View source) {
        this.target = target;

        View view;
        // The description string names the field in the error thrown when the id is missing from
        // source or the view is not the expected type.
        target.mTvTitleTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_title, "field 'mTvTitleTitle'", TextView.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", NoScallViewPager.class);
        target.mRbManagement = Utils.findRequiredViewAsType(source, R.id.rb_management, "field 'mRbManagement'", RadioButton.class);
        target.mRbSignUp = Utils.findRequiredViewAsType(source, R.id.rb_sign_up, "field 'mRbSignUp'", RadioButton.class);
        target.mRbCheck = Utils.findRequiredViewAsType(source, R.id.rb_check, "field 'mRbCheck'", RadioButton.class);
        target.mRbScore = Utils.findRequiredViewAsType(source, R.id.rb_score, "field 'mRbScore'", RadioButton.class);
        target.mRbInfo = Utils.findRequiredViewAsType(source, R.id.rb_info, "field 'mRbInfo'", RadioButton.class);
        target.mMainBottomTabRg = Utils.findRequiredViewAsType(source, R.id.main_bottom_tab_rg, "field 'mMainBottomTabRg'", RadioGroup.class);
        view = Utils.findRequiredView(source, R.id.ll_title_back, "method 'clickView'");
        titleBackView = view;
        // The debouncing listener drops a repeat click that arrives before the first is handled,
        // so rapid double taps reach clickView once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickView();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        AnnTubeActivity target = this.target;
        // target is set to null just below, so this guard rejects any second unbind.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvTitleTitle = null;
        target.mViewPager = null;
        target.mRbManagement = null;
        target.mRbSignUp = null;
        target.mRbCheck = null;
        target.mRbScore = null;
        target.mRbInfo = null;
        target.mMainBottomTabRg = null;

        titleBackView.setOnClickListener(null);
        titleBackView = null;
    }
}
