/*
 * Declares the callbacks the home presenter invokes on its view: banner list, recommended-content
 * page, latest-version info, login result, and the raw status string from checkBmStatus.
 */
package com.teldano.app.ui.home;

import com.teldano.app.base.BaseView;
import com.teldano.app.bean.HomeBannerBean;
import com.teldano.app.bean.NewVersionBean;
import com.teldano.app.bean.education.HomeTuiJianBean;
import com.teldano.app.bean.education.JGLoginBean;

import java.util.List;

public interface HomeContract {
    /**
     * View
     */
    interface View2 extends BaseView {

        void showBannerAndBianmin(List<HomeBannerBean> banner);
        //轮播图

        void showHomeGuessLikeData(HomeTuiJianBean homeTuiJianBean);
        //猜你喜欢

        void showCheckUpdate(NewVersionBean newVersionBean);
        //版本更新

        void jianGongLoginSuccess(JGLoginBean jgLoginBean);
        //建工登录

        void showSelectAPPbmisornot(String bmStatus);


    }


}
