/*
 * Drives a detail screen made of a summary header and a paged, sortable table filtered by a month
 * period, plus pull-to-refresh and a month-picker bottom sheet. Intents arrive through
 * handleIntent. Init first fills in the latest month if none is selected, then header and table
 * loads each start in their own coroutine. All table loads share the tableGeneration counter, so
 * results from a superseded first-page load are dropped. Page number, isPaging and endReached live
 * in state and are rolled back when a page fails to load.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.cafe.rtoComplete.detail.component

import co.touchlab.kermit.Logger
import com.arkivanov.decompose.ComponentContext
import kotlinx.coroutines.launch
import org.koin.core.component.inject
import org.koin.core.parameter.parametersOf
import ru.x5.dalnetra.analytics.common.computeOrientationUnlocked
import ru.x5.dalnetra.analytics.common.refresh
import ru.x5.dalnetra.aura.common.base.presentation.DefaultBaseComponent
import ru.x5.dalnetra.aura.common.device.AuraDevice
import ru.x5.dalnetra.aura.common.featureflags.FeatureFlags
import ru.x5.dalnetra.reporting.domain.tsAll.calendar.model.CalendarSlice
import ru.x5.dalnetra.reporting.domain.tsAll.calendar.usecase.LoadCalendarUseCase
import ru.x5.dalnetra.reporting.domain.tsx.cafe.rtoComplete.detail.model.RtoCompleteLoadParams
import ru.x5.dalnetra.reporting.domain.tsx.cafe.rtoComplete.detail.usecase.LoadRtoCompletePageUseCase
import ru.x5.dalnetra.reporting.domain.tsx.cafe.rtoComplete.widget.usecase.LoadRtoCompleteUseCase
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
import ru.x5.dalnetra.reporting.presentation.components.tsx.cafe.rtoComplete.analytics.RtoCompleteDetailComponentAnalytics
import ru.x5.dalnetra.reporting.presentation.components.tsx.cafe.rtoComplete.detail.mapper.toDomain
import ru.x5.dalnetra.reporting.presentation.components.tsx.cafe.rtoComplete.detail.mapper.toUiModel
import ru.x5.dalnetra.reporting.presentation.components.tsx.cafe.rtoComplete.detail.model.RtoCompleteOrderFieldUi
import ru.x5.dalnetra.reporting.presentation.components.tsx.cafe.rtoComplete.detail.model.RtoCompleteSortUi
import ru.x5.dalnetra.reporting.presentation.components.tsx.cafe.rtoComplete.detail.model.RtoCompleteTableUi
import ru.x5.dalnetra.reporting.presentation.components.tsx.cafe.rtoComplete.widget.model.toUiData

/**
 * Use cases and the device are resolved lazily from scope on first use; analytics receives the
 * screen as a parameter.
 */
