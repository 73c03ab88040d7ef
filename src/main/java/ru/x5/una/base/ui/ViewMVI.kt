package ru.x5.una.base.ui

/**
 * Базовый композабл скрина
 *
 * @param UiState Состояние экрана
 * @param UiAction Действия view
 * @param UiEffect Команды отправленные во view
 */
abstract class ViewMVI<UiState : BaseUiState, UiAction : BaseUiEvent, UiEffect : BaseUiEffect> :
    BaseNodeMVI<UiState, UiAction, UiEffect>()
