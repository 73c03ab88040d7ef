/*
 * Drives a category picker screen in MVI style. It keeps the chosen ids in a mutable set and the
 * loaded categories in a list, and rebuilds UI state from both after every change. On its first
 * start it copies the initial selection into state, keeps a snapshot of it, and loads the
 * categories in a coroutine. Each intent changes the selection or the search query and then calls
 * update(), which filters by name and maps each item through UiCategoryMapper. Ready routes back
 * with the loaded categories whose ids are selected, and reset routes back with an empty list.
 */
package ru.x5.dalnetra.aura.common.features.categories.selector.presentation.component

import com.arkivanov.decompose.ComponentContext
import com.arkivanov.essenty.lifecycle.doOnStart
import kotlinx.coroutines.launch
import org.koin.core.component.inject
import ru.x5.dalnetra.aura.common.features.categories.domain.model.Category
import ru.x5.dalnetra.aura.common.features.categories.domain.useCase.GetCategoriesByIdsUseCase
import ru.x5.dalnetra.aura.common.features.categories.domain.useCase.GetCategoriesUseCase
import ru.x5.dalnetra.aura.common.features.categories.selector.presentation.component.CategoriesSelectorComponent.Intent
import ru.x5.dalnetra.aura.common.features.categories.selector.presentation.component.CategoriesSelectorComponent.State
import ru.x5.dalnetra.aura.common.features.categories.selector.presentation.mapper.UiCategoryMapper
import ru.x5.dalnetra.aura.common.telemetry.trace.ScreenLifecycleTelemetryTraceRecorder
import ru.x5.dalnetra.aura.common.telemetry.trace.observeScreenLifecycle
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.DefaultScreenMviComponent
import ru.x5.dalnetra.platform.core.ui.decompose.utils.CoroutineScopeComponent

@Deprecated(message = "")
internal class DefaultCategoriesSelectorComponent(
    componentContext: ComponentContext,
    onRoute: (CategoriesSelectorComponent.Route) -> Unit,
    selectedCategoryIds: List<Int>,
    private val categoriesRange: List<Int>,
    private val isMultiChoice: Boolean,
) : DefaultScreenMviComponent<Intent, State, CategoriesSelectorComponent.Effect, CategoriesSelectorComponent.Route>(
    componentContext = componentContext,
    initialState = State(),
    onRoute = onRoute,
), CategoriesSelectorComponent, CoroutineScopeComponent {

    private val screenTelemetry by inject<ScreenLifecycleTelemetryTraceRecorder>()

    private val getCategoriesUseCase by inject<GetCategoriesUseCase>()

    private val getCategoriesByIdsUseCase by inject<GetCategoriesByIdsUseCase>()

    /**
     * The constructor list is copied into a set, so duplicate ids collapse into one. Intents
     * change this set in place, and update and ready read it.
     */
    private val selectedCategoryIds: MutableSet<Int> = selectedCategoryIds.toMutableSet()
    /**
     * This snapshot is taken once, at first start, and drives isResetButtonVisible. The reset
     * button therefore shows only when the screen opened with a selection, whatever the user
     * changes later.
     */
    private var originalSelectedCategoryIds: Set<Int> = emptySet()

    /**
     * This list stays empty until loading succeeds. Until then update shows no items and ready
     * returns an empty result.
     */
    private var categories: List<Category> = emptyList()

    init {
        screenTelemetry.observeScreenLifecycle(componentContext, this::class)
    }

    init {
        // isOneTime keeps a later restart of the lifecycle from resetting the selection or loading
        // again.
        doOnStart(isOneTime = true) { onStart() }
    }

    override fun handleIntent(intent: Intent) = when (intent) {
        is Intent.SearchQueryChange -> handleSearchQueryChange(query = intent.query)

        is Intent.SearchActiveChange -> {
            updateState { it.copy(isSearchActive = intent.isActive) }
            // The query is cleared whenever search is switched on or off, so the list goes back to
            // showing every loaded category.
            handleSearchQueryChange(query = "")
        }

        is Intent.BackClick -> handleBackClick()
        is Intent.ReadyClick -> handleReadyClick()
        is Intent.ResetClick -> handleResetClick()

        is Intent.AllCategoriesChange -> handleAllCategoriesChange(isChecked = intent.isChecked)
        is Intent.CategoryChange -> handleCategoryChange(id = intent.id, isChecked = intent.isChecked)
    }

    private fun onStart() {
        updateState { prevState ->
            prevState.copy(
                selectedCategoryIds = selectedCategoryIds.toList(),
                isMultiChoice = isMultiChoice,
            )
        }

        originalSelectedCategoryIds = selectedCategoryIds.toSet()

        getCategoriesByIds(categories = categoriesRange)
    }

    private fun handleBackClick() = route(CategoriesSelectorComponent.Route.Back)

    /**
     * The result keeps the order of the loaded list, not the order of selection, and selected ids
     * with no loaded category are dropped. For example, loaded [1, 2, 3] with selected {3, 1, 9}
     * gives categories 1 and 3.
     */
    private fun handleReadyClick() = route(
        CategoriesSelectorComponent.Route.BackWithResult(
            selectedCategories = categories.filter { it.id in selectedCategoryIds }
        )
    )

    private fun handleResetClick() = route(
        CategoriesSelectorComponent.Route.BackWithResult(selectedCategories = emptyList())
    )

    private fun handleSearchQueryChange(query: String) {
        updateState {
            it.copy(
                searchQuery = query,
            )
        }

        // update reads the query from state.value, so the state must be written before this call.
        update()
    }

    private fun handleAllCategoriesChange(isChecked: Boolean) {
        if (isChecked) {
            selectedCategoryIds.clear()
        } else {
            selectedCategoryIds.addAll(categories.map { it.id })
        }

        update()
    }

    private fun handleCategoryChange(id: Int, isChecked: Boolean) {
        // In single-choice mode the earlier selection is cleared before the toggle, so at most one
        // id remains.
        if (!isMultiChoice) {
            selectedCategoryIds.clear()
        }

        if (isChecked) {
            selectedCategoryIds.remove(id)
        } else {
            selectedCategoryIds.add(id)
        }

        update()
    }

    private fun getCategoriesByIds(categories: List<Int>) {
        updateState { it.copy(isLoading = true) }

        // The coroutine runs in the scope supplied by CoroutineScopeComponent.
        launch {
            runCatching {
                // An empty range means no restriction by ids
                if (categories.isEmpty()) {
                    getCategoriesUseCase(categories)
                } else {
                    getCategoriesByIdsUseCase(categoryIds = categories)
                }
            }.onSuccess {
                // The label is needed because the parameter named categories hides the field.
                this@DefaultCategoriesSelectorComponent.categories = it

                update()
            }
        }
    }

    /**
     * It also sets isLoading to false, which ends the loading state that getCategoriesByIds turns
     * on.
     */
    private fun update() {
        val filteredUiCategories = filterBySearchQuery(list = categories).map { item ->
            UiCategoryMapper.invoke(
                category = item,
                selectedIds = selectedCategoryIds
            )
        }

        updateState { prevState ->
            prevState.copy(
                categories = filteredUiCategories,
                isResetButtonVisible = originalSelectedCategoryIds.isNotEmpty(),
                isLoading = false,
            )
        }
    }

    /**
     * Both sides are lowercased, so the match ignores case and "Mil" matches "milk". An empty
     * query matches every name, because any string contains the empty string.
     */
    private fun filterBySearchQuery(list: List<Category>): List<Category> = list.filter { category ->
        category.name.lowercase().contains(other = state.value.searchQuery.lowercase())
    }
}
