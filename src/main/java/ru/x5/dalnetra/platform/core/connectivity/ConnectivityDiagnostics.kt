package ru.x5.dalnetra.platform.core.connectivity

/**
 * Data class snapshot: equality compares every field, so a change in any single field yields an
 * unequal snapshot.
 */
data class ConnectivityDiagnostics(
    val probeHost: String,
    val probeMode: ProbeMode,
    val isMonitoring: Boolean,
    val networkAvailability: NetworkAvailability,
    val currentTransport: NetworkTransport,
    val currentValidation: NetworkValidationState,
    val state: ConnectivityState,
    val lastProbeResult: ProbeResult?,
    val lastBackendSignalSource: BackendSignalSource?,
    val appSuccessGraceUntilMs: Long?,
    val isProbeLoopActive: Boolean,
    val retryStageIndex: Int?,
    val nextProbeDelayMs: Long?,
    val lastTransitionAtMs: Long?,
)
