/*
 * Builds the screen's presenter once per fragment instance from its type arguments. It attaches
 * the presenter each time onViewCreated runs and detaches it in onDestroyView, which also drops
 * the pending requests. onResume, setUserVisibleHint and onHiddenChanged all lead to onVisible,
 * which runs loadData once per view and visibleToUser on every showing. Each request result
 * arrives through BaseView: it closes the loading dialog and returns the LoadSir page to the
 * content. A failure then lets StatusHelper pick a status page, shows a toast and, for code 100,
 * opens MainActivity. Until a subclass calls registereLoadSir, every LoadSir call made directly in
 * this class is skipped.
 */
package com.teldano.app.base;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.kingja.loadsir.callback.Callback;
import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;
import com.teldano.app.status.EmptyCallback;
import com.teldano.app.status.ErrorCallback;
import com.teldano.app.status.LoadingCallback;
import com.teldano.app.status.LoadingCallback2;
import com.teldano.app.status.TimeoutCallback;
import com.teldano.app.ui.MainActivity;
import com.teldano.app.utils.CommonUtils;
import com.teldano.app.utils.StatusHelper;
import com.teldano.app.utils.view.LoadingDialog;

import java.lang.reflect.ParameterizedType;

/**
 * The fragment counterpart of MVPBaseActivity: builds and attaches the presenter named by the
 * second type argument, binds views, and loads lazily. loadData runs the first time the fragment
 * is shown to the user (the current page of a FragmentPagerAdapter, or a resumed fragment outside
 * a pager), visibleToUser each time it is shown.
 */
public abstract class MVPBaseFragment<V extends BaseView, T extends BasePresenter<V>> extends Fragment implements BaseView, Callback.OnReloadListener {

