/*
 * One-shot effect that tells the screen to exit; Exit is the only case.
 */
package ru.x5.una.features.rootLockScreen.model

import ru.x5.una.base.ui.screen.BaseScreenUiEffect

sealed interface RootLockUiEffect : BaseScreenUiEffect {

    data object Exit : RootLockUiEffect
}
