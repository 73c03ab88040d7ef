package ru.x5.una.base.ui.screen

import ru.x5.una.base.ui.BaseUiEvent
import ru.x5.una.base.ui.BaseUiState

/**
 * Базовый класс обработки логики со состоянием
 */
abstract class ScreenMVI<UiState : BaseUiState, UiAction : BaseUiEvent, UiEffect : BaseScreenUiEffect> : BaseScreenNodeMVI<UiState, UiAction, UiEffect>()
