/*
 * Drives a cooking detail screen as a Decompose component: intents come in through handleIntent,
 * and the results of the injected use cases are folded into CookingTSXDetailState with
 * updateState. On Init, the component first picks a starting day from the calendar and then loads
 * the header and the first table page. Choosing a period in the bottom sheet or changing the sort
 * reloads the first page, and LoadMore appends the next page. The filters (period, page, sort)
 * live in state and are read when each request starts. The counter tableRequestId lets a newer
 * first-page load discard the responses of older table requests.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.production.cooking.detail.component

import co.touchlab.kermit.Logger
import com.arkivanov.decompose.ComponentContext
import kotlinx.coroutines.launch
import org.koin.core.parameter.parametersOf
import ru.x5.dalnetra.analytics.common.refresh
import ru.x5.dalnetra.aura.common.base.presentation.DefaultBaseComponent
import ru.x5.dalnetra.reporting.domain.tsAll.calendar.model.CalendarSlice
import ru.x5.dalnetra.reporting.domain.tsAll.calendar.usecase.LoadCalendarUseCase
import ru.x5.dalnetra.reporting.domain.tsx.production.cooking.detail.model.CookingTSXLoadParams
import ru.x5.dalnetra.reporting.domain.tsx.production.cooking.detail.usecase.LoadCookingTSXDetailUseCase
import ru.x5.dalnetra.reporting.domain.tsx.production.cooking.widget.usecase.LoadCookingWidgetInfoUseCase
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
import ru.x5.dalnetra.reporting.presentation.components.tsx.production.cooking.analytics.CookingTSXDetailComponentAnalytics
import ru.x5.dalnetra.reporting.presentation.components.tsx.production.cooking.detail.mapper.toDomain
import ru.x5.dalnetra.reporting.presentation.components.tsx.production.cooking.detail.mapper.toUI
import ru.x5.dalnetra.reporting.presentation.components.tsx.production.cooking.detail.model.CookingTSXDetailUI
import ru.x5.dalnetra.reporting.presentation.components.tsx.production.cooking.detail.model.CookingTSXOrderFieldUI
import ru.x5.dalnetra.reporting.presentation.components.tsx.production.cooking.detail.model.CookingTSXSortUI
import ru.x5.dalnetra.reporting.presentation.components.tsx.production.cooking.widget.mapper.toUI

/**
 * onBack defaults to a no-op, so BackClicked and onBackClick then only send the back analytics
 * event.
 */
