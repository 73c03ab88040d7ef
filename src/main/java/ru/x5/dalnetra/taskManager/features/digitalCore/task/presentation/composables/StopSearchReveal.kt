package ru.x5.dalnetra.taskManager.features.digitalCore.task.presentation.composables

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

/**
 * Раскрывает [stopSearchRevealed] поиска спустя 5 с, и только когда стоп-поиск вообще
 * появляется (фаза поиска); иначе сбрасывает в `false`.
 */
internal suspend fun revealStopSearch(
    isSearchingPhase: Boolean,
    stopSearchRevealed: MutableState<Boolean>,
) {
    if (!isSearchingPhase) {
        stopSearchRevealed.value = false
        return
    }
    // If the wait is cancelled, the flag keeps its value; only a non-searching call resets it.
    delay(5000)
    stopSearchRevealed.value = true
}
