/*
 * Drives a screen that lists an incident's local inventories and lets the user tick whole
 * inventories or single positions, then submit the selection. On first start it loads positions
 * from the repository, stores their inventories in a local list and publishes them as Content
 * state; a failure gives Error, and Retry loads again. A search query, written by the top bar, is
 * collected for the component's lifetime and rebuilds the Content list from the local list on each
 * change. The checkbox and complete intents read selectedItems from the current state, cast to
 * Content. The top bar offers search only after a load ends in Content.
 */
package ru.x5.dalnetra.aura.sap.features.policeReports.presentation.report.components.inventories

import evnetra.features.policereports.presentation.generated.resources.Res
import evnetra.features.policereports.presentation.generated.resources.features_sap_police_reports__inventory_title
import co.touchlab.kermit.Logger
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.childContext
import com.arkivanov.essenty.lifecycle.doOnStart
import java.util.concurrent.CancellationException
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import org.jetbrains.compose.resources.getString
import org.koin.core.component.inject
import ru.x5.dalnetra.aura.common.base.presentation.screen.DefaultBaseScreenComponent
import ru.x5.dalnetra.aura.features.servicesPowers.common.ui.topBar.DefaultTopBarComponent
import ru.x5.dalnetra.aura.features.servicesPowers.common.ui.topBar.TopBarComponent
import ru.x5.dalnetra.aura.sap.features.policeReports.domain.model.IncidentPositionRequest
import ru.x5.dalnetra.aura.sap.features.policeReports.domain.model.LocalInventory
import ru.x5.dalnetra.aura.sap.features.policeReports.domain.repository.IncidentRepository
import ru.x5.dalnetra.aura.sap.features.policeReports.presentation.common.analytics.IncidentAnalyticsItem
import ru.x5.dalnetra.aura.sap.features.policeReports.presentation.report.components.inventories.mapper.UiInventoryMapper
import ru.x5.dalnetra.aura.sap.features.policeReports.presentation.report.components.inventories.model.UiInventory
import ru.x5.dalnetra.platform.core.utils.coroutines.runBlocking
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.NoEffect

