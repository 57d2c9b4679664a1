/*
 * Shows a full-width dialog anchored to the bottom of the screen that neither outside touches nor
 * the back key can close. The only way out is tapping one of two labels: tv_shop reports type 1
 * and tv_zhaopin reports type 2 to the listener, and then the dialog dismisses itself.
 */
package com.example.newmidou.ui.main.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.example.newmidou.R;

public class TypeDialog extends Dialog {

    TextView mTvShop;
    TextView mTvZhaopin;

    /**
     * Callback for the chosen option; this dialog passes only 1 or 2.
     */
    public interface onclickListener{
        void onclick(int type);
    }
    onclickListener mOnclickListener;

    public TypeDialog(Context context,onclickListener onclickListener) {
        super(context,R.style.BottomDialogStyle);
        // The layout must be set before initView, or findViewById returns null and setting the
        // click listeners throws.
        setContentView(R.layout.dialog_type);
        //点击dialog以外的区域不消失
        setCanceledOnTouchOutside(false);
        // This also blocks the back key, so the two labels are the only exit.
        setCancelable(false);
        mOnclickListener=onclickListener;
        initView(context);
        Window win = getWindow();
        if (win != null) {
            WindowManager.LayoutParams params = win.getAttributes();
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            params.gravity = Gravity.BOTTOM;
            win.setAttributes(params);
        }
    }

    private void initView(Context context) {
        mTvShop = findViewById(R.id.tv_shop);
        mTvZhaopin = findViewById(R.id.tv_zhaopin);

        mTvShop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A null listener is allowed; the dialog still dismisses.
                if(mOnclickListener!=null)
                    mOnclickListener.onclick(1);
                TypeDialog.this.dismiss();
            }
        });
        mTvZhaopin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(mOnclickListener!=null)
                    mOnclickListener.onclick(2);
                TypeDialog.this.dismiss();
            }
        });

    }
}
