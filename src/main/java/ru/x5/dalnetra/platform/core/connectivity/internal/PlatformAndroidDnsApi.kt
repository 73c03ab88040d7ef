/*
 * Adapts the platform DnsResolver to AndroidDnsApi. It unwraps the network handle, skips the
 * resolver cache on every query and relays the platform answer or error to the AndroidDnsCallback.
 */
package ru.x5.dalnetra.platform.core.connectivity.internal

import android.net.DnsResolver
import android.net.Network
import java.net.InetAddress
import java.util.concurrent.Executor

internal class PlatformAndroidDnsApi(
    private val dnsResolver: DnsResolver = DnsResolver.getInstance(),
) : AndroidDnsApi {
    override fun query(
        network: AndroidDnsNetworkHandle?,
        host: String,
        executor: Executor,
        cancellation: AndroidDnsCancellation,
        callback: AndroidDnsCallback,
    ) {
        dnsResolver.query(
            network?.value as? Network,
            host,
            DnsResolver.FLAG_NO_CACHE_LOOKUP,
            executor,
            (cancellation as PlatformAndroidDnsCancellation).signal,
            object : DnsResolver.Callback<List<InetAddress>> {
                // The rcode is dropped, so only the address list reaches the callback.
                override fun onAnswer(answer: List<InetAddress>, rcode: Int) {
                    callback.onAnswer(answer)
                }

                override fun onError(error: DnsResolver.DnsException) {
                    callback.onError(AndroidDnsQueryError(code = error.code, cause = error.cause))
                }
            },
        )
    }
}
