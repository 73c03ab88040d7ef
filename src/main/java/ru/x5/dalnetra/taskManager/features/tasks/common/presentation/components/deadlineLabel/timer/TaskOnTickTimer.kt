/*
 * Reports milliseconds left until a local deadline, read in the system default time zone, to
 * onTick while showing content. One tick fires on first composition, then a loop ticks every
 * interval while the running flag is true.
 */
package ru.x5.dalnetra.taskManager.features.tasks.common.presentation.components.deadlineLabel.timer

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import kotlin.time.Clock
import kotlinx.coroutines.delay
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toInstant

/**
 * Default tick spacing in milliseconds; 10_000 gives ten seconds between calls.
 */
private const val INTERVAL = 10_000L

@Composable
fun TaskOnTickTimer(
    deadline: LocalDateTime,
    onTick: suspend (millis: Long) -> Unit,
    isRunning: Boolean = true,
    interval: Long = INTERVAL,
    content: @Composable () -> Unit,
) {
    // Re-seeded whenever isRunning changes.
    val isRunningState = remember(isRunning) { mutableStateOf(isRunning) }

    val deadlineInMillis = remember(deadline) {
        deadline
            .toInstant(TimeZone.currentSystemDefault())
            .toEpochMilliseconds()
    }

    // Keyed on Unit, so this runs once per entry into composition, not on deadline changes.
    LaunchedEffect(Unit) {
        onTick(deadlineInMillis.calculateRemainingMillis())
    }

    // Stops the tick loop once the composable leaves the composition
    DisposableEffect(Unit) {
        onDispose {
            isRunningState.value = false
        }
    }

    // Restarts on a new deadline or flag value; while running, the first loop tick comes right
    // after the one above.
    LaunchedEffect(deadline, isRunningState.value) {
        while (isRunningState.value) {
            onTick(deadlineInMillis.calculateRemainingMillis())
            delay(interval)
        }
    }

    content()
}

fun LocalDateTime.calculateRemainingMillis(): Long {
    return toInstant(TimeZone.currentSystemDefault())
        .toEpochMilliseconds()
        .calculateRemainingMillis()
}

private fun Long.calculateRemainingMillis(): Long {
    val now = Clock.System.now().toEpochMilliseconds()
    // Negative once the deadline has passed: a deadline 5_000 ms ago gives -5000.
    return this - now
}