    /**
     * Set by showLoadingView; a result or onDestroyView dismisses it and clears it.
     */
    private LoadingDialog mMyDialog;
    private Unbinder mUnbinder;
    /**
     * Survives a rebuilt view: onViewCreated creates it only while it is null, then attaches it
     * again. It stays null when the type arguments cannot be read.
     */
    public T mPresenter;
    /**
     * Null until a subclass calls registereLoadSir with the view to wrap, so the null checks below
     * skip the page switches until then.
     */
    public LoadService mLoadService;
    /** loadData has run for the current view; a rebuilt view loads again. */
    private boolean mDataLoaded;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(getLayoutId(), container, false);
        // Bound fields stay valid until onDestroyView calls unbind.
        mUnbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        //通过泛型参数创建Presenter
        if (mPresenter == null) {
            mPresenter = getInstance(this, 1);
        }
        // Null for the raw subclasses, as in MVPBaseActivity.
        if (mPresenter != null) {
            mPresenter.attachView(this);
        }
        // Arguments are read before initView and initData, which may use them. The presenter is
        // already attached at this point, so either of them may start requests.
        initParms(getArguments());
        initView();
        initData(savedInstanceState);
    }

    protected void initParms(Bundle parms) {}
    protected abstract int getLayoutId();
    protected abstract void initView();
    protected abstract void initData(@Nullable Bundle savedInstanceState);

    /**
     * 懒加载：第一次对用户可见时调用一次
     */
    public abstract void loadData();

    /**
     * 每次对用户可见时调用
     */
    protected void visibleToUser() {}

    @Override
    public void onResume() {
        super.onResume();
        // A pager's other pages are resumed too, with a false hint.
        if (getUserVisibleHint() && !isHidden()) {
            onVisible();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Before onResume the view may not exist yet; onResume then does it.
        if (isVisibleToUser && isResumed()) {
            onVisible();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden && isResumed()) {
            onVisible();
        }
    }

    private void onVisible() {
        if (!mDataLoaded) {
            // Any of the three hooks can call onVisible once per showing. The flag limits loadData
            // to the first call, while visibleToUser runs every time. For example, swiping to a
            // page, away and back runs loadData once and visibleToUser twice.
            mDataLoaded = true;
            loadData();
        }
        visibleToUser();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mPresenter != null) {
            // Detaching clears the presenter's requests, so no late result calls showSuccessView
            // or showFailureView on the views unbound below.
            mPresenter.detachView();
        }
        if (mUnbinder != null) {
            mUnbinder.unbind();
            mUnbinder = null;
        }
        if (mMyDialog != null && mMyDialog.isShowing()) {
            // A dialog left showing would stay on screen after the view is gone.
            mMyDialog.dismiss();
        }
        mMyDialog = null;
        mDataLoaded = false;
    }

    //注册 LoadSir +------------------------------------------------------------------
    public void registereLoadSir(View view) {
        // Passing this as the reload listener sends taps on a status page to onReload. Only the
        // callbacks added here can be shown through this LoadService.
        mLoadService = new LoadSir.Builder()
                .addCallback(new LoadingCallback())//加载中
                .addCallback(new LoadingCallback2())//加载中
                .addCallback(new TimeoutCallback())//超时状态
                .addCallback(new ErrorCallback())//错误状态
                .addCallback(new EmptyCallback())//空状态
                .build()
                .register(view, this);
    }

    //跳转到另一个Activity
    protected void openActivity(Class<?> pClass) {
        openActivity(pClass, null);
    }

    //跳转到另一个Activity
    protected void openActivity(Class<?> pClass, Bundle pBundle) {
        Intent intent = new Intent(getActivity(), pClass);
        // Extras are copied only when a bundle is given, so openActivity(pClass) starts the screen
        // with none.
        if (pBundle != null) {
            intent.putExtras(pBundle);
        }
        startActivity(intent);
    }

    /**
     * Reads the i-th type argument of the direct superclass, like MVPBaseActivity.getInstance.
     */
    public <T> T getInstance(Object o, int i) {
        try {
            // Works only when the runtime class directly extends a parameterized class. For
            // XFragment extends MVPBaseFragment<XView, XPresenter>, index 1 gives XPresenter, and
            // the same holds under MyTakePhotoFragment<XView, XPresenter>. A raw subclass, or a
            // subclass of XFragment, has a plain Class as its superclass. The cast then throws
            // ClassCastException and the method returns null.
            Class<T> clazz = (Class<T>) ((ParameterizedType)
                    (o.getClass().getGenericSuperclass())).getActualTypeArguments()[i];
            // newInstance needs a public no-arg constructor, which BasePresenter keeps.
            return clazz.newInstance();
        } catch (java.lang.InstantiationException e) { // not Fragment.InstantiationException
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (ClassCastException e) {
            e.printStackTrace();
        }
        return null;
    }

    public void showLoadingView() {
        mMyDialog = LoadingDialog.show(getContext());
        if (mMyDialog != null) {
            // The dialog comes from LoadingDialog.show and is shown here only when it is not
            // already on screen.
            if (!mMyDialog.isShowing()) {
                mMyDialog.show();
            }
        }
    }

    @Override
    public void showSuccessView(String success, String json) {
        // BaseObserver calls this before it hands the value to onNext, so the dialog and any
        // status page are gone by the time the data arrives.
        if (mMyDialog != null && mMyDialog.isShowing()) {
            mMyDialog.dismiss();
            mMyDialog = null;
        }
        if (mLoadService != null) {
            mLoadService.showSuccess();
        }
    }

    @Override
    public void showFailureView(int code, String errorMsg) {
        if (mMyDialog != null && mMyDialog.isShowing()) {
            mMyDialog.dismiss();
            mMyDialog = null;
        }
        if (mLoadService != null) {
            // The page is reset to the content first; StatusHelper then picks a status page from
            // the code, for example BaseObserver.ERROR_TIMEOUT for a timed-out request.
            mLoadService.showSuccess();
        }
        //根据状态码切换状态页
        StatusHelper.handleStatusCode(code, mLoadService);
        // Same quiet messages as MVPBaseActivity.
        if (!"解析错误".equals(errorMsg) && !"用户不存在".equals(errorMsg) && !TextUtils.isEmpty(errorMsg)) {
            // Reached for any non-empty message except the two quiet ones. The first quiet text
            // equals BaseObserver.MSG_PARSE, so unreadable replies show no toast.
            showToast(errorMsg);
        }
        // A server code "100" arrives here as 100 through BaseObserver.parseCode, and MainActivity
        // opens after the toast.
        if (code == 100) {
            openActivity(MainActivity.class);
        }
    }

    public void showToast(String msg) {
        // getContext is null once the fragment is detached from its activity, and the toast is
        // then dropped.
        if (getContext() != null) {
            CommonUtils.showToast(getContext(), msg);
        }
    }

    @Override
    public void onReload(View v) {
        // Only logs, so nothing is requested again unless a subclass overrides this.
        Log.e("AAA", "onReload: 重新加载数据");
    }
}
