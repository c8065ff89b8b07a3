package com.lorrorex.coolbbsyou.net.model.detail

/**
 * A reply's userAction is the same JSON object as a feed's, so the reply rows of this package
 * share the feed class and its adapter.
 */
typealias UserAction = com.lorrorex.coolbbsyou.net.model.UserAction
