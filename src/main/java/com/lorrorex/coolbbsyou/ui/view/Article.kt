/*
 * Holds one article entry: a picture string and a message that may be null.
 */
package com.lorrorex.coolbbsyou.ui.view

data class Article(val pic: String, val message: String?)
