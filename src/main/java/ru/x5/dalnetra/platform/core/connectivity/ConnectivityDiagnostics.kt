/*
 * Immutable snapshot of connectivity monitoring, bundling probe settings, observed network facts,
 * the derived state and retry timing in one value that compares and prints field by field.
 */
package ru.x5.dalnetra.platform.core.connectivity

data class ConnectivityDiagnostics(
    val probeHost: String,
    val probeMode: ProbeMode,
    val isMonitoring: Boolean,
    val networkAvailability: NetworkAvailability,
    val networkTransport: NetworkTransport,
    val validation: NetworkValidationState,
    val state: ConnectivityState,
    val lastProbeResult: ProbeResult?,
    val lastBackendSignalSource: BackendSignalSource?,
    val appSuccessGraceUntilMs: Long?,
    val keepProbeLoopActive: Boolean,
    val retryStageIndex: Int?,
    val nextProbeDelayMs: Long?,
    val stateTimestampMs: Long?,
)
