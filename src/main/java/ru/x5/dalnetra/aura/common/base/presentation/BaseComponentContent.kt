/*
 * Composable wrapper that renders an MVI component by forwarding it and the content lambda
 * unchanged to the platform MviComponentContent.
 */
package ru.x5.dalnetra.aura.common.base.presentation

import androidx.compose.runtime.Composable

import ru.x5.dalnetra.platform.core.ui.decompose.mvi.MviComponent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.MviComponentContent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.MviComponentContentScope
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiEffect
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiIntent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiState

@Composable
fun <Intent : UiIntent, State : UiState, Effect : UiEffect> BaseComponentContent(
    component: MviComponent<Intent, State, Effect>,
    content: @Composable (MviComponentContentScope<State, Effect>.() -> Unit)
) {
    // The content lambda's scope is typed on State and Effect only, so Intent stays out of it.
    MviComponentContent(component, content)
}
