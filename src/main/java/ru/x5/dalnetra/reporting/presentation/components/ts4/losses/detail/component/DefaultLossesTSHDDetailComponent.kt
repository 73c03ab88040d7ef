/*
 * Drives a losses detail screen that has a header, a paged table and a date-range and sort filter,
 * all kept in one state object. Each `LossesTSHDDetailIntent` goes through `handleIntent`, which
 * changes the filters and then starts reloads. The header comes from one widget use case. The
 * table loads page 1 with parameters built from the filters, and then adds more pages by following
 * the next link of each response. Picking dates in the calendar sheet becomes a `SetFilters`
 * intent, so a date change reloads the table the same way a direct filter change does.
 */
package ru.x5.dalnetra.reporting.presentation.components.ts4.losses.detail.component

import co.touchlab.kermit.Logger
import com.arkivanov.decompose.ComponentContext
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.datetime.LocalDate
import org.koin.core.component.inject
import org.koin.core.parameter.parametersOf
import ru.x5.dalnetra.analytics.common.computeOrientationUnlocked
import ru.x5.dalnetra.analytics.common.refresh
import ru.x5.dalnetra.aura.common.base.presentation.DefaultBaseComponent
import ru.x5.dalnetra.aura.common.device.AuraDevice
import ru.x5.dalnetra.aura.common.featureflags.FeatureFlags
import ru.x5.dalnetra.reporting.domain.ts4.lossesTSHD.widget.usecase.LoadLossesTSHDWidgetUseCase
import ru.x5.dalnetra.reporting.domain.tsx.losses.detail.model.LossesLoadParams
import ru.x5.dalnetra.reporting.domain.tsx.losses.detail.usecase.LoadLossesDetailNextPageUseCase
import ru.x5.dalnetra.reporting.domain.tsx.losses.detail.usecase.LoadLossesDetailPageUseCase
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
import ru.x5.dalnetra.reporting.presentation.components.ts4.losses.analytics.LossesTSHDDetailComponentAnalytics
import ru.x5.dalnetra.reporting.presentation.components.ts4.losses.detail.mapper.toUI
import ru.x5.dalnetra.reporting.presentation.components.ts4.losses.detail.mapper.toUiLossesCategory
import ru.x5.dalnetra.reporting.presentation.components.ts4.losses.detail.model.LossesTSHDTableUi
import ru.x5.dalnetra.reporting.presentation.components.tsx.losses.detail.mapper.toDomain
import ru.x5.dalnetra.reporting.presentation.components.tsx.losses.detail.mapper.toUi
import ru.x5.dalnetra.reporting.presentation.components.tsx.losses.detail.model.LossesOrderFieldUi
import ru.x5.dalnetra.reporting.presentation.components.tsx.losses.detail.model.LossesSortUi

