/*
 * Drives a drill-down table screen: it loads a header and a paged table, expands category rows
 * into ui3 rows and those into a third level on demand, tracks checkbox selections across levels,
 * and turns a selection into a check-shelf task. Intents arrive in handleIntent, and every handler
 * writes into one OosDetailState through updateState, launching coroutines for use-case calls. One
 * bottom-sheet host serves both the remainder filter and the market-type picker. Its apply
 * callback tells them apart by whether the chosen title parses as a MarketType code. Table loads
 * are numbered so that only the newest response is applied.
 */
package ru.x5.dalnetra.reporting.presentation.components.ts5.oos.detail.component

import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.childContext
import kotlinx.coroutines.launch
import org.jetbrains.compose.resources.getString
import org.koin.core.component.inject
import org.koin.core.parameter.parametersOf
import ru.x5.dalnetra.analytics.common.computeOrientationUnlocked
import ru.x5.dalnetra.analytics.common.refresh
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.Res
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.oos_detail_all_plu
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.oos_detail_plu_count
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.oos_detail_task_create
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.oos_detail_task_create_with_plu
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.oos_detail_task_created
import ru.x5.dalnetra.aura.common.base.presentation.screen.DefaultBaseScreenComponent
import ru.x5.dalnetra.aura.common.base.presentation.snackbar.SnackbarProperties
import ru.x5.dalnetra.aura.common.device.AuraDevice
import ru.x5.dalnetra.aura.common.featureflags.FeatureFlags
import ru.x5.dalnetra.aura.common.storage.userInfo.UserInfoFlowStorage
import ru.x5.dalnetra.reporting.domain.ts5.oos.detail.model.OosCategoryDetail
import ru.x5.dalnetra.reporting.domain.ts5.oos.detail.model.OosLoadParams
import ru.x5.dalnetra.reporting.domain.ts5.oos.detail.model.PluItemForTask
import ru.x5.dalnetra.reporting.domain.ts5.oos.detail.usecase.CreateCheckShelfTaskUseCase
import ru.x5.dalnetra.reporting.domain.ts5.oos.detail.usecase.LoadOosInitialTableUseCase
import ru.x5.dalnetra.reporting.domain.ts5.oos.detail.usecase.LoadOosPluListForTasksUseCase
import ru.x5.dalnetra.reporting.domain.ts5.oos.detail.usecase.LoadOosTableSecondLevelUseCase
import ru.x5.dalnetra.reporting.domain.ts5.oos.detail.usecase.LoadOosTableThirdLevelUseCase
import ru.x5.dalnetra.reporting.domain.ts5.oos.widget.usecase.LoadOosUseCase
import ru.x5.dalnetra.reporting.presentation.components.analytics.model.ReportingScreen
import ru.x5.dalnetra.reporting.presentation.components.bottomSheet.BottomSheetHostComponent
import ru.x5.dalnetra.reporting.presentation.components.bottomSheet.DefaultBottomSheetHostComponent
import ru.x5.dalnetra.reporting.presentation.components.bottomSheet.SheetConfig
import ru.x5.dalnetra.reporting.presentation.components.common.WidgetType
import ru.x5.dalnetra.reporting.presentation.components.common.isEmptyDataError
import ru.x5.dalnetra.reporting.presentation.components.common.selectionList.SelectionItem
import ru.x5.dalnetra.reporting.presentation.components.ts5.oos.analytics.OosDetailComponentAnalytics
import ru.x5.dalnetra.reporting.presentation.components.ts5.oos.detail.mapper.toTableUi
import ru.x5.dalnetra.reporting.presentation.components.ts5.oos.detail.mapper.toTotalUi
import ru.x5.dalnetra.reporting.presentation.components.ts5.oos.detail.model.CategoryUi3Ident
import ru.x5.dalnetra.reporting.presentation.components.ts5.oos.detail.model.MarketType
import ru.x5.dalnetra.reporting.presentation.components.ts5.oos.detail.model.OosTableUi
import ru.x5.dalnetra.reporting.presentation.components.ts5.oos.detail.model.PluRemainderOptions
import ru.x5.dalnetra.reporting.presentation.components.ts5.oos.widget.model.toUiData

/**
 * Screen component whose constructor gives the base class an empty OosDetailState; that state
 * fills in as permissions, the header and the table load. onRoute is typed on Nothing, so this
 * component never routes by itself, and onBack is the only way out, reached through onBackClick.
 */
