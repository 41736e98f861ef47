// Stand-in for citypicker (not served): a dialog with linked province / city / district wheels over a small built-in list.
package com.lljjcoder.style.citypickerview;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.lljjcoder.Interface.OnCityItemClickListener;
import com.lljjcoder.bean.CityBean;
import com.lljjcoder.bean.DistrictBean;
import com.lljjcoder.bean.ProvinceBean;
import com.lljjcoder.citywheel.CityConfig;

import java.util.Arrays;
import java.util.List;

public class CityPickerView {
    /** A few real provinces, cities and districts, ids being their administrative codes. */
    private static final List<ProvinceBean> PROVINCES = Arrays.asList(
            new ProvinceBean("110000", "北京市",
                    new CityBean("110100", "北京市",
                            new DistrictBean("110101", "东城区"), new DistrictBean("110102", "西城区"),
                            new DistrictBean("110105", "朝阳区"), new DistrictBean("110108", "海淀区"))),
            new ProvinceBean("310000", "上海市",
                    new CityBean("310100", "上海市",
                            new DistrictBean("310101", "黄浦区"), new DistrictBean("310104", "徐汇区"),
                            new DistrictBean("310115", "浦东新区"))),
            new ProvinceBean("330000", "浙江省",
                    new CityBean("330100", "杭州市",
                            new DistrictBean("330102", "上城区"), new DistrictBean("330106", "西湖区"),
                            new DistrictBean("330108", "滨江区"))),
            new ProvinceBean("410000", "河南省",
                    new CityBean("410100", "郑州市",
                            new DistrictBean("410102", "中原区"), new DistrictBean("410103", "二七区"),
                            new DistrictBean("410105", "金水区"), new DistrictBean("410108", "惠济区")),
                    new CityBean("410200", "开封市",
                            new DistrictBean("410202", "龙亭区"), new DistrictBean("410204", "鼓楼区")),
                    new CityBean("410300", "洛阳市",
                            new DistrictBean("410302", "老城区"), new DistrictBean("410303", "西工区"),
                            new DistrictBean("410305", "涧西区"))),
            new ProvinceBean("440000", "广东省",
                    new CityBean("440100", "广州市",
                            new DistrictBean("440104", "越秀区"), new DistrictBean("440106", "天河区")),
                    new CityBean("440300", "深圳市",
                            new DistrictBean("440304", "福田区"), new DistrictBean("440305", "南山区"))));

    private Context context;
    private CityConfig config = new CityConfig.Builder().build();
    private OnCityItemClickListener listener;

    public void init(Context context) {
        this.context = context;
    }

    public void setConfig(CityConfig config) {
        this.config = config;
    }

    public void setOnCityItemClickListener(OnCityItemClickListener listener) {
        this.listener = listener;
    }

    public void showCityPicker() {
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.HORIZONTAL);
        final NumberPicker provinceWheel = wheel(content);
        final NumberPicker cityWheel = wheel(content);
        final NumberPicker districtWheel = wheel(content);

        // Only the five built-in provinces can be picked, unlike the real picker's full national
        // list; a default name that matches no row opens on row 0, and the builder's default "浙江"
        // opens on 浙江省 (row 2), then 杭州市 and 滨江区.
        fill(provinceWheel, PROVINCES, indexOf(PROVINCES, config.getDefaultProvinceName()));
        List<CityBean> cities = PROVINCES.get(provinceWheel.getValue()).getCityList();
        fill(cityWheel, cities, indexOf(cities, config.getDefaultCityName()));
        List<DistrictBean> districts = cities.get(cityWheel.getValue()).getCityList();
        fill(districtWheel, districts, indexOf(districts, config.getDefaultDistrict()));

        provinceWheel.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                List<CityBean> cities = PROVINCES.get(newVal).getCityList();
                fill(cityWheel, cities, 0);
                fill(districtWheel, cities.get(0).getCityList(), 0);
            }
        });
        cityWheel.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                fill(districtWheel, PROVINCES.get(provinceWheel.getValue()).getCityList().get(newVal).getCityList(), 0);
            }
        });

        // A plain AlertDialog with stock NumberPicker wheels stands in for the real picker's own
        // wheel popup.
        new AlertDialog.Builder(context)
                .setView(content)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        ProvinceBean province = PROVINCES.get(provinceWheel.getValue());
                        CityBean city = province.getCityList().get(cityWheel.getValue());
                        DistrictBean district = city.getCityList().get(districtWheel.getValue());
                        if (listener != null) {
                            listener.onSelected(province, city, district);
                        }
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        if (listener != null) {
                            listener.onCancel();
                        }
                    }
                })
                .show();
    }

    private NumberPicker wheel(LinearLayout parent) {
        NumberPicker picker = new NumberPicker(context);
        picker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        picker.setWrapSelectorWheel(false);
        parent.addView(picker, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        return picker;
    }

    private static void fill(NumberPicker picker, List<?> items, int selected) {
        String[] names = new String[items.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = items.get(i).toString();
        }
        picker.setDisplayedValues(null);
        picker.setMinValue(0);
        picker.setMaxValue(names.length - 1);
        picker.setDisplayedValues(names);
        picker.setValue(selected);
    }

    /**
     * The row whose name is the given one, or starts with it ("河南" finds "河南省"); else 0.
     */
    private static int indexOf(List<?> items, String name) {
        if (name != null && !name.isEmpty()) {
            for (int i = 0; i < items.size(); i++) {
                if (items.get(i).toString().startsWith(name)) {
                    return i;
                }
            }
        }
        return 0;
    }
}
