/*
 * Gives every feed row a null content type, so LazyColumn treats all rows as one kind.
 */
package com.lorrorex.coolbbsyou.ui.host.screen

/**
 * The Nothing? return type allows only null, whatever value is passed.
 */
object TopicContentNullContentType : (Any) -> Nothing? {
    override fun invoke(value: Any): Nothing? = null
}
