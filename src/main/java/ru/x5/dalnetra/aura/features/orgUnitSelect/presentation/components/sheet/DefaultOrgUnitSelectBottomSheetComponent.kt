/*
 * Backs a bottom sheet where the user picks an org unit from a tree of at most two levels, with
 * optional store search. On start it reads the feature configuration and the root units, fills the
 * core tree and publishes a ScreenState. UI intents then change whichever tree currentTreeState
 * points at, and the screen state is published again. There are two trees: the core tree, whose
 * children load lazily, and a flat tree that holds search results. Saving may switch the user's
 * store on the backend before it stores the choice, and on failure it offers a dialog that runs
 * the save again.
 */
package ru.x5.dalnetra.aura.features.orgUnitSelect.presentation.components.sheet

import aura.features.orgunitselect.presentation.generated.resources.Res
import aura.features.orgunitselect.presentation.generated.resources.empty_initial_stores
import aura.features.orgunitselect.presentation.generated.resources.empty_initial_stores_or_clusters
import aura.features.orgunitselect.presentation.generated.resources.empty_search_stores
import aura.features.orgunitselect.presentation.generated.resources.empty_search_stores_or_clusters
import aura.features.orgunitselect.presentation.generated.resources.switch_store_error_ok
import aura.features.orgunitselect.presentation.generated.resources.switch_store_error_title

import co.touchlab.kermit.Logger

import com.arkivanov.decompose.ComponentContext
import com.arkivanov.essenty.lifecycle.doOnStart

import java.util.concurrent.CancellationException

import kotlinx.coroutines.Job
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch

import org.jetbrains.compose.resources.getString
import org.koin.core.component.inject

import ru.x5.dalnetra.aura.common.analytics.decompose.setupLifecycleAnalyticEvents
import ru.x5.dalnetra.aura.common.base.presentation.screen.BaseScreenComponent
import ru.x5.dalnetra.aura.common.base.presentation.screen.DefaultBaseScreenComponent
import ru.x5.dalnetra.aura.common.features.orgunit.domain.model.OrgUnit
import ru.x5.dalnetra.aura.common.features.orgunit.domain.model.OrgUnitLevel
import ru.x5.dalnetra.aura.common.features.orgunit.domain.useCase.SaveSelectedOrgUnitUseCase
import ru.x5.dalnetra.aura.features.orgUnitSelect.domain.GetOrgUnitChildrenUseCase
import ru.x5.dalnetra.aura.features.orgUnitSelect.domain.GetOrgUnitSelectConfigurationUseCase
import ru.x5.dalnetra.aura.features.orgUnitSelect.domain.GetOrgUnitsByLevelUseCase
import ru.x5.dalnetra.aura.features.orgUnitSelect.domain.SearchOrgUnitsUseCase
import ru.x5.dalnetra.aura.features.orgUnitSelect.domain.SwitchUserStoreUseCase
import ru.x5.dalnetra.aura.features.orgUnitSelect.presentation.analytics.OrgUnitSelectBottomSheetAnalytics
import ru.x5.dalnetra.aura.features.orgUnitSelect.presentation.components.UiOrgUnit
import ru.x5.dalnetra.aura.features.orgUnitSelect.presentation.components.getTitle
import ru.x5.dalnetra.aura.features.orgUnitSelect.presentation.components.button.getChooseOrgUnitHint
import ru.x5.dalnetra.aura.features.orgUnitSelect.presentation.components.sheet.OrgUnitSelectBottomSheetComponent.Effect
import ru.x5.dalnetra.aura.features.orgUnitSelect.presentation.components.sheet.OrgUnitSelectBottomSheetComponent.Intent
import ru.x5.dalnetra.aura.features.orgUnitSelect.presentation.components.sheet.OrgUnitSelectBottomSheetComponent.OrgUnitsState
import ru.x5.dalnetra.aura.features.orgUnitSelect.presentation.components.sheet.OrgUnitSelectBottomSheetComponent.Route
import ru.x5.dalnetra.aura.features.orgUnitSelect.presentation.components.sheet.OrgUnitSelectBottomSheetComponent.ScreenState
import ru.x5.dalnetra.aura.features.orgUnitSelect.presentation.components.sheet.OrgUnitSelectBottomSheetComponent.SearchState
import ru.x5.dalnetra.aura.features.orgUnitSelect.presentation.components.sheet.tree.HierarchicalTreeBehaviorConfig
import ru.x5.dalnetra.aura.features.orgUnitSelect.presentation.components.sheet.tree.ManagedHierarchicalTreeState
import ru.x5.dalnetra.platform.core.utils.coroutines.eagerlyExclusive
import ru.x5.dalnetra.platform.core.utils.coroutines.jobReference
import ru.x5.dalnetra.platform.core.utils.coroutines.JobReference
import ru.x5.dalnetra.platform.core.utils.coroutines.launch as eagerLaunch