class DefaultLossesTSHDDetailComponent(
    componentContext: ComponentContext,
    private val screen: ReportingScreen,
    val onBack: () -> Unit = {}
) : DefaultBaseComponent<LossesTSHDDetailIntent, LossesTSHDDetailState, LossesTSHDDetailEffect>(
    componentContext,
    initialState = LossesTSHDDetailState()
),
    LossesTSHDDetailComponent {

    // Each use case is resolved from the component's scope on first use, not at construction, and
    // the synchronized lazy resolves it once even if several coroutines reach it together.
    private val loadFirstPage: LoadLossesDetailPageUseCase by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { scope.get() }
    private val loadNextPage: LoadLossesDetailNextPageUseCase by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { scope.get() }
    private val loadLossesTSHDWidgetUseCase: LoadLossesTSHDWidgetUseCase by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { scope.get() }
    // Analytics is resolved with the screen as a parameter, so each screen gets its own analytics
    // instance.
    private val analytics: LossesTSHDDetailComponentAnalytics by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { scope.get { parametersOf(screen) } }

    // The sheet host receives this component as its context, and a picked range comes back through
    // `applyPickedRange`, which does not write to the state directly.
    override val sheetHost: BottomSheetHostComponent = DefaultBottomSheetHostComponent(
        componentContext = this,
        screen = screen,
        onDatePicked = { from, to -> applyPickedRange(from, to) }
    )

    private val auraDevice: AuraDevice by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { scope.get() }
    private val featureFlags: FeatureFlags by inject()
    // Holds the first-page load that is running, so a newer table load can cancel it before
    // starting its own.
    private var tableJob: Job? = null

    init {
        isOrientationUnlocked()
    }

    // Works the flag out in a coroutine and stores it in state. It can be called again to
    // recompute it.
    fun isOrientationUnlocked() {
        launch {
            val isOrientationUnlocked = computeOrientationUnlocked(featureFlags, auraDevice)
            updateState { it.copy(isOrientationUnlocked = isOrientationUnlocked) }
        }
    }

    // The header is set to `Loading` at once, then replaced by `Content` with the mapped widget or
    // by `Error` for any failure the call reports.
    private fun loadHeaderInfo() {
        updateState {
            it.updateHeader { LossesTSHDHeaderState.Loading }
        }
        launch {
            runCatching { loadLossesTSHDWidgetUseCase() }
                .onFailure {
                    updateState {
                        it.updateHeader { LossesTSHDHeaderState.Error }
                    }
                }
                .onSuccess { headerUi ->
                    updateState {
                        it.updateHeader {
                            LossesTSHDHeaderState.Content(headerUi.toUI())
                        }
                    }
                }
        }
    }

    private fun loadTableInfo() {
        updateState {
            it.updateTable { LossesTSHDTableState.Loading }
        }
        // Cancelling first means a slower request for older filters cannot finish after a newer
        // one and overwrite its table.
        tableJob?.cancel()
        tableJob = launch {
            // Parameters are read from the state when the coroutine runs, so filters written just
            // before this call, as in `SetFilters` or `ToggleSort`, are included.
            val params = state.value.toLoadParams(page = 1)
            loadFirstPage(params)
                .onFailure { failure ->
                    if (failure is CancellationException) return@onFailure
                    updateState {
                        it.updateTable {
                            // A failure that counts as empty data shows the empty state instead of
                            // the error state.
                            if (failure.isEmptyDataError()) LossesTSHDTableState.Empty
                            else LossesTSHDTableState.Error
                        }
                    }
                }
                .onSuccess { page ->
                    updateState {
                        it.updateTable {
                            // `endReached` is true exactly when the response has no next link, so
                            // a single-page result stops `loadMore` from asking for more.
                            LossesTSHDTableState.Content(
                                LossesTSHDTableUi(
                                    items = page.items?.toUiLossesCategory().orEmpty(),
                                    nextUrl = page.next,
                                    endReached = page.next == null,
                                )
                            )
                        }
                    }
                }
        }
    }

    // When only one date is set it is used for both ends. With `dateFrom` null and `dateTo` set to
    // the 10th, both ends become the 10th before `normalizeRange`. When both are null, both stay
    // null.
    private fun LossesTSHDDetailState.toLoadParams(page: Int): LossesLoadParams {
        val f = filterState

        val (dateFrom, dateTo) = normalizeRange(
            dateFrom = f.dateFrom ?: f.dateTo,
            dateTo = f.dateTo ?: f.dateFrom
        )

        return LossesLoadParams(
            page = page,
            pageSize = f.pageSize,
            dateFrom = dateFrom,
            dateTo = dateTo,
            sort = f.sort?.toDomain()
        )
    }

    // Runs only when the table shows content. In any other table state a `LoadMore` does nothing,
    // analytics included.
    private fun loadMore() {
        val data = (state.value.tableState as? LossesTSHDTableState.Content)?.data ?: return

        // End-of-list analytics fires every time `LoadMore` arrives after the last page, not just
        // the first time.
        if (data.endReached) {
            analytics.trackEndList()
        }

        if (data.isPaging || data.endReached) return

        // `isPaging` is set before launching, so more `LoadMore` intents arriving while this page
        // is in flight stop at the guard above.
        updateState { state -> state.updateTable { it.updateTableContent { copy(isPaging = true) } } }

        launch {
            // Nothing is requested when there is no next link.
            val nextUrl = data.nextUrl ?: return@launch

            loadNextPage(nextUrl)
                .onFailure {
                    // Clearing `isPaging` on failure lets a later `LoadMore` try the same next
                    // link again.
                    updateState {
                        it.updateTable {
                            it.updateTableContent {
                                copy(isPaging = false)
                            }
                        }
                    }
                }
                .onSuccess { page ->
                    analytics.pagingScroll()
                    updateState {
                        it.updateTable {
                            // A new page is appended to the items already shown, and endReached
                            // follows whether the response carried a next link.
                            // A page is appended only while the table still shows the list it
                            // was requested for.
                            it.updateTableContent {
                                // The link that started this request identifies the list it
                                // belongs to. If a reload has since shown page 1 of other filters,
                                // the current next link differs and the content is returned
                                // unchanged.
                                if (this.nextUrl != data.nextUrl) this
                                else copy(
                                    items = items + page.items?.toUiLossesCategory().orEmpty(),
                                    nextUrl = page.next,
                                    endReached = (page.next == null),
                                    isPaging = false
                                )
                            }
                        }
                    }
                }
        }
    }

    // Applies the change only to `Content`. `Loading`, `Empty` and `Error` pass through unchanged,
    // so a paging result that arrives after a reload has swapped the table out is dropped.
    private fun LossesTSHDTableState.updateTableContent(
        block: LossesTSHDTableUi.() -> LossesTSHDTableUi
    ): LossesTSHDTableState {
        return if (this is LossesTSHDTableState.Content) {
            copy(data = data.block())
        } else {
            this
        }
    }

    override fun handleIntent(intent: LossesTSHDDetailIntent) {
        when (intent) {
            is LossesTSHDDetailIntent.Init -> {
                analytics.contentReady()
                // The default dates must be in place before `loadTableInfo` reads the filters, or
                // the first request would go out without a date range.
                defaultRangeCalendar()
                loadTableInfo()
                loadHeaderInfo()
            }

            // Reloads header and table with the current filters, which stay as they are.
            LossesTSHDDetailIntent.Refresh -> {
                analytics.refresh()
                loadHeaderInfo()
                loadTableInfo()
            }

            is LossesTSHDDetailIntent.LoadMore -> {
                loadMore()
            }

            is LossesTSHDDetailIntent.SetFilters -> {
                // All four filter fields are replaced, so a null sort or null date in the intent
                // clears that filter.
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
                loadTableInfo()
            }

            LossesTSHDDetailIntent.OpenCalendarSheetPeriod -> {
                analytics.openCalendar()
                openCalendarRange()
            }

            is LossesTSHDDetailIntent.ToggleSort -> {
                val current = state.value.filterState.sort
                // Analytics gets `DEFAULT` as the order when the click clears the sort.
                val next = nextSort(current, intent.field)

                analytics.clickSort(
                    parameter = intent.field,
                    order = next?.direction ?: UISortOrder.DEFAULT
                )

                updateState { it.updateFilters { it.copy(sort = next) } }

                // Changing the sort always restarts from page 1, and any paged items already shown
                // are discarded.
                loadTableInfo()
            }

            LossesTSHDDetailIntent.PullToRefresh -> {
                pullToRefresh()
            }
        }
    }

    // The loading block only starts the header and table loads, each in its own coroutine, so it
    // returns without waiting for either to finish.
    private fun pullToRefresh() {
        launch {
            refresh(
                setRefreshing = { refreshing ->
                    updateState {
                        it.copy(
                            pullRefreshing = refreshing
                        )
                    }
                },
                loadingData = {
                    analytics.contentReady()
                    loadTableInfo()
                    loadHeaderInfo()
                },
            )
        }
    }

    private fun openCalendarRange() {
        val bounds = defaultBounds()
        // The sheet opens on the same effective range the table request uses, so a single set date
        // shows as a one-day range.
        val (initFrom, initTo) = currentEffectiveRange()

        sheetHost.show(
            SheetConfig.Calendar(
                initialFrom = initFrom,
                initialTo = initTo,
                minDate = bounds.minDate,
                maxDate = bounds.maxDate,
                widgetType = WidgetType.LOSSES_TSHD
            )
        )
    }

    // The picked dates are normalised, and the current sort and page size are carried along.
    // Without them the `SetFilters` handler would clear them, since it overwrites every filter
    // field.
    private fun applyPickedRange(from: LocalDate, to: LocalDate) {
        val (rangeFrom, rangeTo) = normalizeRange(from, to)
        val filters = state.value.filterState
        postIntent(
            LossesTSHDDetailIntent.SetFilters(
                dateFrom = rangeFrom,
                dateTo = rangeTo,
                sort = filters.sort?.toDomain(),
                pageSize = filters.pageSize
            )
        )
    }

    // Uses the same one-date fallback as `toLoadParams`, so the calendar and the request agree on
    // the range.
    private fun currentEffectiveRange(): Pair<LocalDate?, LocalDate?> {
        val f = state.value.filterState
        return normalizeRange(dateFrom = f.dateFrom ?: f.dateTo, dateTo = f.dateTo ?: f.dateFrom)
    }

    private fun defaultRangeCalendar() {
        val f = state.value.filterState
        // Only missing ends are filled. If `dateFrom` is set and `dateTo` is null, the chosen
        // start stays and only the end comes from `defaultRange`.
        val needs = f.dateFrom == null || f.dateTo == null
        if (!needs) return
        val (from, to) = defaultRange()
        updateState {
            it.updateFilters {
                it.copy(
                    dateFrom = f.dateFrom ?: from,
                    dateTo = f.dateTo ?: to
                )
            }
        }
    }

    // Cycles a column through ascending, descending and unsorted
    private fun nextSort(current: LossesSortUi?, field: LossesOrderFieldUi): LossesSortUi? =
        when {
            // With no sort or a sort on another column, a click on column A gives A ascending. A
            // second click on A gives A descending, and a third gives null. A click on B while A
            // is descending gives B ascending.
            current?.field != field -> LossesSortUi(field, UISortOrder.ASCENDING)
            current.direction == UISortOrder.ASCENDING -> LossesSortUi(field, UISortOrder.DESCENDING)
            else -> null
        }

    override fun onBackClick() {
        analytics.back()
        onBack()
    }

    // Exceptions passed here are only logged under this component's tag. State is not changed.
    override fun onException(exception: Exception) {
        Logger.e(
            messageString = "onException",
            throwable = exception,
            tag = "DefaultLossesTSHDDetailComponent"
        )
    }
}
