package ru.x5.mrm.acceptance.ui.searchPallet

import ru.x5.mrm.composeUiComponents.message.UiMessageHostState

/**
 * показ сообщения внизу экрана
 * @param screen экран поиска паллеты
 * @param uiMessageHostState хранитель состояния сообщения экрана
 */
private fun showUiMessage(screen: SearchPalletScreen, uiMessageHostState: UiMessageHostState) =
    screen.uiMessage?.let {
        // When screen.uiMessage is null nothing is shown and the function returns null.
        uiMessageHostState.show(it)
    }