/**
 * Starts with an empty title, hidden search, three loading placeholders and the save button
 * disabled. onDismissed runs on user dismissal, after a successful save, and when the chosen unit
 * equals initialOrgUnit.
 */
internal class DefaultOrgUnitSelectBottomSheetComponent(
    componentContext: ComponentContext,
    private val rootOrgUnitLevel: OrgUnitLevel,
    private val initialOrgUnit: OrgUnit?,
    private val onDismissed: () -> Unit
) : OrgUnitSelectBottomSheetComponent,
    DefaultBaseScreenComponent<Intent, ScreenState, Effect, Route>(
        componentContext,
        ScreenState(
            title = "",
            searchState = SearchState.Hidden,
            orgUnitsState = OrgUnitsState.Loading(3),
            saveButtonEnabled = false
        ),
        { }
    ) {
    private val getOrgUnitChildrenUseCase: GetOrgUnitChildrenUseCase by inject()
    private val getOrgUnitsByLevelUseCase: GetOrgUnitsByLevelUseCase by inject()
    private val searchOrgUnitsUseCase: SearchOrgUnitsUseCase by inject()
    private val saveSelectedOrgUnitUseCase: SaveSelectedOrgUnitUseCase by inject()
    private val switchUserStoreUseCase: SwitchUserStoreUseCase by inject()
    private val getOrgUnitSelectConfigurationUseCase: GetOrgUnitSelectConfigurationUseCase by inject()
    private val analytics: OrgUnitSelectBottomSheetAnalytics by inject()

    // These flags stay false until loadRoots copies them from the configuration. Until then only
    // stores can be selected and saving never switches the store on the backend.
    private var isRegionSelectionAvailable: Boolean = false
    private var isSearchAvailable: Boolean = false
    private var hasLinkStorePermission = false
    private var shouldAlwaysSwitchStore = false

    // isSelectable reads isRegionSelectionAvailable on each call. The value loadRoots sets
    // later therefore applies without rebuilding the tree.
    private val coreTreeState = ManagedHierarchicalTreeState<UiOrgUnit, Long>(
        keyOf = { it.id },
        labelOf = { it.getTitle() },
        hasChildren = { it.directChildrenCount != 0 },
        directChildrenCountOf = { it.directChildrenCount },
        onLoadChildrenRequested = { onLoadChildrenRequested(it.id) },
        behaviorConfig = HierarchicalTreeBehaviorConfig(maxDepth = 2),
        isSelectable = { isRegionSelectionAvailable || it.level == OrgUnitLevel.STORE }
    )

    // Holds only search results: rows have no children, depth is one and every row is selectable.
    // Whether a row is enabled comes from toUi called with isCheckCanSwitch = true.
    private val searchTreeState = ManagedHierarchicalTreeState<UiOrgUnit, Long>(
        keyOf = { it.id },
        labelOf = { it.getTitle() },
        hasChildren = { false },
        directChildrenCountOf = { 0 },
        onLoadChildrenRequested = { },
        behaviorConfig = HierarchicalTreeBehaviorConfig(maxDepth = 1),
        isSelectable = { true }
    )

    // Every read of visibleItems and selectedItem goes through this reference. handleIntent
    // switches it to searchTreeState for queries of three or more characters and back to
    // coreTreeState for shorter ones; loadRoots also resets it to coreTreeState.
    internal var currentTreeState =
        coreTreeState

    // Written only for queries of three or more characters. StateFlow ignores a value equal to the
    // current one, so handleIntent calls searchStores directly when the query comes back to the
    // same text.
    private val searchQuery = MutableStateFlow("")

    // Holds the running search job; handleIntent cancels it when the query drops below three
    // characters.
    private val searchJob: JobReference<Job> = jobReference()

    // doOnStart runs on every lifecycle start. Once content is shown, the early return skips both
    // the query collector and the root reload.
    init {
        setupLifecycleAnalyticEvents(analytics)
        doOnStart {
            if (state.value.orgUnitsState is OrgUnitsState.Content) {
                return@doOnStart
            }

            launchSearchOnQueryChange()
            launch { loadRoots() }
        }
    }

    override fun handleIntent(intent: Intent) {
        when (intent) {
            Intent.Dismissed -> {
                analytics.dismiss()
                onDismissed()
            }

            Intent.RefreshButtonClicked -> {
                analytics.retryButtonClick()
                retryLoadAvailableStores()
            }

            is Intent.ItemClicked -> {
                analytics.storeClick(intent.item.item)
                currentTreeState.onItemClick(intent.item.key)
                updateStateContent()
            }

            is Intent.RetryChildrenLoadClicked -> currentTreeState.onRetryLoadChildren(intent.parentKey)

            Intent.SaveButtonClicked -> {
                analytics.saveButtonClick()
                saveSelectedStore()
            }

            is Intent.SearchFieldChangedText -> {
                // Example: the field shows "abc" and the intent carries "abc", so nothing changes.
                val isSameQueryStaysInSearchState = (
                    state.value.searchState as? SearchState.Visible
                )?.query == intent.newQuery
                if (isSameQueryStaysInSearchState) return

                // Example: "ab" cancels any running search, clears the results and shows the core
                // tree again, keeping "ab" in the field. "abc" switches to the search tree. If
                // searchQuery already holds "abc" (typed "abc", then "ab", then "abc" again), the
                // flow would not emit, so the search runs right away.
                if (intent.newQuery.length < 3) {
                    searchJob.cancel()
                    searchTreeState.clear()
                    currentTreeState = coreTreeState
                    updateStateContent(SearchState.Visible(intent.newQuery))
                } else {
                    currentTreeState = searchTreeState
                    if (searchQuery.value == intent.newQuery) {
                        searchStores(query = intent.newQuery)
                    } else {
                        searchQuery.value = intent.newQuery
                    }
                }
            }
        }
    }

    // Exceptions reported by the base component are shown as the inline error state.
    override fun onException(exception: Exception) {
        updateStateError(exception)
    }

    // With no selection nothing happens. Re-saving the unit the sheet opened with just closes the
    // sheet, with no backend call.
    private fun saveSelectedStore() {
        val savedOrg = currentTreeState.selectedItem ?: return
        if (savedOrg.id == initialOrgUnit?.id) {
            onDismissed()
            return
        }
        launch {
            // runCatching also catches cancellation. ensureActive rethrows it when this coroutine
            // is cancelled, so a cancelled save shows no error dialog.
            runCatching {
                hideDialog()
                showDialog(BaseScreenComponent.DialogConfig.Loading())
                // Republishes the current rows as content so the list stays visible under the
                // loading dialog.
                updateStateBy {
                    it.copy(orgUnitsState = OrgUnitsState.Content(currentTreeState.visibleItems))
                }
                val selectedOrgUnit = savedOrg.original
                // The backend switch applies only to stores, and only when the configuration
                // forces it or grants the link permission. A null sapCode makes requireNotNull
                // throw, which ends in the error dialog below.
                val shouldSwitchStoreOnBackend = (
                    shouldAlwaysSwitchStore || hasLinkStorePermission
                    ) &&
                    selectedOrgUnit is OrgUnit.Store
                if (shouldSwitchStoreOnBackend) {
                    switchUserStoreUseCase(requireNotNull(selectedOrgUnit.sapCode))
                }
                // Runs only after a successful switch, so a failed switch leaves the local
                // selection unchanged.
                saveSelectedOrgUnitUseCase(selectedOrgUnit)
            }.onFailure {
                Logger.e("", it)
                if (it is CancellationException) {
                    currentCoroutineContext().ensureActive()
                }
            }.onSuccess {
                // A second onFailure follows because the first only logs and handles cancellation.
                // This one builds the dialog, whose button runs saveSelectedStore again with the
                // same selection.
                onDismissed()
            }.onFailure { error ->
                showDialog(
                    BaseScreenComponent.DialogConfig.Error(
                        title = getString(Res.string.switch_store_error_title),
                        description = error.message,
                        buttons =
                        listOf(
                            BaseScreenComponent.DialogConfig.Button(
                                text = getString(Res.string.switch_store_error_ok),
                                onClick = {
                                    hideDialog()
                                    saveSelectedStore()
                                }
                            )
                        ),
                        onDismissRequest = { hideDialog() }
                    )
                )
                // Restores the list as content after a failed save.
                updateStateBy {
                    it.copy(orgUnitsState = OrgUnitsState.Content(currentTreeState.visibleItems))
                }
            }
        }
    }

    // Called by the core tree when a row needs its children. The row shows as loading first, and
    // children are converted without the canSwitch check, so all of them stay enabled.
    private fun onLoadChildrenRequested(parentOrgUnitId: Long) {
        launch {
            try {
                coreTreeState.setChildrenLoading(parentOrgUnitId)
                updateStateContent()
                val children = getOrgUnitChildrenUseCase(parentOrgUnitId)
                coreTreeState.setChildrenContent(parentOrgUnitId, toUi(children, isCheckCanSwitch = false))
                updateStateContent()
            } catch (e: Exception) {
                // Rethrows if the coroutine was cancelled, so cancellation causes no dialog and no
                // row error.
                ensureActive()
                Logger.e(e.toString())
                val errorData = errorHandler(e)
                errorData.showErrorDialog()
                // Marks the parent row as failed so that RetryChildrenLoadClicked can load it
                // again.
                coreTreeState.setChildrenError(parentOrgUnitId, e.message.orEmpty())
                updateStateContent()
            } finally {
                // Sent after every attempt, whether it succeeded or failed.
                analytics.contentReady()
            }
        }
    }

    // Searches store level only. Each result set replaces the search tree's roots and clears its
    // selection, so a row picked from earlier results is lost.
    private fun searchStores(query: String) {
        eagerLaunch(searchJob.eagerlyExclusive()) {
            updateStateByLoading(SearchState.Visible(query))
            val foundOrgUnits = searchOrgUnitsUseCase(OrgUnitLevel.STORE, query)
            searchTreeState.updateRoots(
                roots = toUi(foundOrgUnits, isCheckCanSwitch = true),
                newSelectedKey = null
            )
            updateStateContent(SearchState.Visible(query))
        }
    }

    // The configuration flags are set before the tree is filled, so isSelectable and the
    // empty-state messages use them from the first published content. initialOrgUnit's id is
    // passed as the preselected key. Any failure, including an unsupported level in
    // isEnableSearch, ends in the error state.
    private suspend fun loadRoots() {
        runCatching {
            updateStateByLoading()

            val configuration = getOrgUnitSelectConfigurationUseCase()

            isRegionSelectionAvailable = configuration.isRegionSelectionAvailable
            isSearchAvailable = configuration.isSearchAvailable
            hasLinkStorePermission = configuration.hasLinkStorePermission
            shouldAlwaysSwitchStore = configuration.shouldAlwaysSwitchStore

            val roots = getOrgUnitsByLevelUseCase(rootOrgUnitLevel)
            val uiRoots = toUi(roots, isCheckCanSwitch = false)
            coreTreeState.updateRoots(
                roots = uiRoots,
                newSelectedKey = initialOrgUnit?.id
            )
            currentTreeState = coreTreeState
            // A single root is expanded at once. Example: one region root leads to its children
            // being fetched and shown expanded, with no extra tap.
            if (uiRoots.size == 1) {
                val root = uiRoots.first()
                val children = getOrgUnitChildrenUseCase(root.id)
                coreTreeState.setChildrenContent(root.id, toUi(children, isCheckCanSwitch = false))
                coreTreeState.expandItem(root.id)
            }

            val isEnableSearch = isEnableSearch(
                rootLevel = rootOrgUnitLevel,
                rootOrgUnits = roots,
                isSearchAvailable = isSearchAvailable
            )
            updateStateContent(
                newDataSearchState = if (isEnableSearch) SearchState.Visible("") else SearchState.Hidden
            )
        }.onFailure {
            Logger.e("", it)
            if (it is CancellationException) {
                currentCoroutineContext().ensureActive()
            }
            updateStateError(it)
        }
    }

    // Search is shown only when the configuration allows it and there are at least five stores.
    // Example: REGION roots with 2 and 4 direct children give 6, so search shows; four STORE roots
    // give 4, so it stays hidden. Any other level throws.
    private fun isEnableSearch(
        rootLevel: OrgUnitLevel,
        rootOrgUnits: List<OrgUnit>,
        isSearchAvailable: Boolean
    ): Boolean {
        if (!isSearchAvailable) return false
        val storeAmount =
            when (rootLevel) {
                OrgUnitLevel.REGION -> rootOrgUnits.sumOf { it.directChildrenCount }
                OrgUnitLevel.STORE -> rootOrgUnits.size
                else -> throw IllegalArgumentException("Can't work with $rootLevel yet - update feature")
            }

        return storeAmount >= 5
    }

    // Replaces the whole state rather than copying it, and hides any dialog. The placeholder count
    // equals the number of rows currently visible, or 3 when there are none. Example: 7 visible
    // rows give 7 shimmers.
    private suspend fun updateStateByLoading(newDataSearchState: SearchState? = null) {
        val title = getChooseOrgUnitHint(rootOrgUnitLevel)

        hideDialog()

        updateStateBy {
            ScreenState(
                title = title,
                searchState = newDataSearchState ?: it.searchState,
                orgUnitsState = OrgUnitsState.Loading(
                    shimmersCount =
                    currentTreeState.visibleItems
                        .takeIf { it.isNotEmpty() }?.size ?: 3
                ),
                saveButtonEnabled = false
            )
        }
    }

    // Debounces typing, drops repeated values, and ignores short queries because handleIntent
    // already handled them.
    private fun launchSearchOnQueryChange() {
        launch {
            searchQuery
                .debounce(SEARCH_DEBOUNCE_INTERVAL_MS)
                .distinctUntilChanged()
                .collect {
                    if (it.length >= 3) {
                        searchStores(query = it)
                    }
                }
        }
    }

    private fun retryLoadAvailableStores() {
        launch {
            loadRoots()
        }
    }

    private fun updateStateError(throwable: Throwable) {
        hideDialog()
        updateStateBy {
            it.copy(orgUnitsState = OrgUnitsState.Error(throwable.message), saveButtonEnabled = false)
        }
    }

    // Launched because the empty-state text is loaded by a suspending call. The search state and
    // rows are read when the coroutine runs, not when it is called. Save is enabled whenever the
    // active tree has a selection.
    private fun updateStateContent(newDataSearchState: SearchState? = null) {
        launch {
            val searchState = newDataSearchState ?: state.value.searchState
            val visibleItems = currentTreeState.visibleItems
            // No rows gives an empty message picked by whether a query was typed and whether only
            // stores are selectable.
            val orgUnitsState = if (visibleItems.isEmpty()) {
                OrgUnitsState.Empty(
                    getEmptyStateMessage(
                        hasQuery = (searchState as? SearchState.Visible)?.query.orEmpty().isNotEmpty(),
                        isOnlyStores = !isRegionSelectionAvailable
                    )
                )
            } else {
                OrgUnitsState.Content(visibleItems)
            }
            updateStateBy {
                it.copy(
                    searchState = searchState,
                    orgUnitsState = orgUnitsState,
                    saveButtonEnabled = currentTreeState.selectedItem != null
                )
            }
        }
    }

    // A row is disabled only in search mode, for a store-level unit that is not an OrgUnit.Store
    // with canSwitch true. Example: a store with canSwitch false is disabled among search results
    // but enabled in the core tree.
    private fun toUi(orgUnits: List<OrgUnit>, isCheckCanSwitch: Boolean): List<UiOrgUnit> =
        orgUnits.map { orgUnit ->
            val canSwitch = if (isCheckCanSwitch && orgUnit.level == OrgUnitLevel.STORE) {
                (orgUnit as? OrgUnit.Store)?.canSwitch == true
            } else {
                true
            }
            UiOrgUnit(
                id = orgUnit.id,
                name = orgUnit.name,
                directChildrenCount = orgUnit.directChildrenCount,
                level = orgUnit.level,
                enabled = canSwitch,
                original = orgUnit
            )
        }

    // Example: query "xyz" with region selection off gives empty_search_stores; no query with it
    // on gives empty_initial_stores_or_clusters.
    private suspend fun getEmptyStateMessage(hasQuery: Boolean, isOnlyStores: Boolean) =
        if (hasQuery && isOnlyStores) {
            getString(Res.string.empty_search_stores)
        } else if (hasQuery && !isOnlyStores) {
            getString(Res.string.empty_search_stores_or_clusters)
        } else if (!hasQuery && isOnlyStores) {
            getString(Res.string.empty_initial_stores)
        } else {
            getString(Res.string.empty_initial_stores_or_clusters)
        }
}
