/*
 * Runs a losses detail screen made of a summary header and a paged table, both held in
 * LossesDetailState and changed only through updateState. Every intent goes through handleIntent:
 * Init fills in default dates and then loads the table and header; filter, sort and date changes
 * reload the table from the first page; LoadMore appends pages by following the stored nextUrl.
 * Dates picked in the calendar bottom sheet come back through applyPickedRange and re-enter as a
 * SetFilters intent. Only the newest first-page load may write the table, because tableJob cancels
 * older ones. Appended pages are dropped if the list they were requested for has since been
 * replaced.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.losses.detail.component

import co.touchlab.kermit.Logger
import com.arkivanov.decompose.ComponentContext
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.datetime.LocalDate
import org.koin.core.component.inject
import org.koin.core.parameter.parametersOf
import ru.x5.dalnetra.analytics.common.computeOrientationUnlocked
import ru.x5.dalnetra.analytics.common.noData.toMoneyWithSign
import ru.x5.dalnetra.analytics.common.noData.toPercentageWithSign
import ru.x5.dalnetra.analytics.common.noData.toUi
import ru.x5.dalnetra.analytics.common.noData.toUiWithTime
import ru.x5.dalnetra.analytics.common.refresh
import ru.x5.dalnetra.aura.common.base.presentation.DefaultBaseComponent
import ru.x5.dalnetra.aura.common.device.AuraDevice
import ru.x5.dalnetra.aura.common.featureflags.FeatureFlags
import ru.x5.dalnetra.reporting.domain.tsx.losses.detail.model.LossesLoadParams
import ru.x5.dalnetra.reporting.domain.tsx.losses.detail.usecase.LoadLossesDetailNextPageUseCase
import ru.x5.dalnetra.reporting.domain.tsx.losses.detail.usecase.LoadLossesDetailPageUseCase
import ru.x5.dalnetra.reporting.domain.tsx.losses.widget.usecase.LoadLossesUseCase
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
import ru.x5.dalnetra.reporting.presentation.components.tsx.losses.analytics.LossesDetailComponentAnalytics
import ru.x5.dalnetra.reporting.presentation.components.tsx.losses.detail.mapper.toDomain
import ru.x5.dalnetra.reporting.presentation.components.tsx.losses.detail.mapper.toUi
import ru.x5.dalnetra.reporting.presentation.components.tsx.losses.detail.model.LossesHeaderUi
import ru.x5.dalnetra.reporting.presentation.components.tsx.losses.detail.model.LossesOrderFieldUi
import ru.x5.dalnetra.reporting.presentation.components.tsx.losses.detail.model.LossesSortUi
import ru.x5.dalnetra.reporting.presentation.components.tsx.losses.detail.model.LossesTableUi

class DefaultLossesDetailComponent(
    componentContext: ComponentContext,
    private val screen: ReportingScreen,
    val onBack: () -> Unit = {},
) : DefaultBaseComponent<LossesDetailIntent, LossesDetailState, LossesDetailEffect>(componentContext, LossesDetailState()),
    LossesDetailComponent {

    private val loadFirstPage: LoadLossesDetailPageUseCase by scope.inject()
    private val loadNextPage: LoadLossesDetailNextPageUseCase by scope.inject()
    private val loadLossesDailyUseCase: LoadLossesUseCase by scope.inject()
    // The analytics object is created with this screen as a parameter, so its events are tied to
    // the screen passed to the constructor.
    private val analytics: LossesDetailComponentAnalytics by scope.inject { parametersOf(screen) }
    private val auraDevice: AuraDevice by scope.inject()
    // Unlike the other dependencies, this is resolved with the plain Koin component inject, not
    // with scope.inject.
    private val featureFlags : FeatureFlags by inject()
    // Holds the running first-page table load so that a newer load can cancel it before it starts.
    private var tableJob: Job? = null

    init {
        // Runs at construction, so the orientation flag is resolved before any intent arrives.
        isOrientationUnlocked()

    }

    override val sheetHost: BottomSheetHostComponent =
        DefaultBottomSheetHostComponent(
            componentContext = this,
            screen = screen,
            onDatePicked = ::applyPickedRange,
        )

    fun isOrientationUnlocked() {
        launch {
            // The value from computeOrientationUnlocked is stored as isOrientationUnlocked in the
            // state.
            val isLocked = computeOrientationUnlocked(featureFlags, auraDevice)
            updateState {
                it.copy(isOrientationUnlocked = isLocked)
            }
        }
    }
    // The header is set to Loading synchronously, before the coroutine starts, so the UI shows it
    // at once. Header loads are not tracked by a job, so each launched load writes its own result
    // when it finishes.
    private fun loadHeaderInfo() {
        updateState {
            it.updateHeader { LossesHeaderState.Loading }
        }
        launch {
            runCatching {
                loadLossesDailyUseCase()
            }.onFailure {
                updateState {
                    it.updateHeader { LossesHeaderState.Error }
                }
            }.onSuccess { lossData ->
                updateState {
                    it.updateHeader {
                        // isLossesNormal is true only for a negative store delta: -1.5 gives true,
                        // 0 gives false, and a null delta gives false.
                        LossesHeaderState.Content(
                            LossesHeaderUi(
                                month = lossData.month.toUi(),
                                storeLosses = lossData.storeLosses.toUi().toMoneyWithSign(),
                                storeLossesRatio = lossData.storeLossesRatio.toUi().toPercentageWithSign(),
                                storeLossesDelta = lossData.storeLossesDelta.toUi().toPercentageWithSign(),
                                clusterLossesRatio = lossData.clusterLossesRatio.toUi().toPercentageWithSign(),
                                clusterLossesDelta = lossData.clusterLossesDelta.toUi().toPercentageWithSign(),
                                isLossesNormal = lossData.storeLossesDelta?.let { it < 0 }
                                    ?: false,
                                updatedAt = lossData.updatedAt.toUiWithTime()
                            )
                        )
                    }
                }
            }
        }
    }

    private fun loadTableInfo() {
        updateState {
            it.updateTable { LossesTableState.Loading }
        }
        // Cancelling here stops an earlier load with older filters from writing its page after
        // this one.
        tableJob?.cancel()
        tableJob = launch {
            // Params are read inside the coroutine from the current state, so filters written just
            // before loadTableInfo is called are included.
            val params = state.value.toLoadParams()
            val result = loadFirstPage(params)
            result.onFailure { th ->
                // A cancelled load comes back as a failed Result; it must not set Error over the
                // load that replaced it.
                if (th is CancellationException) throw th
                // A failure recognised by isEmptyDataError shows the Empty state; every other
                // failure shows Error.
                updateState {
                    it.copy(
                        tableState = if (th.isEmptyDataError()) LossesTableState.Empty else LossesTableState.Error
                    )
                }
            }
            result.onSuccess { page ->
                updateState {
                    // Null items become an empty list. The next link is kept for paging, and a
                    // null link marks the end of the list at once.
                    it.updateTable {
                        (LossesTableUi(
                            items = page.items?.toUi() ?: emptyList(),
                            nextUrl = page.next,
                            endReached = page.next == null,
                        )).let { LossesTableState.Content(it) }
                    }
                }
            }
        }
    }

    // A missing date end is filled from the other end before normalizing. For example, dateFrom
    // null and dateTo 10 gives 10 for both ends. Every caller here uses the default page 1.
    private fun LossesDetailState.toLoadParams(page: Int = 1): LossesLoadParams {
        val filters = filterState
        val (from, to) = normalizeRange(filters.dateFrom ?: filters.dateTo, filters.dateTo ?: filters.dateFrom)
        return LossesLoadParams(
            page = page,
            pageSize = filters.pageSize,
            dateFrom = from,
            dateTo = to,
            sort = filters.sort?.toDomain(),
        )
    }

    private fun loadMore() {
        // Paging only works on a loaded table; during Loading, Error or Empty the call does
        // nothing.
        val content = (state.value.tableState as? LossesTableState.Content) ?: return
        val data = content.data
        // The end-of-list event is sent on every LoadMore that arrives after the last page, not
        // just once.
        if (data.endReached) {
            analytics.trackEndList()
        }
        // Skipping while a page is in flight stops the same nextUrl from being requested twice.
        if (data.isPaging || data.endReached) return

        // isPaging is set before launching, so a second LoadMore that arrives right away returns
        // at the guard above.
        updateState { it.updateTableContent { copy(isPaging = true) } }
        launch {
            val next = data.nextUrl ?: return@launch
            val result = loadNextPage(next)
            result.onFailure {
                // After a failure isPaging is cleared only if the table still shows the list that
                // made the request, so a later LoadMore can retry the same link.
                updateState { it.updateTableContent { if (nextUrl != next) this else copy(isPaging = false) } }
            }
            result.onSuccess { page ->
                analytics.pagingScroll()
                updateState {
                    // updateTableContent changes only a Content table, so a page that arrives
                    // after a refresh has switched the table to Loading is dropped, not appended
                    // to the new data.
                    // A reload that finished first has its own nextUrl; this page belongs to the
                    // old list and is dropped.
                    it.updateTableContent {
                        if (nextUrl != next) this else copy(
                            items = items + (page.items?.toUi() ?: emptyList()),
                            nextUrl = page.next,
                            isPaging = false,
                            endReached = page.next == null,
                        )
                    }
                }
            }
        }
    }

    // Applies the update only to a Content table. Loading, Error and Empty states pass through
    // unchanged, which is how late paging results are discarded.
    private inline fun LossesDetailState.updateTableContent(
        crossinline update: LossesTableUi.() -> LossesTableUi
    ): LossesDetailState =
        updateTable {
            when (this) {
                is LossesTableState.Content -> copy(data = data.update())
                else -> this
            }
        }

    override fun handleIntent(intent: LossesDetailIntent) {
        when (intent) {
            is LossesDetailIntent.Init -> {
                analytics.contentReady()
                // Defaults are written before loadTableInfo, so the first request already carries
                // a date range.
                defaultRangeCalendar()
                loadTableInfo()
                loadHeaderInfo()
            }

            // Refresh keeps the current filters and reloads both header and table.
            LossesDetailIntent.Refresh -> {
                analytics.refresh()
                loadHeaderInfo()
                loadTableInfo()
            }

            is LossesDetailIntent.LoadMore -> loadMore()

            is LossesDetailIntent.SetFilters -> {
                // SetFilters replaces all four filter fields at once; a null sort clears sorting.
                // The sort is converted from domain to UI form for storage.
                updateState {
                    it.updateFilters {
                        copy(
                            dateFrom = intent.dateFrom,
                            dateTo = intent.dateTo,
                            sort = intent.sort?.toUi(),
                            pageSize = intent.pageSize,
                        )
                    }
                }
                // Any filter change restarts the table from the first page and drops the items
                // already loaded.
                loadTableInfo()
            }

            LossesDetailIntent.OpenCalendarSheetPeriod -> {
                openCalendarRange()
            }

            is LossesDetailIntent.ToggleSort -> {
                // The new sort is computed from the stored sort before the state changes, so
                // analytics and state receive the same value.
                val newSort = nextSort(state.value.filterState.sort, intent.field)
                analytics.clickSort(
                    parameter = intent.field,
                    order = newSort?.direction ?: UISortOrder.DEFAULT,
                )
                updateState {
                    it.updateFilters { copy(sort = newSort) }
                }
                loadTableInfo()
            }

            LossesDetailIntent.PullToRefresh -> {
                pullToRefresh()
            }
        }
    }

    // The sheet opens on the range the table is actually using, with the same fill rule as the
    // load params, and within the default calendar bounds.
    private fun openCalendarRange() {
        val bounds = defaultBounds()
        val (from, to) = currentEffectiveRange()
        sheetHost.show(
            SheetConfig.Calendar(
                initialFrom = from,
                initialTo = to,
                minDate = bounds.minDate,
                maxDate = bounds.maxDate,
                widgetType = WidgetType.LOSSES_TSX,
            ),
        )
    }

    // The picked range is normalized and posted as SetFilters with the current sort and page size,
    // so picking dates keeps the sorting and goes through the normal reload path.
    private fun applyPickedRange(from: LocalDate, to: LocalDate) {
        val (normFrom, normTo) = normalizeRange(from, to)
        val current = state.value.filterState
        postIntent(
            LossesDetailIntent.SetFilters(
                dateFrom = normFrom,
                dateTo = normTo,
                sort = current.sort?.toDomain(),
                pageSize = current.pageSize,
            ),
        )
    }

    // Uses the same fill rule as toLoadParams, so the calendar and the request show the same
    // range.
    private fun currentEffectiveRange(): Pair<LocalDate?, LocalDate?> {
        val filters = state.value.filterState
        return normalizeRange(filters.dateFrom ?: filters.dateTo, filters.dateTo ?: filters.dateFrom)
    }

    private fun defaultRangeCalendar() {
        val filters = state.value.filterState
        // Only the missing ends are filled; a date that is already set is kept, and a fully set
        // range is left alone.
        if (filters.dateFrom == null || filters.dateTo == null) {
            val (start, end) = defaultRange()
            updateState {
                it.updateFilters {
                    copy(
                        dateFrom = filters.dateFrom ?: start,
                        dateTo = filters.dateTo ?: end,
                    )
                }
            }
        }
    }

    // Cycles the sort of a column: ascending, then descending, then none.
    private fun nextSort(
        current: LossesSortUi?,
        field: LossesOrderFieldUi,
    ): LossesSortUi? =
        when {
            // A different column, or no current sort, starts at ASCENDING. For example, with
            // column A sorted descending, tapping B gives B ascending.
            current?.field != field -> LossesSortUi(
                field = field,
                direction = UISortOrder.ASCENDING,
            )

            // current is non-null here, because its field matched the non-null field checked
            // above. Any direction other than ASCENDING, including DEFAULT, clears the sort.
            current.direction == UISortOrder.ASCENDING -> LossesSortUi(
                field = field,
                direction = UISortOrder.DESCENDING,
            )
            else -> null
        }

    // Exceptions that reach the base component are only logged; the state is not changed here.
    override fun onException(exception: Exception) {
        Logger.e("onException", tag = "DefaultLossesDetailComponent", throwable = exception)
    }

    // The back event is tracked before the callback, which may leave the screen.
    override fun onBackClick() {
        analytics.back()
        onBack()
    }

    private fun pullToRefresh() {
        launch {
            // The loaders passed as loadingData return as soon as their coroutines are launched,
            // so they do not wait for the table or header data to arrive.
            refresh(
                setRefreshing = { refreshing ->
                    updateState {
                        it.copy(pullRefreshing = refreshing)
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
}
