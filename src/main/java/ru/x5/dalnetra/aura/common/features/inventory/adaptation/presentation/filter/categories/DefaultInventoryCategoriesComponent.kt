/*
 * Runs an inventory category picker screen as an MVI component. UI intents either route out of the
 * screen (back, or finish with chosen category ids) or change the search flag and query in state.
 * After the first start, a flow of categories from the use case is collected, and each list is
 * written into state along with the ids given at construction. Screen lifecycle telemetry is
 * attached in init.
 */
package ru.x5.dalnetra.aura.common.features.inventory.adaptation.presentation.filter.categories

import com.arkivanov.decompose.ComponentContext
import com.arkivanov.essenty.lifecycle.doOnStart
import kotlinx.coroutines.launch
import org.koin.core.component.inject
import ru.x5.dalnetra.aura.common.features.inventory.adaptation.domain.useCase.SubscribeCategoriesUseCase
import ru.x5.dalnetra.aura.common.features.inventory.adaptation.presentation.model.CategoriesScreenResult
import ru.x5.dalnetra.aura.common.telemetry.trace.ScreenLifecycleTelemetryTraceRecorder
import ru.x5.dalnetra.aura.common.telemetry.trace.observeScreenLifecycle
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.DefaultScreenMviComponent

/**
 * selectedCategoryIds is the preselection handed in by the caller; it is only copied into state,
 * never changed here.
 */
internal class DefaultInventoryCategoriesComponent(
    componentContext: ComponentContext,
    private val selectedCategoryIds: Set<Int>,
    onRoute: (InventoryCategoriesComponent.Route) -> Unit,
) : DefaultScreenMviComponent<InventoryCategoriesComponent.Intent, InventoryCategoriesComponent.State, InventoryCategoriesComponent.Effect, InventoryCategoriesComponent.Route>(
    componentContext = componentContext,
    initialState = InventoryCategoriesComponent.State(),
    onRoute = onRoute,
), InventoryCategoriesComponent {

    private val screenTelemetry by inject<ScreenLifecycleTelemetryTraceRecorder>()
    private val subscribeCategoriesUseCase by scope.inject<SubscribeCategoriesUseCase>()

    override fun handleIntent(intent: InventoryCategoriesComponent.Intent) {
        when (intent) {
            InventoryCategoriesComponent.Intent.BackClick -> route(InventoryCategoriesComponent.Route.Back)
            is InventoryCategoriesComponent.Intent.Done -> {
                // The result takes its ids from the intent itself, not from state, so the UI must
                // send the current selection with Done.
                route(
                    InventoryCategoriesComponent.Route.Finish(
                        result = CategoriesScreenResult(categoryIds = intent.selectedCategoryIds),
                    ),
                )
            }

            is InventoryCategoriesComponent.Intent.SearchActiveChange -> updateState {
                // Switching search on or off always clears the query, so closing search with
                // "milk" typed leaves searchQuery empty.
                it.copy(
                    isSearchActive = intent.isActive,
                    searchQuery = "",
                )
            }

            is InventoryCategoriesComponent.Intent.SearchQueryChange -> updateState { it.copy(searchQuery = intent.searchQuery) }
        }
    }

    init {
        screenTelemetry.observeScreenLifecycle(
            componentContext = componentContext,
            screenClass = this::class,
        )
        // Start the categories subscription on the first start only
        doOnStart(isOneTime = true) { handleInit() }
    }

    private fun handleInit() {
        subscribeOnCategories()
    }

    private fun subscribeOnCategories() {
        launch {
            // Each emission replaces the whole category list and writes the constructor's
            // preselected ids into state again.
            subscribeCategoriesUseCase().collect { categoryList ->
                updateState {
                    it.copy(
                        categories = categoryList,
                        selectedCategoryIds = selectedCategoryIds,
                    )
                }
            }
        }
    }
}
