/*
 * Maps the lock screen's single click event to an Exit effect. The state stays the one
 * RootLockUiState object.
 */
package ru.x5.una.features.rootLockScreen

import ru.x5.una.base.ui.screen.BaseScreenViewModel
import ru.x5.una.features.rootLockScreen.model.RootLockUiEffect
import ru.x5.una.features.rootLockScreen.model.RootLockUiEvent
import ru.x5.una.features.rootLockScreen.model.RootLockUiState

class RootLockViewModel : BaseScreenViewModel<RootLockUiState, RootLockUiEvent, RootLockUiEffect>(
    initialUiState = RootLockUiState,
) {

    /**
     * The when covers every case of the sealed event type, so any new event must get a branch
     * here.
     */
    override fun handleUiEvent(uiEvent: RootLockUiEvent) {
        when (uiEvent) {
            RootLockUiEvent.ExitClick -> {
                postUiEffect(RootLockUiEffect.Exit)
            }
        }
    }
}
