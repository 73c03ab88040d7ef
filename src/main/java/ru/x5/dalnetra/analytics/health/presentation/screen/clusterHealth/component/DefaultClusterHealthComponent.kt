/*
 * Runs the cluster health screen as an MVI component. The UI sends intents to handleIntent, which
 * opens and closes the block, week and cluster bottom sheets and reloads data only when a
 * confirmed choice differs from the current one. On creation it loads the health blocks and then
 * the page. Loading the page picks the week to show, updates a child cluster info block, and loads
 * the cluster list, the week list and the stores table. The table is built from the cluster's sap
 * codes split into pages: the first page comes with each table load and loadMore appends the rest.
 * Only the most recent table load is applied.
 */
package ru.x5.dalnetra.analytics.health.presentation.screen.clusterHealth.component

import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.childContext
import com.arkivanov.essenty.lifecycle.LifecycleRegistry
import com.arkivanov.essenty.lifecycle.doOnResume
import com.arkivanov.essenty.lifecycle.resume
import kotlinx.coroutines.launch
import kotlinx.datetime.LocalDate
import org.koin.core.component.inject
import ru.x5.dalnetra.analytics.common.HealthWidgetType
import ru.x5.dalnetra.analytics.common.computeOrientationUnlocked
import ru.x5.dalnetra.analytics.common.noData.RawFloatBuilder
import ru.x5.dalnetra.analytics.common.noData.toRawData
import ru.x5.dalnetra.analytics.common.refresh
import ru.x5.dalnetra.analytics.common.ui.dataTable.model.UISortOrder
import ru.x5.dalnetra.analytics.common.ui.dataTable.model.changeOnNextOrder
import ru.x5.dalnetra.analytics.health.domain.mapper.toWidgetType
import ru.x5.dalnetra.analytics.health.domain.model.ClusterHealthLoadParams
import ru.x5.dalnetra.analytics.health.domain.model.Week
import ru.x5.dalnetra.analytics.health.domain.model.getPreviousMondays
import ru.x5.dalnetra.analytics.health.domain.model.lastAvailableWeekMonday
import ru.x5.dalnetra.analytics.health.domain.usecase.LoadAllStoresClusterUseCase
import ru.x5.dalnetra.analytics.health.domain.usecase.LoadClusterHealthBlocksUseCase
import ru.x5.dalnetra.analytics.health.domain.usecase.LoadClusterHealthStoresTableUseCase
import ru.x5.dalnetra.analytics.health.domain.usecase.LoadClusterWidgetDataUseCase
import ru.x5.dalnetra.analytics.health.presentation.clusterHealthBlock.mapper.UiClusterMapper
import ru.x5.dalnetra.analytics.health.presentation.clusterInfoBlock.component.ClusterInfoBlockComponent
import ru.x5.dalnetra.analytics.health.presentation.clusterInfoBlock.component.DefaultClusterInfoBlockComponent
import ru.x5.dalnetra.analytics.health.presentation.common.bottomsheet.state.WeeksBottomSheetState
import ru.x5.dalnetra.analytics.health.presentation.common.buttons.weeks.state.HealthWeeksState
import ru.x5.dalnetra.analytics.health.presentation.screen.clusterHealth.analytics.ClusterHealthComponentAnalytics
import ru.x5.dalnetra.analytics.health.presentation.screen.clusterHealth.mapper.toDomain
import ru.x5.dalnetra.analytics.health.presentation.screen.clusterHealth.mapper.toUI
import ru.x5.dalnetra.analytics.health.presentation.screen.clusterHealth.model.ClusterHealthBlockUI
import ru.x5.dalnetra.analytics.health.presentation.screen.clusterHealth.model.ClusterHealthSortUI
import ru.x5.dalnetra.analytics.health.presentation.screen.clusterHealth.model.ClusterHealthTableUI
import ru.x5.dalnetra.aura.common.device.AuraDevice
import ru.x5.dalnetra.aura.common.featureflags.FeatureFlags
import ru.x5.dalnetra.aura.common.features.store.domain.model.StoreGroupType
import ru.x5.dalnetra.aura.common.features.store.domain.usecase.storeGroup.GetUserStoreGroupsUseCase
import ru.x5.dalnetra.aura.common.navigation.RootNavigation
import ru.x5.dalnetra.aura.common.navigation.storeHealth.HealthMetricsRoute
import ru.x5.dalnetra.aura.common.storage.userInfo.UserInfoFlowStorage
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.DefaultMviComponent

