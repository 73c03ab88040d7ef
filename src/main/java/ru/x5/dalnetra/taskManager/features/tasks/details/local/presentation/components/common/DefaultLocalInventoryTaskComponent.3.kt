/*
 * Holds a local inventory task and its screen-side settings (status filter, detailed filter, sort
 * mode, on-screen order, selected ids) in separate MutableStateFlows. Each private combineWith
 * helper joins an upstream LocalInventoryTaskDomainData flow with one of these flows and emits a
 * transformed copy, so the helpers can be chained into one pipeline. Bottom-bar events write to
 * those flows or to the screen state, which makes any combine built on them emit again. loadData
 * fetches and sorts the task and publishes it, and the removal handlers edit the task and the
 * selection before saving local changes.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.local.presentation.components.common

import co.touchlab.kermit.Logger
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import ru.x5.dalnetra.aura.common.base.presentation.screen.DefaultBaseScreenComponent
import ru.x5.dalnetra.taskManager.features.tasks.details.commonV2.presentation.TaskInfoComponentEvents
import ru.x5.dalnetra.taskManager.features.tasks.details.local.domain.model.task.LocalInventoryTask
import ru.x5.dalnetra.taskManager.features.tasks.details.local.domain.model.task.LocalInventoryTaskSubstatus
import ru.x5.dalnetra.taskManager.features.tasks.details.local.presentation.components.common.LocalInventoryTaskComponent.Effect
import ru.x5.dalnetra.taskManager.features.tasks.details.local.presentation.components.common.LocalInventoryTaskComponent.Intent
import ru.x5.dalnetra.taskManager.features.tasks.details.local.presentation.components.common.LocalInventoryTaskComponent.Route
import ru.x5.dalnetra.taskManager.features.tasks.details.local.presentation.components.common.LocalInventoryTaskComponent.State
import ru.x5.dalnetra.taskManager.features.tasks.details.local.presentation.model.LocalInventoryTaskDomainData
import ru.x5.dalnetra.taskManager.features.tasks.details.local.presentation.model.UiDetailedFilter
import ru.x5.dalnetra.taskManager.features.tasks.details.local.presentation.model.UiProductStatusFilter
import ru.x5.dalnetra.taskManager.features.tasks.details.local.presentation.model.UiSortMode
import ru.x5.dalnetra.taskManager.features.tasks.details.local.presentation.model.ext.sortProductByMode
import ru.x5.dalnetra.taskManager.features.utils.dataState.DataState
import ru.x5.dalnetra.taskManager.features.utils.dataState.asErrorState
import ru.x5.dalnetra.taskManager.features.utils.dataState.dataOrNull

class DefaultLocalInventoryTaskComponent(
    componentContext: AppComponentContext,
    private val navigator: NavigationRouter,
) : DefaultBaseScreenComponent<Intent, State, Effect, Route>(componentContext),
    LocalInventoryTaskComponent,
    AppComponentContext by componentContext {

    /**
     * Read once from the component arguments when the component is built, and passed to every
     * fetch.
     */
    private val taskId: String = componentContext.getArg()

    /**
     * Each of these enum-backed flows starts at the first entry of its enum.
     */
    private val localProductStatusFilterFlow = MutableStateFlow(value = UiProductStatusFilter.entries.first())
    private val localDetailedFilterFlow = MutableStateFlow(value = UiDetailedFilter.entries.first())
    private val localInventoryTaskFlow = MutableStateFlow<LocalInventoryTask?>(null)
    private val localSortFlow = MutableStateFlow(value = UiSortMode.entries.first())
    /**
     * Product ids in the order they were last shown. combineWithSort reads and rewrites this list
     * to keep rows in place between emissions.
     */
    private val uiOrderedIdsFlow = MutableStateFlow<List<String>>(emptyList())
    private val selectedIdsFlow = MutableStateFlow<Set<String>>(emptySet())

    /**
     * Emits again whenever the source or the sort mode changes. The previous mode is read from
     * state.value rather than from the flow, so it stays the old value until the state is updated
     * with the new mode.
     */
    private fun combineWithSort(source: Flow<LocalInventoryTaskDomainData>): Flow<LocalInventoryTaskDomainData> {
        return combine(source, localSortFlow) { domainData, uiSortMode ->
            val localInventoryTask = domainData.localInventoryTask ?: return@combine domainData
            val currentOrderedIdList = uiOrderedIdsFlow.value

            val sortedTask = localInventoryTask.withSortedProducts(uiSortMode)
            val sortedTaskIds = sortedTask.products.map { it.id }
            val prevUiSortMode = state.value.uiSortMode
            // The size check catches duplicate ids that the set comparison misses. For example,
            // current [a, b] against sorted [b, c] gives different sets, so the full re-sort is
            // applied.
            val hasProductChanged = (currentOrderedIdList.size != sortedTaskIds.size) || (currentOrderedIdList.toSet() != sortedTaskIds.toSet())

            // The current on-screen order is kept unless the sort mode or the set of products changed
            if (prevUiSortMode != uiSortMode || currentOrderedIdList.isEmpty() || hasProductChanged) {
                // This side effect inside the combine saves the new order, so later emissions with
                // the same mode and products reuse it.
                uiOrderedIdsFlow.value = sortedTaskIds
                return@combine domainData.copy(
                    uiSortMode = uiSortMode,
                    localInventoryTask = sortedTask,
                )
            } else {
                // Same mode and same product set: the saved order is restored, so a product whose
                // sort key changed after an edit does not jump to a new row.
                return@combine domainData.copy(
                    uiSortMode = uiSortMode,
                    localInventoryTask = localInventoryTask.withOrderedById(currentOrderedIdList),
                )
            }
        }
    }

    /**
     * Null products stay null, and a null task stays null.
     */
    private fun combineWithProductStatusFilter(source: Flow<LocalInventoryTaskDomainData>): Flow<LocalInventoryTaskDomainData> {
        return combine(source, localProductStatusFilterFlow) { domainData, uiFilter ->
            return@combine domainData.copy(
                uiProductStatusFilter = uiFilter,
                localInventoryTask = domainData.localInventoryTask?.copy(
                    products = domainData.localInventoryTask.products?.filter { product ->
                        when (uiFilter) {
                            UiProductStatusFilter.NONE -> true
                            // A counted product that was also edited matches EDITED, not
                            // PROCESSED. For example, quantity 5 with isChanged true is excluded
                            // here.
                            UiProductStatusFilter.PROCESSED -> product.data.quantity != null && !product.data.isChanged
                            UiProductStatusFilter.UNPROCESSED -> product.data.quantity == null
                            UiProductStatusFilter.EDITED -> product.data.isChanged
                            UiProductStatusFilter.MARKED -> product.data.isMarked
                        }
                    },
                ),
            )
        }
    }

    /**
     * Replaces the product list with the matching subset, recording which filter produced it.
     */
    private fun combineWithDetailedFilter(source: Flow<LocalInventoryTaskDomainData>): Flow<LocalInventoryTaskDomainData> {
        return combine(source, localDetailedFilterFlow) { domainData, uiDetailedFilter ->
            val productIds = when (uiDetailedFilter) {
                UiDetailedFilter.NONE -> domainData.localInventoryTask?.products ?: emptyList()

                // Only products with an entered category that differs from their own category
                // match.
                UiDetailedFilter.MISGRADING ->
                    domainData.localInventoryTask?.products?.filter { it.data.category != null && it.data.category != it.category }

                UiDetailedFilter.DIFF -> domainData.localInventoryTask?.products?.filter {
                    // Uncounted products always match. With quantity 7 and start 5, a diffQuantity
                    // of 2 is excluded, while a diffQuantity of 3 is included.
                    it.data.quantity == null || it.data.quantity - it.data.startQuantity != it.diffQuantity
                }
            }
            return@combine domainData.copy(
                uiDetailedFilter = uiDetailedFilter,
                localInventoryTask = domainData.localInventoryTask?.copy(products = productIds),
            )
        }
    }

    /**
     * isSelected is recomputed on every emission from the set, matching on data.productId, so
     * clearing the set deselects every product.
     */
    private fun combineWithSelectedIds(source: Flow<LocalInventoryTaskDomainData>): Flow<LocalInventoryTaskDomainData> {
        return combine(source, selectedIdsFlow) { domainData, selectedIdsData ->
            return@combine domainData.copy(
                localInventoryTask = domainData.localInventoryTask?.copy(
                    products = domainData.localInventoryTask.products?.map { product ->
                        product.copy(data = product.data.copy(isSelected = selectedIdsData.contains(element = product.data.productId)))
                    },
                ),
            )
        }
    }

    /**
     * Runs in the component scope. An exception from the event flow goes to handleErrors, and
     * after that the catch operator ends collection, so no further events are handled.
     */
    fun observeBottomBarEvents() {
        launch {
            localInventoryBottomBarComponent.outcomingEvents
                .catch { handleErrors(it) }
                .collect { event ->
                    when (event) {
                        is LocalInventoryBottomBarComponent.Event.FilterProducts -> {
                            // Only the flow changes here; any combine built on it re-emits the
                            // filtered list.
                            localProductStatusFilterFlow.update { event.filter }
                        }

                        is LocalInventoryBottomBarComponent.Event.SortProducts -> {
                            localSortFlow.update { event.sortMode }
                        }

                        is LocalInventoryBottomBarComponent.Event.Select ->
                            updateStateBy {
                                // Select mode lives in the screen state, not in a flow, so
                                // toggling it does not touch the selected ids.
                                copy(isSelectMode = event.isSelectMode)
                            }

                        is LocalInventoryBottomBarComponent.Event.SelectAll -> {
                            // Takes ids from the unfiltered task flow, so products hidden by the
                            // current filters are selected too.
                            val products = localInventoryTaskFlow.value?.products ?: emptyList()
                            val selectedIds = products.mapTo(mutableSetOf()) { it.id }
                            selectedIdsFlow.update { selectedIds }
                        }

                        is LocalInventoryBottomBarComponent.Event.AddProducts -> navigator.navigate { pop() }
                        is LocalInventoryBottomBarComponent.Event.RemoveSelectionItems -> handleRemoveSelectionItems()
                        is LocalInventoryBottomBarComponent.Event.RemoveItems -> handleRemoveItems(event.ids)
                        is LocalInventoryBottomBarComponent.Event.ToDesign -> updateLocalDbChanges()
                    }
                }
        }
    }

    /**
     * Clears the published task and reports Loading before fetching. The previous content is kept
     * inside the Loading state, so the screen can keep showing it.
     */
    private fun loadData(replace: Boolean = false) = launch {
        runCatching {
            localInventoryTaskFlow.emit(null)
            taskInfoComponent.sendIncomingEvent(TaskInfoComponentEvents.IncomingEvent.Loading)
            updateStateBy {
                copy(contentState = DataState.Loading(contentState.dataOrNull()))
            }
            val liTask = liTaskFetchAndReplaceUseCase(taskId = taskId, replace = replace)
            // The fetched products are sorted with the mode currently in state before they are
            // published.
            val newUiSortMode = state.value.uiSortMode
            val newProducts = sortProductByMode(liTask.products, newUiSortMode)
            val newLiTask = liTask.copy(products = newProducts)
            localInventoryTaskFlow.emit(newLiTask)

            // The substatus check runs only after the task is published, so the posted intent sees
            // the new task.
            if (liTask.substatus == LocalInventoryTaskSubstatus.CHECK_DIFF_CALC) {
                postIntent(Intent.CheckDiffSubstatus)
            }
        }.onFailure {
            Logger.e("", it)
            // runCatching also catches cancellation. ensureActive rethrows if this coroutine was
            // cancelled, so cancellation is not reported as a load error. Otherwise execution
            // falls through to the error handling.
            if (it is CancellationException) {
                ensureActive()
            }
            // The failure is reported to the task info component, to the screen state and to
            // handleErrors, in that order.
            taskInfoComponent.sendIncomingEvent(TaskInfoComponentEvents.IncomingEvent.LoadTaskError)
            updateStateBy {
                copy(contentState = it.asErrorState())
            }
            handleErrors(it)
        }
    }

    /**
     * Produces an empty set, so every product is deselected.
     */
    private fun handleRemoveSelectionItems() {
        selectedIdsFlow.update { state ->
            state.toMutableSet().apply { clear() }
        }
    }

    /**
     * Drops the given ids from the task and the selection, leaves select mode and then saves. A
     * null product list becomes an empty one, and a null task stays null.
     */
    private fun handleRemoveItems(ids: Set<String>) {
        localInventoryTaskFlow.update { localInventoryTask ->
            localInventoryTask?.copy(products = localInventoryTask.products?.filterNot { ids.contains(element = it.id) }.orEmpty())
        }
        selectedIdsFlow.update {
            it - ids
        }
        updateStateBy {
            copy(isSelectMode = false)
        }
        // Runs after the in-memory edits, so the save follows the removal.
        updateLocalDbChanges()
    }
}
