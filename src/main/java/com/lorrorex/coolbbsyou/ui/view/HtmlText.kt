/*
 * Renders HTML fragments as Compose text with tappable links. htmlToAnnotatedString parses with
 * HtmlCompat, keeps only the plain text, and re-adds each URL span as a LinkAnnotation in the
 * theme's primary colour. HtmlText caches that result per html and colour and routes taps to the
 * newest linkClick.
 */
package com.lorrorex.coolbbsyou.ui.view

import android.text.Spanned
import android.text.style.URLSpan
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.unit.TextUnit
import androidx.core.text.HtmlCompat

/**
 * Shows a fragment of the server's HTML (a message, infoHtml, a device title) as text. Each
 * `<a href>` is coloured and tappable, and a tap hands its href to [linkClick].
 */
@Composable
fun HtmlText(
    html: String,
    modifier: Modifier = Modifier,
    fontSize: TextUnit = TextUnit.Unspecified,
    lineHeight: TextUnit = TextUnit.Unspecified,
    linkClick: (String) -> Unit = {},
) {
    // The link closures call onLink, which reads the latest linkClick, so a caller that passes a
    // new lambda on each composition doesn't force the text to be rebuilt.
    val onLink by rememberUpdatedState(linkClick)
    val linkColor = MaterialTheme.colorScheme.primary
    // Rebuilt only when the HTML or the theme's primary colour changes.
    val text = remember(html, linkColor) {
        htmlToAnnotatedString(html, linkColor) { onLink(it) }
    }
    Text(text = text, modifier = modifier, fontSize = fontSize, lineHeight = lineHeight)
}

private fun htmlToAnnotatedString(
    html: String,
    linkColor: Color,
    onLink: (String) -> Unit,
): AnnotatedString {
    // Compact mode separates block elements with a single line break rather than a blank line.
    val spanned: Spanned = HtmlCompat.fromHtml(html, HtmlCompat.FROM_HTML_MODE_COMPACT)
    // fromHtml ends block elements with line breaks; the trailing ones would only add blank lines.
    val length = spanned.trimEnd().length
    return buildAnnotatedString {
        // Only the characters are kept, so bold, italics and other spans are dropped; links are
        // the one style put back below.
        append(spanned.subSequence(0, length).toString())
        for (span in spanned.getSpans(0, length, URLSpan::class.java)) {
            val start = spanned.getSpanStart(span)
            // A link reaching into the trimmed tail is cut at the kept length. In "see link\n\n"
            // with a link over "link\n", length is 8 and the end becomes 8 instead of 9.
            val end = minOf(spanned.getSpanEnd(span), length)
            // A span that lies only in the trimmed tail, or an empty span, leaves an empty range
            // and is skipped.
            if (start >= end) continue
            val url = span.url
            // The href is also the annotation tag and is captured per span, so each link reports
            // its own URL.
            addLink(
                LinkAnnotation.Clickable(
                    tag = url,
                    styles = TextLinkStyles(SpanStyle(color = linkColor)),
                ) { onLink(url) },
                start,
                end,
            )
        }
    }
}
