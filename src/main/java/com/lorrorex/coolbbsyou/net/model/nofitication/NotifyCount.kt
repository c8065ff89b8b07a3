package com.lorrorex.coolbbsyou.net.model.nofitication

/**
 * The notifyCount object of a notification is the same JSON object as the one in the login info.
 */
typealias NotifyCount = com.lorrorex.coolbbsyou.net.model.loginInfo.NotifyCount
