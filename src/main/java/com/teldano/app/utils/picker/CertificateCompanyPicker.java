/*
 * Shows the type names of a list of certificate company entries in a single-column option dialog
 * and hands the chosen entry object to a listener. The constructor builds typeNames in the same
 * order as contentBeans, and show relies on that alignment to map the selected row index back to
 * its bean.
 */
package com.teldano.app.utils.picker;

import android.content.Context;
import android.view.View;

import com.teldano.app.R;
import com.teldano.app.bean.CertificateCompanyBean;

import java.util.ArrayList;
import java.util.List;

public class CertificateCompanyPicker {
    private List<String> typeNames;
    private List<CertificateCompanyBean.ContentBean> contentBeans;

    public interface OnCertificateCompanySelectedListener {
        void onSelected(CertificateCompanyBean.ContentBean bean);
    }

    public OnCertificateCompanySelectedListener listener;

    public void setListener(OnCertificateCompanySelectedListener listener) {
        this.listener = listener;
    }

    /**
     * The caller's list is kept by reference, so adding or removing items after construction puts
     * typeNames out of step with it; a null list fails at size().
     */
    public CertificateCompanyPicker(List<CertificateCompanyBean.ContentBean> contentBeans) {
        this.contentBeans = contentBeans;
        typeNames = new ArrayList<>();
        for (int i = 0; i < contentBeans.size(); i++) {
            typeNames.add(contentBeans.get(i).getType_name());
        }
    }

    public void show(Context context) {
        //选项选择器
        com.bigkoo.pickerview.view.OptionsPickerView pvOptions = new com.bigkoo.pickerview.builder.OptionsPickerBuilder(context, new com.bigkoo.pickerview.listener.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int i, int i1, int i2, View view) {
                // Only one column is set, so i is the selected row index and i1 and i2 are not
                // used.
                listener.onSelected(contentBeans.get(i));
            }
        }).setTitleText("")
                .setDividerColor(context.getResources().getColor(R.color.divider))
                .setSubmitColor(context.getResources().getColor(R.color.imp_blue))
                .setCancelColor(context.getResources().getColor(R.color.text_black))
                .setTextColorCenter(context.getResources().getColor(R.color.imp_blue))
                .setContentTextSize(18)
                .setLineSpacingMultiplier(2.5f)
                .isDialog(true)
                .build();
        pvOptions.setPicker(typeNames);
        pvOptions.show();
    }
}
