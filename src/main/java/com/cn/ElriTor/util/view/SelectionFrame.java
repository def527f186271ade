/*
 * Confirmation dialog whose text and listener must be set through setSomething before the first
 * show, because onCreate reads them once when the dialog is built. Either button dismisses the
 * dialog first and then notifies the listener.
 */
package com.cn.ElriTor.util.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.cn.ElriTor.R;

/**
 * 确认框：标题（为 null 时不显示）、内容、取消和确定两个按钮，点任一按钮都会关闭并回调。
 */
public class SelectionFrame extends Dialog {
    private String mTitle;
    private String mContent;
    private OnSelectionFrameClickListener mListener;

    public SelectionFrame(Context context) {
        super(context);
    }

    public void setSomething(String title, String content, OnSelectionFrameClickListener listener) {
        mTitle = title;
        mContent = content;
        mListener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature has to come before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.util_selection_frame);
        TextView tvTitle = findViewById(R.id.util_tv_title);
        tvTitle.setText(mTitle);
        // Only a null title hides the title view; an empty string still shows it.
        tvTitle.setVisibility(mTitle == null ? View.GONE : View.VISIBLE);
        ((TextView) findViewById(R.id.util_tv_content)).setText(mContent);
        findViewById(R.id.util_tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                // Both buttons call the listener without a check, so setSomething must have
                // supplied one.
                mListener.cancelClick();
            }
        });
        findViewById(R.id.util_tv_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                mListener.confirmClick();
            }
        });
    }

    public interface OnSelectionFrameClickListener {
        void confirmClick();

        void cancelClick();
    }
}
