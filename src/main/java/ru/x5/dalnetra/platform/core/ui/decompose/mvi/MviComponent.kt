package ru.x5.dalnetra.platform.core.ui.decompose.mvi

/**
 * Joins intent posting, observable state and effect delivery into one contract.
 */
interface MviComponent<Intent : UiIntent, State : UiState, Effect : UiEffect> : UiIntentComponent<Intent>, UiStateComponent<State>, UiEffectComponent<Effect>
