package ru.x5.dalnetra.start

import android.net.DnsResolver
import android.net.Network
import android.os.CancellationSignal
import java.net.InetAddress
import java.util.concurrent.Executor
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/**
 * Android's DNS resolver on this host (Robolectric has none): the `*.example` hosts of the app's environments are
 * the stand-ins on loopback, as a hosts file would map them; other names go to the JVM's resolver. The app's
 * connectivity probe resolves its backend host through it.
 */
@Implements(DnsResolver::class)
class HostsDnsResolver {
    @Implementation
    fun query(
        network: Network?,
        domain: String,
        flags: Int,
        executor: Executor,
        cancellationSignal: CancellationSignal?,
        callback: DnsResolver.Callback<in List<InetAddress>>,
    ) {
        executor.execute {
            val answer = if (domain.endsWith(".example")) listOf(InetAddress.getLoopbackAddress())
            else runCatching { InetAddress.getAllByName(domain).toList() }.getOrDefault(emptyList())
            // an unknown name: an empty answer with NXDOMAIN
            callback.onAnswer(answer, if (answer.isEmpty()) 3 else 0)
        }
    }
}
