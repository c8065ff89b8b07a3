/*
 * Shows each received message string as a toast through ToastUtils, using the context given at
 * construction.
 */
package com.lorrorex.coolbbsyou.ui.view

import android.content.Context
import com.lorrorex.coolbbsyou.util.ToastUtils

private class ReplyToastHandler(private val context: Context) : Function1<String, Unit> {
    override fun invoke(message: String) {
        ToastUtils.showToast(context, message)
    }
}
