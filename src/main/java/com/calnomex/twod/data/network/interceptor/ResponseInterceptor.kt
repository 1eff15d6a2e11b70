/*
 * An OkHttp interceptor that stamps fixed API-TOKEN and APP-VERSION headers on each request and
 * logs the request and the response code. It turns status codes 401, 500 and 503 into
 * HttpErrorEvent broadcasts. The response itself is always returned untouched.
 */
package com.calnomex.twod.data.network.interceptor

import okhttp3.Interceptor
import okhttp3.Response
import timber.log.Timber

class ResponseInterceptor: Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val origin = chain.request()
        val builder = origin.newBuilder()
        // header() replaces any value the caller already set under the same name rather than
        // adding a second one.
        builder.apply {
            header("API-TOKEN", "YOUR_API_TOKEN")
            header("APP-VERSION", "1.0.0")
        }
        val newRequest = builder.build()
        Timber.i("REQUEST: $newRequest")

        val response = chain.proceed(newRequest)
        Timber.e("intercept %s", response.code)

        // A 401 from a path containing /login, such as /api/v2/login, emits nothing.
        if (response.code == 401 && !newRequest.url.encodedPath.contains("/login")) {
            HttpErrorEvent.emit(HttpErrorEvent.Event("", HttpErrorEvent.Type.UNAUTHORIZED))
        }

        // The checks are independent, but a response has a single code, so at most one event fires
        // per call.
        if (response.code == 500) {
            HttpErrorEvent.emit(HttpErrorEvent.Event("", HttpErrorEvent.Type.SERVER_ERROR))
        }

        if (response.code == 503) {
            HttpErrorEvent.emit(HttpErrorEvent.Event("", HttpErrorEvent.Type.MAINTENANCE))
        }

        return response
    }
}
