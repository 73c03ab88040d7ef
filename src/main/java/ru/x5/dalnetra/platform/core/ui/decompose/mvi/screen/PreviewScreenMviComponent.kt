/*
 * No-op screen component for previews that holds an initial state and never changes it. Its
 * component context defaults to PreviewComponentContext. Every action method has an empty body, so
 * intents, routes, dialogs and messages are dropped. The state, effect and message streams are
 * bare flows that nothing in this class emits to. Context members and back handling are delegated
 * to the given component context.
 */
package ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen

import androidx.compose.runtime.Stable
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.router.slot.ChildSlot
import com.arkivanov.decompose.router.slot.SlotNavigation
import com.arkivanov.decompose.router.slot.childSlot
import com.arkivanov.decompose.value.Value
import kotlin.uuid.Uuid
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiEffect
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiIntent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiState
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.backHandler.BackHandlerOwnerComponent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.backHandler.DefaultBackHandlerOwnerComponent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.dialog.Dialog
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.dialog.DialogHostComponent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.dialog.alert.PreviewAlertDialogComponent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.message.BaseMessage
import ru.x5.dalnetra.platform.core.ui.decompose.utils.PreviewComponentContext

@Stable
@Deprecated("Don't Use! Refactor to use a clear compose content function without any decompose dependencies")
abstract class PreviewScreenMviComponent<
        Intent : UiIntent,
        State : UiState,
        Effect : UiEffect,
        Route : UiRoute
    >(
    initialState: State,
    componentContext: ComponentContext = PreviewComponentContext,
) : ScreenMviComponent<Intent, State, Effect, Route>,
    BackHandlerOwnerComponent by DefaultBackHandlerOwnerComponent(componentContext.backHandler),
    ComponentContext by componentContext {

    // Stays at initialState because postIntent does nothing.
    override val state: MutableStateFlow<State> = MutableStateFlow(initialState)
    // A Channel created with no arguments is a rendezvous channel, and nothing here sends to it.
    override val effect: Channel<Effect> = Channel()
    // Without replay, a collector gets only the values emitted after it subscribes.
    override val messages: MutableSharedFlow<BaseMessage> = MutableSharedFlow()
    // This slot is built on a fresh SlotNavigation that nothing here activates, so it stays empty.
    // The random key keeps it distinct from other slots registered in the same context. The null
    // serializer means the slot is not saved.
    override val dialog: Value<ChildSlot<Any, DialogHostComponent.Child.Alert>> = childSlot(
        source = SlotNavigation(),
        serializer = null,
        key = Uuid.random().toString(),
        childFactory = { _, _ -> DialogHostComponent.Child.Alert(PreviewAlertDialogComponent()) },
    )

    override fun postIntent(intent: Intent) {}

    override fun route(route: Route) {}

    override fun showDialog(dialog: Dialog) {}

    override fun postMessage(message: BaseMessage) {}

    override fun onMessageDismissed() {}
}
