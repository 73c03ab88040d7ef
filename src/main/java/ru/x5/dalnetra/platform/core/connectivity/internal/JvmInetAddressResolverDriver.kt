/*
 * Resolves a host name into a ProbeResult by running a blocking lookup on the dispatcher in an
 * async coroutine and awaiting it under a timeout. Each exception the lookup throws maps to its
 * own failure reason, and a timeout maps to Timeout.
 */
package ru.x5.dalnetra.platform.core.connectivity.internal

import java.net.InetAddress
import java.net.UnknownHostException
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull
import ru.x5.dalnetra.platform.core.connectivity.ProbeFailureReason
import ru.x5.dalnetra.platform.core.connectivity.ProbeResult

/**
 * Resolver через `InetAddress.getAllByName` на [dispatcher] с таймаутом [timeoutMs].
 */
internal class JvmInetAddressResolverDriver(
    private val timeoutMs: Long = 10_000L,
    private val lookup: (String) -> Array<InetAddress> = { host -> InetAddress.getAllByName(host) },
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO,
) : AndroidDomainNameResolveDriver {
    // If timeoutMs runs out before await returns, withTimeoutOrNull yields null and the elvis
    // returns Failure(Timeout). With the 10_000 ms default, a 12 s lookup gives Timeout.
    override suspend fun resolve(host: String): ProbeResult =
        withTimeoutOrNull(timeoutMs) {
            CoroutineScope(dispatcher).async {
                try {
                    val addresses = lookup(host).toList()
                    addresses.toProbeResult()
                } catch (error: CancellationException) {
                    // This is the type that coroutine cancellation uses on the JVM. Rethrowing it
                    // keeps a cancelled coroutine from being reported as an Unknown failure by the
                    // Throwable branch below.
                    throw error
                } catch (_: UnknownHostException) {
                    // The name has no addresses, so the result is reported as NxDomain.
                    ProbeResult.Failure(ProbeFailureReason.NxDomain)
                } catch (_: SecurityException) {
                    // getAllByName throws this when a security manager denies the lookup.
                    ProbeResult.Failure(ProbeFailureReason.ProbeUnavailable)
                } catch (error: Throwable) {
                    // Anything else is logged with the host and reported as Unknown.
                    androidDnsLogger.w(error) {
                        "Unexpected Android DNS probe failure (InetAddress) for host=$host"
                    }
                    ProbeResult.Failure(ProbeFailureReason.Unknown)
                }
            }.await()
        } ?: ProbeResult.Failure(ProbeFailureReason.Timeout)
}
