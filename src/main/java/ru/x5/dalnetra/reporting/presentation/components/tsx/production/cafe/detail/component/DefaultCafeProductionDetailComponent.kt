/*
 * Drives a cafe production detail screen: it loads a header summary and a paged, sortable table
 * filtered by one chosen day, and turns screen intents into state updates. Init and Refresh both
 * load the header and the first table page. Init first picks a default day when none is set. The
 * filters (page, period, sort) live in state and are read into request params when each table
 * request runs, so every filter change is written before loadTable is called. The bottom sheet
 * returns a chosen day to selectItem, which reloads the table. Only one table request runs at a
 * time, held in tableJob.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.production.cafe.detail.component

import co.touchlab.kermit.Logger

import com.arkivanov.decompose.ComponentContext

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

import org.koin.core.component.inject
import org.koin.core.parameter.parametersOf

import ru.x5.dalnetra.analytics.common.AnalyticsFeatures
import ru.x5.dalnetra.analytics.common.isOrientationUnlocked
import ru.x5.dalnetra.analytics.common.refresh
import ru.x5.dalnetra.aura.common.base.presentation.DefaultBaseComponent
import ru.x5.dalnetra.aura.common.device.AuraDevice
import ru.x5.dalnetra.aura.common.device.isIOSDevice
import ru.x5.dalnetra.aura.common.featureflags.FeatureFlags
import ru.x5.dalnetra.reporting.domain.tsAll.calendar.model.CalendarSlice
import ru.x5.dalnetra.reporting.domain.tsAll.calendar.usecase.LoadCalendarUseCase
import ru.x5.dalnetra.reporting.domain.tsx.production.cafe.detail.model.CafeProductionLoadParams
import ru.x5.dalnetra.reporting.domain.tsx.production.cafe.detail.usecase.LoadCafeProductionDetailUseCase
import ru.x5.dalnetra.reporting.domain.tsx.production.cafe.widget.usecase.LoadCafeProductionUseCase
import ru.x5.dalnetra.reporting.presentation.components.analytics.model.ReportingScreen
import ru.x5.dalnetra.reporting.presentation.components.bottomSheet.BottomSheetHostComponent
import ru.x5.dalnetra.reporting.presentation.components.bottomSheet.DefaultBottomSheetHostComponent
import ru.x5.dalnetra.reporting.presentation.components.bottomSheet.SheetConfig
import ru.x5.dalnetra.reporting.presentation.components.bottomSheet.monthWeekSelection.model.CalendarItemUi
import ru.x5.dalnetra.reporting.presentation.components.bottomSheet.monthWeekSelection.model.CalendarMode
import ru.x5.dalnetra.reporting.presentation.components.bottomSheet.monthWeekSelection.model.toUiModel
import ru.x5.dalnetra.reporting.presentation.components.common.WidgetType
import ru.x5.dalnetra.reporting.presentation.components.common.isEmptyDataError
import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.model.UISortOrder
import ru.x5.dalnetra.reporting.presentation.components.tsx.production.cafe.detail.analytics.CafeProductionDetailComponentAnalytics
import ru.x5.dalnetra.reporting.presentation.components.tsx.production.cafe.detail.mapper.toDomain
import ru.x5.dalnetra.reporting.presentation.components.tsx.production.cafe.detail.mapper.toUI
import ru.x5.dalnetra.reporting.presentation.components.tsx.production.cafe.detail.model.CafeProductionDetailUI
import ru.x5.dalnetra.reporting.presentation.components.tsx.production.cafe.detail.model.CafeProductionOrderFieldUI
import ru.x5.dalnetra.reporting.presentation.components.tsx.production.cafe.detail.model.CafeProductionSortUI
import ru.x5.dalnetra.reporting.presentation.components.tsx.production.cafe.widget.model.toUI

/**
 * onBack defaults to a no-op. State starts as an empty CafeProductionDetailState, and the header
 * and table get their first values from loadHeader and loadTable.
 */
