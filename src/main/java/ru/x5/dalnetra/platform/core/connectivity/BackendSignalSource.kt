package ru.x5.dalnetra.platform.core.connectivity

/**
 * Source of a backend signal that affects connectivity state.
 */
public enum class BackendSignalSource {
    /** Probe succeeded. */
    ProbeSuccess,

    /** Probe failed. */
    ProbeFailure,

    /** An app-level backend request succeeded. */
    AppRequestSuccess,
}
