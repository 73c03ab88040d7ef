/*
 * Renders the shared frame of a screen component: whichever dialog the component's dialog slot
 * holds, its message stream shown through a local message host, and the caller's content. The
 * dialog slot and message flow come from the component. The content lambda runs inside a
 * DefaultScreenContentScope, which gets the lifecycle-aware UI state, the effect flow and the same
 * message host that shows the component's messages.
 */
package ru.x5.una.kmp.core.base.presentation.component.screen

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.arkivanov.decompose.extensions.compose.subscribeAsState
import ru.x5.una.kmp.core.base.presentation.component.dialog.DialogHostComponent
import ru.x5.una.kmp.core.base.presentation.component.dialog.alert.AlertDialogContent
import ru.x5.una.kmp.core.base.presentation.component.dialog.confirmation.ConfirmationDialogContent
import ru.x5.una.kmp.core.base.presentation.component.dialog.error.ErrorDialogContent
import ru.x5.una.kmp.core.base.presentation.component.message.SnackbarMessage
import ru.x5.una.kmp.core.base.presentation.component.mvi.BaseUiEffect
import ru.x5.una.kmp.core.base.presentation.component.mvi.BaseUiIntent
import ru.x5.una.kmp.core.base.presentation.component.mvi.BaseUiState
import ru.x5.una.kmp.core.base.presentation.component.route.BaseRoute
import ru.x5.una.kmp.ui.components.message.UnaMessageHostState
import ru.x5.una.kmp.ui.components.message.UnaMessageResult

@Composable
public fun <UiIntent : BaseUiIntent, UiState : BaseUiState, UiEffect : BaseUiEffect, Route : BaseRoute> DefaultScreenContent(
    component: BaseScreenComponent<UiIntent, UiState, UiEffect, Route>,
    content: @Composable DefaultScreenContentScope<UiState, UiEffect>.() -> Unit
) {
    // Subscribing makes each slot change recompose this function, so a dialog appears or
    // disappears as the component activates or clears its slot child.
    val dialogSlot by component.dialog.subscribeAsState()

    val dialogChild = dialogSlot.child?.instance
    // An empty slot or an unlisted child type draws no dialog.
    when (dialogChild) {
        is DialogHostComponent.Child.Alert -> {
            AlertDialogContent(dialogChild.component)
        }

        is DialogHostComponent.Child.Confirmation -> {
            ConfirmationDialogContent(dialogChild.component)
        }

        is DialogHostComponent.Child.Error -> {
            ErrorDialogContent(dialogChild.component)
        }

        else -> {}
    }

    // Remembered so that the message host, and any message it is showing, survives recomposition.
    val messageHostState = remember { UnaMessageHostState() }

    val messages = component.messages
    val lifecycleOwner = LocalLifecycleOwner.current
    // Keyed on the flow instance, so collection restarts only if the component exposes a different
    // messages flow.
    LaunchedEffect(messages) {
        // Collection stops below STARTED and starts again on return.
        lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            component.messages.collect { message ->
                if (message is SnackbarMessage) {
                    val result = messageHostState.showMessage(
                        message = message.text,
                        actionLabel = message.actionLabel,
                        withDismissAction = message.withDismissAction
                    )
                    // Both outcomes run the message's optional callback first, then report the
                    // dismissal back to the component.
                    when (result) {
                        UnaMessageResult.ActionPerformed -> {
                            message.onActionPerformed?.invoke()
                            component.messageDismissed()
                        }

                        UnaMessageResult.Dismissed -> {
                            message.onDismissed?.invoke()
                            component.messageDismissed()
                        }
                    }
                } else {
                    // Any message that is not a SnackbarMessage hides the message currently shown.
                    messageHostState.dismissMessage()
                }
            }
        }
    }

    DefaultScreenContentScope(
        uiState = component.state.collectAsStateWithLifecycle(),
        uiEffectFlow = component.effect,
        messageHostState = messageHostState
    ).content()
}
