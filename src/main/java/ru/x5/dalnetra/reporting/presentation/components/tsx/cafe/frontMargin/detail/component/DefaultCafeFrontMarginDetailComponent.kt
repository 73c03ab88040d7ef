/*
 * Runs the cafe front-margin detail screen. UI intents go through handleIntent to header loads,
 * paged table loads, sort changes, month selection in a bottom sheet and back navigation. Each of
 * these writes into one shared state through updateState. The header and the table load on their
 * own. The table keeps at most one request job, so a newer request cancels an older one. The page,
 * period and sort in the filter state become load parameters only when a request starts.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.cafe.frontMargin.detail.component

import co.touchlab.kermit.Logger
import com.arkivanov.decompose.ComponentContext
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.koin.core.component.inject
import org.koin.core.parameter.parametersOf
import ru.x5.dalnetra.analytics.common.computeOrientationUnlocked
import ru.x5.dalnetra.analytics.common.refresh
import ru.x5.dalnetra.aura.common.base.presentation.DefaultBaseComponent
import ru.x5.dalnetra.aura.common.device.AuraDevice
import ru.x5.dalnetra.aura.common.featureflags.FeatureFlags
import ru.x5.dalnetra.reporting.domain.tsx.cafe.frontMargin.detail.model.CafeFrontMarginLoadParams
import ru.x5.dalnetra.reporting.domain.tsx.cafe.frontMargin.detail.usecase.LoadCafeFrontMarginPageUseCase
import ru.x5.dalnetra.reporting.domain.tsx.cafe.frontMargin.widget.usecase.LoadCafeFrontMarginUseCase
import ru.x5.dalnetra.reporting.presentation.components.tsx.cafe.frontMargin.widget.model.toUI
import ru.x5.dalnetra.reporting.presentation.components.analytics.model.ReportingScreen
import ru.x5.dalnetra.reporting.presentation.components.bottomSheet.BottomSheetHostComponent
import ru.x5.dalnetra.reporting.presentation.components.bottomSheet.DefaultBottomSheetHostComponent
import ru.x5.dalnetra.reporting.presentation.components.bottomSheet.SheetConfig
import ru.x5.dalnetra.reporting.presentation.components.bottomSheet.monthWeekSelection.model.CalendarItemUi
import ru.x5.dalnetra.reporting.presentation.components.bottomSheet.monthWeekSelection.model.CalendarMode
import ru.x5.dalnetra.reporting.presentation.components.common.WidgetType
import ru.x5.dalnetra.reporting.presentation.components.common.isEmptyDataError
import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.model.UISortOrder
import ru.x5.dalnetra.reporting.presentation.components.tsx.cafe.frontMargin.analytics.CafeFrontMarginDetailComponentAnalytics
import ru.x5.dalnetra.reporting.presentation.components.tsx.cafe.frontMargin.detail.mapper.toDomain
import ru.x5.dalnetra.reporting.presentation.components.tsx.cafe.frontMargin.detail.mapper.toUI
import ru.x5.dalnetra.reporting.presentation.components.tsx.cafe.frontMargin.detail.model.CafeFrontMarginOrderFieldUI
import ru.x5.dalnetra.reporting.presentation.components.tsx.cafe.frontMargin.detail.model.CafeFrontMarginSortUI
import ru.x5.dalnetra.reporting.presentation.components.tsx.cafe.frontMargin.detail.model.CafeFrontMarginTableUI

class DefaultCafeFrontMarginDetailComponent(
    componentContext: ComponentContext,
    private val screen: ReportingScreen,
    val onBack: () -> Unit = {},
) : DefaultBaseComponent<CafeFrontMarginDetailIntent, CafeFrontMarginDetailState, CafeFrontMarginDetailEffect>(
    componentContext = componentContext,
    initialState = CafeFrontMarginDetailState(),
),
    CafeFrontMarginDetailComponent {
    // Both use cases and the analytics and device dependencies are resolved lazily from the
    // component scope on first use.
    val loadHeaderUseCase: LoadCafeFrontMarginUseCase by scope.inject()
    val loadTableUseCase: LoadCafeFrontMarginPageUseCase by scope.inject()
    // The analytics instance is created with the screen passed to this component, so its events
    // carry that screen.
    private val analytics by scope.inject<CafeFrontMarginDetailComponentAnalytics> { parametersOf(screen) }
    private val auraDevice: AuraDevice by scope.inject()
    // Resolved with plain inject() rather than scope.inject(), unlike the other dependencies.
    private val featureFlags: FeatureFlags by inject()
    // Holds the table request in flight so loadTable can cancel it before starting the next one.
    private var tableJob: Job? = null

    init {
        isOrientationUnlocked()
    }

    override val sheetHost: BottomSheetHostComponent =
        DefaultBottomSheetHostComponent(
            componentContext = this,
            screen = screen,
            onPeriodSelected = ::updatePeriodFilter,
        )

    // Returns nothing despite its name; it launches a coroutine that computes the flag and stores
    // it in state.
    fun isOrientationUnlocked() {
        launch {
            val isOrientationUnlocked = computeOrientationUnlocked(featureFlags, auraDevice)
            updateState { it.copy(isOrientationUnlocked = isOrientationUnlocked) }
        }
    }

    // Init, Refresh and RetryClicked share one path and differ only in the analytics event sent.
    override fun handleIntent(intent: CafeFrontMarginDetailIntent) {
        when (intent) {
            is CafeFrontMarginDetailIntent.Init,
            CafeFrontMarginDetailIntent.Refresh,
            CafeFrontMarginDetailIntent.RetryClicked,
                -> refresh(intent)
            CafeFrontMarginDetailIntent.PullToRefresh -> pullToRefresh()
            is CafeFrontMarginDetailIntent.ToggleSort -> toggleSort(intent)
            // May do nothing: loadTable ignores the request when there is no content, a page is
            // already loading, or the last page was reached.
            CafeFrontMarginDetailIntent.LoadMore -> loadTable(isFirstPage = false)
            CafeFrontMarginDetailIntent.OpenMonthSheet -> showMonthWeekSelection()
        }
    }

    // Always reloads the header and restarts the table from page 1.
    private fun refresh(intent: CafeFrontMarginDetailIntent) {
        if (intent is CafeFrontMarginDetailIntent.Init) {
            analytics.contentReady()
        } else {
            analytics.refresh()
        }
        loadHeader()
        loadTable()
    }

    private fun pullToRefresh() {
        // The imported refresh helper gets a setter for the pullRefreshing flag and a block that
        // starts the loads; loadHeader and loadTable only launch coroutines and return at once.
        launch {
            refresh(
                setRefreshing = { refreshing ->
                    updateState { it.copy(pullRefreshing = refreshing) }
                },
                loadingData = {
                    loadHeader()
                    loadTable()
                    analytics.refresh()
                },
            )
        }
    }

    private fun loadHeader() {
        // Set before launching, so the UI shows loading even if the request never completes.
        updateState { it.copy(headerState = CafeFrontMarginHeaderState.Loading) }

        launch {
            // Any failure maps to Error; unlike the table, there is no separate empty-data case
            // here.
            runCatching {
                loadHeaderUseCase()
            }.onFailure {
                updateState { it.copy(headerState = CafeFrontMarginHeaderState.Error) }
            }.onSuccess { result ->
                updateState {
                    it.copy(
                        headerState = CafeFrontMarginHeaderState.Content(
                            ui = result.toUI(),
                        ),
                    )
                }
            }
        }
    }

    private fun loadTable(
        isFirstPage: Boolean = true,
    ) {
        // Taken before any state update below, so appended pages keep the rows already shown.
        val currentItems = (state.value.tableState as? CafeFrontMarginTableState.Content)
            ?.data
            ?.items
            .orEmpty()

        val currentTableData = (state.value.tableState as? CafeFrontMarginTableState.Content)
            ?.data

        // A first-page load resets page to 1 and replaces the table with Loading, dropping the
        // existing rows.
        if (isFirstPage) {
            updateState {
                it
                    .updateFilters { it.copy(page = 1) }
                    .updateTable { CafeFrontMarginTableState.Loading }
            }
        } else {
            if (currentTableData == null || currentTableData.isPaging || currentTableData.endReached) {
                if (currentTableData?.endReached == true) {
                    analytics.trackEndList()
                }
                return
            }

            // For example, page 3 becomes 4, and isPaging set to true blocks further LoadMore
            // calls until this response arrives.
            updateState {
                it.updateFilters {
                    it.copy(page = it.page + 1)
                }.updateTableContent {
                    it.copy(isPaging = true)
                }
            }
        }

        val items = if (isFirstPage) emptyList() else currentItems

        // Cancels a pending request, for example when the sort changes while a page is loading, so
        // stale results cannot overwrite newer ones.
        tableJob?.cancel()
        tableJob = launch {
            runCatching {
                // Params are read inside the job, after the updates above, so they include the new
                // page number.
                loadTableUseCase(state.value.toLoadParams())
            }.onFailure { error ->
                if (error is CancellationException) throw error
                // Cancellation was rethrown just above, so a superseded job writes nothing. A
                // first-page failure becomes Empty or Error; a later-page failure keeps the rows.
                updateState {
                    if (isFirstPage) {
                        it.updateTable {
                            if (error.isEmptyDataError()) {
                                CafeFrontMarginTableState.Empty
                            } else {
                                CafeFrontMarginTableState.Error
                            }
                        }
                    } else {
                        // Rolls the page back, for example from 4 to 3, so the next LoadMore asks
                        // for the same page again.
                        it.updateFilters { it.copy(page = it.page - 1) }
                            .updateTableContent {
                                it.copy(isPaging = false)
                            }
                    }
                }
            }.onSuccess { result ->
                if (!isFirstPage) analytics.pagingScroll()
                updateState {
                    it.updateTable {
                        // With 20 rows shown and 20 returned, the table holds 40; endReached
                        // follows result.isLast and paging ends.
                        CafeFrontMarginTableState.Content(
                            data = CafeFrontMarginTableUI(
                                items = items + result.items.map { item -> item.toUI() },
                                endReached = result.isLast,
                                isPaging = false,
                            ),
                        )
                    }
                }
            }
        }
    }

    // Called by the sheet host. A null period clears the filter, so startDt and endDt are sent as
    // null.
    private fun updatePeriodFilter(
        selectedPeriod: CalendarItemUi? = null,
    ) {
        analytics.applyPeriod(selectedPeriod)
        updateState { it.updateFilters { it.copy(selectedPeriod = selectedPeriod) } }
        // Only the table reloads here; the header keeps its data.
        loadTable()
    }

    private fun showMonthWeekSelection() {
        val currentPeriod = state.value.filterState.selectedPeriod

        // The period already selected is passed in so the sheet opens with it marked.
        sheetHost.show(
            SheetConfig.MonthWeekSelection(
                title = "Месяц",
                selectedPeriod = currentPeriod,
                firstVariantDescription = " (текущий)",
                mode = CalendarMode.MONTH_ONLY,
                widgetType = WidgetType.CAFE_FRONT_MARGIN_TSX,
                daysDepth = 4,
            ),
        )
    }

    // Same field cycles ascending -> descending -> unsorted; another field starts ascending.
    private fun nextSort(
        current: CafeFrontMarginSortUI?,
        field: CafeFrontMarginOrderFieldUI,
    ): CafeFrontMarginSortUI? {
        return when {
            // With no current sort, or a different field, the sort starts ascending on the
            // requested field.
            current?.field != field ->
                CafeFrontMarginSortUI(field, UISortOrder.ASCENDING)

            // If control reaches this branch, current is non-null, because its field matched a
            // non-null field.
            current.direction == UISortOrder.ASCENDING ->
                current.copy(direction = UISortOrder.DESCENDING)
            else -> null
        }
    }

    private fun toggleSort(intent: CafeFrontMarginDetailIntent.ToggleSort) {
        val sort = nextSort(
            current = state.value.filterState.sort,
            field = intent.field,
        )
        // When the sort is cleared, analytics receives DEFAULT as the direction.
        analytics.clickSort(intent.field, sort?.direction ?: UISortOrder.DEFAULT)
        updateState {
            it.updateFilters { it.copy(sort = sort) }
        }
        // Restarts from page 1 so pages already loaded under the old order are not mixed with new
        // ones.
        loadTable()
    }

    override fun onBackClick() {
        analytics.back()
        onBack()
    }

    // Built from the filter state only; a missing period or sort becomes null parameters.
    private fun CafeFrontMarginDetailState.toLoadParams(): CafeFrontMarginLoadParams {
        return CafeFrontMarginLoadParams(
            page = filterState.page,
            pageSize = filterState.pageSize,
            startDt = filterState.selectedPeriod?.startDt,
            endDt = filterState.selectedPeriod?.endDt,
            sort = filterState.sort?.toDomain(),
        )
    }

    // Exceptions are only logged; no state is changed.
    override fun onException(exception: Exception) {
        Logger.e("onException", exception, "DefaultCafeFrontMarginDetailComponent")
    }
}
