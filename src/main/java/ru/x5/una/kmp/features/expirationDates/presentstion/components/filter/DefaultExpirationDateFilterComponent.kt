/*
 * Runs a filter screen for merchant categories. On start it loads a merchant list, either the one
 * passed in or one from the filter use case, and works out which chip option matches the current
 * selection. User intents can toggle one merchant, apply a chip, reset every selection or leave
 * the screen. Each toggle recomputes the chip option with the same rule used at load time. All
 * state lives in the base screen component and changes only through updateState.
 */
package ru.x5.una.kmp.features.expirationDates.presentstion.components.filter

import com.arkivanov.decompose.ComponentContext
import com.arkivanov.essenty.lifecycle.doOnStart
import kotlinx.coroutines.launch
import ru.x5.una.kmp.core.base.presentation.component.screen.DefaultScreenComponent
import ru.x5.una.kmp.features.expirationDates.domain.model.MerchantId
import ru.x5.una.kmp.features.expirationDates.domain.usecase.filter.ExpirationDatesFilterUseCase
import ru.x5.una.kmp.features.expirationDates.presentstion.components.filter.ExpirationDateFilterComponent.Effect
import ru.x5.una.kmp.features.expirationDates.presentstion.components.filter.ExpirationDateFilterComponent.Intent
import ru.x5.una.kmp.features.expirationDates.presentstion.components.filter.ExpirationDateFilterComponent.Route
import ru.x5.una.kmp.features.expirationDates.presentstion.components.filter.ExpirationDateFilterComponent.SelectOption
import ru.x5.una.kmp.features.expirationDates.presentstion.components.filter.ExpirationDateFilterComponent.State
import ru.x5.una.kmp.ui.utils.error.UiError

class DefaultExpirationDateFilterComponent(
    componentContext: ComponentContext,
    handleRoute: (Route) -> Unit,
    private val merchantIds: List<MerchantId>
) :
    DefaultScreenComponent<Intent, State, Effect, Route>(
        componentContext = componentContext,
        initialState = State(),
        handleRoute = handleRoute
    ), ExpirationDateFilterComponent {

    /**
     * Resolved from the component scope on first access, which happens only when loadFilters runs
     * with an empty merchantIds.
     */
    private val expirationFilterUserCase: ExpirationDatesFilterUseCase by lazy {
        scope.get()
    }


    init {

        // The true argument makes this fire on the first start only, so coming back to the screen
        // does not reload the list or undo the user's edits.
        lifecycle.doOnStart(true) {
            loadFilters()
        }
    }

    override fun handleIntent(intent: Intent) {
        when (intent) {
            Intent.ApplyFilterClick -> {
                // The copy keeps each isSelected value as it is, so the route gets the whole
                // current list, unselected entries included.
                val lastFilters = state.value.filters.map {
                    it.copy(isSelected = it.isSelected)
                }
                route(Route.ProductList(merchantIds = lastFilters))
            }

            Intent.OnBackClick -> {
                route(Route.Back)
            }

            is Intent.ChipClick -> handleChipClick(intent.selectOption)
            is Intent.FilterClick -> {
                onClickHandled(intent.selectedFilter)
            }

            Intent.ResetFilterClick -> {
                // Reset clears every selection and puts the chip back to DEFAULT, whatever it was
                // before.
                updateState { currentState ->
                    val updatedFilter = currentState.filters.map {
                        it.copy(
                            isSelected = false
                        )
                    }
                    currentState.copy(
                        selectedOption = SelectOption.DEFAULT,
                        filters = updatedFilter
                    )
                }
            }
        }
    }

    /**
     * MY_ONLY selects exactly the user-category merchants, and ALL selects every merchant. Any
     * other option falls through to the empty branch and leaves the state untouched.
     */
    private fun handleChipClick(selectOption: SelectOption) {
        when (selectOption) {
            SelectOption.MY_ONLY -> {
                updateState { currentState ->
                    val updatedFilter = currentState.filters.map { filter ->
                        filter.copy(
                            isSelected = filter.isUserCategory
                        )
                    }
                    currentState.copy(
                        selectedOption = selectOption,
                        filters = updatedFilter
                    )
                }
            }

            SelectOption.ALL -> {
                updateState { currentState ->
                    val updatedFilter = currentState.filters.map { filter ->
                        filter.copy(
                            isSelected = true
                        )
                    }
                    currentState.copy(
                        selectedOption = selectOption,
                        filters = updatedFilter
                    )
                }
            }

            else -> {}
        }
    }

    private fun onClickHandled(selectedFilter: MerchantId) {
        updateState { currentState ->
            val updatedFilters = currentState.filters.map { filter ->
                if (filter == selectedFilter) {
                    filter.copy(isSelected = !filter.isSelected)
                } else {
                    filter
                }
            }

            val selectedFiltersSet = updatedFilters.filter { it.isSelected }
            val userCategorySet = updatedFilters.filter { it.isUserCategory }
            val isAllSelected = updatedFilters.all { it.isSelected }

            // The rule matches the one in loadFilters. For example, take merchants A and B as user
            // categories plus C, with all three selected. Toggling C gives selected [A, B], which
            // equals the user list [A, B], so the chip becomes MY_ONLY. Both lists are filtered
            // from the same list, so their order matches. An empty list counts as all selected,
            // giving ALL.
            val updatedSelectOption = when {
                isAllSelected -> SelectOption.ALL
                selectedFiltersSet == userCategorySet -> SelectOption.MY_ONLY
                else -> SelectOption.DEFAULT
            }

            currentState.copy(
                selectedOption = updatedSelectOption,
                filters = updatedFilters
            )
        }
    }

    fun loadFilters() {
        // Runs in the component's coroutine scope. The loading flag is raised before any work so
        // the screen can show progress.
        launch {
            updateState {
                it.copy(
                    isLoading = true
                )
            }

            // Passed-in merchantIds take priority over the use case. If the use case call throws,
            // the handleError branch sets isError, builds a UiError from the handled error and
            // clears loading.
            runCatching {
                val filters =
                    if (merchantIds.isEmpty()) expirationFilterUserCase() else merchantIds

                val selectedFilters = filters.filter { it.isSelected }
                val userCategoryFilters = filters.filter { it.isUserCategory }

                val isAllSelected = filters.all { it.isSelected }

                val selectedOption = when {
                    isAllSelected -> SelectOption.ALL
                    selectedFilters == userCategoryFilters -> SelectOption.MY_ONLY
                    else -> SelectOption.DEFAULT
                }

                updateState { currentState ->
                    currentState.copy(
                        isLoading = false,
                        selectedOption = selectedOption,
                        filters = filters
                    )
                }

            }.handleError { handledError ->
                updateState { currentState ->
                    currentState.copy(
                        isError = true,
                        screenError = UiError(description = handledError.message, id = handledError.id),
                        isLoading = false
                    )
                }
            }
        }
    }


}
