/*
 * Turns the callback-based DNS query into a suspending call that yields a ProbeResult. Each
 * resolve starts one query on the currently active network and resumes exactly once: with the
 * callback's answer or error, with a failure if starting the query throws, or with a Timeout
 * failure if nothing arrives within timeoutMs. A completed flag shared by the callback, the
 * exception handlers and the cancellation hook lets the first outcome win. Cancelling the
 * coroutine also cancels the platform query.
 */
package ru.x5.dalnetra.platform.core.connectivity.internal

import java.net.InetAddress
import java.util.concurrent.CancellationException
import java.util.concurrent.Executor
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeoutOrNull
import ru.x5.dalnetra.platform.core.connectivity.ProbeFailureReason
import ru.x5.dalnetra.platform.core.connectivity.ProbeResult

internal class AndroidDnsResolverDriver(
    private val api: AndroidDnsApi,
    private val activeNetworkProvider: () -> AndroidDnsNetworkHandle?,
    private val callbackExecutor: Executor = DirectExecutor,
    private val timeoutMs: Long = 10_000L,
    private val cancellationFactory: AndroidDnsCancellationFactory = object : AndroidDnsCancellationFactory {
        override fun create(): AndroidDnsCancellation = PlatformAndroidDnsCancellation()
    }
) : AndroidDomainNameResolveDriver {
    // withTimeoutOrNull yields null once timeoutMs (10_000 by default) passes, and the elvis at
    // the end maps that null to a Timeout failure.
    override suspend fun resolve(host: String): ProbeResult =
        withTimeoutOrNull(timeoutMs) {
            suspendCancellableCoroutine { continuation ->
                val completed = AtomicBoolean(false)
                val cancellation = cancellationFactory.create()
                // On timeout or outer cancellation, stops the platform query and marks completion
                // so a late callback is ignored.
                continuation.invokeOnCancellation {
                    cancellation.cancel()
                    completed.set(true)
                }
                try {
                    api.query(
                        network = activeNetworkProvider(),
                        host = host,
                        executor = callbackExecutor,
                        cancellation = cancellation,
                        callback = object : AndroidDnsCallback {
                            override fun onAnswer(addresses: List<InetAddress>) {
                                if (!completed.compareAndSet(false, true)) return
                                continuation.resume(addresses.toProbeResult())
                            }

                            override fun onError(error: AndroidDnsQueryError) {
                                if (!completed.compareAndSet(false, true)) return
                                continuation.resume(mapAndroidDnsQueryError(error))
                            }
                        }
                    )
                } catch (cancelled: CancellationException) {
                    // Rethrown so coroutine cancellation propagates instead of becoming an Unknown
                    // failure.
                    throw cancelled
                } catch (_: SecurityException) {
                    // Reported as ProbeUnavailable without logging, and only if no outcome was
                    // delivered yet.
                    if (completed.compareAndSet(false, true)) {
                        continuation.resume(ProbeResult.Failure(ProbeFailureReason.ProbeUnavailable))
                    }
                } catch (error: Throwable) {
                    // Any other throwable is logged and reported as Unknown, again only when
                    // nothing has resumed first.
                    if (completed.compareAndSet(false, true)) {
                        androidDnsLogger.w(error) {
                            "Unexpected Android DNS probe failure (DnsResolver) for host=$host"
                        }
                        continuation.resume(ProbeResult.Failure(ProbeFailureReason.Unknown))
                    }
                }
            }
        } ?: ProbeResult.Failure(ProbeFailureReason.Timeout)
}
