package ru.x5.dalnetra.platform.core.ui.decompose.mvi

import androidx.compose.runtime.Composable

/**
 * The same content for the component it is called on, for `fun SomeComponent.Content()`.
 */
@Composable
fun <Intent : UiIntent, State : UiState, Effect : UiEffect> MviComponent<Intent, State, Effect>.MviComponentContent(
    content: @Composable MviComponentContentScope<State, Effect>.() -> Unit,
) = MviComponentContent(component = this, content = content)
