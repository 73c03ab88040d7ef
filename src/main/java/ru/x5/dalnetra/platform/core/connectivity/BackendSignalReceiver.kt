package ru.x5.dalnetra.platform.core.connectivity

/**
 * Receives app-level backend traffic signals.
 *
 * Register an implementation via [BackendSignalPlugin] as
 * [BackendSignalPluginConfig.receiver].
 *
 * @see BackendSignalSource
 */
public interface BackendSignalReceiver {

    /**
     * Called when a backend request **successfully** reached the backend
     * (2xx/3xx HTTP response).
     */
    public fun onBackendRequestSucceeded()

    /**
     * Called when a backend request **failed** with a transport-level error.
     */
    public fun onBackendRequestTransportFailure(cause: Throwable)
}
