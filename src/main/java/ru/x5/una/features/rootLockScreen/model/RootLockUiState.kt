/*
 * The lock screen state carries no data, so it is a single object.
 */
package ru.x5.una.features.rootLockScreen.model

import ru.x5.una.base.ui.BaseUiState

data object RootLockUiState : BaseUiState
