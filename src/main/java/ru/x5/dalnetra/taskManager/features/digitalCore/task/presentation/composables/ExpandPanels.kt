/*
 * Opens both panels half a second after a started task and does nothing otherwise.
 */
package ru.x5.dalnetra.taskManager.features.digitalCore.task.presentation.composables

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

internal suspend fun expandPanels(
    started: Boolean,
    bottomExpanded: MutableState<Boolean>,
    topExpanded: MutableState<Boolean>,
) {
    if (!started) return
    // If the calling coroutine is cancelled during this wait, neither panel is opened.
    delay(500)
    bottomExpanded.value = true
    topExpanded.value = true
}
