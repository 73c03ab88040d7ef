/*
 * Drives a detail screen for goods stock that shows a header summary and a date-filtered, sortable
 * table loaded page by page. User actions arrive as intents in handleIntent and each handler
 * changes the shared state through updateState, then reloads the header, the table or both in
 * launched coroutines. A date picked in the calendar bottom sheet comes back through
 * applyPickedRange, is reposted as a SetFilters intent and so triggers a fresh first-page load.
 * Init is expected first, because it fills in the default two-week range before the first table
 * request is built from the filter state.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.goodsStock.detail.component

import co.touchlab.kermit.Logger
import com.arkivanov.decompose.ComponentContext
import kotlinx.coroutines.launch
import kotlinx.datetime.LocalDate
import org.koin.core.component.inject
import org.koin.core.parameter.parametersOf
import ru.x5.dalnetra.analytics.common.computeOrientationUnlocked
import ru.x5.dalnetra.analytics.common.refresh
import ru.x5.dalnetra.aura.common.base.presentation.DefaultBaseComponent
import ru.x5.dalnetra.aura.common.device.AuraDevice
import ru.x5.dalnetra.aura.common.featureflags.FeatureFlags
import ru.x5.dalnetra.reporting.domain.tsx.goodsStock.detail.model.GoodsStockLoadParams
import ru.x5.dalnetra.reporting.domain.tsx.goodsStock.detail.usecase.LoadGoodsStockNextPageUseCase
import ru.x5.dalnetra.reporting.domain.tsx.goodsStock.detail.usecase.LoadGoodsStockPageUseCase
import ru.x5.dalnetra.reporting.domain.tsx.goodsStock.widget.usecase.LoadGoodsStockUseCase
import ru.x5.dalnetra.reporting.presentation.components.analytics.model.ReportingScreen
import ru.x5.dalnetra.reporting.presentation.components.bottomSheet.BottomSheetHostComponent
import ru.x5.dalnetra.reporting.presentation.components.bottomSheet.DefaultBottomSheetHostComponent
import ru.x5.dalnetra.reporting.presentation.components.bottomSheet.SheetConfig
import ru.x5.dalnetra.reporting.presentation.components.common.isEmptyDataError
import ru.x5.dalnetra.reporting.presentation.components.common.WidgetType
import ru.x5.dalnetra.reporting.presentation.components.common.ui.calendar.defaultBounds
import ru.x5.dalnetra.reporting.presentation.components.common.ui.calendar.defaultTwoWeeksRange
import ru.x5.dalnetra.reporting.presentation.components.common.ui.calendar.normalizeRange
import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.model.UISortOrder
import ru.x5.dalnetra.reporting.presentation.components.tsx.goodsStock.analytics.GoodsStockDetailComponentAnalytics
import ru.x5.dalnetra.reporting.presentation.components.tsx.goodsStock.detail.mapper.toUi
import ru.x5.dalnetra.reporting.presentation.components.tsx.goodsStock.detail.mapper.toDomain
import ru.x5.dalnetra.reporting.presentation.components.tsx.goodsStock.detail.model.GoodsStockOrderFieldUi
import ru.x5.dalnetra.reporting.presentation.components.tsx.goodsStock.detail.model.GoodsStockSortUi
import ru.x5.dalnetra.reporting.presentation.components.tsx.goodsStock.detail.model.GoodsStockTableUi
import ru.x5.dalnetra.reporting.presentation.components.tsx.goodsStock.widget.model.toUiData

class DefaultGoodsStockDetailComponent(
    componentContext: ComponentContext,
    private val screen: ReportingScreen,
    val onBack: () -> Unit = {}
) : DefaultBaseComponent<GoodsStockDetailIntent, GoodsStockDetailState, GoodsStockDetailEffect>(
    componentContext, GoodsStockDetailState()
), GoodsStockDetailComponent {
    // These `by scope.inject()` delegates resolve their dependency lazily on first access, not at
    // construction.
    private val loadFirstPage: LoadGoodsStockPageUseCase by scope.inject()
    private val loadNextPage: LoadGoodsStockNextPageUseCase by scope.inject()
    private val loadHeaderUseCase: LoadGoodsStockUseCase by scope.inject()

    // The analytics instance is created with the current screen as its parameter, so events are
    // attributed to that screen.
    private val analytics: GoodsStockDetailComponentAnalytics by scope.inject { parametersOf(screen) }
    private val auraDevice: AuraDevice by scope.inject()
    private val featureFlags: FeatureFlags by inject()

    // Runs during construction, before sheetHost is assigned; it only launches a coroutine that
    // writes isOrientationUnlocked into the state once the flag and device check finish.
    init {
        isOrientationUnlocked()
    }

    // The sheet reports a confirmed date range back through the lambda, which routes it into
    // applyPickedRange.
    override val sheetHost: BottomSheetHostComponent = DefaultBottomSheetHostComponent(
        this,
        screen,
        { dateFrom: LocalDate, dateTo: LocalDate -> applyPickedRange(dateFrom, dateTo) }
    )

    fun isOrientationUnlocked() {
        launch {
            val isOrientationUnlocked = computeOrientationUnlocked(featureFlags, auraDevice)
            updateState { it.copy(isOrientationUnlocked = isOrientationUnlocked) }
        }
    }

    // Init and Refresh share one handler, which tells them apart again to decide on default dates
    // and which analytics event to send.
    override fun handleIntent(intent: GoodsStockDetailIntent) {
        when (intent) {
            is GoodsStockDetailIntent.Init, GoodsStockDetailIntent.Refresh -> refreshScreen(intent)
            GoodsStockDetailIntent.LoadMore -> loadMore()
            is GoodsStockDetailIntent.SetFilters -> setFilters(intent)
            is GoodsStockDetailIntent.ToggleSort -> toggleSort(intent)
            GoodsStockDetailIntent.PullToRefresh -> pullToRefresh()
            GoodsStockDetailIntent.OpenCalendarSheetPeriod -> openCalendarRange()
        }
    }

    // pullRefreshing is toggled through the shared refresh helper, while loadHeader and loadTable
    // each start their own coroutine and set their own Loading states.
    private fun pullToRefresh() {
        launch {
            refresh(
                setRefreshing = { value -> updateState { it.copy(pullRefreshing = value) } },
                loadingData = {
                    loadHeader()
                    loadTable()
                    analytics.refresh()
                }
            )
        }
    }

    private fun refreshScreen(intent: GoodsStockDetailIntent) {
        // On Init the default date range is set before loadTable runs, so the first request is
        // built with both dates present.
        if (intent is GoodsStockDetailIntent.Init) {
            defaultRangeCalendar()
            analytics.contentReady()
        } else {
            analytics.refresh()
        }
        loadHeader(); loadTable()
    }

    // Replaces all four filter values from the intent, including clearing the sort when
    // intent.sort is null, and then reloads the table from page one.
    private fun setFilters(intent: GoodsStockDetailIntent.SetFilters) {
        updateState {
            it.updateFilters {
                it.copy(
                    dateFrom = intent.dateFrom,
                    dateTo = intent.dateTo,
                    sort = intent.sort?.toUi(),
                    pageSize = intent.pageSize
                )
            }
        }
        loadTable()
    }

    private fun toggleSort(intent: GoodsStockDetailIntent.ToggleSort) {
        // The analytics event reports the new direction, with DEFAULT standing for the case where
        // sorting was cleared.
        val next = nextSort(state.value.filterState.sort, intent.field)
        analytics.clickSort(
            intent.field,
            next?.direction ?: UISortOrder.DEFAULT
        )
        updateState { it.updateFilters { it.copy(sort = next) } }
        loadTable()
    }

    // The header is set to Loading first, so the UI shows progress while the use case runs.
    private fun loadHeader() {
        updateState { it.updateHeader { GoodsStockHeaderState.Loading } }
        launch {
            // The header use case is wrapped in runCatching, so any exception it throws becomes
            // the Error state instead of reaching the coroutine.
            runCatching { loadHeaderUseCase() }
                .onFailure {
                    updateState { it.updateHeader { GoodsStockHeaderState.Error } }
                }
                .onSuccess { data ->
                    updateState { it.updateHeader { GoodsStockHeaderState.Content(data.toUiData()) } }
                }
        }
    }

    private fun loadTable() {
        updateState { it.updateTable { GoodsStockTableState.Loading } }
        launch {
            // The use case already wraps its outcome in a Result
            loadFirstPage(toLoadParams(state.value))
                .onFailure { err ->
                    updateState {
                        it.updateTable {
                            // An error that isEmptyDataError recognises is shown as an empty table
                            // rather than as a failure.
                            if (err.isEmptyDataError()) GoodsStockTableState.Empty
                            else GoodsStockTableState.Error
                        }
                    }
                }
                .onSuccess { page ->
                    updateState {
                        it.updateTable {
                            // endReached is derived from the absence of a next link. For example,
                            // a page with next = null marks the list as finished, and later
                            // LoadMore intents only log trackEndList.
                            GoodsStockTableState.Content(
                                data = GoodsStockTableUi(
                                    items = page.items.toUi(),
                                    nextUrl = page.next,
                                    endReached = page.next == null
                                )
                            )
                        }
                    }
                }
        }
    }

    // Paging only works on a table already in Content; in Loading, Empty or Error the intent is
    // ignored.
    private fun loadMore() {
        val tableContent = state.value.tableState as? GoodsStockTableState.Content ?: return
        val data = tableContent.data

        if (data.endReached) {
            analytics.trackEndList()
        }

        // isPaging is set before the coroutine starts, so a second LoadMore arriving while a page
        // is in flight returns here and no duplicate request is made.
        if (data.isPaging || data.endReached) return

        updateState { it.updateTableContent { it.copy(isPaging = true) } }

        launch {
            val url = data.nextUrl ?: return@launch
            // Both outcomes compare the current nextUrl with the url that was requested. If the
            // table was reloaded in the meantime, by a sort or filter change, nextUrl differs and
            // the stale page is dropped instead of being appended to the new list.
            loadNextPage(url)
                .onFailure { updateState { it.updateTableContent { if (it.nextUrl != url) it else it.copy(isPaging = false) } } }
                .onSuccess { page ->
                    analytics.pagingScroll()
                    updateState {
                        it.updateTableContent {
                            if (it.nextUrl != url) it
                            else it.copy(
                                items = it.items + page.items.toUi(),
                                nextUrl = page.next,
                                endReached = page.next == null,
                                isPaging = false
                            )
                        }
                    }
                }
        }
    }

    // The date range is read from the component's current state, with a missing end filled in from
    // the other end. Page size and sort come from the state that was passed in.
    private fun toLoadParams(state: GoodsStockDetailState, page: Int = 1): GoodsStockLoadParams {
        val f = this.state.value.filterState
        val (start, end) = normalizeRange(
            (f.dateFrom ?: f.dateTo),
            (f.dateTo ?: f.dateFrom)
        )
        return GoodsStockLoadParams(
            page = page,
            pageSize = state.filterState.pageSize,
            dateFrom = start,
            dateTo = end,
            sort = state.filterState.sort?.toDomain()
        )
    }

    // Tapping one field cycles its sort from none to ascending, then to descending, then back to
    // none. Tapping a different field always starts that field at ascending. For example, with
    // field A sorted ascending, tapping A gives A descending, tapping A again clears the sort, and
    // tapping B gives B ascending.
    private fun nextSort(
        current: GoodsStockSortUi?,
        field: GoodsStockOrderFieldUi
    ): GoodsStockSortUi? = when {
        current?.field != field -> GoodsStockSortUi(field, UISortOrder.ASCENDING)
        current.direction == UISortOrder.ASCENDING -> current.copy(direction = UISortOrder.DESCENDING)
        else -> null
    }

    // The calendar opens with the range currently in effect and the default selectable bounds,
    // tagged with the goods stock widget type.
    private fun openCalendarRange() {
        val bounds = defaultBounds()
        val (initialFrom, initialTo) = currentEffectiveRange()

        sheetHost.show(
            SheetConfig.Calendar(
                initialFrom = initialFrom,
                initialTo  = initialTo,
                minDate  = bounds.minDate,
                maxDate  = bounds.maxDate,
                widgetType = WidgetType.GOODS_STOCK_TSX
            )
        )
    }

    // Reposting the range as an intent keeps the current sort and page size and reuses the
    // SetFilters path, which also reloads the table.
    private fun applyPickedRange(from: LocalDate, to: LocalDate) {
        val (normFrom, normTo) = normalizeRange(from, to)

        val f = state.value.filterState
        postIntent(
            GoodsStockDetailIntent.SetFilters(
                dateFrom = normFrom,
                dateTo   = normTo,
                sort     = f.sort?.toDomain(),
                pageSize = f.pageSize
            )
        )
    }

    // When only one end is set, both ends use it. For example, dateFrom = the 5th with dateTo =
    // null gives a single-day range from the 5th to the 5th before normalizeRange.
    private fun currentEffectiveRange(): Pair<LocalDate?, LocalDate?> {
        val f = state.value.filterState
        val start = f.dateFrom ?: f.dateTo
        val end  = f.dateTo ?: f.dateFrom
        return normalizeRange(start, end)
    }

    // Only the missing ends are filled from the default two-week range, and an end that is already
    // set is kept as it is.
    private fun defaultRangeCalendar() {
        val filterState = state.value.filterState
        if (filterState.dateFrom == null || filterState.dateTo == null) {
            val (timeFrom, timeTo) = defaultTwoWeeksRange()
            updateState {
                it.updateFilters {
                    it.copy(
                        dateFrom = filterState.dateFrom ?: timeFrom,
                        dateTo = filterState.dateTo ?: timeTo
                    )
                }
            }
        }
    }

    // The back event is logged before the navigation callback runs.
    override fun onBackClick() {
        analytics.back()
        onBack()
    }

    // Exceptions passed to this handler are only logged with the component's tag, and the state is
    // left unchanged.
    override fun onException(exception: Exception) {
        Logger.e("onException", exception, "DefaultGoodsStockDetailComponent")
    }
}
