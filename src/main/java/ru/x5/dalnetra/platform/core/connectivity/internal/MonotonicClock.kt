package ru.x5.dalnetra.platform.core.connectivity.internal

import kotlin.time.TimeSource

/**
 * Монотонное значение (в миллисекундах), прошедшее с момента создания [MonotonicClock].
 *
 * Не wall-clock: не откатывается назад и не прыгает вперёд при смене
 * системного времени. Значение — только дельта от момента создания.
 */
fun interface MonotonicClock {
    fun elapsedMs(): Long

    companion object {
        fun monotonic(): MonotonicClock {
            // Each clock counts from its own creation; inWholeMilliseconds truncates, so 1999.9 ms
            // reads 1999.
            val start = TimeSource.Monotonic.markNow()
            return MonotonicClock { start.elapsedNow().inWholeMilliseconds }
        }
    }
}
