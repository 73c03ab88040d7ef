package ru.x5.dalnetra.aura.common.telemetry.trace

/**
 * Источник user-контекста для телеметрии.
 */
public interface UserContextProvider {
    /**
     * Suspending, so implementations may wait or do I/O when reading.
     */
    public suspend fun read(): UserContextSnapshot?
}
