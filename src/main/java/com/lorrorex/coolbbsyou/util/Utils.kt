/*
 * Stateless helpers in the companion of Utils: a click modifier with no indication, relative-time
 * text, a tablet width check, HTML to plain text, and opening a picture link in another app. The
 * plain clickableNoRipple variant needs its own JVM name because an extension function compiles to
 * the same JVM signature as a function that takes the receiver as its first parameter.
 */
package com.lorrorex.coolbbsyou.util

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.net.Uri
import android.text.Html
import androidx.compose.foundation.clickable
import androidx.compose.ui.Modifier

class Utils {

    companion object {

        /** A click without the ripple or any other pressed indication. */
        fun Modifier.clickableNoRipple(onClick: () -> Unit): Modifier =
            clickable(interactionSource = null, indication = null, onClick = onClick)

        /** The same as [modifier].clickableNoRipple(onClick). */
        @JvmName("clickableNoRippleOf")
        fun clickableNoRipple(modifier: Modifier, onClick: () -> Unit): Modifier =
            modifier.clickableNoRipple(onClick)

        /**
         * How long before [now] the moment [time] was, both in milliseconds, in words:
         * 刚刚, x分钟前, x小时前, x天前, x个月前, x年前. A time after now reads 刚刚.
         */
        fun timeStampInterval(time: Long, now: Long): String {
            // Integer division truncates at each step, so 59,999 ms is 0 minutes and reads 刚刚, and
            // 90 minutes gives 1 hour. A negative difference also lands below one minute.
            val minutes = (now - time) / 60_000
            val hours = minutes / 60
            val days = hours / 24
            return when {
                minutes < 1 -> "刚刚"
                hours < 1 -> "${minutes}分钟前"
                days < 1 -> "${hours}小时前"
                days < 30 -> "${days}天前"
                // Months are 30-day blocks, so 45 days reads 1个月前 and 364 days reads 12个月前. From
                // 365 days on, years are 365-day blocks, so 730 days reads 2年前.
                days < 365 -> "${days / 30}个月前"
                else -> "${days / 365}年前"
            }
        }

        /** Whether the screen is as wide as a tablet (840dp or more, the Expanded width class). */
        fun isTablet(configuration: Configuration): Boolean = configuration.screenWidthDp >= 840

        /** The text of an HTML fragment, tags dropped and entities decoded. */
        fun richToString(html: String): String =
            Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY).toString().trim()

        /** Opens the picture at [url] in whatever app views links (a browser). */
        fun openImage(context: Context, url: String) {
            // NEW_TASK lets a non-Activity context, such as the application context, start the
            // viewer.
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            try {
                context.startActivity(intent)
            } catch (e: ActivityNotFoundException) {
                // When no app can handle the link, a toast is shown in place of the crash the
                // uncaught exception would cause.
                ToastUtils.showToast(context, "无法打开图片")
            }
        }
    }
}
