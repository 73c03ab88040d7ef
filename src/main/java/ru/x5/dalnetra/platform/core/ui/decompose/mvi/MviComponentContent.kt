/*
 * Connects an MVI component to Compose. Its state flow is collected as lifecycle-aware Compose
 * state, and its effect channel is wrapped as a flow. The content lambda then runs inside a scope
 * holding both.
 */
package ru.x5.dalnetra.platform.core.ui.decompose.mvi

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import kotlinx.coroutines.flow.receiveAsFlow

@Composable
fun <Intent: UiIntent, State: UiState, Effect: UiEffect> MviComponentContent(
    component: MviComponent<Intent, State, Effect>,
    content: @Composable MviComponentContentScope<State, Effect>.() -> Unit,
) {
    val scope = MviComponentContentScope(
        component.state.collectAsStateWithLifecycle(),
        remember(component.effect) { component.effect.receiveAsFlow() },
    )
    scope.content()
}
