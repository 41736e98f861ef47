/*
 * Shows one message as an HTML page. It takes the message id and read flag from the launch bundle
 * and the user id from shared preferences, then asks the presenter to mark the message read. When
 * successRead delivers the response, it wraps the title and content in a full page and loads that
 * string into the WebView. While the page loads, the title bar shows the progress percent.
 * initView passes the three fields as they stand, so initParms must fill them first.
 */
package com.teldano.app.ui.message.content;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.teldano.app.R;
import com.teldano.app.base.MVPBaseActivity;
import com.teldano.app.bean.MessageWebBean;
import com.teldano.app.utils.SharedPrefsManager;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;

public class MessageWebActivity extends MVPBaseActivity<MessageWebContract.MessageWebView,MessageWebPresenter> implements MessageWebContract.MessageWebView {

    @BindView(R.id.tv_title_title)
    TextView mTvTitleTitle;
    @BindView(R.id.webView)
    WebView mWebView;

    private int mId;
    private int isRead;
    private int userId;

    @Override
    protected void initView() {
        mPresenter.loadMessage(mId,userId,isRead);
    }

    @Override
    protected void initParms(Bundle parms) {
        super.initParms(parms);
        // Without a bundle, mId and isRead stay 0 and are still sent to the presenter.
        if(parms!=null){
            mId = parms.getInt("mId",0);
            isRead = parms.getInt("isRead",0);
        }
        // This is read outside the null check, so the user id is set even when there are no
        // extras; it is 0 when nothing is stored.
        userId = SharedPrefsManager.getInstance().getIntIn("teldaNo","id",0);
    }

    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {
        initWebView();
    }


    @OnClick(R.id.ll_title_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void successRead(MessageWebBean bean) {
        String htmlStr = createHtmlStr(bean.getTitle(),bean.getContent());
        // The page comes straight from the built string; nothing is fetched for the document
        // itself.
        mWebView.loadDataWithBaseURL(null,htmlStr,"text/html","utf-8",null);
    }

    private void initWebView() {
        WebSettings settings = mWebView.getSettings();
        settings.setAllowFileAccess(true);//设置可以访问文件
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setLoadsImagesAutomatically(true);//支持自动加载图片
        settings.setJavaScriptEnabled(true);
        settings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        settings.setDefaultTextEncodingName("utf-8");

        mWebView.setWebChromeClient(new WebChromeClient(){
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // Below 100 the title shows the percent, so 45 gives "45%"; at 100 it switches
                // back to the fixed title text.
                if(newProgress<100){
                    String progress = newProgress+"%";
                    mTvTitleTitle.setText(progress);
                }else{
                    mTvTitleTitle.setText("详情");
                }
            }
        });
    }

    /**
     * The title is HTML-escaped, and a null title becomes an empty string, but the content goes in
     * unescaped as markup; Jsoup then parses the whole page so the images can be adjusted.
     */
    public String createHtmlStr(String title,String html){
        title = title == null ? "" : TextUtils.htmlEncode(title);
        Document document = Jsoup.parse("<!DOCTYPE html><html lang=\"en\"><head> <meta charset=\"utf-8\"><meta name='viewport' content='width=device-width,height:auto, initial-scale=1.0, maximum-scale=1.0, minimum-scale=1.0, user-scalable=no'></head><body style='margin:0;padding:0'> <div style=\"margin:0px auto;padding:10px\"><h3 style=\"text-align: center;\">"+title+"</h3></div> <div style='margin:0;padding:10px'>"+html+"</div></body> </html>");
        // 图片按屏幕宽度自适应
        for (Element element : document.select("img")) {
            // This overwrites any width or height already on each img, so width=600 becomes 100%
            // and the image fits the device-width viewport.
            element.attr("width","100%").attr("height","auto");
        }
        return document.toString();
    }

    @Override
    protected void onDestroy() {
        // The page is blanked and its history cleared, then the view is detached from its parent
        // before destroy; the cast assumes that parent is a ViewGroup.
        if (mWebView != null) {
            mWebView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            mWebView.clearHistory();
            ((ViewGroup) mWebView.getParent()).removeView(mWebView);
            mWebView.destroy();
            mWebView = null;
        }
        super.onDestroy();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_message_web;
    }


}
