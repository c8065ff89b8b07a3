/*
 * Wraps Toast.makeText so that every message is a short toast shown at once.
 */
package com.lorrorex.coolbbsyou.util

import android.content.Context
import android.widget.Toast

object ToastUtils {

    /** A short toast; call it on the main thread. */
    fun showToast(context: Context, text: String) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show()
    }
}
