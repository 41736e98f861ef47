package com.teldano.app.base;

import android.content.Intent;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * An MVPBaseActivity whose screen shows a phone number: a subclass stores it in phonenumber and
 * asks for CALL_PHONE with request code 122; once granted, the dialer opens with that number.
 */
public abstract class PermissionsCallActivity<V extends BaseView, P extends BasePresenter<V>> extends MVPBaseActivity<V, P>
        implements EasyPermissions.PermissionCallbacks {

    /** The request code the subclasses pass with CALL_PHONE. */
    protected static final int REQUEST_CALL_PHONE = 122;

    protected String phonenumber;

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        if (requestCode == REQUEST_CALL_PHONE && !TextUtils.isEmpty(phonenumber)) {
            Intent intent = new Intent(Intent.ACTION_DIAL);
            intent.setData(Uri.parse("tel:" + phonenumber));
            startActivity(intent);
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        // Nothing is dialed; the next tap asks again.
    }
}
