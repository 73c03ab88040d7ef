/*
 * Scrolls the list to the position marked for highlighting in the UI state, then 300 ms later
 * stores its id locally and posts Highlighted.
 */
package ru.x5.mrm.writeOffGk.ui.detail

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay
import ru.x5.mrm.writeOffGk.ui.detail.model.WriteOffDocumentDetailUIEvent
import ru.x5.mrm.writeOffGk.ui.model.UiWriteOffDocumentTypedPosition

@Suppress("FunctionName")
private suspend fun highlightEffect(
    screen: DocumentDetailScreen,
    listState: LazyListState,
    highlightPositionIdDelegate: MutableState<Long?>,
) {
    if (screen.uiState.highlightPositionId != null) {
        // A null list or an unmatched id yields -1, which skips all of it.
        val index = screen.uiState.positions
            ?.indexOfFirst { position: UiWriteOffDocumentTypedPosition ->
                position.positionId == screen.uiState.highlightPositionId
            } ?: -1
        if (index != -1) {
            // Position index 3 scrolls to list item 5.
            listState.animateScrollToItem(index + 1 + 1)

            // Выделение просмотренной позиции
            delay(300)
            // Runs only after the scroll animation ends.
            highlightPositionIdDelegate.value = screen.uiState.highlightPositionId
            screen.postEvent(WriteOffDocumentDetailUIEvent.Highlighted)
        }
    }
}
