/*
 * Holds home screen state: only a task counter, which starts at zero.
 */
package ru.x5.una.features.home.presentation.screen.model

import ru.x5.una.base.ui.BaseUiState

data class HomeUiState(
    val tasksCounter: Int = 0
) : BaseUiState
