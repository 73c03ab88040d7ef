/*
 * Shows the screen's pending UI message, if there is one, in the message host.
 */
package ru.x5.mrm.home.ui

import ru.x5.mrm.composeUiComponents.message.UiMessageHostState

fun homeBarScreenScreenContent1131(screen: HomeBarScreen, uiMessageHostState: UiMessageHostState) {
    screen.uiMessage?.let { uiMessageHostState.show(it) }
}
