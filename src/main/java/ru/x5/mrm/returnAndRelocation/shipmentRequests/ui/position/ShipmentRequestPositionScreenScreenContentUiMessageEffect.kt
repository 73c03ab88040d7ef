/*
 * Shows the screen's uiMessage in the host state while it is set, otherwise dismisses.
 */
package ru.x5.mrm.returnAndRelocation.shipmentRequests.ui.position

import ru.x5.mrm.composeUiComponents.message.UiMessageHostState

public fun ShipmentRequestPositionScreen.showOrDismissUiMessage(state: UiMessageHostState) {
  if (uiMessage != null) {
    state.show(uiMessage!!)
  } else {
    state.dismiss()
  }
}
