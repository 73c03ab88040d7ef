/*
 * Holds what a screen's content lambda works with: its current state, its own snackbar composable
 * and a flow of one-off effects. UiEffect collects that flow and hands each effect to the caller's
 * suspend collector, which may suspend and so delay the next effect.
 */
package ru.x5.dalnetra.aura.common.base.presentation.screen

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiEffect
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiState

class BaseComponentContentScope<State : UiState, Effect : UiEffect>(
        val uiState: androidx.compose.runtime.State<State>,
        /**
         * Собственный композ снэкбара экрана.
         */
        val snackbar: @Composable () -> Unit,
        private val uiEffectFlow: Flow<Effect>,
    ) {
        /**
         * Слушатель эффектов экрана.
         */
        @Composable
        fun UiEffect(collector: suspend (Effect) -> Unit) {
            val lifecycleOwner = LocalLifecycleOwner.current
            // Keyed only on the flow, so collection restarts when the flow instance changes; a new
            // collector lambda passed on recomposition is not picked up by an already running
            // collection.
            LaunchedEffect(uiEffectFlow) {
                // Collection runs while the lifecycle is at least CREATED, is cancelled when it
                // falls below that state and starts again if it returns.
                lifecycleOwner.repeatOnLifecycle(Lifecycle.State.CREATED) {
                    uiEffectFlow.collect { effect ->
                        collector.invoke(effect)
                    }
                }
            }
        }
    }
