// Stand-in for Android-PickerView 3.x: an options picker built by a Builder that keeps its
// settings and the option lists given to setPicker(...); it draws no wheel. Only the members this
// app calls.
package com.bigkoo.pickerview;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class OptionsPickerView {

    /** Reports the chosen index in each column and the view that confirmed the choice. */
    public interface OnOptionsSelectListener {
        void onOptionsSelect(int options1, int options2, int options3, View v);
    }

    private final Builder builder;
    private final List<Object> options1 = new ArrayList<>();
    private final List<List<?>> options2 = new ArrayList<>();

    private OptionsPickerView(Builder builder) {
        this.builder = builder;
    }

    /** Keeps the first column and, per first-column entry, its second column. */
    public void setPicker(List<?> options1Items, List<? extends List<?>> options2Items) {
        options1.clear();
        options2.clear();
        if (options1Items != null) {
            options1.addAll(options1Items);
        }
        if (options2Items != null) {
            options2.addAll(options2Items);
        }
    }

    public static class Builder {
        final Context context;
        /**
         * This listener is stored but never called, because nothing here confirms a choice. The
         * library's picker calls it with the chosen indexes when its submit button is tapped.
         */
        final OnOptionsSelectListener listener;
        ViewGroup decorView;
        String titleText;
        int titleSize;
        int titleColor;
        String cancelText;
        int cancelColor;
        String submitText;
        int submitColor;
        int contentTextSize;
        int textColorCenter;
        float lineSpacingMultiplier;
        int dividerColor;
        int selectOption1;

        public Builder(Context context, OnOptionsSelectListener listener) {
            this.context = context;
            this.listener = listener;
        }

        public Builder setDecorView(ViewGroup decorView) {
            this.decorView = decorView;
            return this;
        }

        public Builder setTitleText(String titleText) {
            this.titleText = titleText;
            return this;
        }

        public Builder setTitleSize(int titleSize) {
            this.titleSize = titleSize;
            return this;
        }

        public Builder setTitleColor(int titleColor) {
            this.titleColor = titleColor;
            return this;
        }

        public Builder setCancelText(String cancelText) {
            this.cancelText = cancelText;
            return this;
        }

        public Builder setCancelColor(int cancelColor) {
            this.cancelColor = cancelColor;
            return this;
        }

        public Builder setSubmitText(String submitText) {
            this.submitText = submitText;
            return this;
        }

        public Builder setSubmitColor(int submitColor) {
            this.submitColor = submitColor;
            return this;
        }

        public Builder setContentTextSize(int contentTextSize) {
            this.contentTextSize = contentTextSize;
            return this;
        }

        public Builder setTextColorCenter(int textColorCenter) {
            this.textColorCenter = textColorCenter;
            return this;
        }

        public Builder setLineSpacingMultiplier(float lineSpacingMultiplier) {
            this.lineSpacingMultiplier = lineSpacingMultiplier;
            return this;
        }

        public Builder setDividerColor(int dividerColor) {
            this.dividerColor = dividerColor;
            return this;
        }

        /** The first-column index selected when the picker opens. */
        public Builder setSelectOptions(int option1) {
            this.selectOption1 = option1;
            return this;
        }

        public OptionsPickerView build() {
            return new OptionsPickerView(this);
        }
    }
}
