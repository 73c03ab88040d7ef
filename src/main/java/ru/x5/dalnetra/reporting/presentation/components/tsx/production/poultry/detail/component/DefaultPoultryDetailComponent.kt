/*
 * Drives a poultry detail screen made of a header widget and a paged, sortable table filtered by
 * one day, with both loaded through injected use cases into a single state held by the base
 * component. UI intents arrive in handleIntent and branch into refresh, sort toggling, day
 * selection through a bottom sheet and paging. Page, period and sort live in the state's filters
 * and are read back by toLoadParams for each request, so each filter change updates state first
 * and then calls loadTable. A request counter lets only the newest table load write its result,
 * and analytics calls accompany the user actions.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.production.poultry.detail.component

import co.touchlab.kermit.Logger
import com.arkivanov.decompose.ComponentContext
import kotlinx.coroutines.launch
import org.koin.core.component.inject
import org.koin.core.parameter.parametersOf
import ru.x5.dalnetra.analytics.common.AnalyticsFeatures
import ru.x5.dalnetra.analytics.common.refresh
import ru.x5.dalnetra.aura.common.base.presentation.DefaultBaseComponent
import ru.x5.dalnetra.aura.common.device.AuraDevice
import ru.x5.dalnetra.aura.common.device.isIOSDevice
import ru.x5.dalnetra.aura.common.featureflags.FeatureFlags
import ru.x5.dalnetra.reporting.domain.tsAll.calendar.model.CalendarSlice
import ru.x5.dalnetra.reporting.domain.tsAll.calendar.usecase.LoadCalendarUseCase
import ru.x5.dalnetra.reporting.domain.tsx.production.poultry.detail.model.PoultryLoadParams
import ru.x5.dalnetra.reporting.domain.tsx.production.poultry.detail.usecase.LoadPoultryDetailUseCase
import ru.x5.dalnetra.reporting.domain.tsx.production.poultry.widget.usecase.LoadPoultryWidgetUseCase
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
import ru.x5.dalnetra.reporting.presentation.components.tsx.production.poultry.detail.analytics.PoultryDetailComponentAnalytics
import ru.x5.dalnetra.reporting.presentation.components.tsx.production.poultry.detail.mapper.toDomain
import ru.x5.dalnetra.reporting.presentation.components.tsx.production.poultry.detail.mapper.toUI
import ru.x5.dalnetra.reporting.presentation.components.tsx.production.poultry.detail.model.PoultryDetailUI
import ru.x5.dalnetra.reporting.presentation.components.tsx.production.poultry.detail.model.PoultryOrderFieldUI
import ru.x5.dalnetra.reporting.presentation.components.tsx.production.poultry.detail.model.PoultrySortUI
import ru.x5.dalnetra.reporting.presentation.components.tsx.production.poultry.widget.model.toUI

class DefaultPoultryDetailComponent(
    componentContext: ComponentContext,
    private val screen: ReportingScreen,
    val onBack: () -> Unit = {},
) : PoultryDetailComponent, DefaultBaseComponent<PoultryDetailIntent, PoultryDetailState, PoultryDetailEffect>(
    componentContext = componentContext,
    initialState = PoultryDetailState()
) {
    // Holds the orientation flag result and stays false until the coroutine started from init has
    // read it.
    private var isFeatureFlagEnabled = false

    // Incremented once per table load; each load's coroutine keeps its own copy to compare against
    // this value.
    private var tableRequestId = 0

    val loadHeaderUseCase: LoadPoultryWidgetUseCase by scope.inject(mode = LazyThreadSafetyMode.SYNCHRONIZED)
    val loadDetailUseCase: LoadPoultryDetailUseCase by scope.inject(mode = LazyThreadSafetyMode.SYNCHRONIZED)
    private val loadCalendarUseCase: LoadCalendarUseCase by scope.inject(mode = LazyThreadSafetyMode.SYNCHRONIZED)
    // The analytics instance is resolved with the screen passed as its parameter.
    internal val analytics: PoultryDetailComponentAnalytics by scope.inject(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
        parametersOf(screen)
    }

    private val auraDevice: AuraDevice by scope.inject(mode = LazyThreadSafetyMode.SYNCHRONIZED)

    private val featureFlags: FeatureFlags by inject()

    // Starts the orientation flag check as soon as the component is constructed.
    init {
        isOrientationUnlocked()
    }

    // A period chosen in the sheet is routed to selectItem, which stores it and reloads the table
    // from the first page.
    override val sheetHost: BottomSheetHostComponent = DefaultBottomSheetHostComponent(
        componentContext = this,
        screen = screen,
        onPeriodSelected = ::selectItem
    )

    fun isOrientationUnlocked() {
        // The flag is read with true as its fallback and combined with whether the device runs
        // iOS; the call is fully qualified to reach the top-level function rather than this member
        // of the same name.
        launch {
            isFeatureFlagEnabled = featureFlags.isEnabled(AnalyticsFeatures.OrientationFeature, true)
            updateState {
                it.copy(isOrientationUnlocked = ru.x5.dalnetra.analytics.common.isOrientationUnlocked(isFeatureFlagEnabled, auraDevice.isIOSDevice()))
            }
        }
    }

    // The header is set to Loading before the coroutine starts, so the UI shows loading at once;
    // any thrown error becomes Error and a result is mapped to its UI model.
    internal fun loadHeader() {
        updateState {
            it.copy(headerState = PoultryHeaderState.Loading)
        }

        launch {
            runCatching {
                loadHeaderUseCase()
            }.onFailure {
                updateState {
                    it.copy(headerState = PoultryHeaderState.Error)
                }
            }.onSuccess { data ->
                updateState {
                    it.copy(headerState = PoultryHeaderState.Content(data.toUI()))
                }
            }
        }
    }

    // A first-page load resets the page to 1 and shows Loading; a next-page load only runs on
    // existing content that is neither paging nor at its end, then increments the page and marks
    // paging. For example, with page 3 shown, LoadMore requests page 4, and if that fails the page
    // goes back to 3.
    private fun loadTable(isFirstPage: Boolean = true) {
        // Captured before any state update, so currentData is the rows on screen when the load was
        // asked for.
        val content = state.value.tableState as? PoultryTableState.Content
        val currentData = content?.data

        if (isFirstPage) {
            updateState {
                it.updateFilters { it.copy(page = 1) }.updateTable { PoultryTableState.Loading }
            }
        } else {
            // With no content on screen (Loading, Error or Empty) a LoadMore request does nothing.
            val c = currentData ?: return
            if (c.isPaging || c.endReached) {
                if (c.endReached) analytics.trackEndList()
                return
            }

            updateState {
                it.updateFilters { it.copy(page = it.page + 1) }.updateTableContent {
                    it.copy(isPaging = true)
                }
            }
        }

        // A first page replaces the rows; later pages are appended to the rows captured above.
        val currentItems = if (isFirstPage) emptyList() else currentData?.data ?: emptyList()
        // Only the latest table request may touch the state; older ones are ignored on return.
        val requestId = ++tableRequestId

        launch {
            runCatching {
                // Parameters come from the state at request time, which already carries the page
                // set above.
                loadDetailUseCase(state.value.toLoadParams())
            }.onFailure { error ->
                if (requestId != tableRequestId) return@onFailure
                updateState {
                    if (isFirstPage) {
                        // On a first page, an empty-data error shows the Empty state and any other
                        // error shows Error.
                        it.updateTable { if (error.isEmptyDataError()) PoultryTableState.Empty else PoultryTableState.Error }
                    } else {
                        // A failed next page undoes the page increment and clears paging while
                        // keeping the rows already shown.
                        it.updateFilters { it.copy(page = it.page - 1) }.updateTableContent {
                            it.copy(isPaging = false)
                        }
                    }
                }
            }.onSuccess { response ->
                if (requestId != tableRequestId) return@onSuccess
                // Paging analytics fire only for pages after the first.
                if (!isFirstPage) analytics.pagingScroll()
                updateState { currentState ->
                    currentState.updateTable {
                        // Null rows are dropped and a null list counts as empty; endReached is
                        // true only when isLast is exactly true, and totalKg is taken from this
                        // response alone.
                        PoultryTableState.Content(
                            PoultryDetailUI(
                                data = currentItems + (response.data?.mapNotNull { it?.toUI() }
                                    ?: emptyList()),
                                endReached = response.isLast == true,
                                isPaging = false,
                                totalKg = response.totalKg?.toUI()
                            )
                        )
                    }
                }
            }
        }
    }

    // Init and Refresh both route to refresh, which tells them apart by type.
    override fun handleIntent(intent: PoultryDetailIntent): Unit = when (intent) {
        is PoultryDetailIntent.Init -> refresh(intent)

        is PoultryDetailIntent.ToggleSort -> toggleSort(intent.field)

        is PoultryDetailIntent.OpenDaySheet -> showDaySelection()

        is PoultryDetailIntent.LoadMore -> loadTable(false)

        is PoultryDetailIntent.PullToRefresh -> pullToRefresh()

        is PoultryDetailIntent.Refresh -> refresh(intent)
        is PoultryDetailIntent.BackClicked -> onBackClick()
    }

    // Uses the shared refresh helper, handing it a callback that toggles pullRefreshing and one
    // that reloads header and table and records the refresh.
    private fun pullToRefresh() {
        launch {
            refresh(
                    setRefreshing = { isRefreshing ->
                    updateState { it.copy(pullRefreshing = isRefreshing) }
                },
                    loadingData = {
                        loadHeader()
                        loadTable()
                        analytics.refresh()
                    })
        }
    }

    // Init records content readiness and waits for initialPeriod, so the first table request can
    // carry the default day; any other intent records a refresh instead.
    private fun refresh(intent: PoultryDetailIntent) {
        launch {
            if (intent is PoultryDetailIntent.Init) {
                analytics.contentReady()
                initialPeriod()
            } else {
                analytics.refresh()
            }

            loadHeader()
            loadTable()
        }
    }

    // Picks the first available day as the default period if none is selected yet
    internal suspend fun initialPeriod() {
        // An already chosen period is kept; otherwise the day calendar is asked for with depth 1,
        // and on failure or an empty list the period stays null.
        val current = state.value.filterState
        if (current.selectedPeriod != null) {
            return
        }

        loadCalendarUseCase(slice = CalendarSlice.DAY, depth = 1)
            .onSuccess { raw ->
                val firstMonth = raw.toUiModel().firstOrNull() ?: return@onSuccess
                updateState { it.updateFilters { it.copy(selectedPeriod = firstMonth) } }
            }
    }

    // Opens the day-only calendar sheet with the current period preselected; depth, skip and order
    // are passed to the sheet as they stand.
    private fun showDaySelection() {
        val currentStartDt = state.value.filterState.selectedPeriod

        sheetHost.show(
            SheetConfig.MonthWeekSelection(
                title = null,
                selectedPeriod = currentStartDt,
                mode = CalendarMode.DAY_ONLY,
                widgetType = WidgetType.POULTRY_TSX,
                daysDepth = 6,
                skip = -4,
                reversed = true
            )
        )
    }

    // Without a selected period both dates are null, and without a sort the sort parameter is
    // null.
    private fun PoultryDetailState.toLoadParams(): PoultryLoadParams {
        return PoultryLoadParams(
            page = filterState.page,
            isDone = filterState.isDone,
            pageSize = filterState.pageSize,
            startDt = this.filterState.selectedPeriod?.startDt,
            endDt = this.filterState.selectedPeriod?.endDt,
            sort = this.filterState.sort?.toDomain()
        )
    }

    // A null item clears the period; either way the table reloads from the first page.
    private fun selectItem(item: CalendarItemUi? = null) {
        analytics.applyPeriod(item)
        updateState { it.updateFilters { it.copy(selectedPeriod = item) } }
        loadTable()
    }

    // When the cycle returns to no sort, analytics receives the DEFAULT order.
    private fun toggleSort(field: PoultryOrderFieldUI) {
        val current = state.value.filterState.sort
        val next = nextSort(current, field)
        analytics.clickSort(field, next?.direction ?: UISortOrder.DEFAULT)
        updateState { it.updateFilters { it.copy(sort = next) } }
        loadTable()
    }

    // Cycles the sort: a different field starts ascending, the same field ascending turns
    // descending, and the same field otherwise clears the sort. Tapping one column three times
    // gives ascending, descending, then none.
    private fun nextSort(current: PoultrySortUI?, field: PoultryOrderFieldUI) = when {
        current?.field != field -> PoultrySortUI(field, UISortOrder.ASCENDING)
        current.direction == UISortOrder.ASCENDING -> current.copy(direction = UISortOrder.DESCENDING)
        else -> null
    }

    // Records the back event before calling the callback, which does nothing by default.
    override fun onBackClick() {
        analytics.back()
        onBack.invoke()
    }

    // Exceptions reported to the component are only logged, tagged with the class name.
    override fun onException(exception: Exception) {
        Logger.e("onException", exception, "DefaultPoultryDetailComponent")
    }
}
