/*
 * Drives a detail screen: it loads one detail record through a use case, maps it into header and
 * table UI models, and reorders the table rows when a column's sort is clicked. handleIntent
 * routes each intent to loading, retry, pull-to-refresh, back navigation or handleSort. handleSort
 * asks the column's sort function for a new table and writes it into state. Two caches are shared
 * by the sorters: the table as first mapped after a load, used to restore default order, and the
 * table as currently shown. Each successful load resets both caches and all column orders.
 */
package ru.x5.dalnetra.reporting.presentation.components.ts5.nps.detail.component

import co.touchlab.kermit.Logger
import com.arkivanov.decompose.ComponentContext
import kotlinx.coroutines.launch
import ru.x5.dalnetra.analytics.common.refresh
import ru.x5.dalnetra.aura.common.base.presentation.DefaultBaseComponent
import ru.x5.dalnetra.reporting.domain.ts5.npcTS5.detail.usecase.LoadNpcDetailUseCase
import ru.x5.dalnetra.reporting.presentation.components.common.isEmptyDataError
import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.model.UISortOrder
import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.model.changeOnNextOrder
import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.model.toDomain
import ru.x5.dalnetra.reporting.presentation.components.ts5.nps.analytics.NpcDetailComponentAnalytics
import ru.x5.dalnetra.reporting.presentation.components.ts5.nps.detail.mapper.NpcDetailDomainToTableUI
import ru.x5.dalnetra.reporting.presentation.components.ts5.nps.detail.mapper.NpcWidgetToHeaderUI
import ru.x5.dalnetra.reporting.presentation.components.ts5.nps.detail.model.NpcDetailTableUI
import ru.x5.dalnetra.reporting.presentation.components.ts5.nps.detail.model.sorting.NpcColumnsName
import ru.x5.dalnetra.reporting.presentation.components.ts5.nps.detail.model.sorting.UiNpcColumnsSortOrder

