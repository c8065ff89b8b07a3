/*
 * Stamps fixed headers onto every outgoing request and then passes it on down the chain otherwise
 * unchanged.
 */
package com.lorrorex.coolbbsyou.net

import com.lorrorex.coolbbsyou.constant.Constants
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Sends the app's request headers (Constants) with every request. No device code and no token
 * are sent: the app has no value for them.
 */
class HeaderInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        // header replaces any value the request already had under the same name, so these
        // constants win over values set on the call.
        val request = chain.request().newBuilder()
            .header(Constants.REQUEST_WITH_KEY, Constants.REQUEST_WITH_VALUE)
            .header(Constants.APP_ID_KEY, Constants.APP_ID_VALUE)
            .header(Constants.APP_CODE_KEY, Constants.APP_CODE_VALUE)
            .header(Constants.USER_AGENT_KEY, Constants.USER_AGENT_VALUE)
            .build()
        return chain.proceed(request)
    }
}
