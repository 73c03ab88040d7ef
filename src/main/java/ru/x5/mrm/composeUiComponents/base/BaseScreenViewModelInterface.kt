/*
 * Screen view model contract: observable UI and loading state, a writable message slot, and
 * methods posting errors, messages and UI events.
 */
package ru.x5.mrm.composeUiComponents.base

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import ru.x5.mrm.core.exception.handler.UiMessage

interface BaseScreenViewModelInterface<UIEvent, UIState> {
    var uiState: State<UIState>
    var uiLoadingState: State<Boolean>
    var uiMessageState: MutableState<UiMessage?>

    fun postError(error: Throwable)

    fun postMessage(message: UiMessage)

    fun postEvent(event: UIEvent)
}
