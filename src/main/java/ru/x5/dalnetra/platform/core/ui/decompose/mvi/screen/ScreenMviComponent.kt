package ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen

import ru.x5.dalnetra.platform.core.ui.decompose.mvi.MviComponent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiEffect
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiIntent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiState
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.backHandler.BackHandlerOwnerComponent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.dialog.DialogHostComponent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.message.MessageComponent

/**
 * Базовый экран для кастомной архитектуры UDF с состоянием,эфектами и одноразовыми интентами
 */
@Deprecated("Используйте BaseScreenComponent")
interface ScreenMviComponent<
        Intent : UiIntent,
        State : UiState,
        Effect : UiEffect,
        Route : UiRoute
    > : MviComponent<Intent, State, Effect>, UiRouteComponent<Route>, DialogHostComponent, MessageComponent,
    BackHandlerOwnerComponent
