/*
 * Result of a backend probe, where Success carries a detail string and Failure carries a
 * ProbeFailureReason plus an optional detail that defaults to null.
 */
package ru.x5.dalnetra.platform.core.connectivity

public sealed interface ProbeResult {
    public data class Success(val detail: String) : ProbeResult
    public data class Failure(
        val reason: ProbeFailureReason,
        val detail: String? = null,
    ) : ProbeResult
}
