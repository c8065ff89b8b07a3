/*
 * Used as a contentType lookup, so every list item reports the same null content type.
 */
package com.lorrorex.coolbbsyou.ui.host.screen

/**
 * The Nothing? return type allows only null, whatever item is passed.
 */
object SpaceContentNullContentType : (Any) -> Nothing? {
    override fun invoke(item: Any): Nothing? = null
}
