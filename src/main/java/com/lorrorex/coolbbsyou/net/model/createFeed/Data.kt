package com.lorrorex.coolbbsyou.net.model.createFeed

/**
 * The answer to a new feed carries the feed itself, the same JSON object as a feed's detail.
 */
typealias Data = com.lorrorex.coolbbsyou.net.model.detail.Data
