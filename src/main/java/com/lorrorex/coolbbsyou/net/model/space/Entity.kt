package com.lorrorex.coolbbsyou.net.model.space

/**
 * A card's entities hold the same JSON objects as an index card's.
 */
typealias Entity = com.lorrorex.coolbbsyou.net.model.index.Entity
