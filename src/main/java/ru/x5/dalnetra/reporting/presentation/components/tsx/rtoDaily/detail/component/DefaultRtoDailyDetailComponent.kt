/*
 * Drives a detail screen for a daily report. On creation it fills in a default date range, loads
 * the first table page and a header widget, and works out whether orientation is unlocked. Intents
 * arrive through handleIntent: filter, sort and refresh intents rewrite filterState and restart
 * the first-page load, while LoadMore appends pages fetched by the previous page's next URL. A
 * calendar bottom sheet feeds picked dates back as a SetFilters intent. Every table result is
 * checked against tableRequestId, so a response from an older first-page load cannot overwrite
 * newer state.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.rtoDaily.detail.component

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
import ru.x5.dalnetra.reporting.domain.tsx.rtoDaily.detail.model.RtoDailyLoadParams
import ru.x5.dalnetra.reporting.domain.tsx.rtoDaily.detail.usecase.LoadRtoDailyDetailNextPageUseCase
import ru.x5.dalnetra.reporting.domain.tsx.rtoDaily.detail.usecase.LoadRtoDailyDetailPageUseCase
import ru.x5.dalnetra.reporting.domain.tsx.rtoDaily.widget.usecase.LoadRtoDailyUseCase
import ru.x5.dalnetra.reporting.presentation.components.analytics.model.ReportingScreen
import ru.x5.dalnetra.reporting.presentation.components.bottomSheet.BottomSheetHostComponent
import ru.x5.dalnetra.reporting.presentation.components.bottomSheet.DefaultBottomSheetHostComponent
import ru.x5.dalnetra.reporting.presentation.components.bottomSheet.SheetConfig
import ru.x5.dalnetra.reporting.presentation.components.common.WidgetType
import ru.x5.dalnetra.reporting.presentation.components.common.isEmptyDataError
import ru.x5.dalnetra.reporting.presentation.components.common.ui.calendar.defaultBounds
import ru.x5.dalnetra.reporting.presentation.components.common.ui.calendar.defaultRange
import ru.x5.dalnetra.reporting.presentation.components.common.ui.calendar.normalizeRange
import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.model.UISortOrder
import ru.x5.dalnetra.reporting.presentation.components.tsx.rtoDaily.analytics.RtoDailyDetailComponentAnalytics
import ru.x5.dalnetra.reporting.presentation.components.tsx.rtoDaily.detail.mapper.toDomain
import ru.x5.dalnetra.reporting.presentation.components.tsx.rtoDaily.detail.mapper.toHeaderUi
import ru.x5.dalnetra.reporting.presentation.components.tsx.rtoDaily.detail.mapper.toUi
import ru.x5.dalnetra.reporting.presentation.components.tsx.rtoDaily.detail.mapper.toUiRtoDailyCategory
import ru.x5.dalnetra.reporting.presentation.components.tsx.rtoDaily.detail.model.RtoDailyOrderFieldUi
import ru.x5.dalnetra.reporting.presentation.components.tsx.rtoDaily.detail.model.RtoDailySortUi
import ru.x5.dalnetra.reporting.presentation.components.tsx.rtoDaily.detail.model.RtoDailyTableUi

/**
 * Экран подробной таблицы по РТО (TSX): заголовок из виджета, постраничная таблица с догрузкой
 * по nextUrl, фильтр по периоду, сортировка, pull-to-refresh и аналитика.
 */
