/*
 * Animates the swiped row closed and, once that call returns, invokes the delete callback.
 */
package ru.x5.mrm.inventory.common.ui.local

import ru.x5.mrm.composeUiComponents.swipeToReveal.SwipeToRevealLayoutState

private suspend fun dismissAndDelete(
    state: SwipeToRevealLayoutState,
    onDeleteClick: () -> Unit
) {
    state.animateDismiss()
    onDeleteClick()
}
