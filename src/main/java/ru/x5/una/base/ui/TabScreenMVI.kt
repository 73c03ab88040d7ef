package ru.x5.una.base.ui

import ru.x5.mrm.navigation.pager.TabScreen

/**
 * Базовый композабл скрина в рамках Pager
 *
 * @param UiState Сотстояние экрана
 * @param UiAction Действия view
 * @param UiEffect Команды отправленные во view
 */
abstract class TabScreenMVI<UiState : BaseUiState, UiAction : BaseUiEvent, UiEffect : BaseUiEffect> :
    BaseNodeMVI<UiState, UiAction, UiEffect>(),
    TabScreen
