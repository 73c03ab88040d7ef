/*
 * resolve never returns: error() always throws IllegalStateException, because the platform
 * DnsResolver needs API 29.
 */
package ru.x5.dalnetra.platform.core.connectivity.internal

import ru.x5.dalnetra.platform.core.connectivity.ProbeResult

internal object UnsupportedAndroidDnsResolverDriver : AndroidDomainNameResolveDriver {
    override suspend fun resolve(host: String): ProbeResult {
        error("AndroidDnsResolverDriver is unavailable below API 29")
    }
}
