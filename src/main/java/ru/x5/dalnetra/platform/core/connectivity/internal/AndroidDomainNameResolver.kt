/*
 * Resolves a fixed host name into a probe result, choosing between two resolve drivers by the SDK
 * level fixed at construction. The secondary constructor builds the modern driver from the
 * application context and pairs it with a JVM InetAddress-based legacy driver.
 */
package ru.x5.dalnetra.platform.core.connectivity.internal

import android.content.Context
import android.os.Build

import ru.x5.dalnetra.platform.core.connectivity.ProbeResult

class AndroidDomainNameResolver(
    private val host: String,
    private val sdkInt: Int,
    private val modernDriver: AndroidDomainNameResolveDriver,
    private val legacyDriver: AndroidDomainNameResolveDriver,
) : BackendProbe {
    constructor(
        host: String,
        context: Context,
        sdkInt: Int = Build.VERSION.SDK_INT,
    ) : this(
        host = host,
        sdkInt = sdkInt,
        modernDriver = createModernDriverIfSupported(
            context = context.applicationContext,
            sdkInt = sdkInt,
        ),
        legacyDriver = JvmInetAddressResolverDriver(),
    )

    override suspend fun probe(): ProbeResult {
        androidDnsLogger.d{"DNS probing, host: $host"}
        // Uses the same Q threshold as createModernDriverIfSupported, so the unsupported
        // placeholder driver is never called.
        return if (sdkInt >= Build.VERSION_CODES.Q) {
            modernDriver.resolve(host)
        } else {
            legacyDriver.resolve(host)
        }
    }
}
