package ru.x5.dalnetra.aura.common.ui.ds.components.legacy.ticks

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlin.time.Clock

/**
 * Тикер: через каждые [intervalMillis] миллисекунд увеличивает счётчик прошедшего
 * времени и перерисовывает [content].
 *
 * @param intervalMillis Интервал перерисовки (в миллисекундах)
 *
 * @param content Представление; получает прошедшее время (в миллисекундах)
 *
 * Дельта перерисовки не гарантируется - зависит от скорости работы вычислений.
 */
@Deprecated("Import of Una component AS-IS for KMP migration. Use a new Halo component instead.")
@Composable
fun LegacyTicker(
    intervalMillis: Long = 500L,
    content: @Composable (Long) -> Unit,
) {

    /** Счетчик прошедших миллисекунд */
    var have by remember { mutableLongStateOf(0) }

    /** Момент текущей композиции */
    val now = Clock.System.now().toEpochMilliseconds()

    // Content gets the counter as it was before this cycle's delay is added.
    content(have)

    /**
     * После задержки добавляем к счётчику время, прошедшее с [now]
     */
    val thisEffectCounter: suspend CoroutineScope.() -> Unit = remember(now, intervalMillis) {
        {
            // A new now on each recomposition creates a new lambda, and that restarts the
            // LaunchedEffect and cancels any pending delay.
            delay(intervalMillis)
            val was = Clock.System.now().toEpochMilliseconds()
            val delta = was - now
            // The added delta is the wall time since composition, not intervalMillis. It can be
            // negative if the system clock moves back. Writing it triggers the next recomposition
            // and the next cycle.
            have += delta
        }
    }

    /**
     * Перезапускаем эффект при каждом изменении счётчика [have]
     */
    LaunchedEffect(have, thisEffectCounter)
}
