/*
 * Implements the filter picker by fetching its first filter through a suspending loader and then
 * keeping the user's edits in a private flow. Loading starts from init and runs again on retry,
 * and each run shows Loading followed by Content or Error. Update intents replace the held filter,
 * and apply passes the held filter to the result callback before dismissing.
 */
package ru.x5.dalnetra.aura.features.servicesPowers.common.ui.filterSelector

import co.touchlab.kermit.Logger

import com.arkivanov.decompose.ComponentContext

import java.util.concurrent.CancellationException

import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

import ru.x5.dalnetra.platform.core.ui.decompose.mvi.DefaultMviComponent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.NoEffect

@Suppress("UNCHECKED_CAST")
internal class RemoteFilterSelectorComponent<T, F : UiFilter<T>>(
    componentContext: ComponentContext,
    private val loadFilter: suspend () -> F,
    private val onDismiss: () -> Unit,
    private val onResult: (F) -> Unit,
) : DefaultMviComponent<FilterSelectorComponent.Intent<T, F>, FilterSelectorComponent.State<T, F>, NoEffect>(
    componentContext = componentContext,
    initialState = FilterSelectorComponent.State.Loading as FilterSelectorComponent.State<T, F>,
), FilterSelectorComponent<T, F> {

    /**
     * Stays null until a load succeeds or an Update arrives, and the public flow is cast to
     * non-null, so readers see null during that time.
     */
    private val _currentFilter: MutableStateFlow<F?> = MutableStateFlow(null)
    override val currentFilter: StateFlow<F> = _currentFilter.asStateFlow() as StateFlow<F>

    init {
        load()
    }

    private fun load() {
        launch {
            updateState { FilterSelectorComponent.State.Loading as FilterSelectorComponent.State<T, F> }
            val result = try {
                Result.success(loadFilter())
            } catch (e: Throwable) {
                Logger.e(messageString = "", throwable = e)
                // Propagate cancellation only when this coroutine itself was cancelled
                if (e is CancellationException) {
                    // ensureActive throws only if this coroutine is cancelled, so a cancellation
                    // raised inside the loader for any other reason falls through to the Error
                    // state.
                    coroutineContext.ensureActive()
                }
                Result.failure(e)
            }
            result
                .onSuccess { filter ->
                    _currentFilter.value = filter
                    updateState { FilterSelectorComponent.State.Content(filter) }
                }
                .onFailure {
                    updateState { FilterSelectorComponent.State.Error as FilterSelectorComponent.State<T, F> }
                }
        }
    }

    override fun handleIntent(intent: FilterSelectorComponent.Intent<T, F>) {
        when (intent) {
            is FilterSelectorComponent.Intent.Update -> {
                _currentFilter.value = intent.filter
                updateState { FilterSelectorComponent.State.Content(intent.filter) }
            }

            FilterSelectorComponent.Intent.ApplyClick -> {
                // If no filter was ever loaded or set, nothing is reported, but the picker still
                // dismisses.
                _currentFilter.value?.let { onResult(it) }
                onDismiss()
            }

            FilterSelectorComponent.Intent.Dismissed -> onDismiss()
            // Retry reruns the whole load, so the state drops back to Loading before the new
            // result arrives.
            FilterSelectorComponent.Intent.RetryClick -> load()
        }
    }
}
