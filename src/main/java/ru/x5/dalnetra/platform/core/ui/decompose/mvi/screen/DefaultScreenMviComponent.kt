/*
 * Screen component base that adds routing and message posting on top of DefaultMviComponent.
 * Dialog hosting and back handling are delegated to default implementations built from the same
 * component context. Routes go straight to the onRoute callback passed to the constructor.
 * Messages pass through one shared flow that replays a single value: postMessage emits the message
 * and onMessageDismissed emits null. A collector that subscribes later therefore receives the last
 * message only until it has been dismissed.
 */
package ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen

import androidx.compose.runtime.Stable
import com.arkivanov.decompose.ComponentContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.DefaultMviComponent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiEffect
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiIntent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiState
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.backHandler.BackHandlerOwnerComponent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.backHandler.DefaultBackHandlerOwnerComponent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.dialog.DefaultDialogHostComponent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.dialog.DialogHostComponent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.message.BaseMessage

/**
 * Базовый экран для кастомной архитектуры UDF с состоянием,эфектами и одноразовыми интентами
 */
@Stable
@Deprecated("Используйте DefaultBaseScreenComponent")
@Suppress("Reference")
abstract class DefaultScreenMviComponent<
        Intent : UiIntent,
        State : UiState,
        Effect : UiEffect,
        Route : UiRoute
    >(
    componentContext: ComponentContext,
    initialState: State,
    private val onRoute: (Route) -> Unit,
) : DefaultMviComponent<Intent, State, Effect>(
    componentContext = componentContext,
    initialState = initialState
), DialogHostComponent by DefaultDialogHostComponent(componentContext),
    ScreenMviComponent<Intent, State, Effect, Route>,
    BackHandlerOwnerComponent by DefaultBackHandlerOwnerComponent(componentContext.backHandler) {

    // The element type is nullable so that null can overwrite the single replayed slot.
    private val _messages = MutableSharedFlow<BaseMessage?>(replay = 1)

    // null clears the replayed message once it has been dismissed
    @Suppress("UNCHECKED_CAST")
    override val messages: Flow<BaseMessage> = _messages as Flow<BaseMessage>

    override fun route(route: Route) {
        onRoute(route)
    }

    // The emit runs in a launched coroutine, so it may complete after postMessage has returned.
    override fun postMessage(message: BaseMessage) {
        launch { _messages.emit(message) }
    }

    // Replacing the replayed message with null keeps a dismissed message from reaching new
    // collectors.
    override fun onMessageDismissed() {
        launch { _messages.emit(null) }
    }
}
