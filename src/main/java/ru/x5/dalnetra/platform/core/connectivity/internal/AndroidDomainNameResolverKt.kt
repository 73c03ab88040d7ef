/*
 * Supports DNS probing: it builds the platform DnsResolver-backed driver on Q and later, turns
 * resolved addresses into a probe result, and sorts query errors into failure reasons. The active
 * network is read through a provider lambda rather than captured once, so lookups can follow later
 * network changes.
 */
package ru.x5.dalnetra.platform.core.connectivity.internal

import android.content.Context
import android.net.ConnectivityManager
import android.os.Build
import android.system.ErrnoException
import android.system.OsConstants

import androidx.core.content.ContextCompat

import co.touchlab.kermit.Logger

import java.net.InetAddress
import java.net.UnknownHostException

import ru.x5.dalnetra.platform.core.connectivity.ProbeFailureReason
import ru.x5.dalnetra.platform.core.connectivity.ProbeResult

private const val DNS_TIMEOUT_MS = 10_000L
internal val androidDnsLogger = Logger.withTag("x5ConnectivityLib")

private val NxDomainErrnos = setOf(OsConstants.EAI_NONAME, OsConstants.EAI_NODATA)

private val ProbeUnavailableErrnos = setOf(
    OsConstants.EACCES,
    OsConstants.EPERM,
    OsConstants.EAI_SYSTEM,
)

internal fun createModernDriverIfSupported(context: Context, sdkInt: Int): AndroidDomainNameResolveDriver =
    if (sdkInt >= Build.VERSION_CODES.Q) {
        createAndroidDnsResolverDriver(context)
    } else {
        UnsupportedAndroidDnsResolverDriver
    }

private fun createAndroidDnsResolverDriver(context: Context): AndroidDnsResolverDriver {
    // getSystemService may return null, and the provider then yields null instead of throwing.
    val connectivityManager = ContextCompat.getSystemService(context, ConnectivityManager::class.java)
    return AndroidDnsResolverDriver(
        api = PlatformAndroidDnsApi(),
        activeNetworkProvider = {
            connectivityManager?.activeNetwork?.let { network ->
                AndroidDnsNetworkHandle(network)
            }
        },
    )
}

internal fun List<InetAddress>.toProbeResult(): ProbeResult {
    val addresses = mapNotNull { address ->
        address.hostAddress
    }.distinct()

    return if (addresses.isEmpty()) {
        ProbeResult.Failure(ProbeFailureReason.EmptyResponse)
    } else {
        ProbeResult.Success(addresses.joinToString())
    }
}

fun mapAndroidDnsQueryError(error: AndroidDnsQueryError): ProbeResult {
    val cause = error.cause
    // Order matters because exception-type checks run before the DnsResolver code. An
    // UnknownHostException cause reports NxDomain even when the code is ERROR_SYSTEM, and errno
    // values in neither set fall through to the code check and then to Unknown.
    return when {
        cause is UnknownHostException -> ProbeResult.Failure(ProbeFailureReason.NxDomain)
        cause is SecurityException -> ProbeResult.Failure(ProbeFailureReason.ProbeUnavailable)
        cause is ErrnoException && cause.errno in NxDomainErrnos -> ProbeResult.Failure(ProbeFailureReason.NxDomain)
        cause is ErrnoException && cause.errno in ProbeUnavailableErrnos -> ProbeResult.Failure(ProbeFailureReason.ProbeUnavailable)
        error.code == android.net.DnsResolver.ERROR_SYSTEM -> ProbeResult.Failure(ProbeFailureReason.ProbeUnavailable)
        else -> ProbeResult.Failure(ProbeFailureReason.Unknown)
    }
}
