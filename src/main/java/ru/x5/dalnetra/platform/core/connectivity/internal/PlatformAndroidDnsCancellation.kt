/*
 * Backs AndroidDnsCancellation with an Android CancellationSignal, which PlatformAndroidDnsApi
 * hands to DnsResolver so that cancel() stops the query.
 */
package ru.x5.dalnetra.platform.core.connectivity.internal

import android.os.CancellationSignal

internal class PlatformAndroidDnsCancellation : AndroidDnsCancellation {
    val signal: CancellationSignal = CancellationSignal()

    override val isCanceled: Boolean
        get() = signal.isCanceled

    override fun cancel() {
        signal.cancel()
    }
}
