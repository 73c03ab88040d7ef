/*
 * Combines the MVI, route, message and dialog-host contracts into one screen contract, typed by
 * intent, state, effect and route. It adds no members of its own. The message type is fixed to
 * BaseMessage instead of being a type parameter. DefaultScreenComponent is the implementation
 * shown alongside it.
 */
package ru.x5.una.kmp.core.base.presentation.component.screen

import ru.x5.una.kmp.core.base.presentation.component.dialog.DialogHostComponent
import ru.x5.una.kmp.core.base.presentation.component.message.BaseMessage
import ru.x5.una.kmp.core.base.presentation.component.message.MessageComponent
import ru.x5.una.kmp.core.base.presentation.component.mvi.BaseMviComponent
import ru.x5.una.kmp.core.base.presentation.component.mvi.BaseUiEffect
import ru.x5.una.kmp.core.base.presentation.component.mvi.BaseUiIntent
import ru.x5.una.kmp.core.base.presentation.component.mvi.BaseUiState
import ru.x5.una.kmp.core.base.presentation.component.route.BaseRoute
import ru.x5.una.kmp.core.base.presentation.component.route.RouteComponent

interface BaseScreenComponent<UiIntent : BaseUiIntent, UiState : BaseUiState, UiEffect : BaseUiEffect, Route : BaseRoute> :
    BaseMviComponent<UiIntent, UiState, UiEffect>,
    RouteComponent<Route>,
    MessageComponent<BaseMessage>,
    DialogHostComponent
