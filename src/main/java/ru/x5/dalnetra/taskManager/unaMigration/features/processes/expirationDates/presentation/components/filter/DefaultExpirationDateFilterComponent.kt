/*
 * A Decompose MVI screen component that lets the user choose merchant groups, held as a tree of
 * MerchantIdUI, to filter an expiration-date product list. On first start, loadFilters takes the
 * groups passed to the constructor, or asks the filter use case when that list is empty. It marks
 * every top-level group expandable and works out which chip option matches the loaded selection.
 * Intents then change that tree: they toggle single items, select all or the user's own
 * categories, reset selection, or expand a group. Expanding a group fetches its children only the
 * first time. Every change goes through updateState as an immutable copy, and Apply routes to the
 * product list with the current tree.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.expirationDates.presentation.components.filter

import co.touchlab.kermit.Logger
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.essenty.lifecycle.doOnStart
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import org.koin.core.component.inject
import ru.x5.dalnetra.aura.common.telemetry.trace.ScreenLifecycleTelemetryTraceRecorder
import ru.x5.dalnetra.aura.common.telemetry.trace.observeScreenLifecycle
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.DefaultScreenMviComponent
import ru.x5.dalnetra.platform.core.utils.error.UiError
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.expirationDates.domain.useCase.filter.ExpirationDatesFilterUI3UseCase
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.expirationDates.domain.useCase.filter.ExpirationDatesFilterUseCase
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.expirationDates.presentation.components.productList.model.MerchantIdUI
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.expirationDates.presentation.components.productList.model.toMerchantIdUI

/**
 * When merchantIds is not empty, it replaces the use-case call in loadFilters, so a caller can
 * hand back a tree it already holds.
 */
