/*
 * User events of the lock screen; the exit click is the only one.
 */
package ru.x5.una.features.rootLockScreen.model

import ru.x5.una.base.ui.BaseUiEvent

sealed interface RootLockUiEvent : BaseUiEvent {

    data object ExitClick : RootLockUiEvent
}
