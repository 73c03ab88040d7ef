/*
 * Suspends until the state's animateDismiss call returns, adding nothing else.
 */
package ru.x5.mrm.returnAndRelocation.shipmentRequests.ui.components

import ru.x5.mrm.composeUiComponents.swipeToReveal.SwipeToRevealLayoutState

suspend fun SwipeToRevealLayoutState.dismissSwipe() {
    animateDismiss()
}
