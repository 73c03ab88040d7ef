/*
 * Drives a detail screen for expiring products made of a header widget and a paged, sortable,
 * filterable table, each loaded through injected use cases and written into one immutable state
 * through updateState. Init, pull-to-refresh and retry reload both parts, while choosing a group
 * or filter in the bottom sheet, or toggling a sort, reloads only the table from the first page.
 * Load-more appends the next page from the URL the last response carried. It drops that result if
 * a reload has replaced the table state meanwhile. Analytics events are sent for content ready,
 * sorting, paging, end of list and back.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.expiresProducts.detail.component

import co.touchlab.kermit.Logger
import com.arkivanov.decompose.ComponentContext
import kotlinx.coroutines.launch
import org.koin.core.component.inject
import org.koin.core.parameter.parametersOf
import ru.x5.dalnetra.analytics.common.computeOrientationUnlocked
import ru.x5.dalnetra.aura.common.base.presentation.DefaultBaseComponent
import ru.x5.dalnetra.aura.common.device.AuraDevice
import ru.x5.dalnetra.aura.common.featureflags.FeatureFlags
import ru.x5.dalnetra.reporting.domain.tsx.expiresProducts.detail.model.ExpiresProductsLoadParams
import ru.x5.dalnetra.reporting.domain.tsx.expiresProducts.detail.usecase.LoadExpiresProductsNextPageUseCase
import ru.x5.dalnetra.reporting.domain.tsx.expiresProducts.detail.usecase.LoadExpiresProductsPageUseCase
import ru.x5.dalnetra.reporting.domain.tsx.expiresProducts.widget.usecase.LoadExpiresProductsUseCase
import ru.x5.dalnetra.reporting.presentation.components.analytics.model.ReportingScreen
import ru.x5.dalnetra.reporting.presentation.components.bottomSheet.BottomSheetHostComponent
import ru.x5.dalnetra.reporting.presentation.components.bottomSheet.DefaultBottomSheetHostComponent
import ru.x5.dalnetra.reporting.presentation.components.bottomSheet.SheetConfig
import ru.x5.dalnetra.reporting.presentation.components.common.WidgetType
import ru.x5.dalnetra.reporting.presentation.components.common.isEmptyDataError
import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.model.UISortOrder
import ru.x5.dalnetra.reporting.presentation.components.tsx.expiresProducts.analytics.ExpiresProductsDetailComponentAnalytics
import ru.x5.dalnetra.reporting.presentation.components.tsx.expiresProducts.detail.mapper.toDomain
import ru.x5.dalnetra.reporting.presentation.components.tsx.expiresProducts.detail.mapper.toUI
import ru.x5.dalnetra.reporting.presentation.components.tsx.expiresProducts.detail.model.ExpiresProductsOrderFieldUI
import ru.x5.dalnetra.reporting.presentation.components.tsx.expiresProducts.detail.model.ExpiresProductsSortUI
import ru.x5.dalnetra.reporting.presentation.components.tsx.expiresProducts.detail.model.FilterGroup
import ru.x5.dalnetra.reporting.presentation.components.tsx.expiresProducts.detail.model.UI1Group
import ru.x5.dalnetra.reporting.presentation.components.tsx.expiresProducts.widget.mapper.toUI

/**
 * onBack runs after the back analytics event; its default does nothing.
 */
