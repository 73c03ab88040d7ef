/*
 * Renders a screen component in Compose by wiring its state, effects and messages into a content
 * scope and then drawing whatever dialog the component's dialog slot holds. Messages are collected
 * only while the lifecycle is started, and the outcome of each shown snackbar is reported back to
 * the component. Dialog kinds are handed to the renderer taken from LocalMviDialogsRenderer.
 */
package ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen

import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import androidx.lifecycle.compose.LifecycleStartEffect
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.arkivanov.decompose.extensions.compose.subscribeAsState
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.LocalMviDialogsRenderer
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiEffect
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiIntent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiState
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.dialog.DialogHostComponent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.message.AuraMessageHostState
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.message.AuraMessageResult
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.message.MessageComponent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.message.SnackbarMessage

@Composable
@Deprecated("Используйте BaseScreenComponentContent", ReplaceWith("BaseScreenComponentContent", "ru.x5.dalnetra.aura.common.base.presentation.screen.BaseScreenComponentContent"))
fun <Intent : UiIntent, State : UiState, Effect : UiEffect> ScreenMviComponentContent(
    component: ScreenMviComponent<Intent, State, Effect, *>,
    content: @Composable ScreenMviComponentContentScope<State, Effect>.() -> Unit
) {
    // Remembered so that the shown message and its queue survive recomposition.
    val messageHostState = remember { AuraMessageHostState() }

    val scope = rememberCoroutineScope()
    // Keyed on the messages flow, so a new flow restarts collection; on stop or dispose the
    // component is told the message is gone and collection is cancelled, so no messages are
    // consumed in the background.
    LifecycleStartEffect(component.messages) {
        // Runs in the composition's scope rather than the effect itself, so the job has to be
        // cancelled by hand below.
        val messageJob = scope.launch { component.collectMessages(messageHostState) }
        onStopOrDispose {
            component.onMessageDismissed()
            messageJob.cancel()
        }
    }

    // The caller's content is composed before the dialog block, so any dialog is emitted after the
    // screen content.
    ScreenMviComponentContentScope(
        uiState = component.state.collectAsStateWithLifecycle(),
        messageHostState = messageHostState,
        uiEffectFlow = remember(component.effect) { component.effect.receiveAsFlow() }
    ).content()

    val dialogSlot by component.dialog.subscribeAsState()
    // Null when the slot is empty, which skips both the focus clearing and the dialog rendering.
    val child = dialogSlot.child?.instance

    // Drop focus from the screen while a dialog is shown
    if (child != null) {
        val focusManager = LocalFocusManager.current
        // Runs after every successful composition while a dialog is present, so focus stays
        // cleared even if something regains it.
        SideEffect {
            focusManager.clearFocus()
        }
    }

    val dialogsRenderer = LocalMviDialogsRenderer.current
    when (val dialogComponent = child) {
        is DialogHostComponent.Child.Action -> {
            dialogsRenderer.ActionDialog(
                component = dialogComponent.component,
                modifier = Modifier
            )
        }

        is DialogHostComponent.Child.Alert -> {
            dialogsRenderer.AlertDialog(
                component = dialogComponent.component,
                modifier = Modifier
            )
        }

        is DialogHostComponent.Child.Confirmation -> {
            dialogsRenderer.ConfirmationDialog(
                dialogComponent.component,
                Modifier,
                null
            )
        }

        null -> Unit
    }
}

/**
 * Suspends for as long as the messages flow is active; showMessage suspends until a result, so
 * snackbars are handled one after another.
 */
private suspend fun MessageComponent.collectMessages(messageHostState: AuraMessageHostState) {
    messages.collect { message ->
        when (message) {
            is SnackbarMessage -> {
                val result = messageHostState.showMessage(
                    message = message.message,
                    title = message.title,
                    actions = message.actions,
                    type = message.type,
                    duration = message.duration
                )
                when (result) {
                    // A dismissal runs the message's own callback first and then notifies the
                    // component, while a performed action only notifies the component.
                    AuraMessageResult.Dismissed -> {
                        message.onDismissed?.invoke()
                        onMessageDismissed()
                    }

                    AuraMessageResult.ActionPerformed -> {
                        onMessageDismissed()
                    }
                }
            }

            // A null message means the current snackbar should be removed.
            null -> {
                messageHostState.dismissMessage()
            }
        }
    }
}
