/*
 * Supplies a fixed view model for composable previews: the UI state holds sample credentials with
 * sign-in enabled, loading is false and no message is shown.
 */
package ru.x5.mrm.auth.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import ru.x5.mrm.auth.ui.model.AuthUIEvent
import ru.x5.mrm.auth.ui.model.AuthUIState
import ru.x5.mrm.composeUiComponents.base.BaseScreenViewModelInterface
import ru.x5.mrm.core.exception.handler.UiMessage

class AuthViewModelPreview :
    BaseScreenViewModelInterface<AuthUIEvent, AuthUIState> {
    override var uiState: State<AuthUIState> =
        mutableStateOf(
            AuthUIState(
                login = "test.a",
                password = "0000",
                error = null,
                isSignInBtnEnabled = true,
            )
        )

    override var uiLoadingState: State<Boolean> =
        mutableStateOf(false)

    override var uiMessageState: MutableState<UiMessage?> =
        mutableStateOf(null)

    /**
     * Events, errors and messages are all discarded, so preview interactions change no state.
     */
    override fun postEvent(event: AuthUIEvent) {}

    override fun postError(error: Throwable) {}

    override fun postMessage(message: UiMessage) {}
}