class DefaultRtoDailyDetailComponent(
    componentContext: ComponentContext,
    private val screen: ReportingScreen,
    val onBack: () -> Unit = {},
    private val sap: String? = null,
) :
    DefaultBaseComponent<RtoDailyDetailIntent, RtoDailyDetailState, RtoDailyDetailEffect>(
        componentContext = componentContext, initialState = RtoDailyDetailState()
    ),
    RtoDailyDetailComponent {

    // The first page is requested with parameters built from filterState, while later pages are
    // requested only by the next URL that the previous page returned.
    private val loadFirstPage by scope.inject<LoadRtoDailyDetailPageUseCase>()
    private val loadNextPage by scope.inject<LoadRtoDailyDetailNextPageUseCase>()

    // Used only for the header, and wrapped in runCatching there because it is called directly
    // rather than returning a result object.
    private val loadRtoDailyUseCase by scope.inject<LoadRtoDailyUseCase>()

    // The analytics instance is resolved with the screen as its parameter, so events are tagged
    // for the screen this component was built with.
    private val analytics by scope.inject<RtoDailyDetailComponentAnalytics> {
        parametersOf(screen)
    }

    private val auraDevice by scope.inject<AuraDevice>()
    private val featureFlags by inject<FeatureFlags>()

    // Incremented on every first-page load; results of earlier table requests are ignored.
    private var tableRequestId = 0

    // Runs the check in a coroutine and only writes the result into state; init calls it once.
    fun isOrientationUnlocked() {
        launch {
            val value = computeOrientationUnlocked(featureFlags, auraDevice)
            updateState { it.copy(isOrientationUnlocked = value) }
        }
    }

    // defaultRangeCalendar must run before loadTableInfo, because the load parameters read the
    // filter dates from state.
    init {
        analytics.contentReady()
        defaultRangeCalendar()
        loadTableInfo()
        loadHeaderInfo()
        isOrientationUnlocked()
    }

    // Kotlin initializes this after the init block runs, so nothing called from init may touch
    // sheetHost. Picked dates are routed to applyPickedRange.
    override val sheetHost: BottomSheetHostComponent =
        DefaultBottomSheetHostComponent(
            componentContext = this,
            screen = screen,
            onDatePicked = { from, to -> applyPickedRange(from, to) },
        )

    private fun loadHeaderInfo() {
        // The header state moves from Loading to Content or Error, independently of the table
        // state.
        updateState { it.updateHeader { RtoDailyHeaderState.Loading } }
        launch {
            runCatching { loadRtoDailyUseCase(sap) }
                .onFailure { updateState { it.updateHeader { RtoDailyHeaderState.Error } } }
                .onSuccess { widget -> updateState { it.updateHeader { RtoDailyHeaderState.Content(widget.toHeaderUi()) } } }
        }
    }

    private fun loadTableInfo() {
        // Each first-page load takes a fresh id. For example, the initial load gets 1 and a sort
        // toggle starts load 2 before 1 returns. When 1 finishes, 1 != 2, so its result is
        // dropped.
        val requestId = ++tableRequestId
        updateState { it.updateTable { RtoDailyTableState.Loading } }
        launch {
            // The parameters are read inside the coroutine, from the state as it is when the
            // coroutine runs.
            val parameters = state.value.toLoadParams()
            loadFirstPage(parameters)
                .onFailure { throwable ->
                    if (requestId != tableRequestId) return@onFailure
                    // An empty-data error maps to Empty and any other failure maps to Error,
                    // replacing whatever tableState held.
                    updateState {
                        it.copy(
                            tableState = if (throwable.isEmptyDataError()) RtoDailyTableState.Empty else RtoDailyTableState.Error,
                        )
                    }
                }
                .onSuccess { page ->
                    if (requestId != tableRequestId) return@onSuccess
                    updateState {
                        it.updateTable {
                            // A null item list becomes an empty list, and a null next link marks
                            // the end of the list, so no LoadMore will fetch further.
                            RtoDailyTableState.Content(
                                data = RtoDailyTableUi(
                                    items = page.items?.toUiRtoDailyCategory() ?: emptyList(),
                                    nextUrl = page.next,
                                    endReached = page.next == null,
                                ),
                            )
                        }
                    }
                }
        }
    }

    private fun RtoDailyDetailState.toLoadParams(page: Int = 1): RtoDailyLoadParams {
        val filters = filterState
        // If only one bound is set, it is used for both. For example, with dateFrom null and
        // dateTo set, both become dateTo before normalizeRange is applied.
        val (dateFrom, dateTo) = normalizeRange(filters.dateFrom ?: filters.dateTo, filters.dateTo ?: filters.dateFrom)
        return RtoDailyLoadParams(
            page = page,
            pageSize = filters.pageSize,
            dateFrom = dateFrom,
            dateTo = dateTo,
            sort = filters.sort?.toDomain(),
            sap = sap,
        )
    }

    private fun loadMore() {
        // Paging works only from Content; in Loading, Error or Empty a LoadMore does nothing.
        val data = (state.value.tableState as? RtoDailyTableState.Content)?.data ?: return
        // The end-of-list event fires on every LoadMore made after the end is reached, before the
        // guard below returns.
        if (data.endReached) analytics.trackEndList()
        // Повторный LoadMore во время уже идущей подгрузки или после конца списка игнорируется.
        if (data.isPaging || data.endReached) return

        // Reuses the current id without incrementing it, so a first-page load started meanwhile
        // makes this page's result stale.
        val requestId = tableRequestId
        // isPaging is set before launching, so a second LoadMore arriving before the response
        // reads it from state and returns.
        updateState { it.updateTable { it.updateTableContent { copy(isPaging = true) } } }
        launch {
            val nextUrl = data.nextUrl ?: return@launch
            loadNextPage(nextUrl)
                .onFailure {
                    if (requestId != tableRequestId) return@onFailure
                    // On failure only isPaging is cleared. Loaded items and nextUrl stay, so the
                    // next LoadMore retries the same URL.
                    updateState { it.updateTable { it.updateTableContent { copy(isPaging = false) } } }
                }
                .onSuccess { page ->
                    if (requestId != tableRequestId) return@onSuccess
                    analytics.pagingScroll()
                    updateState {
                        it.updateTable {
                            // New rows are appended to the existing ones, so 20 loaded plus a page
                            // of 20 gives 40.
                            val newItems = page.items?.toUiRtoDailyCategory() ?: emptyList()
                            it.updateTableContent {
                                copy(
                                    items = items + newItems,
                                    nextUrl = page.next,
                                    endReached = page.next == null,
                                    isPaging = false,
                                )
                            }
                        }
                    }
                }
        }
    }

    // The transform applies only to Content; any other state is returned unchanged.
    private inline fun RtoDailyTableState.updateTableContent(
        transform: RtoDailyTableUi.() -> RtoDailyTableUi,
    ): RtoDailyTableState = if (this is RtoDailyTableState.Content) copy(data = transform(data)) else this

    /** Явный контракт MVI: единая точка входа интентов. */
    override fun handleIntent(intent: RtoDailyDetailIntent) {
        when (intent) {
            // Reloads both the header and the table; the table reload takes a new request id.
            RtoDailyDetailIntent.Refresh -> {
                analytics.refresh()
                loadHeaderInfo()
                loadTableInfo()
            }
            is RtoDailyDetailIntent.LoadMore -> loadMore()
            is RtoDailyDetailIntent.SetFilters -> {
                // All four filter fields are replaced, so a null sort or null dates in the intent
                // clear those filters.
                updateState {
                    it.updateFilters {
                        it.copy(
                            dateFrom = intent.dateFrom,
                            dateTo = intent.dateTo,
                            sort = intent.sort?.toUi(),
                            pageSize = intent.pageSize,
                        )
                    }
                }
                // Restarts from page 1, which invalidates any paging still in flight.
                loadTableInfo()
            }
            RtoDailyDetailIntent.OpenCalendarSheetPeriod -> {
                analytics.openCalendar()
                openCalendarRange()
            }
            is RtoDailyDetailIntent.ToggleSort -> {
                // With current sort on field A ascending: toggling A gives A descending, toggling
                // A again gives null, and toggling B gives B ascending.
                val currentSort = state.value.filterState.sort
                val nextSort = nextSort(currentSort, intent.field)
                // When the cycle clears sorting, analytics receives DEFAULT as the direction.
                val value = nextSort?.direction ?: UISortOrder.DEFAULT
                analytics.clickSort(intent.field, value)
                updateState {
                    it.updateFilters { it.copy(sort = nextSort) }
                }
                loadTableInfo()
            }

            RtoDailyDetailIntent.PullToRefresh -> pullToRefresh()
        }
    }

    private fun pullToRefresh() {
        launch {
            // The loadingData lambda only starts the loads, since each one launches its own
            // coroutine; the pullRefreshing flag is written through the setter passed in.
            refresh(
                setRefreshing = { value -> updateState { it.copy(pullRefreshing = value) } },
                loadingData = {
                    analytics.contentReady()
                    loadTableInfo()
                    loadHeaderInfo()
                },
            )
        }
    }

    private fun openCalendarRange() {
        // The sheet opens on the current effective range, limited by the default bounds.
        val bounds = defaultBounds()
        val (from, to) = currentEffectiveRange()
        sheetHost.show(
            SheetConfig.Calendar(
                initialFrom = from,
                initialTo = to,
                minDate = bounds.minDate,
                maxDate = bounds.maxDate,
                widgetType = WidgetType.RTO_DAILY_TSX,
            )
        )
    }

    // The range is normalized and sent as a SetFilters intent that keeps the current sort and page
    // size, so the reload goes through handleIntent.
    private fun applyPickedRange(from: LocalDate, to: LocalDate) {
        val (normFrom, normTo) = normalizeRange(from, to)
        val filters = state.value.filterState
        postIntent(
            RtoDailyDetailIntent.SetFilters(
                dateFrom = normFrom,
                dateTo = normTo,
                sort = filters.sort?.toDomain(),
                pageSize = filters.pageSize,
            )
        )
    }

    private fun currentEffectiveRange(): Pair<LocalDate?, LocalDate?> {
        val filters = state.value.filterState
        // Applies the same one-bound-fills-both rule as toLoadParams, so the calendar shows the
        // range that is actually requested.
        return normalizeRange(
            filters.dateFrom ?: filters.dateTo,
            filters.dateTo ?: filters.dateFrom,
        )
    }

    private fun defaultRangeCalendar() {
        val filters = state.value.filterState
        // Only a missing bound is filled from defaultRange; a bound that is already set is kept.
        if (filters.dateFrom == null || filters.dateTo == null) {
            val (start, end) = defaultRange()
            updateState {
                it.updateFilters { it.copy(dateFrom = filters.dateFrom ?: start, dateTo = filters.dateTo ?: end) }
            }
        }
    }

    /** Цикл направления: по возрастанию → по убыванию → без сортировки (null). */
    private fun nextSort(current: RtoDailySortUi?, field: RtoDailyOrderFieldUi): RtoDailySortUi? =
        when {
            // A null current sort or a different field starts ascending on the new field; the same
            // field moves from ascending to descending, then to null.
            current?.field != field -> RtoDailySortUi(field, UISortOrder.ASCENDING)
            current.direction == UISortOrder.ASCENDING -> RtoDailySortUi(field, UISortOrder.DESCENDING)
            else -> null
        }

    override fun onBackClick() {
        // The back event is tracked before the onBack callback runs.
        analytics.back()
        onBack()
    }

    override fun onException(exception: Exception) {
        // Exceptions are only logged under this tag; state is not changed.
        Logger.e(messageString = "onException", throwable = exception, tag = "DefaultRtoDailyDetailComponent")
    }
}
