/*
 * Topic callback that first shows the topic text as a toast, then hands the same string on to
 * onTopic.
 */
package com.lorrorex.coolbbsyou.ui.view

import android.content.Context
import com.lorrorex.coolbbsyou.util.ToastUtils

internal class ToastTopicClick(
    private val context: Context,
    private val onTopic: (String) -> Unit
) : (String) -> Unit {
    override fun invoke(it: String) {
        ToastUtils.showToast(context, it)
        onTopic(it)
    }
}
