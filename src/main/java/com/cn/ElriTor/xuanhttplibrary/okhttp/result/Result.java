/*
 * Gson fills code and msg from the server's answer, and callers pass the parsed object to
 * checkSuccess to decide how to go on.
 */
package com.cn.ElriTor.xuanhttplibrary.okhttp.result;

import android.content.Context;
import android.widget.Toast;

/**
 * The server's answer: code 1 is success, any other code comes with a message to show.
 */
public class Result {
    public static final int CODE_SUCCESS = 1;

    private int code;
    private String msg;

    public int getResultCode() {
        return code;
    }

    public String getResultMsg() {
        return msg;
    }

    /**
     * True on success; otherwise the message is shown as a toast.
     */
    public static boolean checkSuccess(Context context, Result result) {
        // A null result always counts as failure.
        if (result != null && result.code == CODE_SUCCESS) {
            return true;
        }
        // A failure shows a toast only when it has a message, so a null result or a null msg
        // returns false with nothing shown. For example, code 0 with msg "x" shows "x".
        if (result != null && result.msg != null) {
            Toast.makeText(context, result.msg, Toast.LENGTH_SHORT).show();
        }
        return false;
    }
}
