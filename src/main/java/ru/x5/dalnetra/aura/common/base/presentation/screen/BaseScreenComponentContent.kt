/*
 * Draws a BaseScreenComponent screen. It builds a content scope from the component's state, its
 * snackbar properties and its effect channel, and runs the caller's content in that scope. When
 * the dialog slot holds a child, it then draws that dialog after the content. State and snackbar
 * properties are collected with the lifecycle, so collection runs only while the lifecycle is
 * active.
 */
package ru.x5.dalnetra.aura.common.base.presentation.screen

import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalFocusManager
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.arkivanov.decompose.extensions.compose.subscribeAsState
import kotlinx.coroutines.flow.receiveAsFlow
import ru.x5.dalnetra.aura.common.base.presentation.dialog.DialogComponentContent
import ru.x5.dalnetra.aura.common.base.presentation.snackbar.SnackbarContent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiEffect
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiIntent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiState
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.UiRoute

@Composable
fun <Intent : UiIntent, State : UiState, Effect : UiEffect, Route : UiRoute> BaseScreenComponentContent(
    component: BaseScreenComponent<Intent, State, Effect, Route>,
    content: @Composable BaseComponentContentScope<State, Effect>.() -> Unit,
) {
    component.run {
        // The effect channel is wrapped by receiveAsFlow inside remember, so every recomposition
        // passes the same flow instance and the scope's LaunchedEffect is not restarted. Each
        // received effect goes to only one collector.
        BaseComponentContentScope(
            state.collectAsStateWithLifecycle(),
            snackbar = {
                SnackbarContent(
                    snackbarProperties = snackbarEffect.collectAsStateWithLifecycle().value
                )
            },
            uiEffectFlow = remember(effect) { effect.receiveAsFlow() }
        ).content()

        // Subscribing turns the Decompose slot value into Compose state, so opening or closing a
        // dialog recomposes this function.
        val dialogSlotValue by dialogSlot.subscribeAsState()
        // A null child or instance means no dialog is open, and nothing beyond the content is
        // drawn.
        dialogSlotValue.child?.instance?.also { dialogComponent ->
            LocalFocusManager.current.run {
                // Runs after every successful composition while a dialog is shown, so no element
                // of the screen underneath keeps focus.
                SideEffect { clearFocus() }
            }
            // Emitted after the screen content, so the dialog comes later in composition than the
            // content.
            DialogComponentContent(dialogComponent.component)
        }
    }
}
