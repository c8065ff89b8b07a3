package com.lorrorex.coolbbsyou.net.model.profile

/**
 * A profile is the same JSON object as the userInfo of a feed.
 */
typealias Data = com.lorrorex.coolbbsyou.net.model.UserInfo
