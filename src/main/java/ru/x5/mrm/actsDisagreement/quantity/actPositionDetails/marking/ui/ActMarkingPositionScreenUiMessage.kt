/*
 * Shows the screen's pending uiMessage, if there is one, through the given host state.
 */
package ru.x5.mrm.actsDisagreement.quantity.actPositionDetails.marking.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import ru.x5.mrm.composeUiComponents.message.UiMessageHostState

@Composable
fun ActMarkingPositionScreen.UiMessage(uiMessageHostState: UiMessageHostState) {
    // Keyed on the screen receiver, so recomposition alone does not show the message again; a null
    // message shows nothing.
    LaunchedEffect(this) {
        uiMessage?.let {
            uiMessageHostState.show(it)
        }
    }
}
