/*
 * Drives a bottom sheet where the user picks an org unit, a region or a store, from a browse tree
 * that loads lazily or from a server search, then saves it and in some cases switches the user's
 * store first. Each start resets both trees, loads configuration and roots, and starts listening
 * to the debounced search query. UI intents act on whichever tree is current, and every change is
 * pushed into ScreenState through updateStateContent, which rebuilds the list, the empty text and
 * the save-button flag. The configuration flags set by loadRoots are mutable fields that are read
 * later by the selectability rule, the search check and saving.
 */
package ru.x5.dalnetra.aura.features.reMain.storeSelection.presentation.components.sheet

import aura.features.remain.storeselection.presentation.generated.resources.Res
import aura.features.remain.storeselection.presentation.generated.resources.empty_initial_stores
import aura.features.remain.storeselection.presentation.generated.resources.empty_initial_stores_or_clusters
import aura.features.remain.storeselection.presentation.generated.resources.empty_search_stores
import aura.features.remain.storeselection.presentation.generated.resources.empty_search_stores_or_clusters
import aura.features.remain.storeselection.presentation.generated.resources.switch_store_error_ok
import aura.features.remain.storeselection.presentation.generated.resources.switch_store_error_title

import co.touchlab.kermit.Logger

import com.arkivanov.decompose.ComponentContext
import com.arkivanov.essenty.lifecycle.doOnStart

import java.util.concurrent.CancellationException

import kotlin.coroutines.coroutineContext

import kotlinx.coroutines.Job
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.debounce

import org.jetbrains.compose.resources.getString
import org.koin.core.component.inject

import ru.x5.dalnetra.aura.common.analytics.decompose.setupLifecycleAnalyticEvents
import ru.x5.dalnetra.aura.common.base.presentation.screen.BaseScreenComponent
import ru.x5.dalnetra.aura.common.base.presentation.screen.DefaultBaseScreenComponent
import ru.x5.dalnetra.aura.common.features.orgunit.domain.model.OrgUnit
import ru.x5.dalnetra.aura.common.features.orgunit.domain.model.OrgUnitLevel
import ru.x5.dalnetra.aura.common.features.orgunit.domain.useCase.SaveSelectedOrgUnitUseCase
import ru.x5.dalnetra.aura.features.reMain.storeSelection.domain.GetOrgUnitChildrenUseCase
import ru.x5.dalnetra.aura.features.reMain.storeSelection.domain.GetOrgUnitSelectConfigurationUseCase
import ru.x5.dalnetra.aura.features.reMain.storeSelection.domain.GetOrgUnitsByLevelUseCase
import ru.x5.dalnetra.aura.features.reMain.storeSelection.domain.SearchOrgUnitsUseCase
import ru.x5.dalnetra.aura.features.reMain.storeSelection.domain.SwitchUserStoreUseCase
import ru.x5.dalnetra.aura.features.reMain.storeSelection.presentation.analytics.OrgUnitSelectBottomSheetAnalytics
import ru.x5.dalnetra.aura.features.reMain.storeSelection.presentation.components.UiOrgUnit
import ru.x5.dalnetra.aura.features.reMain.storeSelection.presentation.components.getTitle
import ru.x5.dalnetra.aura.features.reMain.storeSelection.presentation.components.button.getChooseOrgUnitHint
import ru.x5.dalnetra.aura.features.reMain.storeSelection.presentation.components.sheet.tree.HierarchicalTreeBehaviorConfig
import ru.x5.dalnetra.aura.features.reMain.storeSelection.presentation.components.sheet.tree.ManagedHierarchicalTreeState
import ru.x5.dalnetra.platform.core.utils.coroutines.JobReference
import ru.x5.dalnetra.platform.core.utils.coroutines.eagerlyExclusive
import ru.x5.dalnetra.platform.core.utils.coroutines.jobReference
import ru.x5.dalnetra.platform.core.utils.coroutines.launch
import ru.x5.dalnetra.aura.features.reMain.storeSelection.presentation.components.sheet.StoreSelectorBottomSheetComponent.Intent
import ru.x5.dalnetra.aura.features.reMain.storeSelection.presentation.components.sheet.StoreSelectorBottomSheetComponent.SearchState
import ru.x5.dalnetra.aura.features.reMain.storeSelection.presentation.components.sheet.StoreSelectorBottomSheetComponent.ScreenState
import ru.x5.dalnetra.aura.features.reMain.storeSelection.presentation.components.sheet.StoreSelectorBottomSheetComponent.OrgUnitsState

