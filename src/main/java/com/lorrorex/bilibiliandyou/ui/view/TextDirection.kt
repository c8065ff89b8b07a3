/*
 * Fixed set of four singleton directions: start, end, top and bottom.
 */
package com.lorrorex.bilibiliandyou.ui.view

sealed class TextDirection {
    object Start : TextDirection()
    object End : TextDirection()
    object Top : TextDirection()
    object Bottom : TextDirection()
}
