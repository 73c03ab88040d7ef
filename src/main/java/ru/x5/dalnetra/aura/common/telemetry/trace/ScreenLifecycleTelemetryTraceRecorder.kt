package ru.x5.dalnetra.aura.common.telemetry.trace

import ru.x5.dalnetra.aura.common.telemetry.tracker.TraceHandle

/**
 * Запись lifecycle trace экрана.
 */
interface ScreenLifecycleTelemetryTraceRecorder {
    /** Начало показанного состояния экрана. */
    fun start(screenName: String)

    /** Конец показанного состояния экрана. */
    fun end()

    fun subTrace(name: String, attributes: Map<String, String> = emptyMap()): TraceHandle

    /**
     * Passes the handle to block and returns block's result.
     */
    suspend fun <T> subTrace(
        name: String,
        attributes: Map<String, String> = emptyMap(),
        block: suspend (TraceHandle) -> T
    ): T

    /**
     * Handle of the trace the recorder is currently writing.
     */
    fun currentTraceHandle(): TraceHandle?
}