/**
 * The initial state has an empty title, hidden search, a Loading(3) list and save disabled, and
 * stays that way until the first update arrives.
 */
internal class DefaultStoreSelectorBottomSheetComponent(
    componentContext: ComponentContext,
    private val rootOrgUnitLevel: OrgUnitLevel,
    private val initialOrgUnit: OrgUnit?,
    private val onDismiss: () -> Unit,
    private val onSave: () -> Unit,
) : DefaultBaseScreenComponent<StoreSelectorBottomSheetComponent.Intent, StoreSelectorBottomSheetComponent.ScreenState, StoreSelectorBottomSheetComponent.Effect, StoreSelectorBottomSheetComponent.Route>(
    componentContext,
    StoreSelectorBottomSheetComponent.ScreenState(
        title = "",
        searchState = StoreSelectorBottomSheetComponent.SearchState.Hidden,
        orgUnitsState = StoreSelectorBottomSheetComponent.OrgUnitsState.Loading(3),
        saveButtonEnabled = false
    ),
    { }
), StoreSelectorBottomSheetComponent {

    private val getOrgUnitChildrenUseCase: GetOrgUnitChildrenUseCase by inject()
    private val getOrgUnitsByLevelUseCase: GetOrgUnitsByLevelUseCase by inject()
    private val searchOrgUnitsUseCase: SearchOrgUnitsUseCase by inject()
    private val saveSelectedOrgUnitUseCase: SaveSelectedOrgUnitUseCase by inject()
    private val switchUserStoreUseCase: SwitchUserStoreUseCase by inject()
    private val getOrgUnitSelectConfigurationUseCase: GetOrgUnitSelectConfigurationUseCase by inject()
    private val analytics: OrgUnitSelectBottomSheetAnalytics by inject()

    // These flags stay false until loadRoots reads the configuration. Until then only STORE items
    // are selectable and saving never switches the store.
    private var isRegionSelectionAvailable: Boolean = false
    private var isSearchAvailable: Boolean = false
    private var hasLinkStorePermission: Boolean = false
    private var shouldAlwaysSwitchStore: Boolean = false

    // Browse tree. An item has children when directChildrenCount is non-zero, and the tree's
    // request for children goes to onLoadChildrenRequested with the item's id. isSelectable reads
    // isRegionSelectionAvailable each time it is called, so the value that loadRoots sets later
    // applies without rebuilding the tree.
    private val coreTreeState = ManagedHierarchicalTreeState<UiOrgUnit, Long>(
        keyOf = { item -> item.id },
        labelOf = { item -> item.getTitle() },
        hasChildren = { item -> item.directChildrenCount != 0 },
        directChildrenCountOf = { item -> item.directChildrenCount },
        onLoadChildrenRequested = { parentItem -> onLoadChildrenRequested(parentItem.id) },
        isSelectable = { it.level == OrgUnitLevel.STORE || isRegionSelectionAvailable },
        behaviorConfig = HierarchicalTreeBehaviorConfig(2)
    )

    // Flat tree for search results. No item has children, nothing is loaded on demand, and every
    // item is selectable.
    private val searchTreeState = ManagedHierarchicalTreeState<UiOrgUnit, Long>(
        keyOf = { it.id },
        labelOf = { it.getTitle() },
        hasChildren = { false },
        directChildrenCountOf = { 0 },
        onLoadChildrenRequested = {},
        isSelectable = { true },
        behaviorConfig = HierarchicalTreeBehaviorConfig(1)
    )

    // Latest search-field text. Only values that outlast the debounce and have three or more
    // characters start a search.
    private val searchQuery = MutableStateFlow("")
    // Holds the running search so that a newer search goes through eagerlyExclusive with it and a
    // short query can cancel it.
    private val searchJob: JobReference<Job> = jobReference()
    // The tree that intents and updateStateContent read. It is set to searchTreeState while a
    // query of three or more characters is active and to coreTreeState otherwise.
    private var currentTreeState = coreTreeState

    init {
        setupLifecycleAnalyticEvents(analytics)
        // Runs on every start, so a restarted sheet drops earlier tree contents, goes back to the
        // browse tree and loads everything again.
        doOnStart {
            coreTreeState.clear()
            searchTreeState.clear()
            currentTreeState = coreTreeState
            updateStateContent()

            launch {
                loadRoots()
            }

            launchSearchOnQueryChange()
        }
    }

    // Marks the parent as loading, fetches its direct children and stores them with canSwitch left
    // true. On failure it shows the errorHandler dialog and marks only that parent as failed, so a
    // retry can target that branch alone. contentReady is reported after either outcome.
    private fun onLoadChildrenRequested(parentId: Long) {
        launch {
            try {
                coreTreeState.setChildrenLoading(parentId)
                updateStateContent()
                val children = getOrgUnitChildrenUseCase(parentId)
                coreTreeState.setChildrenContent(parentId, children.toUi(false))
                updateStateContent()
            } catch (e: Exception) {
                // If this coroutine was cancelled, ensureActive rethrows here, so a cancellation
                // is never shown as a load error.
                ensureActive()
                val me = this@DefaultStoreSelectorBottomSheetComponent
                e.printStackTrace()
                val error = me.errorHandler.invoke(e)
                with(me) { error.showErrorDialog() }
                coreTreeState.setChildrenError(parentId, e.message ?: "")
                updateStateContent()
            } finally {
                analytics.contentReady()
            }
        }
    }

    // The configuration is loaded before the roots because its flags decide selectability and
    // search visibility. The roots are fetched at rootOrgUnitLevel and given to updateRoots
    // together with initialOrgUnit's id, which may be null.
    private suspend fun loadRoots() {
        runCatching {
            updateStateByLoading()

            val configuration = getOrgUnitSelectConfigurationUseCase()
            isRegionSelectionAvailable = configuration.isRegionSelectionAvailable
            isSearchAvailable = configuration.isSearchAvailable
            hasLinkStorePermission = configuration.hasLinkStorePermission
            shouldAlwaysSwitchStore = configuration.shouldAlwaysSwitchStore

            val availableStores = getOrgUnitsByLevelUseCase(rootOrgUnitLevel)
            val uiRoots = availableStores.toUi(false)
            coreTreeState.updateRoots(uiRoots, initialOrgUnit?.id)
            currentTreeState = coreTreeState

            // Если один регион, то сразу раскрываем его и загружаем сразу его магазины
            if (uiRoots.size == 1) {
                val root = uiRoots.first()
                // A failure here fails the whole of loadRoots, so the error state replaces the
                // roots that were already placed in the tree.
                val children = getOrgUnitChildrenUseCase(root.id)
                coreTreeState.setChildrenContent(root.id, children.toUi(false))
                coreTreeState.expandItem(root.id)
            }

            // Only this call forces the search state. For example, a REGION root with two regions
            // holding 3 and 4 stores gives 7 stores, so search becomes Visible with an empty query
            // if the configuration allows it.
            updateStateContent(
                forceSearchState = isEnableSearch(
                    rootOrgUnitLevel,
                    availableStores,
                    isSearchAvailable
                ).let {
                    if (it) SearchState.Visible("") else SearchState.Hidden
                }
            )
        }.onFailure { exception ->
            Logger.e("", exception)
            // A cancellation of this coroutine is rethrown by ensureActive. A
            // CancellationException that arrives while the job is still active falls through to
            // the error state.
            if (exception is CancellationException) coroutineContext.ensureActive()
            updateStateError(exception)
        }
    }

    // The collector waits SEARCH_DEBOUNCE_INTERVAL_MS of quiet before it takes a value. StateFlow
    // skips equal values, so setting the same query again does not search again. Short queries are
    // ignored here because handleIntent already resets the view for them.
    private fun launchSearchOnQueryChange() {
        launch {
            searchQuery
                .debounce(SEARCH_DEBOUNCE_INTERVAL_MS)
                .collect { query ->
                    if (query.length >= 3) {
                        searchStores(query)
                    }
                }
        }
    }

    // A root level other than STORE or REGION throws, and loadRoots' runCatching turns that into
    // the error state. For example, a STORE root with 4 stores returns false even when search is
    // available.
    private fun isEnableSearch(
        rootLevel: OrgUnitLevel,
        rootOrgUnits: List<OrgUnit>,
        isSearchAvailable: Boolean
    ): Boolean {
        if (!isSearchAvailable) return false

        val totalStoresCount = when (rootLevel) {
            OrgUnitLevel.STORE -> rootOrgUnits.size
            OrgUnitLevel.REGION -> rootOrgUnits.sumOf { it.directChildrenCount }
            else -> throw IllegalArgumentException("Can't work with $rootLevel yet - update feature")
        }

        return totalStoresCount >= 5
    }

    override fun handleIntent(intent: Intent) {
        when (intent) {
            Intent.Dismissed -> {
                analytics.dismiss()
                onDismiss()
            }

            Intent.RefreshButtonClicked -> {
                analytics.retryButtonClick()
                retryLoadAvailableStores()
            }

            is Intent.ItemClicked -> {
                analytics.storeClick(intent.item.item)
                // The key is applied to the current tree, so the same intent selects within search
                // results or within the browse tree.
                currentTreeState.onItemClick(intent.item.key)
                updateStateContent()
            }

            is Intent.RetryChildrenLoadClicked -> {
                // Publishes no state itself. For the browse tree, the reload goes through the
                // children callback, which updates the state.
                currentTreeState.onRetryLoadChildren(intent.parentKey)
            }

            Intent.SaveButtonClicked -> {
                analytics.saveButtonClick()
                saveSelectedStore()
            }

            is Intent.SearchFieldChangedText -> {
                // Ignores text equal to the query already shown as Visible, so repeated values
                // change nothing.
                if (state.value.searchState is SearchState.Visible &&
                    (state.value.searchState as SearchState.Visible).query == intent.newQuery
                ) return

                // With fewer than three characters, any running search stops, the results are
                // cleared and the browse tree is shown with the typed text. Writing the short text
                // into searchQuery also means that typing the earlier long query again is a new
                // value and searches again.
                if (intent.newQuery.length < 3) {
                    searchJob.cancel()
                    searchQuery.value = intent.newQuery
                    searchTreeState.clear()
                    currentTreeState = coreTreeState
                    updateStateContent(SearchState.Visible(intent.newQuery))
                } else {
                    // The view switches to the search tree at once, but the search itself waits
                    // for the debounced collector. searchState changes only when searchStores
                    // publishes its loading state.
                    currentTreeState = searchTreeState
                    searchQuery.value = intent.newQuery
                }
            }
        }
    }

    private fun searchStores(query: String) {
        launch(eagerlyExclusive(searchJob)) {
            try {
                // The found stores load behind the search's loading state; a failed search shows the error state.
                updateStateByLoading(SearchState.Visible(query))
                val searchResult = searchOrgUnitsUseCase(
                    level = OrgUnitLevel.STORE,
                    query = query,
                )
                // toUi(true) marks stores the backend doesn't allow switching to, and the results
                // are given to updateRoots with initialOrgUnit's id.
                searchTreeState.updateRoots(searchResult.toUi(true), initialOrgUnit?.id)
                updateStateContent()
            } catch (exception: Exception) {
                // A cancelled search shows no error.
                ensureActive()
                exception.printStackTrace()
                updateStateError(exception)
            }
        }
    }

    // A store can be picked only when the backend allows switching to it; other levels are always allowed
    private fun List<OrgUnit>.toUi(isCheckCanSwitch: Boolean): List<UiOrgUnit> = map { orgUnit ->
        val canSwitch =
            if (isCheckCanSwitch && orgUnit.level == OrgUnitLevel.STORE) (orgUnit as? OrgUnit.Store)?.canSwitch == true
            else true

        // The source OrgUnit is kept as original so that saving works on the domain object. For
        // example, a search result Store with canSwitch false maps to false, while the same store
        // from the browse tree maps to true.
        UiOrgUnit(orgUnit.id, orgUnit.name, orgUnit.directChildrenCount, orgUnit.level, canSwitch, orgUnit)
    }

    // Retry runs all of loadRoots again, configuration included, not just the root list.
    private fun retryLoadAvailableStores() {
        launch {
            loadRoots()
        }
    }

    // Runs in a coroutine because the title and the empty-list text come from suspend calls. An empty list shows
    // that text; save is enabled once a shown list's selection differs from initialOrgUnit.
    private fun updateStateContent(
        forceSearchState: SearchState? = null
    ) {
        launch {
            val title = getChooseOrgUnitHint(rootOrgUnitLevel)
            // hasQuery is true only when the search state about to be shown is Visible with
            // non-empty text. isOnlyStores is true when the root level is STORE. Together they
            // choose one of four texts.
            val emptyMessage = getEmptyStateMessage(
                !((forceSearchState ?: state.value.searchState) as? SearchState.Visible)?.query.isNullOrEmpty(),
                rootOrgUnitLevel == OrgUnitLevel.STORE,
            )
            updateStateBy {
                // The items and the selection are read inside updateStateBy, when the update
                // applies, not when the coroutine starts. For example, with initial id 10,
                // selecting 12 enables save and selecting 10 disables it.
                val items = currentTreeState.visibleItems
                val selected = currentTreeState.selectedItem
                ScreenState(
                    title = title,
                    searchState = forceSearchState ?: it.searchState,
                    orgUnitsState = if (items.isNotEmpty()) OrgUnitsState.Content(items) else OrgUnitsState.Empty(emptyMessage),
                    saveButtonEnabled = items.isNotEmpty() && selected != null && selected.id != initialOrgUnit?.id
                )
            }
        }
    }

    private suspend fun getEmptyStateMessage(
        hasQuery: Boolean,
        isOnlyStores: Boolean
    ): String {
        return getString(
            when {
                hasQuery && isOnlyStores -> Res.string.empty_search_stores
                hasQuery && !isOnlyStores -> Res.string.empty_search_stores_or_clusters
                !hasQuery && isOnlyStores -> Res.string.empty_initial_stores
                else -> Res.string.empty_initial_stores_or_clusters
            }
        )
    }

    // Closes any open dialog and shows a placeholder count equal to the visible rows. For example,
    // 7 visible items give Loading(7), and none gives Loading(3). Save stays disabled while
    // loading.
    private suspend fun updateStateByLoading(forceSearchState: SearchState? = null) {
        val title = getChooseOrgUnitHint(rootOrgUnitLevel)
        hideDialog()
        updateStateBy {
            ScreenState(
                title = title,
                searchState = forceSearchState ?: it.searchState,
                orgUnitsState = OrgUnitsState.Loading(
                    currentTreeState.visibleItems.takeIf { it.isNotEmpty() }?.size ?: 3
                ),
                saveButtonEnabled = false
            )
        }
    }

    // With nothing selected, nothing happens. Picking the initial unit again just dismisses the
    // sheet without any backend call.
    private fun saveSelectedStore() {
        val savedOrg = currentTreeState.selectedItem ?: return

        if (initialOrgUnit != null && savedOrg.id == initialOrgUnit.id) {
            onDismiss()
            return
        }

        launch {
            runCatching {
                hideDialog()
                // A loading dialog covers the sheet while the list is reset to Content with the
                // current visible items.
                showDialog(BaseScreenComponent.DialogConfig.Loading())
                updateStateBy {
                    it.copy(orgUnitsState = OrgUnitsState.Content(currentTreeState.visibleItems))
                }

                val selectedOrgUnit = savedOrg.original

                // The store is switched only for a Store when either flag is set. A null sapCode
                // makes requireNotNull throw, which skips both the switch and the save and leads
                // to the error dialog.
                if ((shouldAlwaysSwitchStore || hasLinkStorePermission) && selectedOrgUnit is OrgUnit.Store) {
                    val code = requireNotNull(selectedOrgUnit.sapCode)
                    switchUserStoreUseCase(code)
                }

                // The save runs after the switch, so a failed switch means nothing is saved.
                saveSelectedOrgUnitUseCase(selectedOrgUnit)
            }.onFailure { exception ->
                Logger.e("", exception)
                // When the job itself is cancelled, ensureActive throws here and the error dialog
                // below is skipped. In all other failures, both failure handlers run in order,
                // logging first and then the dialog.
                if (exception is CancellationException) coroutineContext.ensureActive()
            }.onSuccess {
                // onSave is called only when the switch and the save both finish without an
                // exception.
                onSave()
            }.onFailure { error ->
                showDialog(
                    BaseScreenComponent.DialogConfig.Error(
                        title = getString(Res.string.switch_store_error_title),
                        description = error.message,
                        buttons = listOf(
                            BaseScreenComponent.DialogConfig.Button(
                                text = getString(Res.string.switch_store_error_ok),
                                onClick = ::hideDialog
                            )
                        ),
                        onDismissRequest = ::hideDialog
                    )
                )
                // After the error dialog opens, the list is shown again as Content so the user can
                // pick another unit.
                updateStateBy {
                    it.copy(orgUnitsState = OrgUnitsState.Content(currentTreeState.visibleItems))
                }
            }
        }
    }

    // Exceptions passed to the base component's onException end up as the list's error state.
    override fun onException(exception: Exception) {
        updateStateError(exception)
    }

    // Closes any dialog, replaces only the list with the error state, which may carry a null
    // message, and disables save. The title and search state are kept.
    private fun updateStateError(throwable: Throwable) {
        hideDialog()
        updateStateBy {
            it.copy(
                orgUnitsState = OrgUnitsState.Error(throwable.message),
                saveButtonEnabled = false
            )
        }
    }
}
