package ru.x5.dalnetra.aura.common.base.presentation.screen

import androidx.compose.runtime.Composable
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiEffect
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiIntent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiState
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.UiRoute

/**
 * The same content for the component it is called on, for `fun SomeComponent.Content()`.
 */
@Composable
fun <Intent : UiIntent, State : UiState, Effect : UiEffect, Route : UiRoute> BaseScreenComponent<Intent, State, Effect, Route>.BaseScreenComponentContent(
    content: @Composable BaseComponentContentScope<State, Effect>.() -> Unit,
) = BaseScreenComponentContent(component = this, content = content)