class DefaultOosDetailComponent(
    componentContext: ComponentContext,
    private val screen: ReportingScreen,
    val onBack: () -> Unit = {},
    onRoute: (Nothing) -> Unit = {},
) : DefaultBaseScreenComponent<OosDetailIntent, OosDetailState, Nothing, Nothing>(
    componentContext,
    OosDetailState(),
    onRoute,
), OosDetailComponent {

    // Use cases and helpers are resolved lazily from the component's DI scope. The analytics
    // object is built with the screen as a parameter, and featureFlags comes from the global
    // container instead of the scope.
    private val loadInitialTableUseCase: LoadOosInitialTableUseCase by scope.inject()
    private val loadTableSecondLevelUseCase: LoadOosTableSecondLevelUseCase by scope.inject()
    private val loadTableThirdLevelUseCase: LoadOosTableThirdLevelUseCase by scope.inject()
    private val loadHeaderUseCase: LoadOosUseCase by scope.inject()
    private val loadOosPluListForTasksUseCase: LoadOosPluListForTasksUseCase by scope.inject()
    private val createCheckShelfTaskUseCase: CreateCheckShelfTaskUseCase by scope.inject()
    private val userInfoFlowStorage: UserInfoFlowStorage by scope.inject()
    private val analytics: OosDetailComponentAnalytics by scope.inject { parametersOf(screen) }
    private val auraDevice: AuraDevice by scope.inject()
    private val featureFlags: FeatureFlags by inject()

    // Permission strings are compared for exact equality with entries in the user's permission
    // list inside loadPermissions.
    private val createTaskPermission = "DORVELIO:WIDGETS:TS5_OOS:CREATE_TASK"
    private val hidePluPermission = "DORVELIO:WIDGETS:TS5_OOS:HIDE_PLU"

    // Counter bumped by every loadTable call that gets past its guards. A response applies only if
    // its captured number still equals this field, so a slow first-page load cannot overwrite a
    // newer filter's result.
    private var tableRequestId = 0

    // Created lazily on first use, so only one child context named "bottomSheet" is ever
    // registered. The same host is shared by the remainder sheet and the market-type sheet.
    override val sheetHost: BottomSheetHostComponent by lazy {
        DefaultBottomSheetHostComponent(
            componentContext = childContext("bottomSheet"),
            screen = screen,
            onSelectionApplied = { item ->
                MarketType.fromCode(item.title)?.let { marketType ->
                    updateState { it.copy(selectedMarketType = marketType) }
                    // A title that parses as a MarketType comes from the market sheet. createTask
                    // then uses pluItemsForTask, which loadPluListAndShowMarketSheet saved,
                    // filtered by the market type that was just stored.
                    createTask()
                } ?: run {
                    // Any other title is treated as a remainder option, and the shown option falls
                    // back to WITH_REMAINDER when the title matches no code.
                    updateState {
                        it.copy(
                            selectedRemaindersOption = PluRemainderOptions.fromCode(
                                item.title
                            )
                                ?: PluRemainderOptions.WITH_REMAINDER
                        )
                    }
                    // applyFilters parses the same title again to set isWithRemainder, then
                    // reloads the first page.
                    applyFilters(groupName = item.title)
                }
            }
        )
    }

    // Both calls only launch coroutines, so they finish after construction and write their results
    // into state when they complete.
    init {
        loadPermissions()
        isOrientationUnlocked()
    }

    // Computes orientation unlocking from the feature flags and the device, then stores the result
    // for the UI.
    fun isOrientationUnlocked() {
        launch {
            val isOrientationUnlocked = computeOrientationUnlocked(
                featureFlags = featureFlags,
                auraDevice = auraDevice
            )
            updateState { it.copy(isOrientationUnlocked = isOrientationUnlocked) }
        }
    }

    // With no stored user info the permission list is empty, so both the create-task and hide-plu
    // flags end up false.
    private fun loadPermissions() {
        launch {
            val userInfo = userInfoFlowStorage.getOrNull()
            val permissions = userInfo?.permissions ?: emptyList()
            val canCreateTask = permissions.contains(createTaskPermission)
            val canHidePlu = permissions.contains(hidePluPermission)

            updateState {
                it.copy(
                    canCreateTask = canCreateTask,
                    filterState = if (canHidePlu) {
                        // A user holding the hide-plu permission also gets the by-categories
                        // filter switched on. Because it is stored in filterState, it goes out
                        // with the next table request through toLoadParams.
                        it.filterState.copy(isByCategories = true)
                    } else it.filterState,
                    isHidePlu = canHidePlu
                )
            }
        }
    }

    // Dispatches every intent to one handler. Most handlers update state synchronously and launch
    // their own coroutines.
    override fun handleIntent(intent: OosDetailIntent) {
        when (intent) {
            is OosDetailIntent.Init,
            OosDetailIntent.Refresh,
                -> refresh(intent)

            // Goes to the paging branch of loadTable, which ignores the request while a page is
            // loading, after the last page, or when no table content exists.
            OosDetailIntent.LoadMore -> loadTable(isFirstPage = false)
            OosDetailIntent.PullToRefresh -> onPullToRefresh()
            OosDetailIntent.OpenSelectionSheet -> showRemainderSheet()
            OosDetailIntent.ApplySelection -> applySelection()
            is OosDetailIntent.SetByCategoriesFilter -> applyFilters(isByCategories = intent.isByCategories)
            is OosDetailIntent.ToggleFirstLevelRow -> loadTableSecondLevel(categoryId = intent.categoryId)
            is OosDetailIntent.ToggleSecondLevelRow -> loadTableThirdLevel(intent.identifier)
            is OosDetailIntent.ToggleCheckbox -> toggleFirstLevelCheckbox(intent.categoryId)
            is OosDetailIntent.ToggleUi3Checkbox -> toggleSecondLevelCheckbox(intent.ui3Id)
            // Wrapped in launch because loadPluListAndShowMarketSheet suspends while it resolves
            // sheet strings.
            OosDetailIntent.CreateTask -> launch { loadPluListAndShowMarketSheet() }
        }
    }

    // Routes every reported failure to a snackbar whose retry button runs a full pull-to-refresh.
    override fun onException(exception: Exception) {
        launch {
            val errorData = errorHandler(exception)
            errorData.showErrorSnackbar(
                // The button reads like the design system's default retry button.
                buttons = listOf(SnackbarProperties.Button("Retry", ::onPullToRefresh))
            )
        }
    }

    // Init is reported as content-ready and any other intent as a refresh. Either way the header
    // and the first table page reload.
    private fun refresh(intent: OosDetailIntent) {
        if (intent is OosDetailIntent.Init) analytics.contentReady() else analytics.refresh()
        loadHeader()
        loadTable()
    }

    // Collapses expanded rows before reloading. It then calls the imported refresh helper with a
    // callback that writes the pullRefreshing flag and a block that reloads the header and the
    // table.
    private fun onPullToRefresh() {
        collapseAllRows()
        launch {
            refresh(
                setRefreshing = { flag -> updateState { it.copy(pullRefreshing = flag) } },
            ) {
                loadHeader()
                loadTable()
                analytics.refresh()
            }
        }
    }

    // Puts the header into Loading first, then into Error for any thrown failure or Content mapped
    // to UI data on success.
    private fun loadHeader() {
        updateState { it.updateHeader { OosHeaderState.Loading } }
        launch {
            runCatching { loadHeaderUseCase.invoke() }
                .onFailure {
                    updateState { it.updateHeader { OosHeaderState.Error } }
                }
                .onSuccess { oos ->
                    updateState { it.updateHeader { OosHeaderState.Content(oos.toUiData()) } }
                }
        }
    }

    // Loads either the first page, which resets paging, expansions and every selection, or the
    // next page, which appends to the current items.
    private fun loadTable(isFirstPage: Boolean = true) {
        // Captured before any state change, so the paging guard and the appended items both use
        // the table as it was when the call began.
        val currentTableData = (state.value.tableState as? OosTableState.Content)?.data

        // A first-page load clears expansions, both selection sets and ui3ToCategoryMap, because
        // rows from the previous result may not exist in the new one.
        if (isFirstPage) {
            updateState {
                it.updateFilters { it.copy(page = 1) }
                    .updateTable { OosTableState.Loading }
                    .copy(
                        expandedSecondLevelRows = emptyMap(),
                        expandedThirdLevelRows = emptyMap(),
                        selectedCategoryIds = emptySet(),
                        selectedUi3Ids = emptySet(),
                        ui3ToCategoryMap = emptyMap(),
                    )
            }
        } else {
            // Paging stops when no Content table exists, when a page is already loading, or when
            // the last page has arrived. Only the end-reached case reports analytics.
            if (currentTableData == null || currentTableData.isPaging || currentTableData.endReached) {
                if (currentTableData?.endReached == true) {
                    analytics.trackEndList()
                }
                return
            }
            // The page number is advanced before the request is built, so toLoadParams sends the
            // new page. For example, page 3 becomes 4 here, and a failure rolls it back to 3.
            updateState {
                it.updateFilters { it.copy(page = it.page + 1) }
                    .updateTableContent { it.copy(isPaging = true) }
            }
        }

        // Items to prepend to the incoming page: none for a first page, otherwise the rows already
        // shown.
        val currentItems = if (isFirstPage) emptyList() else currentTableData?.items.orEmpty()
        // Only the latest table request may touch the state; older ones are ignored on return.
        val requestId = ++tableRequestId

        launch {

            // The load parameters are read from state inside the coroutine, after the page and
            // loading updates above have been applied.
            loadInitialTableUseCase.invoke(state.value.toLoadParams())
                .onFailure { error ->
                    if (requestId != tableRequestId) return@onFailure
                    // A failed first page becomes Empty when the error signals empty data and
                    // Error otherwise. A failed next page keeps the shown rows and only undoes the
                    // page increment and the paging flag.
                    updateState {
                        if (isFirstPage) {
                            it.updateTable {
                                if (error.isEmptyDataError()) OosTableState.Empty
                                else OosTableState.Error
                            }
                        } else {
                            it.updateFilters { it.copy(page = it.page - 1) }
                                .updateTableContent { it.copy(isPaging = false) }
                        }
                    }

                }
                .onSuccess { page ->
                    if (requestId != tableRequestId) return@onSuccess
                    // Paging analytics fire only for successful next-page loads.
                    if (!isFirstPage) analytics.pagingScroll()
                    updateState { currentState ->
                        currentState.updateTable {
                            // Rebuilds the Content from scratch: the earlier rows plus the new
                            // page, with endReached taken from page.isLast and the total taken
                            // from this response.
                            OosTableState.Content(
                                OosTableUi(
                                    items = currentItems + page.items.toTableUi(),
                                    endReached = page.isLast,
                                    isPaging = false,
                                    total = page.total?.toTotalUi()
                                )
                            )
                        }
                    }
                }
        }
    }

    // Expands or collapses a category row, keyed by category id, loading its ui3 rows with the
    // current filter parameters.
    private fun loadTableSecondLevel(categoryId: String) {
        toggleRowExpansion(
            key = categoryId,
            getRows = { it.expandedSecondLevelRows },
            updateRows = { state, rows -> state.copy(expandedSecondLevelRows = rows) },
            request = {
                loadTableSecondLevelUseCase.invoke(
                    params = state.value.toLoadParams(),
                    categoryId = categoryId,
                )
            },
        )
    }

    // Expands or collapses a ui3 row, keyed by its category and ui3 pair, loading the third level
    // for that pair.
    private fun loadTableThirdLevel(identifier: CategoryUi3Ident) {
        toggleRowExpansion(
            key = identifier,
            getRows = { it.expandedThirdLevelRows },
            updateRows = { state, rows -> state.copy(expandedThirdLevelRows = rows) },
            request = {
                loadTableThirdLevelUseCase.invoke(
                    params = state.value.toLoadParams(),
                    categoryId = identifier.categoryId,
                    ui3Id = identifier.ui3Id,
                )
            },
        )
    }

    // Shared toggle for both expansion levels, with getRows and updateRows choosing which map in
    // state is used. A row counts as open whenever its key is in the map, whether it is Loading,
    // Error or Content, so tapping a loading or failed row collapses it.
    private fun <K> toggleRowExpansion(
        key: K,
        getRows: (OosDetailState) -> Map<K, OosExpandedRowState>,
        updateRows: (OosDetailState, Map<K, OosExpandedRowState>) -> OosDetailState,
        request: suspend () -> Result<OosCategoryDetail>,
    ) {
        // Decided from the current state before updateState runs, so a second tap while loading
        // removes the Loading entry.
        val isRowOpened = getRows(state.value).containsKey(key)

        if (isRowOpened) {
            updateState { state ->
                val newRows = getRows(state) - key
                val newState = updateRows(state, newRows)

                // Only category rows carry ui3 children. Collapsing one with no child selected also
                // drops those ui3 ids from ui3ToCategoryMap. Selections in selectedUi3Ids are left as
                // they are.
                val ui3IdsToRemove = (key as? String)?.let { categoryId ->
                    val currentRow = getRows(state)[key]
                    // The ids are taken from the row being removed, and they are pruned only when
                    // none of its children is selected. Otherwise the map keeps them, so selection
                    // logic can still find their parent after the collapse.
                    if (currentRow is OosExpandedRowState.Content &&
                        currentRow.data.none { it.ui3Id in state.selectedUi3Ids }
                    ) {
                        currentRow.data.map { it.ui3Id }.toSet()
                    } else null
                }

                if (ui3IdsToRemove != null) {
                    newState.copy(
                        ui3ToCategoryMap = newState.ui3ToCategoryMap - ui3IdsToRemove
                    )
                } else newState
            }
        } else {
            // The Loading entry is added first. Responses below check for it, so a row collapsed
            // or cleared while loading ignores its late result.
            updateState { state ->
                updateRows(state, getRows(state) + (key to OosExpandedRowState.Loading))
            }

            launch {
                request()
                    .onFailure { error ->
                        updateState { state ->
                            if (!getRows(state).containsKey(key)) return@updateState state
                            // Failure replaces Loading with Error only while the row is still
                            // open.
                            updateRows(state, getRows(state) + (key to OosExpandedRowState.Error))
                        }
                    }
                    .onSuccess { categoryDetail ->
                        updateState { state ->
                            if (!getRows(state).containsKey(key)) return@updateState state
                            val rowItems = categoryDetail.items.toTableUi()
                            val newExpandedState = getRows(state) + (key to OosExpandedRowState.Content(rowItems))
                            val newStateWithRows = updateRows(state, newExpandedState)

                            // Only category rows, whose keys are Strings, record which category
                            // each returned ui3 belongs to. If the category was already checked,
                            // its new children become checked too. For example, with category A
                            // checked and children u1 and u2 returned, the map gains u1→A and
                            // u2→A, and both ids join selectedUi3Ids.
                            if (key is String) {
                                val newUi3ToCategoryIds = rowItems.associate { it.ui3Id to key }
                                selectChildrenIfParentSelected(
                                    newStateWithRows.copy(
                                        ui3ToCategoryMap = newStateWithRows.ui3ToCategoryMap + newUi3ToCategoryIds
                                    ),
                                    key
                                )
                            } else newStateWithRows
                        }
                    }
            }
        }
    }

    // Returns the state unchanged when the key is not a category id, when the category is not
    // checked, or when no children of it are known.
    private fun selectChildrenIfParentSelected(state: OosDetailState, key: Any?): OosDetailState {
        val categoryId = key as? String ?: return state
        if (!state.selectedCategoryIds.contains(categoryId)) return state
        val childIds = childUi3IdsOf(state, categoryId)
        if (childIds.isEmpty()) return state
        return state.copy(selectedUi3Ids = state.selectedUi3Ids + childIds)
    }

    // Checking or unchecking a category applies the same change to every child ui3 id known from
    // its expanded row or from ui3ToCategoryMap. If no children are known, only the category id
    // changes.
    private fun toggleFirstLevelCheckbox(categoryId: String) {
        updateState { state ->
            val isCurrentlySelected = categoryId in state.selectedCategoryIds

            val newCategoryIds = if (isCurrentlySelected) {
                state.selectedCategoryIds - categoryId
            } else {
                state.selectedCategoryIds + categoryId
            }

            // Children are looked up in the state before this toggle, which is the same place the
            // new selection is computed from.
            val childIds = childUi3IdsOf(state, categoryId)

            val newUi3Ids = if (isCurrentlySelected) {
                state.selectedUi3Ids - childIds
            } else {
                state.selectedUi3Ids + childIds
            }

            state.copy(
                selectedCategoryIds = newCategoryIds,
                selectedUi3Ids = newUi3Ids
            )
        }
    }

    // Toggles one ui3 id and keeps its parent category in line with it. Unchecking a child always
    // unchecks the parent, and checking the last unchecked child checks the parent. For example,
    // with children u1 and u2 and only u1 checked, checking u2 makes every child checked, so the
    // category is added.
    private fun toggleSecondLevelCheckbox(ui3Id: String) {
        updateState { state ->
            val isCurrentlySelected = ui3Id in state.selectedUi3Ids

            val newUi3Ids = if (isCurrentlySelected) {
                state.selectedUi3Ids - ui3Id
            } else {
                state.selectedUi3Ids + ui3Id
            }


            // Without a known parent, only the ui3 set changes.
            val parentCategoryId = parentCategoryIdOf(state, ui3Id)

            val newCategoryIds = if (parentCategoryId != null) {
                if (!isCurrentlySelected) {
                    val allChildIds = childUi3IdsOf(state, parentCategoryId)
                    if (allChildIds.all { it in newUi3Ids }) {
                        state.selectedCategoryIds + parentCategoryId
                    } else {
                        state.selectedCategoryIds
                    }
                } else {
                    state.selectedCategoryIds - parentCategoryId
                }
            } else {
                state.selectedCategoryIds
            }

            state.copy(
                selectedCategoryIds = newCategoryIds,
                selectedUi3Ids = newUi3Ids
            )
        }
    }

    // Prefers the loaded children of an expanded category row. Otherwise it falls back to every
    // ui3 id that ui3ToCategoryMap points at the category, which may be empty if the category was
    // never expanded.
    private fun childUi3IdsOf(state: OosDetailState, categoryId: String): Set<String> {
        val expandedState = state.expandedSecondLevelRows[categoryId]
        if (expandedState is OosExpandedRowState.Content) {
            return expandedState.data.map { it.ui3Id }.toSet()
        }
        return state.ui3ToCategoryMap.filterValues { it == categoryId }.keys
    }

    // Scans expanded category rows first, then falls back to ui3ToCategoryMap. It returns null
    // when the ui3 id is found in neither.
    private fun parentCategoryIdOf(state: OosDetailState, ui3Id: String): String? {
        for ((categoryId, expandedState) in state.expandedSecondLevelRows) {
            if (expandedState is OosExpandedRowState.Content) {
                if (expandedState.data.any { it.ui3Id == ui3Id }) {
                    return categoryId
                }
            }
        }
        return state.ui3ToCategoryMap[ui3Id]
    }

    // Null arguments keep their current filter values. A groupName maps to isWithRemainder: true
    // for WITH_REMAINDER, false for WITHOUT_REMAINDER, and null for any other code.
    private fun applyFilters(isByCategories: Boolean? = null, groupName: String? = null) {
        // The tab-filter event is sent only when the by-categories switch itself changed.
        isByCategories?.let { analytics.clickTabFilter(isByCategories) }
        updateState { state ->
            state.updateFilters {
                it.copy(
                    isByCategories = isByCategories ?: state.filterState.isByCategories,
                    isWithRemainder = if (groupName != null) {
                        when (PluRemainderOptions.fromCode(groupName)) {
                            PluRemainderOptions.WITH_REMAINDER -> true
                            PluRemainderOptions.WITHOUT_REMAINDER -> false
                            else -> null
                        }
                    } else state.filterState.isWithRemainder,
                )
            }
        }
        // Rows are collapsed only for a remainder change. Every call then reloads from page 1, and
        // that reload also clears expansions and selections.
        if (groupName != null) {
            collapseAllRows()
        }
        loadTable()
    }

    // Clears only the expansion maps. Selections and ui3ToCategoryMap stay, so checked ids keep
    // their category links.
    private fun collapseAllRows() {
        updateState {
            it.copy(
                expandedSecondLevelRows = emptyMap(),
                expandedThirdLevelRows = emptyMap(),
            )
        }
    }

    // Builds a task straight from the current selection, without showing the market sheet, and
    // filters the items by whatever selectedMarketType is already in state.
    private fun applySelection() {
        val currentState = state.value
        val selectedCategoryIds = currentState.selectedCategoryIds
        val selectedUi3Ids = currentState.selectedUi3Ids

        // Ui3 ids of categories whose children are all selected are not sent separately
        val ui3IdsToRemove = mutableSetOf<String>()
        // For example, with category A checked and its children u1 and u2 both checked, plus u3
        // from category B, the request sends categories [A] and ui3 ids [u3]. A checked category
        // whose children are unknown leaves every checked ui3 id in place.
        for (categoryId in selectedCategoryIds) {
            val childIds = childUi3IdsOf(currentState, categoryId)
            if (childIds.isNotEmpty() && childIds.all { it in selectedUi3Ids }) {
                ui3IdsToRemove.addAll(childIds)
            }
        }
        val finalUi3Ids = selectedUi3Ids - ui3IdsToRemove

        // isTaskCreating is cleared on every outcome below: task success, task failure, and a
        // failed plu list load.
        updateState { it.copy(isTaskCreating = true) }
        launch {
            loadOosPluListForTasksUseCase.invoke(
                ui3Ids = finalUi3Ids.toList(),
                categoryIds = selectedCategoryIds.toList(),
            )
                .onSuccess { pluListDetail ->
                    val allPluItems = pluListDetail.items.map { item ->
                        PluItemForTask(
                            merchandiseGroupUi2Id = item.ui2Id,
                            merchandiseGroupUi3Id = item.ui3Id,
                            ui2 = item.ui2Name,
                            ui3 = item.ui3Name,
                            name = item.pluName,
                            plu = item.pluId,
                            fastMoverFlg = item.fastMoverFlg,
                        )
                    }

                    val itemsForTask = filterByMarketType(allPluItems)

                    createCheckShelfTaskUseCase.invoke(itemsForTask)
                        .onSuccess {
                            updateState { it.copy(isTaskCreating = false) }
                            showSnackbar(
                                SnackbarProperties(
                                    type = SnackbarProperties.Type.SUCCESS,
                                    title = getString(Res.string.oos_detail_task_created),
                                )
                            )
                        }
                        .onFailure { e ->
                            updateState { it.copy(isTaskCreating = false) }
                            onException(e as Exception)
                        }
                }
                .onFailure { e ->
                    updateState { it.copy(isTaskCreating = false) }
                    onException(e as Exception)
                }
        }
    }

    // Opens the market-type sheet right away in a loading state with no item selected. It then
    // loads the plu list for the selection, reduced the same way as in applySelection, and refills
    // the sheet with counts and enabled items.
    private suspend fun loadPluListAndShowMarketSheet() {
        val currentState = state.value
        val selectedCategoryIds = currentState.selectedCategoryIds
        val selectedUi3Ids = currentState.selectedUi3Ids

        // Ui3 ids of categories whose children are all selected are not sent separately
        val ui3IdsToRemove = mutableSetOf<String>()
        for (categoryId in selectedCategoryIds) {
            val childIds = childUi3IdsOf(currentState, categoryId)
            if (childIds.isNotEmpty() && childIds.all { it in selectedUi3Ids }) {
                ui3IdsToRemove.addAll(childIds)
            }
        }
        val finalUi3Ids = selectedUi3Ids - ui3IdsToRemove

        // The sheet lists every MarketType code in entries order. The indices chosen below point
        // into that same order, so they match both the sheet rows and MarketType.entries.
        val items = MarketType.entries.map { it.code }
        val sheetHost = sheetHost
        sheetHost.show(
            config = SheetConfig.SelectionList(
                title = getString(Res.string.oos_detail_task_create),
                items = items,
                selectedItemIndex = -1,
                widgetType = WidgetType.OOS_TS5,
                isLoading = true,
                applyText = getString(Res.string.oos_detail_task_create),
            )
        )

        launch {
            loadOosPluListForTasksUseCase.invoke(
                ui3Ids = finalUi3Ids.toList(),
                categoryIds = selectedCategoryIds.toList(),
            )
                .onSuccess { pluListDetail ->
                    val allPluItems = pluListDetail.items.map { item ->
                        PluItemForTask(
                            merchandiseGroupUi2Id = item.ui2Id,
                            merchandiseGroupUi3Id = item.ui3Id,
                            ui2 = item.ui2Name,
                            ui3 = item.ui3Name,
                            name = item.pluName,
                            plu = item.pluId,
                            fastMoverFlg = item.fastMoverFlg,
                        )
                    }

                    // Saved so that applying the sheet later through onSelectionApplied and
                    // createTask can build the task without loading the list again.
                    updateState { it.copy(pluItemsForTask = allPluItems) }

                    // Items with a null fastMoverFlg count toward neither demand group. If every
                    // flag is null or there are no items, both all-checks are false and the
                    // default case applies.
                    val fastMoverFlgs = pluListDetail.items.mapNotNull { it.fastMoverFlg }
                    val allHighDemand = fastMoverFlgs.isNotEmpty() && fastMoverFlgs.all { it == 1 }
                    val allLowDemand = fastMoverFlgs.isNotEmpty() && fastMoverFlgs.all { it == 0 }

                    val highDemandCount = fastMoverFlgs.count { it == 1 }
                    val lowDemandCount = fastMoverFlgs.count { it == 0 }

                    // For example, flags [1, 1, null] leave [1, 1], all high, so index 1 is
                    // preselected and only that item is enabled. Flags [1, 0] fall into the
                    // default case: index 0 with every item enabled.
                    val (selectedIndex, enabledItems) = when {
                        allHighDemand -> 1 to listOf(false, true, false)
                        allLowDemand -> 2 to listOf(false, false, true)
                        else -> 0 to listOf(true, true, true)
                    }

                    val taskCreateTitle = getString(Res.string.oos_detail_task_create)
                    val allPluText = getString(Res.string.oos_detail_all_plu)

                    // Subtitles with per-group counts appear only when all three items are
                    // enabled. With flags [1, 0], the any-market row reads the all-plu text and
                    // the other two each show a count of 1.
                    val selectionItems = if (enabledItems.all { it }) {
                        listOf(
                            SelectionItem(MarketType.ANY_MARKET.code, subtitle = allPluText),
                            SelectionItem(
                                MarketType.HIGH_MARKET.code,
                                subtitle = getString(Res.string.oos_detail_plu_count, highDemandCount)
                            ),
                            SelectionItem(
                                MarketType.LOW_MARKET.code,
                                subtitle = getString(Res.string.oos_detail_plu_count, lowDemandCount)
                            ),
                        )
                    } else {
                        null
                    }

                    val totalPluCount = allPluItems.size
                    // Falls back to ANY_MARKET if the index lies outside entries, and stores the
                    // preselected market, so applying the sheet unchanged uses it.
                    val initialMarketType = MarketType.entries.getOrNull(selectedIndex) ?: MarketType.ANY_MARKET
                    updateState { it.copy(selectedMarketType = initialMarketType) }

                    // Callback for taps in the sheet. It ignores indices outside entries, stores
                    // the tapped market, and shows that market's item count on the apply button.
                    // For example, 5 items with three flagged 1 start at 5 and show 3 after
                    // choosing the high market.
                    fun onItemSelected(marketIndex: Int) {
                        val marketType = MarketType.entries.getOrNull(marketIndex) ?: return
                        val filteredCount = filterByMarketType(allPluItems, marketType).size

                        updateState { it.copy(selectedMarketType = marketType) }

                        // Launched because the button text comes from a suspending string lookup,
                        // while the callback itself is not suspending.
                        launch {
                            sheetHost.updateConfig(
                                SheetConfig.SelectionList(
                                    title = taskCreateTitle,
                                    items = items,
                                    selectedItemIndex = marketIndex,
                                    widgetType = WidgetType.OOS_TS5,
                                    isLoading = false,
                                    enabledItems = enabledItems,
                                    selectionItems = selectionItems,
                                    applyText = getString(Res.string.oos_detail_task_create_with_plu, filteredCount),
                                ).apply {
                                    // The new config installs this same function again, so taps
                                    // after the first one keep updating the sheet.
                                    onItemSelected = ::onItemSelected
                                }
                            )
                        }
                    }

                    // The first filled config preselects the index chosen above, and its button
                    // text counts every loaded item before any filtering.
                    sheetHost.updateConfig(
                        SheetConfig.SelectionList(
                            title = taskCreateTitle,
                            items = items,
                            selectedItemIndex = selectedIndex,
                            widgetType = WidgetType.OOS_TS5,
                            isLoading = false,
                            enabledItems = enabledItems,
                            selectionItems = selectionItems,
                            applyText = getString(Res.string.oos_detail_task_create_with_plu, totalPluCount),
                        ).apply {
                            onItemSelected = ::onItemSelected
                        }
                    )
                }
                .onFailure { e ->
                    sheetHost.hide()
                    // On failure the sheet is hidden before the snackbar appears, so the picker is
                    // never left in its loading state.
                    onException(e as Exception)
                }
        }
    }

    // Does nothing unless the market sheet has stored plu items. Those items are cleared only
    // after a successful creation, so a failed attempt can be applied again with the same list.
    private fun createTask() {
        val currentState = state.value
        val items = currentState.pluItemsForTask ?: return

        val itemsForTask = filterByMarketType(items)

        updateState { it.copy(isTaskCreating = true) }
        launch {
            createCheckShelfTaskUseCase.invoke(itemsForTask)
                .onSuccess {
                    updateState { it.copy(isTaskCreating = false, pluItemsForTask = null) }
                    showSnackbar(
                        SnackbarProperties(
                            type = SnackbarProperties.Type.SUCCESS,
                            title = getString(Res.string.oos_detail_task_created),
                        )
                    )
                }
                .onFailure { e ->
                    updateState { it.copy(isTaskCreating = false) }
                    onException(e as Exception)
                }
        }
    }

    // Uses the market type currently stored in state.
    private fun filterByMarketType(items: List<PluItemForTask>): List<PluItemForTask> {
        return filterByMarketType(items, state.value.selectedMarketType)
    }

    private fun filterByMarketType(
        items: List<PluItemForTask>,
        marketType: MarketType,
    ): List<PluItemForTask> {
        // ANY_MARKET keeps every item, including those with a null flag. HIGH_MARKET keeps only
        // flag 1 and LOW_MARKET only flag 0, so for flags [1, 0, null] they keep one item each.
        return when (marketType) {
            MarketType.ANY_MARKET -> items
            MarketType.HIGH_MARKET -> items.filter { it.fastMoverFlg == 1 }
            MarketType.LOW_MARKET -> items.filter { it.fastMoverFlg == 0 }
        }
    }

    // Sheet items map each remainder option's code to its enum name, in declaration order. The
    // preselected index is the current option's position in that same order.
    private fun showRemainderSheet() {
        val groups = PluRemainderOptions.entries.associate { it.code to it.name }
        val selectedIndex = PluRemainderOptions.entries.indexOf(state.value.selectedRemaindersOption)
        sheetHost.show(
            config = SheetConfig.GroupsSelectionList(
                itemsMap = groups,
                selectedItemIndex = selectedIndex,
                widgetType = WidgetType.OOS_TS5,
            )
        )
    }

    // Only paging and the two filter flags reach the table requests. Expansion and selection state
    // are never sent.
    private fun OosDetailState.toLoadParams(): OosLoadParams {
        return OosLoadParams(
            page = filterState.page,
            pageSize = filterState.pageSize,
            isByCategories = filterState.isByCategories,
            isWithRemainder = filterState.isWithRemainder,
        )
    }

    // The analytics event is recorded before the back callback runs.
    override fun onBackClick() {
        analytics.back()
        onBack()
    }
}
