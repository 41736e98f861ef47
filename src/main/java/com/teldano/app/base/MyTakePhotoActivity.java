/*
 * Keeps one TakePhotoImpl for the activity and forwards the activity's create, save-state and
 * result callbacks to it. This lets a capture or pick started through getTakePhoto survive
 * recreation and still deliver its picture. Results come back through the TakeResultListener
 * methods, where a failure is logged and shown as a toast.
 */
package com.teldano.app.base;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;

import com.jph.takephoto.app.TakePhoto;
import com.jph.takephoto.app.TakePhotoImpl;
import com.jph.takephoto.model.InvokeParam;
import com.jph.takephoto.model.TResult;
import com.jph.takephoto.permission.InvokeListener;
import com.jph.takephoto.permission.PermissionManager;

/**
 * An MVPBaseActivity that takes photos with TakePhoto: subclasses call getTakePhoto() and get the
 * picture in takeSuccess.
 */
public abstract class MyTakePhotoActivity<V extends BaseView, P extends BasePresenter<V>> extends MVPBaseActivity<V, P>
        implements TakePhoto.TakeResultListener, InvokeListener {

    /**
     * Created on first use by getTakePhoto; onCreate is the first caller, so every later call
     * returns this same instance.
     */
    private TakePhoto takePhoto;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Runs before super.onCreate and lets TakePhoto read back what it stored in
        // onSaveInstanceState.
        getTakePhoto().onCreate(savedInstanceState);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        getTakePhoto().onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // TakePhoto handles the results of the activities it started itself, before the base class
        // sees them.
        getTakePhoto().onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    public TakePhoto getTakePhoto() {
        if (takePhoto == null) {
            // The activity is both the place TakePhoto starts from and the listener for its
            // results.
            takePhoto = new TakePhotoImpl(this, this);
        }
        return takePhoto;
    }

    /**
     * TakePhoto asks before using the camera or storage; the screens request their permissions
     * themselves, so every call may go ahead.
     */
    @Override
    public PermissionManager.TPermissionType invoke(InvokeParam invokeParam) {
        return PermissionManager.TPermissionType.GRANTED;
    }

    /**
     * Empty here; subclasses override it to use the picture.
     */
    @Override
    public void takeSuccess(TResult result) {
    }

    @Override
    public void takeFail(TResult result, String msg) {
        Log.e("TakePhoto", "takeFail: " + msg);
        // msg is TakePhoto's own failure text and is shown to the user unchanged.
        showToast(msg);
    }

    @Override
    public void takeCancel() {
    }
}
