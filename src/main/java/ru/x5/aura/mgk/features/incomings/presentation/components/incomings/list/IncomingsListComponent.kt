package ru.x5.aura.mgk.features.incomings.presentation.components.incomings.list

import ru.x5.dalnetra.aura.common.base.presentation.screen.BaseScreenComponent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiEffect
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiState

/**
 * Компонент входящих основы (общий)
 * @property TState стейт
 * @property TEffect эффект
 */
interface IncomingsListComponent<TState : UiState, TEffect : UiEffect> :
    BaseScreenComponent<IncomingsListIntent, TState, TEffect, IncomingsListRoute>
