/*
 * Defines the contract for a filter picker screen. It exposes the filter being edited as a flow
 * and moves between Loading, Content and Error states in response to retry, update, apply and
 * dismiss intents, with no one-shot effects.
 */
package ru.x5.dalnetra.aura.features.servicesPowers.common.ui.filterSelector

import kotlinx.coroutines.flow.StateFlow

import ru.x5.dalnetra.platform.core.ui.decompose.mvi.MviComponent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiIntent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiState
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.NoEffect

interface FilterSelectorComponent<T, F : UiFilter<T>> : MviComponent<FilterSelectorComponent.Intent<T, F>, FilterSelectorComponent.State<T, F>, NoEffect> {
    val currentFilter: StateFlow<F>

    /**
     * Both type parameters are covariant, so the data objects typed with Nothing can serve as
     * states for any filter type.
     */
    sealed interface State<out T, out F : UiFilter<@UnsafeVariance T>> : UiState {
        data object Loading : State<Nothing, Nothing>
        data class Content<T, F : UiFilter<T>>(val filter: F) : State<T, F>
        data object Error : State<Nothing, Nothing>
    }

    sealed interface Intent<out T, out F : UiFilter<@UnsafeVariance T>> : UiIntent {
        data object RetryClick : Intent<Nothing, Nothing>
        data object ApplyClick : Intent<Nothing, Nothing>
        data class Update<T, F : UiFilter<T>>(val filter: F) : Intent<T, F>
        data object Dismissed : Intent<Nothing, Nothing>
    }
}
