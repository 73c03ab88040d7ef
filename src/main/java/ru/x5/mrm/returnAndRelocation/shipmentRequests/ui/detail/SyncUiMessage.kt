/*
 * Mirrors the screen's uiMessage onto the message host. If a message is present, the host shows
 * it. If it is absent, the host dismisses what it displays.
 */
package ru.x5.mrm.returnAndRelocation.shipmentRequests.ui.detail

import ru.x5.mrm.composeUiComponents.message.UiMessageHostState

/** Синхронизирует состояние сообщения экрана с UI-компонентом сообщений. */
internal fun ShipmentRequestDetailScreen.syncUiMessage(host: UiMessageHostState) {
    if (uiMessage != null) {
        // uiMessage is read again here, so the `!!` throws if it became null after the check.
        host.show(uiMessage!!)
    } else {
        host.dismiss()
    }
}
