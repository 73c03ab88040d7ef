/*
 * Exposes collected state to content and lets content consume one-off effects. Effects are
 * collected in a coroutine tied to the composition and the current lifecycle.
 */
package ru.x5.dalnetra.platform.core.ui.decompose.mvi

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State as ComposeState
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow

class MviComponentContentScope<State: UiState, Effect: UiEffect>(
    val uiState: ComposeState<State>,
    private val uiEffectFlow: Flow<Effect>
) {
    @Composable
    fun UiEffect(collector: suspend (Effect) -> Unit) {
        val lifecycleOwner = LocalLifecycleOwner.current
        // Keyed on the flow, so collection restarts only when a different flow instance arrives,
        // not on every recomposition.
        LaunchedEffect(uiEffectFlow) {
            // Collection runs while the lifecycle is at least CREATED. It is cancelled below that
            // state and restarts when CREATED is reached again.
            lifecycleOwner.repeatOnLifecycle(Lifecycle.State.CREATED) {
                uiEffectFlow.collect(collector)
            }
        }
    }
}
