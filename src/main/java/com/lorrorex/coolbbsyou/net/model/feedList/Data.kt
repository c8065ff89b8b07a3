package com.lorrorex.coolbbsyou.net.model.feedList

/**
 * A feed of a user's feed list is the same JSON object as an item of the index list (a feed, or a card whose
 * entities hold topics or users).
 */
typealias Data = com.lorrorex.coolbbsyou.net.model.index.Data
