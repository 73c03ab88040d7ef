/*
 * Scrolls the list to the position that should be highlighted, then marks that position as
 * highlighted. The shared highlightPositionId state receives the id, and a PositionHighlighted
 * event is posted to the screen.
 */
package ru.x5.mrm.returnAndRelocation.shipmentRequests.ui.detail

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState

import kotlinx.coroutines.delay

import ru.x5.mrm.returnAndRelocation.shipmentRequests.ui.detail.model.ShipmentRequestDetailUIEvent
import ru.x5.mrm.returnAndRelocation.shipmentRequests.ui.model.UiShipmentRequestPosition

/**
 * Прокручивает список к позиции, которую нужно подсветить, и
 * выставляет идентификатор подсвечиваемой позиции после анимации.
 */
internal suspend fun ShipmentRequestDetailScreen.scrollAndHighlight(
    positions: List<UiShipmentRequestPosition>?,
    listState: LazyListState,
    highlightPositionId: MutableState<Long?>,
    uiState: ShipmentRequestDetailUIState,
) {
    // With no requested highlight, nothing is scrolled, set or posted.
    if (uiState.highlightPositionId == null) return

    // For example, a matching id at positions[2] gives index 2 and a scroll target of 3. Null
    // positions or no match give -1, and the function stops.
    val index = positions?.indexOfFirst { it.id == uiState.highlightPositionId } ?: -1
    if (index == -1) return

    // Учитываем элемент в начале списка.
    listState.animateScrollToItem(index + 1)
    // Waits 300 ms after the scroll animation before setting the highlight.
    delay(300)
    highlightPositionId.value = uiState.highlightPositionId
    // Posted only after the local highlight is set. It is never posted on the early returns above.
    postEvent(ShipmentRequestDetailUIEvent.PositionHighlighted)
}
