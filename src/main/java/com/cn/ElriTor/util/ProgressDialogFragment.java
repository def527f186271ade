/*
 * Supplies a loading spinner dialog wrapped as a DialogFragment.
 */
package com.cn.ElriTor.util;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

/**
 * 请求时显示的“加载中”转圈对话框，请求结束后 dismiss
 */
public class ProgressDialogFragment extends DialogFragment {

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        ProgressDialog dialog = new ProgressDialog(getActivity());
        dialog.setMessage("加载中...");
        // Touches outside the dialog do not dismiss it. Back-key cancelling is left at its
        // default.
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }
}