class DefaultRtoCompleteDetailComponent(
    componentContext: ComponentContext,
    private val screen: ReportingScreen,
    val onBack: () -> Unit = {},
) : DefaultBaseComponent<RtoCompleteDetailIntent, RtoCompleteDetailState, RtoCompleteDetailEffect>(
    componentContext = componentContext,
    initialState = RtoCompleteDetailState(),
), RtoCompleteDetailComponent {

    private val loadTableUseCase: LoadRtoCompletePageUseCase by lazy {
        scope.get()
    }

    private val loadHeaderUseCase: LoadRtoCompleteUseCase by lazy {
        scope.get()
    }

    private val loadCalendarUseCase: LoadCalendarUseCase by lazy {
        scope.get()
    }

    internal val analytics: RtoCompleteDetailComponentAnalytics by lazy {
        scope.get { parametersOf(screen) }
    }

    private val auraDevice: AuraDevice by lazy { scope.get() }
    private val featureFlags: FeatureFlags by inject()
    // Incremented only by first-page loads. Each launched load captures the value and ignores its
    // result if it has changed. Example: load A captures 1, the user changes sort, load B captures
    // 2, A's result arrives and 1 != 2, so it is dropped. A paging load started before a
    // first-page load is dropped the same way.
    private var tableGeneration = 0

    init {
        isOrientationUnlocked()
    }

    // Computes the flag in a coroutine, so state keeps its initial isOrientationUnlocked value
    // until this finishes.
    fun isOrientationUnlocked() {
        launch {
            val isOrientationUnlocked = computeOrientationUnlocked(featureFlags, auraDevice)
            updateState { it.copy(isOrientationUnlocked = isOrientationUnlocked) }
        }
    }

    // Init and Refresh share refresh(). LoadMore appends the next page instead of restarting from
    // page 1.
    override fun handleIntent(intent: RtoCompleteDetailIntent) {
        when (intent) {
            is RtoCompleteDetailIntent.Init -> refresh(intent)
            RtoCompleteDetailIntent.OpenMonthSheet -> showMonthWeekSelection()
            RtoCompleteDetailIntent.LoadMore -> loadTable(isFirstPage = false)
            is RtoCompleteDetailIntent.ToggleSort -> toggleSort(intent)
            RtoCompleteDetailIntent.Refresh -> refresh(intent)
            RtoCompleteDetailIntent.PullToRefresh -> pullToRefresh()
        }
    }

    // Hands the imported refresh helper a callback that toggles pullRefreshing and one that
    // reloads. loadHeader and loadTable only start their loads, so the loading callback returns as
    // soon as they are launched.
    private fun pullToRefresh() {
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

    private fun refresh(intent: RtoCompleteDetailIntent) {
        launch {
            // initialPeriod suspends until the calendar request completes, so the first table
            // request below already carries the chosen period.
            if (intent is RtoCompleteDetailIntent.Init) {
                analytics.contentReady()
                initialPeriod()
            } else {
                analytics.refresh()
            }

            loadHeader()
            loadTable()
        }
    }

    internal suspend fun initialPeriod() {
        // A period already in state is kept, so a repeated Init does not overwrite the user's
        // choice.
        if (state.value.filterState.selectedPeriod != null) return

        // The first mapped month is taken as the latest. On failure or an empty list,
        // selectedPeriod stays null and the table loads with null startDt and endDt.
        loadCalendarUseCase(slice = CalendarSlice.MONTH, depth = 1)
            .onSuccess { items ->
                items.toUiModel().firstOrNull()?.let { latest ->
                    updateState {
                        it.updateFilters {
                            it.copy(
                                selectedPeriod = latest,
                            )
                        }
                    }
                }
            }
    }

    // Sets Loading at once, then loads in a coroutine. runCatching turns any thrown exception into
    // the Error state.
    internal fun loadHeader() {
        updateState {
            it.updateHeader {
                RtoCompleteHeaderState.Loading
            }
        }

        launch {
            runCatching {
                loadHeaderUseCase()
            }.onFailure {
                updateState {
                    it.updateHeader {
                        RtoCompleteHeaderState.Error
                    }
                }
            }.onSuccess { data ->
                updateState {
                    it.updateHeader {
                        RtoCompleteHeaderState.Content(data.toUiData())
                    }
                }
            }
        }
    }

    private fun loadTable(isFirstPage: Boolean = true) {
        // Snapshot taken before any state change. It is null unless the table is showing Content.
        val tableState = state.value.tableState as? RtoCompleteTableState.Content
        val stateTableData = tableState?.data

        if (isFirstPage) {
            tableGeneration++
            updateState {
                // A first page resets paging to 1 and replaces the table with Loading, which drops
                // the old rows.
                it.updateFilters { it.copy(page = 1) }
                    .updateTable {
                        RtoCompleteTableState.Loading
                    }
            }
        } else {
            // LoadMore while Loading, Error or Empty does nothing.
            if (stateTableData == null) return

            // Blocks a second concurrent page request and requests past the end. The end-of-list
            // event is tracked on each LoadMore attempt after the end.
            if (stateTableData.isPaging || stateTableData.endReached) {
                if (stateTableData.endReached) analytics.trackEndList()
                return
            }

            // The page is advanced before the request so toLoadParams reads the new number. For
            // example, page 2 becomes a request for page 3.
            updateState {
                it.updateFilters { it.copy(page = it.page + 1) }
                    .updateTableContent {
                        it.copy(isPaging = true)
                    }
            }
        }

        // New rows are appended to the rows from the snapshot. A first page starts from an empty
        // list.
        val currentUiItems = if (isFirstPage) {
            emptyList()
        } else {
            stateTableData?.items.orEmpty()
        }

        val generation = tableGeneration
        launch {
            // Params are read from state after the updates above, so they carry the reset or
            // advanced page.
            loadTableUseCase(state.value.toLoadParams()).fold(
                onSuccess = { data ->
                    if (generation != tableGeneration) return@fold
                    if (!isFirstPage) {
                        analytics.pagingScroll()
                    }
                    updateState { currentState ->
                        currentState.updateTable {
                            // Replaces the table with the combined list. endReached comes from
                            // data.isLast, and isPaging is cleared.
                            RtoCompleteTableState.Content(
                                RtoCompleteTableUi(
                                    items = currentUiItems + data.items.toUiModel(),
                                    endReached = data.isLast,
                                    isPaging = false,
                                ),
                            )
                        }
                    }
                },
                onFailure = { error ->
                    if (generation != tableGeneration) return@fold
                    updateState {
                        // A failed page keeps the existing rows, steps the page back and clears
                        // isPaging, so the next LoadMore retries the same page. For example, page
                        // 3 fails and the page returns to 2.
                        if (!isFirstPage)
                            it.updateFilters { it.copy(page = it.page - 1) }
                                .updateTableContent { it.copy(isPaging = false) }
                        else
                            it.updateTable {
                                when {
                                    // Only a first-page failure changes the table, either to Empty
                                    // for an empty-data error or to Error otherwise.
                                    error.isEmptyDataError() -> RtoCompleteTableState.Empty
                                    else -> RtoCompleteTableState.Error
                                }
                            }
                    }
                },
            )
        }
    }

    // Called by the sheet's onPeriodSelected. A null argument clears the period. Any change
    // reloads the table from page 1.
    private fun updatePeriodFilter(selectedPeriod: CalendarItemUi? = null) {
        analytics.applyPeriod()
        updateState {
            it.updateFilters {
                it.copy(selectedPeriod = selectedPeriod)
            }
        }
        loadTable()
    }

    private fun toggleSort(intent: RtoCompleteDetailIntent.ToggleSort) {
        val nextSort = nextSort(state.value.filterState.sort, intent.field)

        // Analytics receives the new direction, or DEFAULT when the sort is cleared.
        analytics.clickSort(intent.field, nextSort?.direction ?: UISortOrder.DEFAULT)

        updateState {
            it.updateFilters { it.copy(sort = nextSort) }
        }
        // A new sort always restarts from page 1 through a first-page load.
        loadTable()
    }

    // The sheet uses this component as its context. A period chosen in it flows back through
    // updatePeriodFilter.
    override val sheetHost: BottomSheetHostComponent = DefaultBottomSheetHostComponent(
        componentContext = this,
        screen = screen,
        onPeriodSelected = ::updatePeriodFilter,
    )

    override fun onBackClick() {
        analytics.back()
        onBack()
    }

    // Exceptions reported to this hook are only logged.
    override fun onException(exception: Exception) {
        Logger.e(messageString = "onException", throwable = exception, tag = "DefaultRtoCompleteDetailComponent")
    }

    // Builds the request from filter state. A missing period gives null dates, and a missing sort
    // gives a null sort.
    private fun RtoCompleteDetailState.toLoadParams(): RtoCompleteLoadParams {
        return RtoCompleteLoadParams(
            page = filterState.page,
            pageSize = filterState.pageSize,
            startDt = filterState.selectedPeriod?.startDt,
            endDt = filterState.selectedPeriod?.endDt,
            sort = filterState.sort?.toDomain(),
        )
    }

    // Cycles the sort on a field: ascending -> descending -> none.
    private fun nextSort(
        current: RtoCompleteSortUi?,
        field: RtoCompleteOrderFieldUi,
    ): RtoCompleteSortUi? {
        return when {
            // A different field, or no current sort, starts ascending on the tapped field.
            // Example: current (A, ASCENDING) and tap B gives (B, ASCENDING). Tap B again for (B,
            // DESCENDING), and once more for null.
            current?.field != field -> RtoCompleteSortUi(
                field = field,
                direction = UISortOrder.ASCENDING,
            )

            // current is non-null here, because the first branch failed only if its field equals
            // the non-null field.
            current.direction == UISortOrder.ASCENDING -> RtoCompleteSortUi(
                field = field,
                direction = UISortOrder.DESCENDING,
            )

            else -> null
        }
    }

    // Opens the picker in month-only mode with the current period preselected. The chosen value
    // returns through onPeriodSelected.
    private fun showMonthWeekSelection() {
        sheetHost.show(
            SheetConfig.MonthWeekSelection(
                title = "Месяц",
                selectedPeriod = state.value.filterState.selectedPeriod,
                firstVariantDescription = " (текущий)",
                mode = CalendarMode.MONTH_ONLY,
                widgetType = WidgetType.CAFE_RTO_COMPLETE_TSX,
                4,
            ),
        )
    }
}
