/*
 * Declares an empty interface that nests an empty Logger interface.
 */
package com.calnomex.twod.data.network.interceptor

interface HttpLoggingInterceptor {
    interface Logger
}