/**
 * clusterId seeds the initial state. commercialNetwork chooses the widget type and is passed to
 * store list requests and store detail navigation. onBack runs after the back analytics event.
 */
class DefaultClusterHealthComponent(
    componentContext: ComponentContext,
    val clusterId: Int,
    commercialNetwork: String,
    val onBack: () -> Unit = {},
) : DefaultMviComponent<ClusterHealthIntent, ClusterHealthState, ClusterHealthEffect>(
    componentContext = componentContext,
    initialState = ClusterHealthState.initial(clusterId),
),
    ClusterHealthComponent {

    // The child context is built on this registry, so the child's lifecycle moves forward only
    // when resume() is called on it in init.
    private val clusterInfoBlockComponentLifecycle = LifecycleRegistry()

    // The child is created on first access, and the week it receives is whatever targetWeek holds
    // at that moment. Later week changes reach it only through UpdateRequest events.
    override val clusterInfoBlockComponent: DefaultClusterInfoBlockComponent by lazy {
        DefaultClusterInfoBlockComponent(
            clusterId = clusterId,
            week = targetWeek,
            componentContext = childContext("clusterInfo_${clusterId}", clusterInfoBlockComponentLifecycle)
        )
    }

    // This is the week used when nothing is chosen in the week sheet. It starts at the last
    // available Monday, and each successful loadPage sets it again from the widget response, so a
    // new cluster can move it forward again.
    private var targetWeek: LocalDate = Week.lastAvailableWeekMonday()
    // Kept outside state and read by loadPage, the store list request and store detail navigation.
    private var targetCommercialNetwork: String = commercialNetwork
    // Counts table loads. Each loadTableInfo call takes the next number and drops its result if a
    // newer call has started, so a slow earlier response cannot overwrite the table.
    private var tableRequest: Int = 0
    // rootNavigation and featureFlags come from the global Koin scope. The use cases, storage,
    // analytics and device come from this component's scope.
    private val rootNavigation: RootNavigation by inject()
    private val loadAllStoresClusterUseCase: LoadAllStoresClusterUseCase by scope.inject()
    private val loadClusterHealthStoresTableUseCase: LoadClusterHealthStoresTableUseCase by scope.inject()
    private val loadClusterHealthBlocksUseCase: LoadClusterHealthBlocksUseCase by scope.inject()
    private val loadClusterWidgetDataUseCase: LoadClusterWidgetDataUseCase by scope.inject()
    private val getUserStoreGroupsUseCase: GetUserStoreGroupsUseCase by scope.inject()
    private val userInfoFlowStorage: UserInfoFlowStorage by scope.inject()
    private val analytics: ClusterHealthComponentAnalytics by scope.inject()
    private val auraDevice: AuraDevice by scope.inject()
    private val featureFlags: FeatureFlags by inject()

    init {
        // The cluster info block runs on its own lifecycle, resumed with the screen.
        lifecycle.doOnResume {
            // doOnResume fires on every resume by default, so this analytics event and the child
            // resume repeat each time the screen returns to the foreground.
            analytics.contentReady()
            clusterInfoBlockComponentLifecycle.resume()
        }

        // loadBlocks and loadPage each end up calling loadTableInfo. Because every call takes a
        // new request number, only the table load that starts later is shown.
        loadBlocks()
        loadPage(clusterId = state.value.clusterId)

        isOrientationUnlocked()
    }

    // Works out the orientation flag from feature flags and the device in a coroutine and stores
    // it in state. It is called once, from init.
    fun isOrientationUnlocked() {
        launch {
            val value = computeOrientationUnlocked(
                featureFlags = featureFlags,
                auraDevice = auraDevice
            )
            updateState { it.copy(isOrientationUnlocked = value) }
        }
    }

    // The cluster's health for the last available week comes first: without it the page falls back
    // to the week before. A failed widget request is swallowed and leaves the week. The cluster
    // info block is then told the cluster and week, and the clusters, weeks and table load for it.
    private fun loadPage(clusterId: Int? = null) {
        // A null argument, as from RetryClicked or a refresh with no selected cluster, reuses the
        // cluster already in state.
        val targetId = clusterId ?: state.value.clusterId
        updateState {
            it.copy(
                clusterId = targetId,
                commercialNetwork = targetCommercialNetwork,
                widgetType = targetCommercialNetwork.toWidgetType(
                    tsx = HealthWidgetType.CLUSTER_HEALTH_TSX,
                    ts5 = HealthWidgetType.CLUSTER_HEALTH_TS5,
                ),
            )
        }
        launch {
            runCatching {
                val cluster = loadClusterWidgetDataUseCase(mrmId = targetId, week = lastAvailableWeekMonday)
                // State takes the mrmId from the response. The UpdateRequest below still sends
                // targetId, while the cluster and table loads read the id from state.
                updateState { it.copy(clusterId = cluster.mrmId) }
                targetWeek = if (cluster.healthLevel == null) lastAvailableWeekMonday.getPreviousMondays()[1] else lastAvailableWeekMonday
            }
            // This runs after the runCatching block whether or not it failed, so the child is
            // always updated, possibly with the previous targetWeek.
            clusterInfoBlockComponent.sendIncomingEvent(
                ClusterInfoBlockComponent.IncomingEvent.UpdateRequest(week = targetWeek, id = targetId)
            )
            // Each of these launches its own coroutine, so the three loads run at the same time
            // rather than one after another.
            loadClusters()
            loadWeeks()
            loadTableInfo()
        }
    }

    private fun loadClusters() {
        // Loading is shown while the request runs. The bottom sheet content is replaced only on
        // success, and a failure keeps the old list.
        updateState { it.copy(clustersState = ClusterHealthClustersState.Loading) }
        launch {
            val result = runCatching {
                // Only store groups of the REGION type are offered as clusters.
                getUserStoreGroupsUseCase()
                    .filter { it.type == StoreGroupType.REGION }
                    .map(UiClusterMapper::invoke)
            }

            result.onFailure { updateState { it.copy(clustersState = ClusterHealthClustersState.Error) } }
            result.onSuccess { data ->
                updateState { prev ->
                    val clustersState = ClusterHealthClustersState.Content(data.size > 1)
                    // The selected cluster is matched by id with the cluster in state. If nothing
                    // matches it becomes null, and then pullToRefresh falls back to the state id
                    // and the web view is opened without an ouSourceId.
                    val selectedCluster = data.find { it.id == state.value.clusterId }
                    prev.copy(
                        clustersState = clustersState,
                        clustersBottomSheetState = ClustersBottomSheetState(
                            isLoading = false,
                            availableClusters = data,
                            selectedCluster = selectedCluster
                        )
                    )
                }
            }
        }
    }

    // The week list is computed locally, so this always ends in Content. It builds a new sheet
    // state, so a loadPage call with no argument resets the selected week to targetWeek and clears
    // any temporary choice.
    private fun loadWeeks(selectedWeek: LocalDate? = null) {
        updateState { it.copy(weeksState = HealthWeeksState.Loading) }
        launch {
            val weeks = lastAvailableWeekMonday.getPreviousMondays()
            updateState {
                it.copy(
                    weeksState = HealthWeeksState.Content,
                    weeksBottomSheetState = WeeksBottomSheetState(
                        availableWeeks = weeks,
                        selectedWeek = selectedWeek ?: targetWeek,
                    )
                )
            }
        }
    }

    private fun loadBlocks() {
        updateState { it.copy(blockState = HealthBlockState.Loading) }

        // A fixed health block with id -1 is placed ahead of the loaded blocks. It does not come
        // from the use case.
        val healthBlock = ClusterHealthBlockUI((-1).toRawData(), "Здоровье", "", RawFloatBuilder(null).build())

        launch {
            val result = runCatching { loadClusterHealthBlocksUseCase() }

            // A failure marks only the blocks as Error and starts no table load.
            result.onFailure { updateState { it.copy(blockState = HealthBlockState.Error) } }
            result.onSuccess { data ->
                updateState { prev ->
                    val blocks = listOf(healthBlock) + data.map { it.toUI() }
                    // The selected block is carried over from the current sheet state, so a reload
                    // keeps the user's choice.
                    val selectedBlock = state.value.blocksBottomSheetState.selectedBlock
                    prev.copy(
                        blockState = HealthBlockState.Content,
                        blocksBottomSheetState = BlocksBottomSheetState(
                            availableBlocks = blocks,
                            selectedBlock = selectedBlock,
                        )
                    )
                }
                // NOTE: Здоровье можно показать только после загрузки списка блоков(блок здоровья лежит в списке блоков)
                loadTableInfo(currentBlock = state.value.blocksBottomSheetState.selectedBlock)
            }
        }
    }

    // With no arguments, the block falls back to the sheet's selected block and the week to the
    // sheet's week, then targetWeek. Every call replaces the table with Loading first.
    private fun loadTableInfo(currentBlock: ClusterHealthBlockUI? = null, currentWeek: LocalDate? = null) {
        updateState { it.copy(tableState = ClusterHealthTableState.Loading) }
        // The number is taken before launch on the calling side, so request numbers follow the
        // order of calls.
        val request = ++tableRequest
        launch {
            val result = runCatching {
                // A week chosen in the sheet also moves the cluster info block to that week.
                currentWeek?.let {
                    clusterInfoBlockComponent.sendIncomingEvent(
                        ClusterInfoBlockComponent.IncomingEvent.UpdateRequest(week = it, id = state.value.clusterId)
                    )
                }
                // The week is chosen in this order: the explicit argument, then the sheet's
                // selected week, then targetWeek.
                val selectedWeek = currentWeek ?: state.value.weeksBottomSheetState.let { it.selectedWeek ?: targetWeek }
                // The cluster's stores are split into pages of sap codes; each page is one table
                // request, and loadMore walks them.
                val pages = loadAllStoresClusterUseCase(
                    clusterId = state.value.clusterId.toString(),
                    commercialNetwork = targetCommercialNetwork,
                )
                    .mapNotNull { it.sapId }
                    .chunked(state.value.filterState.pageSize)
                // Stores without a sapId are dropped before paging. For example, 45 sap codes with
                // a page size of 20 give pages of 20, 20 and 5 codes, and that list is kept in
                // state for loadMore.
                updateState { it.copy(availableStores = pages) }
                // Only the first page of codes is sent. A cluster with no stores sends an empty
                // code list.
                loadClusterHealthStoresTableUseCase(
                    sapCodes = pages.firstOrNull().orEmpty(),
                    week = selectedWeek,
                    params = state.value.toLoadParams()
                )
            }

            // A stale request returns before touching state, for both success and failure, so its
            // error is not shown either.
            if (request != tableRequest) return@launch
            result.onFailure { updateState { it.copy(tableState = ClusterHealthTableState.Error) } }
            result.onSuccess { data ->
                // INFO: Делаем полную перерисовку таблицы - [updateTable]
                updateState {
                    it.updateTable {
                        ClusterHealthTableState.Content(
                            data = ClusterHealthTableUI(
                                total = data.total ?: 0,
                                page = data.page ?: 1,
                                pageSize = data.pageSize ?: 0,
                                items = data.items?.mapNotNull { item -> item?.toUI() } ?: emptyList(),
                                endReached = state.value.availableStores.size <= 1,
                            ),
                            currentBlock = currentBlock ?: state.value.blocksBottomSheetState.selectedBlock,
                        )
                    }
                }
            }

        }
    }

    // page defaults to 1, and no caller here passes a page. Every request therefore carries page
    // 1, and paging is done by sending a different set of sap codes.
    private fun ClusterHealthState.toLoadParams(page: Int = 1): ClusterHealthLoadParams =
        filterState.run {
            ClusterHealthLoadParams(
                page = page,
                pageSize = pageSize,
                sort = sort.toDomain()
            )
        }

    private fun loadMore() {
        // Returns at once unless the table is showing content.
        val tableData = (state.value.tableState as? ClusterHealthTableState.Content)?.data ?: return
        // The end-of-list event fires on every LoadMore that arrives after the end, not just the
        // first.
        if (tableData.endReached) analytics.trackEndList()
        if (tableData.isPaging || tableData.endReached) return

        val totalItems = state.value.availableStores.size
        val currentPage = tableData.page
        // tableData.page counts loaded sap code pages. For example, with 3 pages and page 3
        // loaded, the table is marked as ended without a request.
        if (currentPage >= totalItems) {
            updateState { it.updateTableContent { table -> table.copy(endReached = true) } }
            return
        }
        // isPaging is set before the request, so another LoadMore sent meanwhile stops at the
        // check above.
        updateState { it.updateTableContent { table -> table.copy(isPaging = true) } }

        val page = currentPage.plus(1)
        // For example, with page 1 shown this requests the second chunk of sap codes.
        loadNextPage(page = page)
    }

    private fun loadNextPage(page: Int = 1) {
        // Rows already shown are captured before the request so the new page can be appended to
        // them.
        val currentData = (state.value.tableState as? ClusterHealthTableState.Content)?.data?.items ?: emptyList()
        launch {
            val result = runCatching {
                loadClusterHealthStoresTableUseCase(
                    sapCodes = state.value.availableStores[page - 1],
                    week = state.value.weeksBottomSheetState
                        .let { it.selectedWeek ?: targetWeek },
                    params = state.value.toLoadParams()
                )
            }
            // This path has no request-number check. A failure replaces the whole table, including
            // rows already loaded, with Error.
            result.onFailure {
                updateState { it.copy(tableState = ClusterHealthTableState.Error) }
            }
            result.onSuccess { data ->
                val newData = data.items?.mapNotNull { item -> item?.toUI() } ?: emptyList()
                // TODO: Здесь перепроверить [copy] таблицы, чтобы данные не перезаписывались, а добавлялись -> LazyColumn
                updateState {
                    it.updateTable {
                        ClusterHealthTableState.Content(
                            data = ClusterHealthTableUI(
                                total = data.total ?: 0,
                                page = page,
                                pageSize = data.pageSize ?: 0,
                                endReached = page == state.value.availableStores.size,
                                items = (if (page == 1) emptyList() else currentData).plus(newData),
                                isPaging = false,
                            ),
                            currentBlock = state.value.blocksBottomSheetState.selectedBlock,
                        )
                    }
                }
            }
        }
    }

    // Show and Hide intents only toggle a sheet's visibility, and Hide also clears the temporary
    // choice. Select intents store a temporary choice, and Confirm intents commit it and reload
    // only when it differs from the current one.
    override fun handleIntent(intent: ClusterHealthIntent) {
        when (intent) {
            ClusterHealthIntent.BackClicked -> onBackClicked()
            ClusterHealthIntent.RetryClicked -> loadPage()
            ClusterHealthIntent.PullToRefresh -> pullToRefresh()
            ClusterHealthIntent.LoadMore -> loadMore()
            ClusterHealthIntent.OpenWebView -> onWebViewButtonClicked()
            ClusterHealthIntent.HideBlocksSelection -> updateState {
                it.copy(blocksBottomSheetState = state.value.blocksBottomSheetState.copy(isVisible = false, tempSelectedBlock = null))
            }
            ClusterHealthIntent.HideWeeksSelection -> updateState {
                it.copy(weeksBottomSheetState = state.value.weeksBottomSheetState.copy(isVisible = false, tempSelectedWeek = null))
            }
            ClusterHealthIntent.HideClustersSelection -> updateState {
                it.copy(clustersBottomSheetState = state.value.clustersBottomSheetState.copy(isVisible = false, tempSelectedCluster = null))
            }
            ClusterHealthIntent.ShowBlockSelection -> updateState {
                it.copy(blocksBottomSheetState = state.value.blocksBottomSheetState.copy(isVisible = true))
            }
            ClusterHealthIntent.ShowWeekSelection -> updateState {
                it.copy(weeksBottomSheetState = state.value.weeksBottomSheetState.copy(isVisible = true))
            }
            ClusterHealthIntent.ShowClusterSelection -> updateState {
                it.copy(clustersBottomSheetState = state.value.clustersBottomSheetState.copy(isVisible = true))
            }
            ClusterHealthIntent.ConfirmBlocksSelection -> {
                val selectedBlock = state.value.blocksBottomSheetState.tempSelectedBlock
                // Confirming with nothing picked keeps the current block and just closes the
                // sheet.
                val isUpdateRequired = selectedBlock != null && selectedBlock != state.value.blocksBottomSheetState.selectedBlock

                // The analytics event carries the block id value and is sent only for a real
                // change.
                if (isUpdateRequired) selectedBlock?.id?.value?.let { analytics.applyBlock(it) }
                updateState {
                    it.copy(
                        blocksBottomSheetState = state.value.blocksBottomSheetState.copy(isVisible = false, selectedBlock = selectedBlock ?: state.value.blocksBottomSheetState.selectedBlock)
                    )
                }
                if (isUpdateRequired) {
                    loadTableInfo(currentBlock = selectedBlock)
                }
            }
            ClusterHealthIntent.ConfirmWeeksSelection -> {
                val selectedWeek = state.value.weeksBottomSheetState.tempSelectedWeek
                val isUpdateRequired = selectedWeek != null && selectedWeek != state.value.weeksBottomSheetState.selectedWeek

                updateState {
                    it.copy(
                        weeksBottomSheetState = state.value.weeksBottomSheetState.copy(isVisible = false, selectedWeek = selectedWeek ?: state.value.weeksBottomSheetState.selectedWeek)
                    )
                }
                // The chosen week is passed to loadTableInfo, which also forwards it to the
                // cluster info block. targetWeek itself does not change.
                if (isUpdateRequired) loadTableInfo(currentWeek = selectedWeek)
            }
            ClusterHealthIntent.ConfirmClustersSelection -> {
                val selectedCluster = state.value.clustersBottomSheetState.tempSelectedCluster
                val isUpdateRequired = selectedCluster != null && selectedCluster != state.value.clustersBottomSheetState.selectedCluster

                updateState {
                    it.copy(
                        clustersBottomSheetState = state.value.clustersBottomSheetState.copy(isVisible = false, selectedCluster = selectedCluster ?: state.value.clustersBottomSheetState.selectedCluster),
                    )
                }
                if (isUpdateRequired) {
                    // A new cluster reloads the whole page. loadPage calls loadWeeks, which resets
                    // the week selection to targetWeek.
                    loadPage(selectedCluster?.id)
                }
            }
            is ClusterHealthIntent.SelectBlock -> {
                updateState {
                    it.copy(
                        blocksBottomSheetState = state.value.blocksBottomSheetState.copy(tempSelectedBlock = intent.block)
                    )
                }
            }
            is ClusterHealthIntent.SelectWeek -> {
                updateState {
                    it.copy(
                        weeksBottomSheetState = state.value.weeksBottomSheetState.copy(tempSelectedWeek = intent.week)
                    )
                }
            }
            is ClusterHealthIntent.SelectCluster -> {
                updateState {
                    it.copy(
                        clustersBottomSheetState = state.value.clustersBottomSheetState.copy(tempSelectedCluster = intent.cluster)
                    )
                }
            }
            is ClusterHealthIntent.ToStore -> handleGoToStorePage(intent.sapCode)
            is ClusterHealthIntent.ToggleSort -> {
                // sortBy reads the current sort from state, so it must run before the filters are
                // updated.
                val sortedBy = sortBy(intent.sort)
                updateState { it.updateFilters { filters -> filters.copy(sort = sortedBy) } }.also { analytics.clickSort(sortedBy.field, sortedBy.direction, sortedBy.id) }
                // A sort change reloads the table with the first page of sap codes.
                loadTableInfo()
            }
        }
    }

    private fun pullToRefresh() {
        launch {
            // refresh is given a setter for the pullRefreshing flag and the page reload to run.
            refresh(
                setRefreshing = { refreshing -> updateState { it.copy(pullRefreshing = refreshing) } },
                loadingData = {
                    // INFO: При обновление кластеров нужно передавать получить название текущего выбранного кластера(name) -> иначе сбрасывается
                    val selectedCluster = state.value.clustersBottomSheetState.selectedCluster
                    loadPage(clusterId = selectedCluster?.id)
                }
            )
        }
    }

    /**
     * Инкрементирование/декрементирование направления сортировки
     * [isNewField]             true   -> начальное направление [UISortOrder.ASCENDING]
     * */
    private fun sortBy(sort: ClusterHealthSortUI): ClusterHealthSortUI {
        // Choosing a new column always starts ascending. Tapping the same column again moves its
        // direction to the next order given by changeOnNextOrder.
        val isNewField = state.value.run { filterState.sort.field != sort.field }
        val sortDirection = if (isNewField) UISortOrder.ASCENDING else state.value.filterState.sort.direction.changeOnNextOrder()

        return ClusterHealthSortUI(
            field = sort.field,
            direction = sortDirection,
            id = sort.id
        )
    }

    private fun handleGoToStorePage(sapCode: String) {
        // NOTE: переход на детальную страницу(пару) с датой недели и кодом раздела
        // Если дата не передается, то текущая  дата будет [Week.lastAvailableWeekMonday]
        val selectedWeek = state.value.weeksBottomSheetState.selectedWeek

        // The week is passed in LocalDate's ISO text form, taking the sheet's selected week and
        // falling back to targetWeek.
        rootNavigation.navigateToStoreHealth(HealthMetricsRoute.StoreHealthDetail(sapCode, week = selectedWeek?.toString() ?: targetWeek.toString(), commercialNetwork = targetCommercialNetwork))
    }

    private fun onWebViewButtonClicked() {
        analytics.clickWebViewButton()
        // The web view is opened with no sapId, the selected or fallback week, and the selected
        // cluster's ouSourceId, which is null when no cluster is selected.
        launch {
            val selectedWeek = state.value.weeksBottomSheetState.selectedWeek
            val selectedCluster = state.value.clustersBottomSheetState.selectedCluster

            rootNavigation.navigateToStoreHealth(
                HealthMetricsRoute.HealthWebViewDetail(
                    sapId = null,
                    weekDt = selectedWeek?.toString() ?: targetWeek.toString(),
                    ouSourceId = selectedCluster?.ouSourceId
                )
            )
        }
    }

    // The analytics event is sent before the onBack callback runs.
    override fun onBackClicked() {
        analytics.back()
        onBack()
    }
}
