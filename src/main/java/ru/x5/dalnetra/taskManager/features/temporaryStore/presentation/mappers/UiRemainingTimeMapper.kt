/*
 * Maps a seconds count to a countdown model, clamping negatives to zero and returning null once a
 * full day or more remains.
 */
package ru.x5.dalnetra.taskManager.features.temporarystore.presentation.mappers

import ru.x5.dalnetra.taskManager.features.temporarystore.presentation.model.UiRemainingTime

object UiRemainingTimeMapper {
    operator fun invoke(secondsLeft: Int): UiRemainingTime? {
        val remainingSeconds = secondsLeft.coerceAtLeast(0)
        return when {
            remainingSeconds >= SECONDS_IN_DAY -> null
            // Integer division truncates, so 7199 seconds gives Hours(1) and 86399 gives
            // Hours(23).
            remainingSeconds >= SECONDS_IN_HOUR -> UiRemainingTime.Hours(remainingSeconds / SECONDS_IN_HOUR)
            else -> UiRemainingTime.MinutesSeconds(
                minutes = remainingSeconds / 60,
                seconds = remainingSeconds % 60,
            )
        }
    }
}

private const val SECONDS_IN_DAY = 24 * 60 * 60
private const val SECONDS_IN_HOUR = 60 * 60
