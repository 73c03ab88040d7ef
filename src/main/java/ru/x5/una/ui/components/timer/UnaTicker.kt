package ru.x5.una.ui.components.timer

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/**
 * A generic ticker component that performs a repeated action and provides a result.
 *
 * This composable starts a coroutine that calls [onTick] with the current value at a fixed [intervalMillis].
 * The ticker automatically stops if [enabled] becomes false.
 *
 * @param enabled Controls whether the ticker is active.
 * @param initialValue The starting value passed to the first invocation of [onTick].
 * @param intervalMillis The delay between ticks in milliseconds.
 * @param onTick A callback function that receives the current value and returns the new value.
 * @param result A composable block that receives the current value to render content.
 */
@Composable
fun UnaTicker(
    enabled: Boolean = true,
    initialValue: Long,
    intervalMillis: Long,
    onTick: (Long) -> Long,
    result: @Composable (Long) -> Unit,
) {
    // Kept across recompositions so a later change of [enabled] can still cancel the running job
    var timerJob: Job? by remember { mutableStateOf(null) }
    // initialValue is read only on first composition; later changes to it do not reset the value.
    var value by remember { mutableLongStateOf(initialValue) }

    LaunchedEffect(enabled) {
        if (!enabled) {
            timerJob?.cancel()
        }
    }

    LaunchedEffect(enabled) {
        if (!enabled) return@LaunchedEffect
        // Child of the effect scope, so the loop is also cancelled when the ticker leaves
        // composition.
        timerJob = launch {
            while (isActive) {
                // The first tick runs before any delay. For example, initialValue 10 with a
                // decrementing onTick shows 9 at once, then 8 after intervalMillis.
                value = onTick(value)
                delay(intervalMillis)
            }
        }
    }

    result(value)
}
