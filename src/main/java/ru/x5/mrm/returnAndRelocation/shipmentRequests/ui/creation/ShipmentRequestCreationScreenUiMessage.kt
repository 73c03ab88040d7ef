/*
 * Keeps a message host in step with the screen's uiMessage. It re-runs on every change, shows a
 * message that is not null, and dismisses the host once the message becomes null.
 */
package ru.x5.mrm.returnAndRelocation.shipmentRequests.ui.creation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import ru.x5.mrm.composeUiComponents.message.UiMessageHostState

@Composable
internal fun ShipmentRequestCreationScreen.UiMessage(uiMessageHostState: UiMessageHostState) {
    LaunchedEffect(uiMessage) {
        if (uiMessage != null) {
            uiMessageHostState.show(uiMessage!!)
        } else {
            uiMessageHostState.dismiss()
        }
    }
}
