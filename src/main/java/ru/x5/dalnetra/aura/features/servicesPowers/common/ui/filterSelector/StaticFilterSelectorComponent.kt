/*
 * Holds the filter being edited and reports it only when the user applies it. Update replaces both
 * the currentFilter flow and the Content state with the new filter. ApplyClick passes the latest
 * held filter to onResult and then closes through onDismiss. Dismissed only calls onDismiss, so
 * any edits are dropped. RetryClick is ignored.
 */
package ru.x5.dalnetra.aura.features.servicesPowers.common.ui.filterSelector

import com.arkivanov.decompose.ComponentContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.DefaultMviComponent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.NoEffect

class StaticFilterSelectorComponent<T, F : UiFilter<T>>(
    componentContext: ComponentContext,
    initialFilter: F,
    private val onDismiss: () -> Unit,
    private val onResult: (F) -> Unit,
) : DefaultMviComponent<FilterSelectorComponent.Intent<T, F>, FilterSelectorComponent.State<T, F>, NoEffect>(componentContext, FilterSelectorComponent.State.Content(initialFilter)),
    FilterSelectorComponent<T, F> {
    /**
     * Starts from initialFilter, matching the initial Content state, and Update keeps the two
     * equal.
     */
    private val _currentFilter: MutableStateFlow<F> = MutableStateFlow(initialFilter)
    override val currentFilter: StateFlow<F> = _currentFilter.asStateFlow()

    override fun handleIntent(intent: FilterSelectorComponent.Intent<T, F>) {
        when (intent) {
            FilterSelectorComponent.Intent.ApplyClick -> {
                // onResult runs before onDismiss, so the caller gets the filter before the
                // selector closes.
                onResult(_currentFilter.value)
                onDismiss()
            }

            FilterSelectorComponent.Intent.Dismissed -> onDismiss()
            FilterSelectorComponent.Intent.RetryClick -> Unit
            is FilterSelectorComponent.Intent.Update -> {
                val filter = intent.filter
                _currentFilter.value = filter
                // Обновляем состояние с новым фильтром
                updateState { FilterSelectorComponent.State.Content(filter) }
            }
        }
    }
}
