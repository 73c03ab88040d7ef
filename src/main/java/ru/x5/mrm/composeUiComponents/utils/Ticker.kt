/*
 * Counts in a coroutine: it passes a remembered value through onTick every intervalMillis, and
 * result recomposes with each new value while enabled.
 */
package ru.x5.mrm.composeUiComponents.utils

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

@Composable
fun Ticker(
    enabled: Boolean = true,
    initialValue: Long,
    intervalMillis: Long,
    onTick: (Long) -> Long,
    result: @Composable (Long) -> Unit
) {
    var timerJob: Job? = remember { null }
    val valueState = remember { mutableStateOf(initialValue) }

    if (!enabled) {
        timerJob?.cancel()
        return
    }

    LaunchedEffect(Unit) {
        timerJob = launch {
            while (isActive) {
                // onTick runs before the first delay, so starting at 10 with it - 1 and 1000 ms, 9
                // shows at once and 8 a second later.
                valueState.value = onTick(valueState.value)
                delay(intervalMillis)
            }
        }
    }

    result(valueState.value)
}
