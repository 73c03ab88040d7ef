/*
 * Contract for resolving a host name into a probe result, suspending meanwhile.
 */
package ru.x5.dalnetra.platform.core.connectivity.internal

import ru.x5.dalnetra.platform.core.connectivity.ProbeResult

interface AndroidDomainNameResolveDriver {
    suspend fun resolve(host: String): ProbeResult
}
