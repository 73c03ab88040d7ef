/*
 * Enum of reasons a backend probe can give for failing, with Unknown as the catch-all.
 */
package ru.x5.dalnetra.platform.core.connectivity

public enum class ProbeFailureReason {
    NxDomain,
    Timeout,
    HttpStatus,
    ProbeUnavailable,
    EmptyResponse,
    Unknown,
}
