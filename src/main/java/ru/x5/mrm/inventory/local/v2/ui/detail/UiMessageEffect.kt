/*
 * Mirrors the screen's uiMessage into the host state: a non-null message is shown, and null
 * dismisses the current one.
 */
package ru.x5.mrm.inventory.local.v2.ui.detail

import ru.x5.mrm.composeUiComponents.message.UiMessageHostState

internal suspend fun uiMessageEffect(
    screen: LocalInventoryDocumentDetailScreen,
    state: UiMessageHostState,
) {
    screen.uiMessage.let {
        if (it != null) {
            state.show(it)
        } else {
            state.dismiss()
        }
    }
}
