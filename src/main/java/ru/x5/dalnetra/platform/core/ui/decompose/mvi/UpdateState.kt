package ru.x5.dalnetra.platform.core.ui.decompose.mvi

/** The component's own [DefaultMviComponent.updateState], for callers that import it by name. */
fun <I : UiIntent, S : UiState, E : UiEffect> DefaultMviComponent<I, S, E>.updateState(function: (S) -> S) =
    updateState(function)

/** The component's own [DefaultMviComponent.updateStateBy], for callers that import it by name. */
fun <I : UiIntent, S : UiState, E : UiEffect> DefaultMviComponent<I, S, E>.updateStateBy(function: (S) -> S) =
    updateStateBy(function)
