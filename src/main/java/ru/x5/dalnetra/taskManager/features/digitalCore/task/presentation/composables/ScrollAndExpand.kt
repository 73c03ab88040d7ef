/*
 * Once a task id has been loaded, jumps the list back to its first item and then opens both
 * panels. A null id changes nothing.
 */
package ru.x5.dalnetra.taskManager.features.digitalCore.task.presentation.composables

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState

internal suspend fun scrollAndExpand(
    loadedTaskId: String?,
    loadedListState: LazyListState,
    bottomExpanded: MutableState<Boolean>,
    topExpanded: MutableState<Boolean>,
) {
    if (loadedTaskId == null) return
    // scrollToItem suspends, so the panels open only after the jump completes.
    loadedListState.scrollToItem(0)
    bottomExpanded.value = true
    topExpanded.value = true
}
