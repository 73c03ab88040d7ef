package ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen

import androidx.compose.runtime.Composable
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiEffect
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiIntent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiState

/**
 * The same content for the component it is called on, for `fun SomeComponent.Content()`.
 */
@Composable
@Suppress("DEPRECATION")
fun <Intent : UiIntent, State : UiState, Effect : UiEffect> ScreenMviComponent<Intent, State, Effect, *>.ScreenMviComponentContent(
    content: @Composable ScreenMviComponentContentScope<State, Effect>.() -> Unit
) = ScreenMviComponentContent(component = this, content = content)
