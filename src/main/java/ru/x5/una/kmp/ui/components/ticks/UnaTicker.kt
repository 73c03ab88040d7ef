/*
 * Each composition stamps the current time, shows the running total, and launches a delayed step
 * that adds the time since that stamp, which starts the next composition.
 */
package ru.x5.una.kmp.ui.components.ticks

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import kotlin.time.Clock
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * Счетчик с ходом вперед от времени, когда он был вызван, каждые [intervalMillis].
 * Сколько миллисекунд прошло передается в [content].
 */
@Composable
fun UnaTicker(
    intervalMillis: Long = 500L,
    content: @Composable (millis: Long) -> Unit,
) {
    var millis by remember { mutableLongStateOf(0L) }
    val restart = Clock.System.now().toEpochMilliseconds()
    content(millis)
    val tick = remember<suspend CoroutineScope.() -> Unit>(restart, intervalMillis) {
        {
            delay(intervalMillis)
            // Adds the whole gap since the stamp, so the interval plus any composition delay, for
            // example about 500 per tick with the default.
            millis += Clock.System.now().toEpochMilliseconds() - restart
        }
    }

    // millis is the only key, so the effect relaunches each time it grows.
    LaunchedEffect(millis, tick)
}