class DefaultCookingTSXDetailComponent(
    componentContext: ComponentContext,
    private val screen: ReportingScreen,
    val onBack: () -> Unit = {},
) : DefaultBaseComponent<CookingTSXDetailIntent, CookingTSXDetailState, CookingTSXDetailEffect>(
    componentContext = componentContext,
    initialState = CookingTSXDetailState(),
), CookingDetailComponent {

    val loadHeaderUseCase: LoadCookingWidgetInfoUseCase by scope.inject()
    val loadDetailUseCase: LoadCookingTSXDetailUseCase by scope.inject()
    private val loadCalendarUseCase: LoadCalendarUseCase by scope.inject()
    // The analytics instance is resolved with the screen as a parameter, so its events are tied to
    // the ReportingScreen this component was built with.
    private val analytics: CookingTSXDetailComponentAnalytics by scope.inject { parametersOf(screen) }

    // Raised on every first-page load; responses of older table requests are ignored.
    private var tableRequestId = 0

    // A period chosen in the sheet goes to selectItem, which stores it in the filters and reloads
    // the table from page 1.
    override val sheetHost: BottomSheetHostComponent = DefaultBottomSheetHostComponent(
        componentContext = this,
        screen = screen,
        onPeriodSelected = { period ->
            selectItem(period)
        },
    )

    override fun handleIntent(intent: CookingTSXDetailIntent) {
        // Init and Refresh share one path; refresh tells them apart by the intent type.
        when (intent) {
            is CookingTSXDetailIntent.Init,
            CookingTSXDetailIntent.Refresh -> refresh(intent)

            CookingTSXDetailIntent.OpenDaySheet -> showDaySelection()
            // This may do nothing: loadTable(false) returns early when there is no content, a page
            // is already loading or the end was reached.
            CookingTSXDetailIntent.LoadMore -> loadTable(false)

            // BackClicked and onBackClick do the same thing.
            CookingTSXDetailIntent.BackClicked -> {
                analytics.back()
                onBack()
            }

            CookingTSXDetailIntent.PullToRefresh -> pullToRefresh()

            is CookingTSXDetailIntent.ToggleSort -> toggleSort(intent.field)
        }
    }

    override fun onBackClick() {
        analytics.back()
        onBack()
    }

    // Exceptions are only logged here and leave state unchanged.
    override fun onException(exception: Exception) {
        Logger.e(
            messageString = "onException",
            throwable = exception,
            tag = "DefaultCookingDetailComponent",
        )
    }

    private fun loadHeader() {
        // Loading is set before the coroutine starts, so the header shows Loading at once.
        updateState {
            it.copy(headerState = CookingTSXHeaderState.Loading)
        }
        launch {
            runCatching { loadHeaderUseCase() }
                .onFailure {
                    updateState {
                        it.copy(headerState = CookingTSXHeaderState.Error)
                    }
                }
                .onSuccess { response ->
                    updateState {
                        it.copy(
                            headerState = CookingTSXHeaderState.Content(
                                ui = response.toUI(),
                            ),
                        )
                    }
                }
        }
    }

    // Three cases: first page (reset to page 1 and show Loading), blocked paging (return), or next
    // page (increment the page and set isPaging).
    private fun loadTable(isFirstPage: Boolean = true) {
        // This snapshot is taken before any state update, so in paging mode it holds the rows
        // already shown.
        val data = (state.value.tableState as? CookingTSXTableState.Content)?.data
        if (isFirstPage) {
            // Raising the id here makes any table request still in flight, whether first-page or
            // paging, drop its result.
            tableRequestId++
            updateState {
                it.updateFilters {
                    it.copy(page = 1)
                }.updateTable {
                    CookingTSXTableState.Loading
                }
            }
        } else if (data == null || data.isPaging || data.endReached) {
            // Only the end-of-list case is tracked; a missing content state or a paging request
            // already running returns silently.
            if (data?.endReached == true)
                analytics.trackEndList()
            return
        } else {
            // Setting isPaging makes later LoadMore calls hit the guard above until this request
            // finishes.
            updateState {
                it.updateFilters {
                    it.copy(page = it.page + 1)
                }.updateTableContent {
                    it.copy(isPaging = true)
                }
            }
        }
        // Paging appends to the existing rows: with 20 shown and 20 more returned, the table holds
        // 40; a first page starts empty.
        val currentItems = if (!isFirstPage) data?.data.orEmpty() else emptyList()
        // A paging request does not change the id, so it only checks that no first-page load
        // started after it.
        val requestId = tableRequestId

        launch {
            // The params are read at launch, after the update above, so they already carry the new
            // page number.
            runCatching { loadDetailUseCase(state.value.toLoadParams()) }
                .onFailure { throwable ->
                    if (requestId != tableRequestId) return@onFailure
                    updateState { state ->
                        Logger.e("DefaultCookingTSXDetailComponent $throwable")
                        // On a first-page failure, an empty-data error shows Empty and any other
                        // error shows Error.
                        if (isFirstPage)
                            state.updateTable {
                                if (throwable.isEmptyDataError())
                                    CookingTSXTableState.Empty
                                else
                                    CookingTSXTableState.Error
                            }
                        else
                            state.updateFilters {
                                // On a paging failure, the page increment is undone and isPaging
                                // is cleared, so the next LoadMore retries the same page (for
                                // example, page 3 fails and the page goes back to 2).
                                it.copy(page = it.page - 1)
                            }.updateTableContent {
                                it.copy(isPaging = false)
                            }
                    }
                }
                .onSuccess { response ->
                    if (requestId != tableRequestId) return@onSuccess
                    // The paging analytics event is sent only for a successful next page.
                    if (!isFirstPage) {
                        analytics.pagingScroll()
                    }
                    updateState { state ->
                        state.updateTable {
                            // Null rows are dropped, a null isLast counts as not the end, and the
                            // totals come from the latest response.
                            CookingTSXTableState.Content(
                                data = CookingTSXDetailUI(
                                    data = currentItems + response.data?.mapNotNull { it?.toUI() }.orEmpty(),
                                    isPaging = false,
                                    endReached = response.isLast ?: false,
                                    totalKg = response.totalKg?.toUI(),
                                    totalQty = response.totalQty?.toUI(),
                                )
                            )
                        }
                    }
                }
        }
    }

    // Stores the chosen period, which may be null, and restarts the table at page 1; the header is
    // not reloaded.
    private fun selectItem(selectedPeriod: CalendarItemUi? = null) {
        analytics.applyPeriod(selectedPeriod)
        updateState {
            it.updateFilters {
                it.copy(selectedPeriod = selectedPeriod)
            }
        }
        loadTable()
    }

    private fun pullToRefresh() {
        launch {
            // The state callback writes pullRefreshing, and the loading block reloads the header
            // and the first table page and tracks the refresh.
            refresh(
                setRefreshing = { update ->
                    updateState {
                        it.copy(pullRefreshing = update)
                    }
                },
                loadingData = {
                    loadHeader()
                    loadTable()
                    analytics.refresh()
                }
            )
        }
    }

    private fun refresh(initState: CookingTSXDetailIntent) {
        launch {
            // initialPeriod suspends inside this coroutine, so on Init the first table request is
            // built after the starting period is set.
            if (initState is CookingTSXDetailIntent.Init) {
                analytics.contentReady()
                initialPeriod()
            } else {
                analytics.refresh()
            }
            loadHeader()
            loadTable()
        }
    }

    /** Ставит первый доступный период: если даты пока нет — берём первую из календаря. */
    private suspend fun initialPeriod() {
        // A period that is already set is kept, and the calendar is not queried.
        if (state.value.filterState.selectedPeriod != null) return
        // Takes the first item of the DAY calendar; if the call fails or the list is empty, the
        // period stays null and the table loads with null dates.
        loadCalendarUseCase(CalendarSlice.DAY, depth = 1).onSuccess { calendar ->
            val domainPeriod = calendar.toUiModel().firstOrNull() ?: return@onSuccess
            updateState {
                it.updateFilters { it.copy(selectedPeriod = domainPeriod) }
            }
        }
    }

    // Opens a day-only calendar sheet with the current period preselected; the result comes back
    // through onPeriodSelected.
    private fun showDaySelection() {
        val period = state.value.filterState.selectedPeriod
        sheetHost.show(
            SheetConfig.MonthWeekSelection(
                title = null,
                mode = CalendarMode.DAY_ONLY,
                widgetType = WidgetType.COOKING_TSX,
                selectedPeriod = period,
                daysDepth = 6,
                skip = -4,
                reversed = true,
            ),
        )
    }

    // A null period maps to null dates, and a null sort maps to a null domain sort.
    private fun CookingTSXDetailState.toLoadParams() = with(filterState) {
        CookingTSXLoadParams(
            startDt = selectedPeriod?.startDt,
            endDt = selectedPeriod?.endDt,
            page = page,
            isDone = isCompleted,
            pageSize = pageSize,
            sort = sort?.toDomain(),
        )
    }

    /** Тап по заголовку: нет → ASC; ASC → DESC; DESC → без сорта (DEFAULT). */
    private fun toggleSort(field: CookingTSXOrderFieldUI) {
        // Tapping a different field always starts at ASC, whatever the old sort was: with field A
        // sorted DESC, a tap on B gives B ASC.
        val next = when {
            state.value.filterState.sort?.field != field ->
                CookingTSXSortUI(field, UISortOrder.ASCENDING)

            state.value.filterState.sort?.direction == UISortOrder.ASCENDING ->
                state.value.filterState.sort?.copy(direction = UISortOrder.DESCENDING)

            else -> null  // DESC → сбрасываем к DEFAULT
        }
        // When the sort is cleared, analytics reports DEFAULT.
        analytics.clickSort(field, next?.direction ?: UISortOrder.DEFAULT)
        updateState { it.updateFilters { it.copy(sort = next) } }
        // Changing the sort resets the table to page 1 and discards older table requests.
        loadTable()
    }
}
