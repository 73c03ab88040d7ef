/*
 * Drives a filter screen for a process layout where the only editable filter is the product
 * category selection. On its first start it subscribes to the category list and builds the
 * selection from the category ids it was created with. It also keeps a snapshot of that selection
 * as the baseline. Each intent either routes away or replaces the filters and re-renders through
 * updateFiltersState. That method compares the current filters with the baseline so the footer
 * shows Apply only when something differs, and Close otherwise.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.layout.presentation.filter

import ru.x5.dalnetra.platform.core.ui.decompose.mvi.NoEffect
import evmebex.unamigration.features.processes.layout.presentation.generated.resources.Res
import evmebex.unamigration.features.processes.layout.presentation.generated.resources.processes_layout__all_categories
import evmebex.unamigration.features.processes.layout.presentation.generated.resources.processes_layout__product_category
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.essenty.lifecycle.doOnStart
import kotlinx.coroutines.launch
import org.jetbrains.compose.resources.getString
import org.koin.core.component.inject
import ru.x5.dalnetra.aura.common.features.categories.domain.model.Category
import ru.x5.dalnetra.aura.common.telemetry.trace.ScreenLifecycleTelemetryTraceRecorder
import ru.x5.dalnetra.aura.common.telemetry.trace.observeScreenLifecycle
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.DefaultScreenMviComponent
import ru.x5.dalnetra.platform.core.utils.coroutines.runBlocking
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.layout.domain.useCase.SubscribeOnCategoriesUseCase
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.layout.presentation.filter.model.FilterItem
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.layout.presentation.filter.model.FilterType
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.layout.presentation.filter.model.FooterButtonType
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.layout.presentation.layout.model.LayoutFilters
import kotlin.LazyThreadSafetyMode

/**
 * State starts from the default State() and only gets items, with isLoading set to false, after
 * the first category emission reaches updateFiltersState.
 */
