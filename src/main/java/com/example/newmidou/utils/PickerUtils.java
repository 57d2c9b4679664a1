/*
 * Shows the address entries from R.array.info_address as a one-tap dialog list and splits the
 * chosen entry into province, city and county objects for the callback.
 */
package com.example.newmidou.utils;

import android.app.Activity;
import android.app.AlertDialog;

import com.example.newmidou.R;

import cn.qqtheme.framework.entity.City;
import cn.qqtheme.framework.entity.County;
import cn.qqtheme.framework.entity.Province;

/**
 * Address picker: a list of province / city / county entries (res/values/info.xml
 * info_address, "省,市,区" each); the tapped entry goes to the callback.
 */
public class PickerUtils {
    private static final PickerUtils INSTANCE = new PickerUtils();

    public interface onCallBackAddress {
        void onAddressPicked(Province province, City city, County county);
    }

    public static PickerUtils getInstance() {
        return INSTANCE;
    }

    public void pickerAddress(Activity activity, onCallBackAddress callBack) {
        final String[] entries = activity.getResources().getStringArray(R.array.info_address);
        String[] labels = new String[entries.length];
        for (int i = 0; i < entries.length; i++) {
            // Commas become spaces only in the label: an entry "A,B,C" shows as "A B C" and later
            // yields Province("A"), City("B"), County("C").
            labels[i] = entries[i].replace(",", " ");
        }
        new AlertDialog.Builder(activity)
                .setTitle("请选择地址")
                .setItems(labels, (dialog, which) -> {
                    // which indexes labels, and labels keep the order of entries, so it indexes
                    // entries directly. An entry with fewer than three parts throws on parts[2],
                    // and any extra parts are ignored.
                    String[] parts = entries[which].split(",");
                    callBack.onAddressPicked(new Province(parts[0]), new City(parts[1]), new County(parts[2]));
                })
                .setNegativeButton("取消", null)
                .show();
    }
}
