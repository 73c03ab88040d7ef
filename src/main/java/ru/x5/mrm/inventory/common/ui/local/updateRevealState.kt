/*
 * Stores into shared Compose state whether this card can be deleted and its row is currently
 * revealed.
 */
package ru.x5.mrm.inventory.common.ui.local

import androidx.compose.runtime.MutableState
import ru.x5.mrm.composeUiComponents.swipeToReveal.SwipeToRevealLayoutState

private suspend fun updateRevealState(
    data: UiLocalInventoryPositionCardData,
    state: SwipeToRevealLayoutState,
    canBeDeletedAndCurrentRevealed: MutableState<Boolean>
) {
    // A revealed card that cannot be deleted yields false.
    canBeDeletedAndCurrentRevealed.value =
        data.canBeDeleted && state.isRevealed
}
