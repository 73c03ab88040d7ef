package ru.x5.una.base.ui

import ru.x5.mrm.navigation.stack.bottomsheet.BottomSheetM3

/**
 * Базовый композабл bottom sheet
 *
 * @param UiState Сотстояние экрана
 * @param UiAction Действия view
 * @param UiEffect Команды отправленные во view
 */
abstract class BottomSheetM3MVI<UiState : BaseUiState, UiAction : BaseUiEvent, UiEffect : BaseUiEffect> :
    BaseNodeMVI<UiState, UiAction, UiEffect>(),
    BottomSheetM3
