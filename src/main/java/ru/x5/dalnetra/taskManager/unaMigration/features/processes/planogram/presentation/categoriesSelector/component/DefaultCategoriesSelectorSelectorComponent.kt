/*
 * Drives a category selection screen: on its first start it publishes the initial selection, then
 * loads categories in the background, either all of them or only those in categoriesRange. The
 * selection lives in a mutable id set, and the loaded category list is cached. Every change to the
 * selection, the search query or the loaded data goes through update(), which filters the cached
 * list by the query and pushes fresh UI rows into state. Ready and Reset leave the screen through
 * a result route, and Back leaves without one.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.planogram.presentation.categoriesSelector.component

import com.arkivanov.decompose.ComponentContext
import com.arkivanov.essenty.lifecycle.doOnStart
import kotlinx.coroutines.launch
import org.koin.core.component.inject
import ru.x5.dalnetra.aura.common.features.categories.domain.model.Category
import ru.x5.dalnetra.aura.common.features.categories.domain.useCase.GetCategoriesByIdsUseCase
import ru.x5.dalnetra.aura.common.features.categories.domain.useCase.GetCategoriesUseCase
import ru.x5.dalnetra.aura.common.telemetry.trace.ScreenLifecycleTelemetryTraceRecorder
import ru.x5.dalnetra.aura.common.telemetry.trace.observeScreenLifecycle
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.DefaultScreenMviComponent
import ru.x5.dalnetra.platform.core.ui.decompose.utils.CoroutineScopeComponent
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.planogram.presentation.categoriesSelector.mapper.UiCategoryMapper

@Deprecated("")
internal class DefaultCategoriesSelectorSelectorComponent(
    componentContext: ComponentContext,
    onRoute: (CategoriesSelectorComponent.Route) -> Unit,
    selectedCategoryIds: List<Int>,
    private val categoriesRange: List<Int>,
    private val isMultiChoice: Boolean,
) : DefaultScreenMviComponent<
    CategoriesSelectorComponent.Intent,
    CategoriesSelectorComponent.State,
    CategoriesSelectorComponent.Effect,
    CategoriesSelectorComponent.Route>(
    componentContext,
    CategoriesSelectorComponent.State(),
    onRoute
),
    CategoriesSelectorComponent,
    CoroutineScopeComponent {
    private val screenTelemetry: ScreenLifecycleTelemetryTraceRecorder by inject()
    private val getCategoriesUseCase: GetCategoriesUseCase by inject()
    private val getCategoriesByIdsUseCase: GetCategoriesByIdsUseCase by inject()
    /**
     * Shadows the constructor list as a set, so duplicate ids collapse. Kotlin's toMutableSet
     * keeps insertion order, so the Ready result lists ids in the order they were added.
     */
    private val selectedCategoryIds = selectedCategoryIds.toMutableSet()

    /**
     * Snapshot of the selection taken at start; it decides whether the reset button is shown.
     */
    private var originalSelectedCategoryIds: Set<Int> = setOf()

    /**
     * Stays empty until loading succeeds; a failed load keeps the previous value.
     */
    private var categories: List<Category> = emptyList()

    init {
        observeScreenLifecycle(screenTelemetry, componentContext, this::class)
        // With true the block runs only on the first start, so returning to the screen neither
        // reloads the categories nor overwrites the current selection.
        lifecycle.doOnStart(true) {
            onStart()
        }
    }

    override fun handleIntent(intent: CategoriesSelectorComponent.Intent) {
        when (intent) {
            is CategoriesSelectorComponent.Intent.SearchActiveChange -> {
                updateState { it.copy(isSearchActive = intent.isActive) }
                // Turning search on or off also clears the query and rebuilds the list.
                handleSearchQueryChange("")
            }

            is CategoriesSelectorComponent.Intent.AllCategoriesChange -> handleAllCategoriesChange(
                intent.isChecked
            )

            CategoriesSelectorComponent.Intent.BackClick -> handleBackClick()
            is CategoriesSelectorComponent.Intent.CategoryChange -> handleCategoryChange(
                intent.id,
                intent.isChecked
            )

            CategoriesSelectorComponent.Intent.ReadyClick -> handleReadyClick()
            CategoriesSelectorComponent.Intent.ResetClick -> handleResetClick()
            is CategoriesSelectorComponent.Intent.SearchQueryChange -> handleSearchQueryChange(
                intent.query
            )
        }
    }

    private fun onStart() {
        updateState {
            it.copy(
                selectedCategoryIds = selectedCategoryIds.toList(),
                isMultiChoice = isMultiChoice
            )
        }
        originalSelectedCategoryIds = selectedCategoryIds.toSet()
        getCategoriesByIds(categoriesRange)
    }

    private fun handleBackClick() {
        route(CategoriesSelectorComponent.Route.Back)
    }

    private fun handleReadyClick() {
        route(CategoriesSelectorComponent.Route.BackWithResult(selectedCategoryIds.toList()))
    }

    private fun handleResetClick() {
        route(CategoriesSelectorComponent.Route.BackWithResult(listOf()))
    }

    private fun handleSearchQueryChange(query: String) {
        updateState { it.copy(searchQuery = query) }
        update()
    }

    private fun handleAllCategoriesChange(isChecked: Boolean) {
        // When isChecked is true the selection is cleared; otherwise every loaded category id is
        // added.
        if (isChecked) selectedCategoryIds.clear()
        else selectedCategoryIds.addAll(categories.map { it.id })
        update()
    }

    private fun handleCategoryChange(id: Int, isChecked: Boolean) {
        // In single-choice mode the set is emptied first, so it holds at most one id. Unchecking
        // that id leaves the selection empty.
        if (!isMultiChoice) selectedCategoryIds.clear()
        if (isChecked) selectedCategoryIds.add(id)
        else selectedCategoryIds.remove(id)
        update()
    }

    private fun getCategoriesByIds(categories: List<Int>) {
        // The loading flag is cleared by update() on both success and failure.
        updateState { it.copy(isLoading = true) }

        launch {
            // runCatching turns a use case exception into the failure branch, so the coroutine
            // does not crash the component.
            runCatching {
                // An empty range is handled by the general categories use case
                if (categories.isEmpty()) getCategoriesUseCase(categories)
                else getCategoriesByIdsUseCase(categories)
            }.onSuccess {
                this@DefaultCategoriesSelectorSelectorComponent.categories = it
                update()
            }.onFailure {
                update()
            }
        }
    }

    private fun update() {
        val filteredUiCategories =
            filterBySearchQuery(categories).map { UiCategoryMapper(it, selectedCategoryIds) }

        updateState {
            it.copy(
                categories = filteredUiCategories,
                isResetButtonVisible = originalSelectedCategoryIds.isNotEmpty(),
                isLoading = false
            )
        }
    }

    /**
     * Case-insensitive substring match on the name; an empty query keeps every category. For
     * example, the query "mi" keeps a category named "Milk".
     */
    private fun filterBySearchQuery(list: List<Category>): List<Category> {
        return list.filter {
            it.name.lowercase()
                .contains(state.value.searchQuery.lowercase())
        }
    }
}