class DefaultCafeProductionDetailComponent(
    componentContext: ComponentContext,
    private val screen: ReportingScreen,
    val onBack: () -> Unit = {},
) : DefaultBaseComponent<CafeProductionDetailIntent, CafeProductionDetailState, CafeProductionDetailEffect>(
    componentContext, CafeProductionDetailState()
), CafeProductionDetailComponent {

    // Both use cases come from the component scope lazily, so they are resolved on first use
    // inside a load.
    val loadHeaderUseCase: LoadCafeProductionUseCase by scope.inject()
    val loadDetailUseCase: LoadCafeProductionDetailUseCase by scope.inject()
    private val loadCalendarUseCase: LoadCalendarUseCase by scope.inject()
    // The screen is passed as an injection parameter, so analytics events are tied to this
    // reporting screen.
    internal val analytics: CafeProductionDetailComponentAnalytics by scope.inject { parametersOf(screen) }

    // Логика определения ориентации
    private val auraDevice: AuraDevice by scope.inject()
    // This is resolved through the global Koin inject, unlike the scope-based fields above.
    private val featureFlags: FeatureFlags by inject()
    // This is written inside a coroutine, so it stays false until the flag lookup finishes.
    private var isFeatureFlagEnabled: Boolean = false
    // This is the current table request. It is replaced on every load so that a stale response
    // cannot overwrite newer filters.
    private var tableJob: Job? = null

    // The flag check starts at construction, so the orientation state is updated without waiting
    // for an intent.
    init {
        isOrientationUnlocked()
    }

    // The component passes itself as the context. A day picked in the sheet goes to selectItem,
    // which resets paging and reloads the table.
    override val sheetHost: BottomSheetHostComponent = DefaultBottomSheetHostComponent(
        componentContext = this,
        screen = screen,
        onPeriodSelected = { item -> selectItem(item) }
    )

    // If the flag cannot be read, it counts as enabled. The state value combines the flag with
    // whether the device is iOS, using the imported two-argument helper.
    fun isOrientationUnlocked() {
        launch {
            isFeatureFlagEnabled = featureFlags.isEnabled(feature = AnalyticsFeatures.OrientationFeature, default = true)
            updateState { s -> s.copy(isOrientationUnlocked = isOrientationUnlocked(isFeatureFlagEnabled, auraDevice.isIOSDevice())) }
        }
    }

    // --- Загрузка данных ---

    internal fun loadHeader() {
        // Loading is set before the coroutine starts, so the UI shows the loader right away.
        updateState { s -> s.copy(headerState = CafeProductionHeaderState.Loading) }
        launch {
            runCatching {
                loadHeaderUseCase()
            }.onFailure {
                updateState { s -> s.copy(headerState = CafeProductionHeaderState.Error) }
            }.onSuccess { dto ->
                updateState { s ->
                    s.copy(
                        headerState = CafeProductionHeaderState.Content(dto.toUI())
                    )
                }
            }
        }
    }

    // Page 1 replaces the rows. A later page adds to them: with page 2 loaded, LoadMore moves to
    // page 3 and sets isPaging. If that request fails, the page goes back to 2 and isPaging is
    // cleared.
    private fun loadTable(isFirstPage: Boolean = true) {
        // This snapshot is taken before any state update, so the guard and oldItems see the rows
        // as they were before the call.
        val currentData = (state.value.tableState as? CafeProductionTableState.Content)?.data
        if (isFirstPage) {
            updateState { s -> s.updateFilters {
                it.copy(page = 1)
            }.updateTable { CafeProductionTableState.Loading } }
        }
        else {
            // Extra pages are skipped when there is no content yet, when a page is already
            // loading, or when the last page was reached. Only the last case is reported to
            // analytics.
            if (currentData == null || currentData.isPaging || currentData.endReached) {
                if (currentData?.endReached == true) analytics.trackEndList()
                return
            }
            updateState { it.updateFilters {
                it.copy(page = it.page + 1)
            }.updateTableContent { it.copy(isPaging = true) } }
        }
        // The existing rows are captured now. The new Content replaces the whole table state, so
        // without them earlier pages would be lost.
        val oldItems = if (!isFirstPage) currentData?.data.orEmpty() else emptyList()
        // Cancelling stops an older request, for example when a sort change arrives mid-page, from
        // writing its result after the new one.
        tableJob?.cancel()
        tableJob = launch {
            runCatching {
                // The params are read from the state already updated above, so they carry the new
                // page, period and sort.
                loadDetailUseCase(state.value.toLoadParams())
            }.onFailure { error ->
                if (error is CancellationException) throw error
                // On page 1 a failure shows Empty for an empty-data error, or Error otherwise. On
                // later pages it keeps the current rows and undoes the page bump.
                updateState { s ->
                    if (isFirstPage) s.updateTable {
                        if (error.isEmptyDataError()) CafeProductionTableState.Empty
                        else CafeProductionTableState.Error
                    }
                    else s.updateFilters {
                        it.copy(page = it.page - 1)
                    }.updateTableContent { it.copy(isPaging = false) }
                }
            }.onSuccess { dto ->
                if (!isFirstPage) analytics.pagingScroll()
                updateState { s ->
                    s.updateTable {
                        // A null isLast counts as not ended. Null rows and rows mapping to null
                        // are dropped. For example, 20 old rows plus 20 new ones gives 40.
                        CafeProductionTableState.Content(
                            CafeProductionDetailUI(
                                endReached = dto.isLast ?: false,
                                isPaging = false,
                                data = oldItems + (dto.data?.mapNotNull { it?.toUI() } ?: emptyList()),
                                totalKg = dto.totalKg?.toUI(),
                                totalQty = dto.totalQty?.toUI()
                            )
                        )
                    }
                }
            }
        }
    }

    // --- Логика UI ---

    private fun selectItem(selectedPeriod: CalendarItemUi? = null) {
        // The chosen period is reported before it is stored. A null period clears the filter.
        analytics.applyPeriod(selectedPeriod)
        updateState { s -> s.updateFilters { it.copy(selectedPeriod = selectedPeriod) } }
        // The default first-page load resets the page to 1 for the new day.
        loadTable()
    }

    // BackClicked goes through onBackClick, so the back analytics fire before navigation.
    override fun handleIntent(intent: CafeProductionDetailIntent) {
        when (intent) {
            CafeProductionDetailIntent.BackClicked -> onBackClick()
            is CafeProductionDetailIntent.Init,
            CafeProductionDetailIntent.Refresh -> refresh(intent)

            CafeProductionDetailIntent.PullToRefresh -> pullToRefresh()

            is CafeProductionDetailIntent.ToggleSort -> toggleSort(intent.field)
            CafeProductionDetailIntent.OpenDaySheet -> showDaySelection()
            CafeProductionDetailIntent.LoadMore -> loadTable(isFirstPage = false)
        }
    }

    // The shared refresh helper gets a callback for the refreshing flag and one for the loads.
    // loadHeader and loadTable launch their own coroutines.
    private fun pullToRefresh() {
        launch {
            refresh(
                setRefreshing = { isRefresh ->
                    updateState { s -> s.copy(pullRefreshing = isRefresh) }
                },
                loadingData = {
                    loadHeader()
                    loadTable(true)
                    analytics.refresh()
                }
            )
        }
    }

    // On Init, content-ready is reported and initialPeriod is awaited before loading, so the first
    // table request already has the default day.
    private fun refresh(intent: CafeProductionDetailIntent){
        launch {
            if (intent is CafeProductionDetailIntent.Init) {
                analytics.contentReady()
                initialPeriod()
            }
            else analytics.refresh()
            loadHeader(); loadTable()
        }
    }

    // This returns early when a day is already chosen, so a repeated Init keeps the user's choice.
    // It takes the first entry of a one-deep DAY calendar. On failure or an empty list the period
    // stays null, and the table loads without dates.
    internal suspend fun initialPeriod() {
        if (state.value.filterState.selectedPeriod != null) return
        val periods = loadCalendarUseCase.invoke(CalendarSlice.DAY, depth = 1).map { it.toUiModel() }
        if (periods.isSuccess)
            periods.getOrNull()?.firstOrNull()?.let { period ->
                updateState { s -> s.updateFilters { it.copy(selectedPeriod = period) } }
            }
    }

    // The current period is passed to the sheet. The chosen day comes back through
    // onPeriodSelected.
    private fun showDaySelection() {
        sheetHost.show(
            SheetConfig.MonthWeekSelection(
                null,
                selectedPeriod = state.value.filterState.selectedPeriod,
                mode = CalendarMode.DAY_ONLY,
                widgetType = WidgetType.CAFE_PRODUCTION_TSX,
                daysDepth = 6,
                skip = -4,
                reversed = true
            )
        )
    }

    // A missing period gives null startDt and endDt, and a missing sort gives a null domain sort.
    private fun CafeProductionDetailState.toLoadParams() = CafeProductionLoadParams(
        page = filterState.page,
        isDone = filterState.isDone,
        pageSize = filterState.pageSize,
        startDt = filterState.selectedPeriod?.startDt,
        endDt = filterState.selectedPeriod?.endDt,
        sort = filterState.sort?.toDomain()
    )

    // The analytics event gets the new direction, and a cleared sort is reported as DEFAULT.
    private fun toggleSort(field: CafeProductionOrderFieldUI) {
        val sort = nextSort(state.value.filterState.sort, field)
        analytics.clickSort(field, sort?.direction ?: UISortOrder.DEFAULT)
        updateState { s -> s.updateFilters { it.copy(sort = sort) } }
        loadTable()
    }

    // Clicks cycle through ascending, then descending, then no sort. Clicking quantity three times
    // gives ASC, DESC, then null. A different field always restarts at ASC.
    private fun nextSort(
        current: CafeProductionSortUI?,
        field: CafeProductionOrderFieldUI
    ): CafeProductionSortUI? = when {
        current?.field != field -> CafeProductionSortUI(field, UISortOrder.ASCENDING)

        current?.direction == UISortOrder.ASCENDING ->
            current.copy(direction = UISortOrder.DESCENDING)

        else -> null
    }
    // Analytics is recorded before the onBack callback runs.
    override fun onBackClick() {
        analytics.back()
        onBack()
    }

    // Exceptions passed here are logged under this component's tag. State is not changed.
    override fun onException(exception: Exception) {
        Logger.e("onException", exception, "DefaultCafeProductionDetailComponent")
    }
}