class DefaultExpiresProductsDetailComponent(
    componentContext: ComponentContext,
    private val screen: ReportingScreen,
    val onBack: () -> Unit = {},
) : DefaultBaseComponent<ExpiresProductsDetailIntent, ExpiresProductsDetailState, ExpiresProductsDetailEffect>(
    componentContext = componentContext,
    initialState = ExpiresProductsDetailState()
),
    ExpiresProductsDetailComponent {

    private val loadWidgetUseCase: LoadExpiresProductsUseCase by scope.inject()
    private val loadFirstPage: LoadExpiresProductsPageUseCase by scope.inject()
    private val loadNextPage: LoadExpiresProductsNextPageUseCase by scope.inject()

    // The analytics instance is resolved with the constructor's screen passed as its parameter.
    private val analytics: ExpiresProductsDetailComponentAnalytics by scope.inject { parametersOf(screen) }

    private val auraDevice: AuraDevice by scope.inject()
    // Resolved with the plain inject rather than from the component scope like the other
    // dependencies.
    private val featureFlags: FeatureFlags by inject()

    // The check runs in a coroutine, so the state keeps its default orientation flag until
    // computeOrientationUnlocked returns.
    init {
        isOrientationUnlocked()
    }

    // Uses the fixed ExpiresProductsDetailTSX screen rather than the constructor's screen; each
    // applied selection is routed to selectItem by its title.
    override val sheetHost: BottomSheetHostComponent = DefaultBottomSheetHostComponent(
        componentContext = this,
        screen = ReportingScreen.ExpiresProductsDetailTSX,
        onSelectionApplied = { selectItem(it.title) }
    )

    fun isOrientationUnlocked() {
        launch {
            val isOrientationUnlocked = computeOrientationUnlocked(featureFlags, auraDevice)
            updateState { it.copy(isOrientationUnlocked = isOrientationUnlocked) }
        }
    }

    override fun handleIntent(intent: ExpiresProductsDetailIntent) {
        when (intent) {
            // The three intents share one path: the table and header loads start as separate
            // coroutines, and contentReady is tracked before either finishes.
            ExpiresProductsDetailIntent.Init,
            ExpiresProductsDetailIntent.PullToRefresh,
            ExpiresProductsDetailIntent.RetryClicked -> {
                analytics.contentReady()
                loadTable()
                loadHeader()
            }

            ExpiresProductsDetailIntent.ShowUI1Selection -> {
                // The map is keyed by code in entries order, so the index from entries.indexOf
                // matches the sheet's row only while codes are distinct.
                val groups = UI1Group.entries
                    .associate { it.code to it.name }
                val selectedIndex = UI1Group.entries.indexOf(state.value.selectedUI1)
                showSelection(groups, selectedIndex)
            }

            ExpiresProductsDetailIntent.ShowFilterSelection -> {
                val groups = FilterGroup.entries
                    .associate { it.code to it.name }
                val selectedIndex = FilterGroup.entries.indexOf(state.value.selectedFilter)
                showSelection(groups, selectedIndex)
            }

            is ExpiresProductsDetailIntent.ToggleSort -> toggleSort(intent.field)
            ExpiresProductsDetailIntent.LoadMore -> loadMore()
            ExpiresProductsDetailIntent.BackClicked -> onBackClick()
        }
    }

    // The header goes to Loading first, then to Error on any thrown failure or to Content on
    // success.
    private fun loadHeader() {
        updateState { it.copy(headerState = ExpiresProductsHeaderState.Loading) }
        launch {
            runCatching {
                loadWidgetUseCase()
            }.onFailure {
                updateState { it.copy(headerState = ExpiresProductsHeaderState.Error) }
            }.onSuccess { result ->
                updateState { it.copy(headerState = ExpiresProductsHeaderState.Content(result.toUI())) }
            }
        }
    }

    private fun loadTable() {
        updateState { it.updateTable { ExpiresProductsTableState.Loading } }

        // ALL sends no ui1 value; any other group sends its enum name. These values are read
        // before the coroutine starts, while the sort is read inside it through toLoadParams.
        val ui1Value = if (state.value.selectedUI1 == UI1Group.ALL) null else state.value.selectedUI1.name
        // ALL_EXPIRES sends no filter; every other FilterGroup sends 1.
        val filterValue = if (state.value.selectedFilter == FilterGroup.ALL_EXPIRES) null else 1

        launch {
            runCatching {
                loadFirstPage(
                    params = state.value.toLoadParams(),
                    ui1 = ui1Value,
                    filter = filterValue,
                )
            }.onFailure { error ->
                updateState {
                    it.updateTable {
                        // Failures recognised as empty data show the Empty state instead of Error.
                        if (error.isEmptyDataError()) ExpiresProductsTableState.Empty
                        else ExpiresProductsTableState.Error
                    }
                }
            }.onSuccess { result ->
                updateState {
                    // A fresh first page is marked as the end when the response has no next link.
                    val newState = ExpiresProductsTableState.Content(
                        ui = result.toUI(),
                        endReached = result.next == null,
                    )
                    it.updateTable { newState }
                }
            }
        }
    }

    private fun loadMore() {
        // Paging only applies to a table that already shows content.
        val tableState = state.value.tableState as? ExpiresProductsTableState.Content ?: return
        val uiContent = tableState.ui

        // The end-of-list event is tracked on every load-more request made once the end is
        // reached.
        if (tableState.endReached) {
            analytics.trackEndList()
        }

        // Stops a second page request while one is in flight and stops requests past the last
        // page.
        if (tableState.isPaging || tableState.endReached) return

        // This exact instance is kept so the handlers can tell by identity whether a reload
        // replaced the table.
        val pagingState = tableState.copy(isPaging = true)
        updateState { it.copy(tableState = pagingState) }

        launch {
            runCatching {
                // With no next URL the coroutine returns here, so neither onFailure nor onSuccess
                // runs.
                val nextUrl = uiContent.next ?: return@launch
                loadNextPage(nextUrl)
            }
                .onFailure {
                    // A reload (sort, selection, refresh) replaced the table meanwhile; this page
                    // belongs to the old list and must not touch the new one.
                    if (state.value.tableState !== pagingState) return@onFailure
                    // Restores the table as it was before paging, keeping its rows, so a later
                    // scroll can request the page again.
                    updateState { it.copy(tableState = tableState.copy(isPaging = false)) }
                }
                .onSuccess { result ->
                    if (state.value.tableState !== pagingState) return@onSuccess
                    analytics.pagingScroll()
                    updateState {
                        val newUiContent = result.toUI()
                        // Old rows come first, then the new page, e.g. 30 + 30 gives 60; every
                        // other field, including next, comes from the new page.
                        val newUi = newUiContent.copy(results = uiContent.results + newUiContent.results)
                        // Built from the captured table; the identity check above makes sure it
                        // still matches the current one.
                        val newState = tableState.copy(
                            ui = newUi,
                            endReached = result.next == null,
                            isPaging = false,
                        )
                        it.copy(tableState = newState)
                    }
                }
        }
    }

    private fun showSelection(
        groupsMap: Map<String, String>,
        selectedIndex: Int,
    ) {
        // The sheet receives the code-to-name map, the index to preselect and the widget type.
        sheetHost.show(
            SheetConfig.GroupsSelectionList(
                "Показать",
                groupsMap,
                selectedIndex,
                WidgetType.EXPIRES_PRODUCTS_TSX
            )
        )
    }

    // One callback serves both sheets: the title is looked up in both enums, and the one that
    // doesn't recognise it keeps its current value. Only the table reloads.
    private fun selectItem(groupName: String) {
        val ui1 = UI1Group.fromCode(groupName) ?: state.value.selectedUI1
        val filter = FilterGroup.fromCode(groupName) ?: state.value.selectedFilter
        updateState {
            it.copy(selectedUI1 = ui1, selectedFilter = filter)
        }
        loadTable()
    }


    // Only the default page 1 is used here; the sort comes from state.value, not from the
    // receiver.
    private fun ExpiresProductsDetailState.toLoadParams(page: Int = 1) =
        ExpiresProductsLoadParams(
            page = page,
            pageSize = 30,
            sort = state.value.sort?.toDomain(),
        )

    private fun toggleSort(field: ExpiresProductsOrderFieldUI) {
        val currentState = state.value.sort
        val newState = currentState.nextSort(field)

        // A cleared sort is reported to analytics as DEFAULT.
        val direction = newState?.direction ?: UISortOrder.DEFAULT
        analytics.clickSort(field, direction)

        updateState {
            it.copy(sort = newState)
        }

        // The table reloads from the first page so rows follow the new order.
        loadTable()
    }

    private fun ExpiresProductsSortUI?.nextSort(
        field: ExpiresProductsOrderFieldUI,
    ): ExpiresProductsSortUI? = when {
        // Sorting cycles per field: a new field starts ascending, ascending turns descending, and
        // descending clears the sort; e.g. clicking one field three times gives ascending,
        // descending, then null.
        this?.field != field -> ExpiresProductsSortUI(field, UISortOrder.ASCENDING)
        this.direction == UISortOrder.ASCENDING -> this.copy(direction = UISortOrder.DESCENDING)
        else -> null
    }

    override fun onException(exception: Exception) {
        // Exceptions are only logged, under this component's tag.
        Logger.e("onException", exception, "DefaultExpiresProductsDetailComponent")
    }

    override fun onBackClick() {
        analytics.back()
        onBack()
    }
}
