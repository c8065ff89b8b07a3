/*
 * Renders a reply's nested sub-replies as a padded column of tappable text lines, followed by a
 * more-replies link when the data reports extra rows. Each line is one annotated string, and the
 * character offset of a tap decides between the user callback and the reply callback. Both
 * callbacks come from the constructor. Content is a ColumnScope extension declared inside the
 * class, so it must be called from inside a Column with an instance in scope.
 */
package com.lorrorex.coolbbsyou.ui.view

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.lorrorex.coolbbsyou.net.model.reply.Data

internal class ReplyItemColumnContent(
    private val data: Data,
    private val onClickUser: (uid: Int) -> Unit,
    private val onClickReply: (id: Int) -> Unit
) {
    @Composable
    fun ColumnScope.Content() {
        Column(modifier = Modifier.padding(5.dp)) {
            // Each row in replyRows gets one clickable line; an empty list draws no lines here.
            for (replyRow in data.replyRows) {
                // Spans are appended in a fixed order: the username, then the connector and target
                // username only when rusername is non-empty, then the colon and message. The
                // onClick offset check relies on the username coming first.
                val clickableText = buildAnnotatedString {
                    withStyle(
                        SpanStyle(
                            color = MaterialTheme.colorScheme.primary,
                            fontSize = 13.sp
                        )
                    ) {
                        append(replyRow.username)
                    }
                    if (replyRow.rusername.isNotEmpty()) {
                        withStyle(
                            SpanStyle(
                                fontSize = 13.sp
                            )
                        ) {
                            append("回复")
                        }
                        withStyle(
                            SpanStyle(
                                color = MaterialTheme.colorScheme.primary,
                                fontSize = 13.sp
                            )
                        ) {
                            append(replyRow.rusername)
                        }
                    }
                    withStyle(
                        SpanStyle(
                            fontSize = 13.sp
                        )
                    ) {
                        append(": " + replyRow.message)
                    }
                }
                // A tap offset below the username length hits the username. With username "abc",
                // offsets 0 to 2 call onClickUser(uid), while offset 3 onward, including the
                // target username, calls onClickReply with the parent data id.
                ClickableText(
                    text = clickableText,
                    modifier = Modifier
                        .fillMaxWidth()
                        .clip(RoundedCornerShape(7.5.dp))
                        .padding(
                            start = 3.dp,
                            top = 2.dp, end = 3.dp, bottom = 2.dp
                        ),
                    onClick = {
                        if (it < replyRow.username.length) {
                            //point user
                            onClickUser(replyRow.uid)
                        } else {
                            //point reply
                            onClickReply(data.id)
                        }
                    }
                )
            }
            // The link appears only when replyRowsMore is positive, but its label shows replynum,
            // the total count.
            if (data.replyRowsMore > 0) {
                // clip comes before clickable so the press feedback follows the rounded corners.
                // padding comes after clickable so the padded area is also tappable.
                Text(
                    text = "查看更多回复(${data.replynum})",
                    color = MaterialTheme.colorScheme.primary,
                    fontSize = 14.sp,
                    modifier = Modifier
                        .fillMaxWidth()
                        .clip(RoundedCornerShape(7.5.dp))
                        .clickable {
                            onClickReply(data.id)
                        }
                        .padding(
                            start = 3.dp,
                            top = 2.dp, end = 3.dp, bottom = 2.dp
                        )
                )
            }
        }

    }
}