class DefaultInventoriesComponent(
    componentContext: ComponentContext,
    private val incidentId: String,
    private val onRoute: (InventoriesComponent.Route) -> Unit,
) : InventoriesComponent, DefaultBaseScreenComponent<InventoriesComponent.Intent, InventoriesComponent.State, NoEffect, InventoriesComponent.Route>(
    componentContext = componentContext,
    initialState = InventoriesComponent.State.Loading,
    onRoute = onRoute,
) {
    private val incidentRepository by inject<IncidentRepository>()
    private val analytics by inject<InventoriesAnalytics>()
    private val searchQuery = MutableStateFlow("")
    /**
     * Inventories from successful loads; filtering and selection lookups read this list rather
     * than the UI state.
     */
    private val localInventories = mutableListOf<LocalInventory>()
    /**
     * Passed to the top bar as its search-enabled flag; only updateSearchVisibility writes it.
     */
    private val searchEnabled = MutableStateFlow(false)

    override val topBarComponent: TopBarComponent = childContext(key = "InventoryTopBar")
        .let { context ->
            DefaultTopBarComponent(
                componentContext = context,
                title = runBlocking {
                    getString(
                        Res.string.features_sap_police_reports__inventory_title,
                    )
                },
                searchEnabled = searchEnabled,
                onBackClick = { route(InventoriesComponent.Route.Back) },
                searchQuery = searchQuery.asStateFlow(),
                onUpdateQuery = { query -> searchQuery.update { query } },
            )
        }

    init {
        // Subscribed while state is still Loading, so the first query emission leaves the state as
        // it is.
        subscribeSearch()
        // isOneTime makes the initial load run on the first start only, not again after a stop and
        // restart.
        lifecycle.doOnStart(isOneTime = true) {
            loadData()
        }
    }

    override fun onException(exception: Exception) {
        Logger.e(exception.message.orEmpty(), exception, "DefaultInventoryComponent")

        // The error handler runs in a coroutine, and the snackbar it shows is hidden through
        // hideSnackbar when dismissed.
        launch {
            val errorData = errorHandler(exception)
            errorData.showErrorSnackbar(onDismiss = this@DefaultInventoriesComponent::hideSnackbar)
        }
    }

    override fun handleIntent(intent: InventoriesComponent.Intent) {
        when (intent) {
            is InventoriesComponent.Intent.OnInventoryCheckboxClick -> updateSelectedInventory(intent.id)
            is InventoriesComponent.Intent.OnPositionCheckboxClick -> updateItem(intent.positionId, intent.inventoryId)
            InventoriesComponent.Intent.OnCompleteClick -> processComplete()
            InventoriesComponent.Intent.Retry -> loadData()
            // An empty query goes through subscribeSearch and brings back the unfiltered list.
            InventoriesComponent.Intent.ClearQuery -> searchQuery.update { "" }
        }
    }

    private fun loadData() {
        launch {
            updateState { InventoriesComponent.State.Loading }

            // Failures are logged and wrapped; cancellation of this coroutine is rethrown.
            val result = try {
                Result.success(incidentRepository.getLocalInventoryPositions(incidentId))
            } catch (e: Throwable) {
                Logger.e("", e)
                if (e is CancellationException) currentCoroutineContext().ensureActive()
                Result.failure(e)
            }

            result
                .onSuccess { positions ->
                    val inventories = positions.map { it.inventory }
                    localInventories.addAll(inventories)

                    updateState {
                        InventoriesComponent.State.Content(inventories.map { UiInventoryMapper(it) })
                    }
                }
                .onFailure {
                    updateState {
                        InventoriesComponent.State.Error
                    }
                }

            // Runs after either branch, so search is enabled after Content and disabled after
            // Error.
            updateSearchVisibility()
        }
    }

    private fun subscribeSearch() {
        launch {
            searchQuery.asStateFlow().collect { query ->
                updateState {
                    // Only Content is rewritten; Loading and Error pass through unchanged.
                    if (it is InventoriesComponent.State.Content) it.copy(inventories = filterItems(query)) else it
                }
            }
        }
    }

    /**
     * Remaps every stored inventory on each call. A blank query returns them all. Otherwise the
     * query is trimmed and lowercased and matched as a substring of the lowercased title or date:
     * " Store " becomes "store" and matches a title "Main Store".
     */
    fun filterItems(query: String): List<UiInventory> {
        val inventories = localInventories.map { UiInventoryMapper(it) }

        return if (query.isBlank()) {
            inventories
        } else {
            val normalized = query.trim().lowercase()
            inventories.filter { inventory ->
                inventory.title.lowercase().contains(normalized) ||
                    inventory.date.lowercase().contains(normalized)
            }
        }
    }

    private fun processComplete() {
        // The selection is taken before the coroutine starts, so the list submitted is the one
        // present at the click.
        val selectedItems = (state.value as InventoriesComponent.State.Content).selectedItems

        launch {
            updateState { (it as InventoriesComponent.State.Content).copy(completeLoading = true) }

            // Failures are logged and wrapped; cancellation of this coroutine is rethrown.
            val result = try {
                incidentRepository.updatePositions(incidentId, selectedItems)
                Result.success(Unit)
            } catch (e: Throwable) {
                Logger.e("", e)
                if (e is CancellationException) currentCoroutineContext().ensureActive()
                Result.failure(e)
            }

            result
                .onSuccess {
                    // Analytics are sent only after a successful update, with one item per
                    // selected itemId, before navigating back.
                    analytics.addItemsClick(selectedItems.map { IncidentAnalyticsItem(it.itemId) })
                    onRoute(InventoriesComponent.Route.Back)
                }
                .onFailure {
                    // On failure only the loading flag is cleared; the selection stays in place
                    // for another attempt.
                    updateState { (it as InventoriesComponent.State.Content).copy(completeLoading = false) }
                }
        }
    }

    /**
     * Toggles a whole inventory. If any selected item belongs to it, all of its items are removed;
     * otherwise one request per position is added. With inventory A holding p1 and p2 and only p1
     * selected, a click on A clears both; a second click selects p1 and p2.
     */
    private fun updateSelectedInventory(inventoryId: String) {
        val selectedItems = (state.value as InventoriesComponent.State.Content).selectedItems

        val updatedList = selectedItems.filterNot { it.localInventoryId == inventoryId }.toMutableList()

        if (selectedItems.none { it.localInventoryId == inventoryId }) {
            // An inventoryId with no match in localInventories adds nothing, so the click can only
            // deselect.
            localInventories.find { it.id == inventoryId }?.let { inventory ->
                updatedList.addAll(
                    inventory.positions.map {
                        IncidentPositionRequest(
                            itemId = it.itemId,
                            localInventoryId = inventoryId,
                        )
                    },
                )
            }
        }

        updateState {
            (it as InventoriesComponent.State.Content).copy(selectedItems = updatedList)
        }
    }

    /**
     * Toggles one position. Removal matches on itemId alone, whatever inventory the selected entry
     * belongs to.
     */
    private fun updateItem(positionId: String, inventoryId: String) {
        val selectedItems = (state.value as InventoriesComponent.State.Content).selectedItems
        val updatedList = selectedItems.filterNot { it.itemId == positionId }.toMutableList()

        if (selectedItems.none { it.itemId == positionId }) {
            // first throws NoSuchElementException if the inventory or position is not in
            // localInventories.
            val inventory = localInventories.first { it.id == inventoryId }
            val position = inventory.positions.first { it.itemId == positionId }
            updatedList.add(
                IncidentPositionRequest(
                    itemId = position.itemId,
                    localInventoryId = position.localInventoryId
                ),
            )
        }

        updateState { (it as InventoriesComponent.State.Content).copy(selectedItems = updatedList) }
    }

    private fun updateSearchVisibility() {
        searchEnabled.value = state.value is InventoriesComponent.State.Content
    }
}
