package ru.x5.dalnetra.reporting.presentation.components.common

import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import co.touchlab.kermit.Logger
import kotlin.time.TimeSource

/**
 * Switches for the reporting screens' diagnostic logging.
 */
object LoggingConfig {
    /** Whether TimingLogger logs how long each widget takes to compose. */
    var isTimingsEnabled: Boolean = false
}

/**
 * Draws [content]. When [isEnabled], logs under [label] how long its composition took.
 */
@Composable
fun TimingLogger(label: String, isEnabled: Boolean, content: @Composable () -> Unit) {
    if (isEnabled) {
        val start = TimeSource.Monotonic.markNow()
        content()
        val elapsed = start.elapsedNow()
        SideEffect { Logger.d { "$label $elapsed" } }
    } else {
        content()
    }
}