class DefaultUnaMigrationLayoutFilterComponent(
    componentContext: ComponentContext,
    initialCategories: List<Int>,
    onRoute: (UnaMigrationLayoutFilterComponent.Route) -> Unit,
) : DefaultScreenMviComponent<UnaMigrationLayoutFilterComponent.Intent, UnaMigrationLayoutFilterComponent.State, NoEffect, UnaMigrationLayoutFilterComponent.Route>(
    componentContext,
    UnaMigrationLayoutFilterComponent.State(),
    onRoute
), UnaMigrationLayoutFilterComponent {

    private val screenTelemetry: ScreenLifecycleTelemetryTraceRecorder by inject()

    init {
        screenTelemetry.observeScreenLifecycle(componentContext, this::class)
    }

    /**
     * Resolved from the component scope on first access, which happens inside handleLoad once the
     * lifecycle first starts.
     */
    private val subscribeOnCategoriesUseCase by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        scope.get<SubscribeOnCategoriesUseCase>()
    }

    /**
     * Full loaded category list; handleCategoriesSelected compares selection size against it to
     * decide the all-selected flag.
     */
    private var categories: List<Category> = emptyList()
    private var filters: LayoutFilters = LayoutFilters(emptyList())
    /**
     * Baseline against which every later edit is compared; reset on each category emission.
     */
    private var originalLayoutFilters: LayoutFilters = filters

    init {
        // isOneTime makes the subscription start only on the first start, so stopping and
        // restarting the screen does not open a second collector.
        lifecycle.doOnStart(isOneTime = true) {
            handleLoad(initialCategories)
        }
    }

    override fun handleIntent(intent: UnaMigrationLayoutFilterComponent.Intent) {
        when (intent) {
            UnaMigrationLayoutFilterComponent.Intent.Back -> {
                route(UnaMigrationLayoutFilterComponent.Route.Back)
            }
            UnaMigrationLayoutFilterComponent.Intent.Apply -> handleApply()
            UnaMigrationLayoutFilterComponent.Intent.ClearAll -> handleClearAll()
            is UnaMigrationLayoutFilterComponent.Intent.CategoriesSelected ->
                handleCategoriesSelected(categories = intent.categories)
            is UnaMigrationLayoutFilterComponent.Intent.FilterClick -> handleFilterClick(filterId = intent.filterId)
            is UnaMigrationLayoutFilterComponent.Intent.FilterClear -> handleFilterClear(filterId = intent.filterId)
        }
    }

    private fun handleLoad(initialCategories: List<Int>) {
        launch {
            // Every emission rebuilds the selection from initialCategories, replacing any edits
            // made since, and resets the footer to Close. Example: loaded ids 1, 2, 3 with initial
            // [1, 3] select two categories with the all flag false; initial [1, 2, 3] sets it
            // true.
            subscribeOnCategoriesUseCase().collect {
                categories = it

                val filteredCategories = categories.filter { category ->
                    category.id in initialCategories
                }

                filters = filters.copy(
                    categories = filteredCategories,
                    isAllCategoriesSelected = filteredCategories.size == categories.size
                )
                // The baseline gets its own list copy so it stays distinct from later filters, and
                // the comparison with != goes through equals.
                originalLayoutFilters = filters.copy(categories = filters.categories.toList())
                updateFiltersState(filters, false)
            }
        }
    }

    private fun handleApply() {
        route(UnaMigrationLayoutFilterComponent.Route.Result(filters))
    }

    private fun handleClearAll() {
        filters = filters.copy(
            categories = emptyList(),
            isAllCategoriesSelected = false
        )
        // If the baseline was already empty, clearing leaves filters equal to it, so the footer
        // stays Close.
        updateFiltersState(filters, filters != originalLayoutFilters)
    }

    private fun handleCategoriesSelected(categories: List<Category>) {
        // The all flag is decided by count only. For example, selecting 3 of 3 loaded categories
        // sets it true.
        filters = filters.copy(
            categories = categories,
            isAllCategoriesSelected = categories.size == this.categories.size
        )
        updateFiltersState(filters, filters != originalLayoutFilters)
    }

    private fun handleFilterClick(filterId: Int) {
        // Only the categories filter id reacts. Any other id is ignored without a state change.
        when (filterId) {
            FilterType.CATEGORIES.id -> {
                // The dialog receives the current, possibly unapplied, selection as ids so it can
                // preselect them.
                route(
                    UnaMigrationLayoutFilterComponent.Route.OpenCategorySelectorDialog(
                        categories = filters.categories.map { it.id }
                    )
                )
            }
        }
    }

    private fun handleFilterClear(filterId: Int) {
        when (filterId) {
            FilterType.CATEGORIES.id -> {
                filters = filters.copy(
                    categories = emptyList(),
                    isAllCategoriesSelected = false
                )
                updateFiltersState(filters, filters != originalLayoutFilters)
            }
        }
    }

    /**
     * Recomputes all items from scratch on each call. isFilterChanged only chooses between the
     * Apply and Close footer.
     */
    fun updateFiltersState(layoutFilters: LayoutFilters, isFilterChanged: Boolean) {
        val items = createItems(layoutFilters)
        val footerButton = if (isFilterChanged) FooterButtonType.APPLY else FooterButtonType.CLOSE
        updateState { state ->
            state.copy(
                isLoading = false,
                items = items,
                footerButton = footerButton
            )
        }
    }

    private fun createItems(layoutFilters: LayoutFilters): List<FilterItem> {
        return buildList {
            add(FilterItem.FilterCount(layoutFilters.selectedCount))
            add(
                FilterItem.SimpleFilter(
                    id = FilterType.CATEGORIES.id,
                    title = runBlocking { getString(Res.string.processes_layout__product_category) },
                    value = layoutFilters.getFilterCategoryValue()
                )
            )
        }
    }

    private fun LayoutFilters.getFilterCategoryValue(): String? {
        // With nothing to show the value is null. If the all flag is set, a single label replaces
        // the list; otherwise category names are joined, for example two categories become "Milk,
        // Bread".
        return if (isEmpty()) null else {
            if (isAllCategoriesSelected) {
                runBlocking { getString(Res.string.processes_layout__all_categories) }
            } else {
                categories.joinToString(", ") { it.name }
            }
        }
    }
}
