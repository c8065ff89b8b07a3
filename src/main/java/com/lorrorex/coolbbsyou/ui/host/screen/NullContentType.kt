package com.lorrorex.coolbbsyou.ui.host.screen

/** items 的默认 contentType 提取器，总是返回 null。 */
internal object NullContentType : (Any?) -> Nothing? {
    /**
     * A null result puts every item in the same content type.
     */
    override fun invoke(item: Any?): Nothing? = null
}