@Deprecated(message = "")
internal class DefaultExpirationDateFilterComponent(
    componentContext: ComponentContext,
    onRoute: (ExpirationDateFilterComponent.Route) -> Unit,
    private val merchantIds: List<MerchantIdUI>,
) : ExpirationDateFilterComponent,
    DefaultScreenMviComponent<
        ExpirationDateFilterComponent.Intent,
        ExpirationDateFilterComponent.State,
        ExpirationDateFilterComponent.Effect,
        ExpirationDateFilterComponent.Route,
        >(
        componentContext = componentContext,
        initialState = ExpirationDateFilterComponent.State(),
        onRoute = onRoute,
    ) {
    /**
     * Injected from the global Koin context, whereas the two use cases below are resolved from the
     * component's own scope.
     */
    private val screenTelemetry: ScreenLifecycleTelemetryTraceRecorder by inject()

    init {
        // Reports screen lifecycle events, tagged with the runtime class of this component.
        observeScreenLifecycle(screenTelemetry, componentContext, this::class)
    }

    private val expirationFilterUserCase: ExpirationDatesFilterUseCase by scope.inject()
    private val expirationDatesFilterUI3UseCase: ExpirationDatesFilterUI3UseCase by scope.inject()

    init {
        // isOneTime = true runs the load on the first start only, so stopping and restarting the
        // screen does not reload and wipe the user's selections.
        doOnStart(isOneTime = true) { loadFilters() }
    }

    override fun handleIntent(intent: ExpirationDateFilterComponent.Intent) {
        when (intent) {
            ExpirationDateFilterComponent.Intent.ApplyFilterClick -> {
                // Routes with the whole tree, including unselected items and their flags; the
                // receiver decides what counts as chosen.
                route(ExpirationDateFilterComponent.Route.ProductList(merchantIds = state.value.filters))
            }

            ExpirationDateFilterComponent.Intent.OnBackClick -> {
                route(ExpirationDateFilterComponent.Route.Back)
            }

            is ExpirationDateFilterComponent.Intent.ChipClick -> {
                handleChipClick(intent.selectOption)
            }

            is ExpirationDateFilterComponent.Intent.FilterClick -> {
                onClickHandled(intent.selectedFilter)
            }

            ExpirationDateFilterComponent.Intent.ResetFilterClick -> {
                handleResetFilterClick()
            }

            is ExpirationDateFilterComponent.Intent.FilterExpandClick -> {
                handleFilterExpandClick(intent.expandFilter)
            }
        }
    }

    /**
     * Clears isSelected at every depth and sets the chip back to DEFAULT. Expansion state and
     * children that were already loaded are kept.
     */
    private fun handleResetFilterClick() {
        updateState { prevState ->
            val updatedFilters =
                prevState.filters.map { filter ->
                    updateFilterForReset(filter)
                }
            prevState.copy(
                selectedOption = ExpirationDateFilterComponent.SelectOption.DEFAULT,
                filters = updatedFilters,
            )
        }
    }

    /**
     * Depth-first: the children are rebuilt before the parent copy that holds them.
     */
    private fun updateFilterForReset(filter: MerchantIdUI): MerchantIdUI {
        val updatedChildren =
            filter.childGroups.map { child ->
                updateFilterForReset(child)
            }
        return filter.copy(
            isSelected = false,
            childGroups = updatedChildren,
        )
    }

    /**
     * Works in two phases: it toggles expansion synchronously, then loads children in a coroutine
     * if the group needs them.
     */
    private fun handleFilterExpandClick(selectedFilter: MerchantIdUI) {
        updateState { prevState ->
            prevState.copy(
                filters =
                prevState.filters.map { filter ->
                    if (filter.id == selectedFilter.id && filter.isExpandable) {
                        filter.copy(isExpanded = !filter.isExpanded)
                    } else {
                        filter
                    }
                },
            )
        }

        launch {
            val expandedFilter =
                state.value.filters.firstOrNull { it.id == selectedFilter.id && it.isExpandable }

            if (expandedFilter != null && expandedFilter.isExpanded && expandedFilter.childGroups.isEmpty()) {
                updateState { prevState ->
                    prevState.copy(
                        isLoading = true,
                    )
                }
                val result: Result<Unit> =
                    try {
                        // The group's code is the key the use case uses to fetch that group's
                        // child list.
                        val childGroup = expirationDatesFilterUI3UseCase(
                            categoryUI2 = expandedFilter.code,
                        ).map { it.toMerchantIdUI() }

                        updateState { state ->
                            state.copy(
                                isLoading = false,
                                filters =
                                state.filters.map { filter ->
                                    if (filter.id == selectedFilter.id && filter.isExpandable) {
                                        val syncedChildGroup =
                                            childGroup.map { child ->
                                                val updatedSelected = filter.isSelected
                                                child.copy(isSelected = updatedSelected)
                                            }

                                        filter.copy(childGroups = syncedChildGroup)
                                    } else {
                                        filter
                                    }
                                },
                            )
                        }
                        Result.success(Unit)
                    } catch (t: Throwable) {
                        Logger.e("", t)
                        // A cancelled coroutine stops here instead of reporting the error
                        if (t is CancellationException) {
                            // ensureActive throws if this coroutine was cancelled, which ends the
                            // coroutine before the failure branch runs. A CancellationException
                            // raised while the coroutine is still active goes on as an ordinary
                            // failure.
                            currentCoroutineContext().ensureActive()
                        }
                        Result.failure(t)
                    }
                // On failure the group stays expanded with no children. Collapsing it and
                // expanding it again repeats the request.
                result.onFailure { t ->
                    updateState {
                        it.copy(
                            isError = true,
                            screenError = UiError(
                                description = t.message,
                            ),
                            isLoading = false,
                        )
                    }
                }
            }
        }
    }

    private fun handleChipClick(selectOption: ExpirationDateFilterComponent.SelectOption) {
        when (selectOption) {
            ExpirationDateFilterComponent.SelectOption.MY_ONLY -> {
                updateState { prevState ->
                    prevState.copy(
                        selectedOption = selectOption,
                        filters =
                        prevState.filters.map { filter ->
                            updateFilterForMyOnly(filter)
                        },
                    )
                }
            }

            ExpirationDateFilterComponent.SelectOption.ALL -> {
                updateState { prevState ->
                    prevState.copy(
                        selectedOption = selectOption,
                        filters =
                        prevState.filters.map { filter ->
                            updateFilterForAll(filter)
                        },
                    )
                }
            }

            // Picking DEFAULT leaves the selection unchanged; it is only ever set by reset or by
            // loadFilters.
            ExpirationDateFilterComponent.SelectOption.DEFAULT -> {}
        }
    }

    /**
     * Selects exactly the items flagged isUserCategory at every depth and deselects all the
     * others.
     */
    private fun updateFilterForMyOnly(filter: MerchantIdUI): MerchantIdUI {
        val updatedChildren =
            filter.childGroups.map { child ->
                updateFilterForMyOnly(child)
            }

        return filter.copy(
            isSelected = filter.isUserCategory,
            childGroups = updatedChildren,
        )
    }

    private fun updateFilterForAll(filter: MerchantIdUI): MerchantIdUI {
        val updatedChildren =
            filter.childGroups.map { child ->
                updateFilterForAll(child)
            }

        return filter.copy(
            isSelected = true,
            childGroups = updatedChildren,
        )
    }

    private fun onClickHandled(selectedFilter: MerchantIdUI) {
        updateState { prevState ->
            prevState.copy(
                filters =
                prevState.filters.map { filter ->
                    updateFilterSelection(filter, selectedFilter)
                },
            )
        }
    }

    private fun updateFilterSelection(
        filter: MerchantIdUI,
        selectedFilter: MerchantIdUI,
    ): MerchantIdUI {
        // The new value negates the flag carried by the clicked item in the intent, not the flag
        // stored in state, so the UI must send the item as it is currently shown.
        val isSelected = !selectedFilter.isSelected

        return when {
            // Clicking a group sets the group and all its loaded children to the new value
            // together.
            filter.id == selectedFilter.id && filter.isExpandable -> {
                val updatedChildren =
                    filter.childGroups.map { child ->
                        child.copy(isSelected = isSelected)
                    }
                filter.copy(
                    isSelected = isSelected,
                    childGroups = updatedChildren,
                )
            }

            filter.id == selectedFilter.id -> {
                filter.copy(isSelected = isSelected)
            }

            // Clicking a child toggles only that child and always clears the parent. For example,
            // selecting the last unselected child leaves every child selected but the group itself
            // unselected.
            filter.isExpandable && filter.childGroups.any { it.id == selectedFilter.id } -> {
                val updatedChildren =
                    filter.childGroups.map { child ->
                        if (child.id == selectedFilter.id) {
                            child.copy(isSelected = isSelected)
                        } else {
                            child
                        }
                    }
                filter.copy(
                    isSelected = false,
                    childGroups = updatedChildren,
                )
            }

            else -> {
                // No match at this level, so the search goes down to handle deeper levels; items
                // that do not match come back unchanged.
                val updatedChildren =
                    filter.childGroups.map { child ->
                        updateFilterSelection(child, selectedFilter)
                    }
                filter.copy(childGroups = updatedChildren)
            }
        }
    }

    fun loadFilters() {
        launch {
            updateState { prevState ->
                prevState.copy(isLoading = true)
            }
            runCatching {
                val merchants =
                    merchantIds.ifEmpty {
                        expirationFilterUserCase().map { ui ->
                            ui.toMerchantIdUI()
                        }
                    }

                val uiMerchants =
                    merchants
                        .map { it.copy(isExpandable = true) }

                val selectedFilters = uiMerchants.filter { it.isSelected }
                val userFilters = uiMerchants.filter { it.isUserCategory }

                val selectedOption =
                    when {
                        // Only top-level items are considered. An empty list satisfies all, so it
                        // yields ALL.
                        uiMerchants.all { it.isSelected } -> {
                            ExpirationDateFilterComponent.SelectOption.ALL
                        }

                        // Both lists are filtered from the same list in the same order, so they
                        // are equal exactly when the selected items are the user's categories. For
                        // example, three groups with none selected and none flagged as user
                        // categories give two empty lists, so the chip shows MY_ONLY.
                        selectedFilters == userFilters -> {
                            ExpirationDateFilterComponent.SelectOption.MY_ONLY
                        }

                        else -> {
                            ExpirationDateFilterComponent.SelectOption.DEFAULT
                        }
                    }

                updateState { prevState ->
                    prevState.copy(
                        isLoading = false,
                        selectedOption = selectedOption,
                        filters = uiMerchants,
                    )
                }
            }.onFailure { t ->
                updateState {
                    // A load failure shows a screen error and leaves filters as they were before
                    // the load, which is empty on the first start.
                    it.copy(
                        isError = true,
                        screenError = UiError(
                            description = t.message,
                        ),
                        isLoading = false,
                    )
                }
            }
        }
    }
}