class DefaultNpcDetailComponent(
    componentContext: ComponentContext,
    val onBack: () -> Unit = {}
) : DefaultBaseComponent<NpcDetailIntent, NpcDetailState, NpcDetailEffect>(
    componentContext = componentContext,
    initialState = NpcDetailState()
), NpcDetailComponent {

    // Holds the rows in the order last shown, so an ascending or descending sort starts from the
    // current arrangement; initialDetailsCache keeps the rows as loaded for the DEFAULT order.
    private var currentDetailsCache: NpcDetailTableUI? = null
    private var initialDetailsCache: NpcDetailTableUI? = null

    // Both dependencies are resolved from scope on first access; the init block reaches them at
    // once through loadDetailPage.
    val loadDetailUseCase: LoadNpcDetailUseCase by lazy { scope.get() }

    val analytics: NpcDetailComponentAnalytics by lazy {
        scope.get()
    }

    // Loading starts on construction, so the first display needs no intent.
    init {
        loadDetailPage()
    }

    private fun loadDetailPage() {
        // Header and table both show Loading before the coroutine starts, which also covers retry
        // and refresh after an error.
        updateState {
            it.copy(
                headerState = NpcDetailHeaderState.Loading,
                tableState = NpcDetailTableState.Loading
            )
        }
        launch {
            loadDetailUseCase()
                .onFailure {
                    updateState {state ->
                        Logger.e("DefaultNpcDetailComponent $it")
                        state.copy(
                            headerState = NpcDetailHeaderState.Error,
                            tableState = if (it.isEmptyDataError()) {
                                NpcDetailTableState.Empty
                            } else {
                                NpcDetailTableState.Error
                            }
                        )
                    }
                }
                .onSuccess { detail ->
                    NpcDetailDomainToTableUI(detail).also { details ->
                        initialDetailsCache = details
                        // Both caches point to the same freshly mapped table, so any earlier sort
                        // is dropped and the new state starts with a default
                        // UiNpcColumnsSortOrder.
                        currentDetailsCache = details
                        updateState { state ->
                            state.copy(
                                headerState = NpcDetailHeaderState.Content(NpcWidgetToHeaderUI(detail)),
                                tableState = NpcDetailTableState.Content(
                                    details,
                                    UiNpcColumnsSortOrder()
                                )
                            )
                        }
                    }
                }
        }
        // contentReady is sent as soon as the load coroutine is launched, not when it finishes.
        analytics.contentReady()
    }

    // Expects the table state to be Content, since the cast has no other branch. The next order
    // comes from the clicked column's stored order. If the sort function returns a table, it
    // becomes the current cache and only the clicked column keeps the new order, while the other
    // two go back to DEFAULT.
    private fun handleSort(
        columnName: NpcColumnsName,
        comparator: (UISortOrder) -> NpcDetailTableUI?
    ) {
        with(state.value.tableState as NpcDetailTableState.Content) {
            val order = getNextOrder(
                columnsSortOrder = columnsSortOrder,
                columnName = columnName
            )
            with(comparator(order)) {
                if (this != null) {
                    currentDetailsCache = this
                    updateState { state ->
                        val sortOrder = UiNpcColumnsSortOrder(
                            storeOrder = if (columnName == NpcColumnsName.STORE) order else UISortOrder.DEFAULT,
                            clusterOrder = if (columnName == NpcColumnsName.CLUSTER) order else UISortOrder.DEFAULT,
                            periodOrder = if (columnName == NpcColumnsName.PERIOD) order else UISortOrder.DEFAULT
                        )
                        state.copy(
                            tableState = NpcDetailTableState.Content(
                                this,
                                sortOrder
                            )
                        )
                    }
                }
            }
            // Analytics receives the column's enum name and the new order in domain form.
            analytics.clickSort(columnName.name, order.toDomain())
        }
    }

    // Sorts the current rows by rawStoreMetric. For example, metrics 3, 1, 2 give 1, 2, 3
    // ascending and 3, 2, 1 descending. DEFAULT restores the loaded rows, falling back to the
    // current ones when no loaded rows exist.
    private fun sortStores(sortOrder: UISortOrder): NpcDetailTableUI {
        val tableInfo = currentDetailsCache?.items
        return when (sortOrder) {
            UISortOrder.DESCENDING -> tableInfo?.sortedByDescending { it.rawStoreMetric }
            UISortOrder.ASCENDING -> tableInfo?.sortedBy { it.rawStoreMetric }
            UISortOrder.DEFAULT -> initialDetailsCache?.items ?: tableInfo
        }.let {
            NpcDetailTableUI(it)
        }
    }

    // Same scheme as sortStores, keyed on rawClusterMetric.
    private fun sortClusters(sortOrder: UISortOrder): NpcDetailTableUI {
        val tableInfo = currentDetailsCache?.items
        return when (sortOrder) {
            UISortOrder.DESCENDING -> tableInfo?.sortedByDescending { it.rawClusterMetric }
            UISortOrder.ASCENDING -> tableInfo?.sortedBy { it.rawClusterMetric }
            UISortOrder.DEFAULT -> initialDetailsCache?.items ?: tableInfo
        }.let {
            NpcDetailTableUI(it)
        }
    }

    // Only ASCENDING reorders, by reversing the current rows: loaded A, B, C become C, B, A.
    // DESCENDING and DEFAULT both return the rows as loaded.
    private fun sortPeriods(sortOrder: UISortOrder): NpcDetailTableUI {
        val tableInfo = currentDetailsCache?.items
        return when (sortOrder) {
            UISortOrder.ASCENDING -> tableInfo?.reversed()
            else -> initialDetailsCache?.items ?: tableInfo
        }.let {
            NpcDetailTableUI(it)
        }
    }

    override fun handleIntent(intent: NpcDetailIntent) {
        when (intent) {
            // The intent path only posts a navigation effect. onBackClicked separately logs
            // analytics and calls the onBack callback.
            NpcDetailIntent.BackClicked -> postEffect(NpcDetailEffect.NavigateBack)
            NpcDetailIntent.RetryClicked -> loadDetailPage()
            NpcDetailIntent.SortStoreClicked -> handleSort(NpcColumnsName.STORE, ::sortStores)
            NpcDetailIntent.SortClusterClicked -> handleSort(
                NpcColumnsName.CLUSTER,
                ::sortClusters
            )

            NpcDetailIntent.SortPeriodClicked -> handleSort(
                NpcColumnsName.PERIOD,
                ::sortPeriods
            )

            NpcDetailIntent.PullToRefresh -> {
                // The refresh analytics event fires before the reload starts.
                analytics.refresh()
                pullToRefresh()
            }
        }
    }

    // Sends the back analytics event, then invokes the constructor's onBack, which does nothing by
    // default.
    override fun onBackClicked() {
        analytics.back()
        onBack()
    }

    // Only the clicked column's stored order is consulted and advanced with changeOnNextOrder.
    private fun getNextOrder(
        columnsSortOrder: UiNpcColumnsSortOrder,
        columnName: NpcColumnsName
    ): UISortOrder {
        return when (columnName) {
            NpcColumnsName.STORE -> columnsSortOrder.storeOrder.changeOnNextOrder()
            NpcColumnsName.CLUSTER -> columnsSortOrder.clusterOrder.changeOnNextOrder()
            NpcColumnsName.PERIOD -> columnsSortOrder.periodOrder.changeOnNextOrder()
        }
    }

    // The refresh helper gets a callback that writes pullRefreshing into state and a loader that
    // reruns loadDetailPage.
    private fun pullToRefresh() {
        launch {
            refresh(
                setRefreshing = { flag ->
                    updateState {
                        it.copy(pullRefreshing = flag)
                    }
                },
                loadingData = {
                    loadDetailPage()
                }
            )
        }
    }

    // Exceptions reported to the component are only logged under the component's tag; state is
    // left unchanged.
    override fun onException(exception: Exception) {
        Logger.e("onException", exception, tag = "DefaultNpcDetailComponent")
    }
}
