/*
 * Holds a screen's state, a channel of one-off UI effects and a message host, so screen content
 * can read state and react to effects. The UiEffect extension launches a coroutine that receives
 * effects from the channel and hands each one to the caller's collector, only while the current
 * lifecycle allows.
 */
package ru.x5.una.kmp.core.base.presentation.component.screen

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import io.github.aakira.napier.Napier
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.consumeEach
import ru.x5.una.kmp.core.base.presentation.component.mvi.BaseUiEffect
import ru.x5.una.kmp.core.base.presentation.component.mvi.BaseUiState
import ru.x5.una.kmp.ui.components.message.UnaMessageHostState

public class DefaultScreenContentScope<UiState : BaseUiState, UiEffect : BaseUiEffect>(
    public val uiState: State<UiState>,
    internal val uiEffectFlow: Channel<UiEffect>,
    public val messageHostState: UnaMessageHostState
) {

    // Consumes UI effects while the lifecycle is at least CREATED
    @Composable
    public fun <UiState : BaseUiState, UiEffect : BaseUiEffect> DefaultScreenContentScope<UiState, UiEffect>.UiEffect(
        collector: suspend (UiEffect) -> Unit
    ) {
        val lifeCycleOwner = LocalLifecycleOwner.current
        // Keyed on the channel, so recomposition keeps the running collector, and only a new
        // channel instance restarts it.
        LaunchedEffect(uiEffectFlow) {
            lifeCycleOwner.repeatOnLifecycle(Lifecycle.State.CREATED) {
                Napier.d { "Lifecycle created" }
                // Each effect is received once, and the next waits until the suspending collector
                // returns.
                uiEffectFlow.consumeEach {
                    Napier.d { "Lifecycle effect" }
                    collector(it)
                }
            }
        }
    }
}
