/*
 * Remaining-time display model, holding whole hours or minutes and seconds; formatted zero-pads
 * both parts, so 5 minutes 7 seconds reads 05:07.
 */
package ru.x5.dalnetra.taskManager.features.temporarystore.presentation.model

sealed interface UiRemainingTime {
    data class Hours(val value: Int) : UiRemainingTime
    data class MinutesSeconds(val minutes: Int, val seconds: Int) : UiRemainingTime {
        val formatted: String
            get() = minutes.toString().padStart(2, '0') + ":" + seconds.toString().padStart(2, '0')
    }
}
