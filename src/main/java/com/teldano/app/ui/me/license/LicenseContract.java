/*
 * Declares the view callbacks through which a presenter hands back fetched license data, an upload
 * result message and parsed OCR output.
 */
package com.teldano.app.ui.me.license;

import com.teldano.app.base.BaseView;
import com.teldano.app.bean.LicenseBean;
import com.teldano.app.bean.PersonalOrcBean;

public interface LicenseContract {
    interface LicenseView extends BaseView{
        void showLicenseData(LicenseBean bean);
        void showUploadMessage(String message);
        void showRecogizeFileResult(PersonalOrcBean bean);
    }
}
