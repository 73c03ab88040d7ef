package ru.x5.una.kmp.core.base.presentation.component.mvi

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.StateFlow

/**
 * A component that takes intents, holds a state and sends effects (see [DefaultBaseMviComponent]).
 */
interface BaseMviComponent<UiIntent : BaseUiIntent, UiState : BaseUiState, UiEffect : BaseUiEffect> :
    BaseMviIntentComponent<UiIntent> {
    val state: StateFlow<UiState>
    val effect: Channel<UiEffect>
}
