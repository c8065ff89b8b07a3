/*
 * Holds compile-time string constants shared across the app: names of key-value store files, plus
 * HTTP header names and values. Being `const`, they can be used inside annotations and string
 * templates, and each combined header below is rebuilt whenever its parts change.
 */
package com.lorrorex.coolbbsyou.constant

object Constants {

    // 键值对存放文件名

    const val CONFIG_PREFS = "Config_Prefs"

    const val COOKIE_PREFS = "Cookies_Prefs"

    const val USER_INFO_PREFS = "User_Info_Prefs"


    // 请求头相关
    const val REQUEST_WITH_KEY = "X-Requested-With"

    const val REQUEST_WITH_VALUE = "XMLHttpRequest"

    /**
     * Expands to "X-Requested-With: XMLHttpRequest", a single "name: value" header line built from
     * the two constants above.
     */
    const val HEADER_REQUEST_WITH = "$REQUEST_WITH_KEY: $REQUEST_WITH_VALUE"

    const val APP_ID_KEY = "X-App-Id"

    const val APP_ID_VALUE = "com.coolapk.market"

    /**
     * Built the same way as HEADER_REQUEST_WITH.
     */
    const val HEADER_APP_ID = "$APP_ID_KEY: $APP_ID_VALUE"

    const val DEVICE_CODE_KEY = "X-App-Device"

    const val DEVICE_TOKEN_KEY = "X-App-Token"

    const val APP_CODE_KEY = "X-App-Code"

    /**
     * Kept as a String rather than a number so it can be dropped straight into a header value.
     */
    const val APP_CODE_VALUE = "2301171"

    const val USER_AGENT_KEY = "User-Agent"

    /**
     * 主要方案
     */
    const val USER_AGENT_VALUE =
        "Dalvik/2.1.0 (Linux; U; Android 7.1.2; SM-G977N Build/LMY48Z) (#Build; samsung; SM-G977N; beyond1qlteue-user 7.1.2 LMY48Z 701230529 release-keys; 7.1.2) +CoolMarket/13.3.1-2307121-universal"

    /**
     * 备用方案
     */
    const val USER_AGENT_VALUE_BAK =
        "Mozilla/5.0 (Linux; Android 6.0; Nexus 5 Build/MRA58N) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/117.0.0.0 Mobile Safari/537.36 Edg/117.0.2045.40"

    const val APP_LABEL =
        "token://com.coolapk.market/APP_TOKEN_PLACEHOLDER"

}
