/*
 * Binds AnnInfoFragment's nine display fields to views under a given root and clears them again in
 * unbind. No click listeners are attached, so none of these views reacts to input through this
 * class.
 */
package com.teldano.app.ui.anntube.info;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldano.app.R;
import com.teldano.app.utils.view.CircleImageView;

public class AnnInfoFragment_ViewBinding implements Unbinder {
    private AnnInfoFragment fragment;

    /**
     * Each lookup throws if the id is missing from source or the view is not of the field's type,
     * so the layout must provide all nine ids.
     */
    @UiThread
    public AnnInfoFragment_ViewBinding(AnnInfoFragment fragment, View source) {
        this.fragment = fragment;
        fragment.mCompanyPhoto = Utils.findRequiredViewAsType(source, R.id.companyPhoto, "field 'mCompanyPhoto'", CircleImageView.class);
        fragment.mCompanyName = Utils.findRequiredViewAsType(source, R.id.companyName, "field 'mCompanyName'", TextView.class);
        fragment.mCode = Utils.findRequiredViewAsType(source, R.id.code, "field 'mCode'", TextView.class);
        fragment.mCity = Utils.findRequiredViewAsType(source, R.id.city, "field 'mCity'", TextView.class);
        fragment.mZiZhiCode = Utils.findRequiredViewAsType(source, R.id.ziZhiCode, "field 'mZiZhiCode'", TextView.class);
        fragment.mContact = Utils.findRequiredViewAsType(source, R.id.contact, "field 'mContact'", TextView.class);
        fragment.mPhone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'mPhone'", TextView.class);
        fragment.mAddress = Utils.findRequiredViewAsType(source, R.id.address, "field 'mAddress'", TextView.class);
        fragment.mEmail = Utils.findRequiredViewAsType(source, R.id.email, "field 'mEmail'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AnnInfoFragment source = this.fragment;
        if (source == null) throw new IllegalStateException("Bindings already cleared.");
        this.fragment = null;
        source.mCompanyPhoto = null;
        source.mCompanyName = null;
        source.mCode = null;
        source.mCity = null;
        source.mZiZhiCode = null;
        source.mContact = null;
        source.mPhone = null;
        source.mAddress = null;
        source.mEmail = null;
    }
}
