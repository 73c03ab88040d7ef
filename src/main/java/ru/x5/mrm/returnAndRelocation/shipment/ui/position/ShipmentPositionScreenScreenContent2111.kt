/*
 * Shows the screen's current uiMessage through the UiMessageHostState, and does nothing when the
 * message is null.
 */
package ru.x5.mrm.returnAndRelocation.shipment.ui.position

import kotlinx.coroutines.CoroutineScope
import ru.x5.mrm.composeUiComponents.message.UiMessageHostState

internal class ShipmentPositionScreenScreenContent2111(
    private val screen: ShipmentPositionScreen,
    private val uiMessageHostState: UiMessageHostState,
) {

    suspend fun invoke(scope: CoroutineScope) {
        screen.uiMessage?.let { uiMessageHostState.show(it) }
    }
}
