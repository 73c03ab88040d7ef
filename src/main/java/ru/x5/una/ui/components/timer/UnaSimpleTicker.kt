/*
 * Recomposes its content about once per interval, passing a running elapsed-milliseconds total
 * kept in remembered state.
 */
package ru.x5.una.ui.components.timer

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import kotlinx.coroutines.delay

@Composable
fun UnaSimpleTicker(intervalMillis: Long = 500L, content: @Composable (Long) -> Unit) {
    var millis by remember { mutableLongStateOf(0L) }
    val startSystemMillis = System.currentTimeMillis()
    content(millis)
    // Restarts after every tick, since each tick changes the key
    LaunchedEffect(millis) {
        delay(intervalMillis)
        // Adds the time since the composition that launched this effect; the changed key then
        // recomposes, recaptures the start time and relaunches the delay.
        millis += System.currentTimeMillis() - startSystemMillis
    }
}
