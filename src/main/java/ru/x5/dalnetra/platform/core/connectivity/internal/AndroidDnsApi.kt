/*
 * Starts a DNS lookup whose outcome comes back through the callback, not a return value.
 */
package ru.x5.dalnetra.platform.core.connectivity.internal

import java.util.concurrent.Executor

internal interface AndroidDnsApi {
    fun query(
        network: AndroidDnsNetworkHandle?,
        host: String,
        executor: Executor,
        cancellation: AndroidDnsCancellation,
        callback: AndroidDnsCallback
    )
}
