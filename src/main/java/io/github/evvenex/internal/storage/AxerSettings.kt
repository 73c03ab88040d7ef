package io.github.evvenex.internal.storage

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * Axer's switches, set by Axer.configure at start-up and read by the monitors and the UI.
 */
internal object AxerSettings {
    class Setting<T>(default: T) {
        private val state = MutableStateFlow(default)
        val flow: StateFlow<T> get() = state
        fun get(): T = state.value
        fun set(value: T) {
            state.value = value
        }
    }

    val enableRequestMonitor = Setting(true)
    val enableExceptionMonitor = Setting(true)
    val enableLogMonitor = Setting(true)
    val enableDatabaseMonitor = Setting(true)
    val isRecordingLogs = Setting(true)
    val readOnly = Setting(false)
}
