/*
 * Drives a fish production detail screen: it turns intents into loads of a header summary and a
 * paged table through injected use cases, and keeps the filters (period, sort, page) in the shared
 * state. Init first picks a default day period from the calendar when none is chosen, then loads
 * header and table. Refresh, pull-to-refresh, a period picked in the bottom sheet and a sort
 * toggle all reload the table from page one. Load-more appends the next page to the rows already
 * shown, and a generation counter drops table results from superseded first-page loads.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.production.fish.detail.component

import co.touchlab.kermit.Logger
import com.arkivanov.decompose.ComponentContext
import kotlinx.coroutines.launch
import org.koin.core.parameter.parametersOf
import ru.x5.dalnetra.analytics.common.refresh
import ru.x5.dalnetra.aura.common.base.presentation.DefaultBaseComponent
import ru.x5.dalnetra.reporting.domain.tsAll.calendar.model.CalendarSlice
import ru.x5.dalnetra.reporting.domain.tsAll.calendar.usecase.LoadCalendarUseCase
import ru.x5.dalnetra.reporting.domain.tsx.production.fish.detail.model.FishTSXLoadParams
import ru.x5.dalnetra.reporting.domain.tsx.production.fish.detail.usecase.LoadFishTSXDetailUseCase
import ru.x5.dalnetra.reporting.domain.tsx.production.fish.widget.usecase.LoadFishWidgetInfoUseCase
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
import ru.x5.dalnetra.reporting.presentation.components.tsx.production.fish.detail.analytics.FishTSXDetailComponentAnalytics
import ru.x5.dalnetra.reporting.presentation.components.tsx.production.fish.detail.mapper.toUI
import ru.x5.dalnetra.reporting.presentation.components.tsx.production.fish.detail.mapper.toDomain
import ru.x5.dalnetra.reporting.presentation.components.tsx.production.fish.detail.model.FishTSXDetailUI
import ru.x5.dalnetra.reporting.presentation.components.tsx.production.fish.detail.model.FishTSXOrderFieldUI
import ru.x5.dalnetra.reporting.presentation.components.tsx.production.fish.detail.model.FishTSXSortUI

class DefaultFishTSXDetailComponent(
    componentContext: ComponentContext,
    private val screen: ReportingScreen,
    val onBack: () -> Unit = {}
) : DefaultBaseComponent<FishTSXDetailIntent, FishTSXDetailState, FishTSXDetailEffect>(
    componentContext,
    FishTSXDetailState()
), FishDetailComponent {

    val loadHeaderUseCase: LoadFishWidgetInfoUseCase by scope.inject()
    val loadDetailUseCase: LoadFishTSXDetailUseCase by scope.inject()
    private val loadCalendarUseCase: LoadCalendarUseCase by scope.inject()

    // The analytics instance is resolved with the screen as its parameter, so events are reported
    // for the screen this component was built with.
    private val analytics: FishTSXDetailComponentAnalytics by scope.inject { parametersOf(screen) }

    // Advanced on every first-page load; a table result from an older generation is ignored.
    private var tableGeneration = 0

    // The sheet host gets this component as its context; a period picked in the sheet comes back
    // through selectItem, which stores it and reloads the table.
    override val sheetHost: BottomSheetHostComponent = DefaultBottomSheetHostComponent(
        componentContext = this,
        screen = screen,
        onPeriodSelected = { value -> selectItem(value) },
    )

    // Init and Refresh share one path that differs only in its analytics call and the period
    // setup. LoadMore is the only intent that requests a following page instead of page one.
    override fun handleIntent(intent: FishTSXDetailIntent) = when (intent) {
        is FishTSXDetailIntent.Init,
        FishTSXDetailIntent.Refresh -> refresh(intent)

        FishTSXDetailIntent.PullToRefresh -> pullToRefresh()
        FishTSXDetailIntent.BackClicked -> onBackClick()
        FishTSXDetailIntent.LoadMore -> loadTable(false)
        is FishTSXDetailIntent.ToggleSort -> toggleSort(intent.field)
        FishTSXDetailIntent.OpenDaySheet -> showDaySelection()
    }

    override fun onBackClick() {
        analytics.back()
        onBack()
    }

    override fun onException(exception: Exception) {
        // Exceptions are only logged here; no state is changed.
        Logger.e("onException", exception, "DefaultFishDetailComponent")
    }

    // region Загрузка данных

    private fun refresh(intent: FishTSXDetailIntent) {
        launch {
            // initialPeriod is awaited before the loads start, so the first table request already
            // carries the default period in its parameters.
            if (intent is FishTSXDetailIntent.Init) {
                analytics.contentReady()
                initialPeriod()
            } else
                analytics.refresh()
            loadHeader()
            loadTable()
        }
    }

    private fun pullToRefresh() {
        launch {
            // The base-class refresh helper is given a setter for pullRefreshing plus the loading
            // block. loadHeader and loadTable start their own coroutines, so this block returns
            // once the requests are launched, not when their results arrive.
            refresh(
                setRefreshing = { refreshing -> updateState { it.copy(pullRefreshing = refreshing) } },
                loadingData = {
                    loadHeader()
                    loadTable()
                    analytics.refresh()
                })
        }
    }

    // Loading is set synchronously before the request starts. Any exception thrown by the use case
    // is caught by runCatching and becomes Error, and a success is mapped to UI and shown as
    // Content.
    private fun loadHeader() {
        updateState {
            it.copy(
                headerState = FishTSXHeaderState.Loading,
            )
        }
        launch {
            runCatching { loadHeaderUseCase() }
                .onFailure {
                    updateState {
                        it.copy(
                            headerState = FishTSXHeaderState.Error,
                        )
                    }
                }
                .onSuccess { dto ->
                    val ui = dto.toUI()
                    updateState {
                        it.copy(
                            headerState = FishTSXHeaderState.Content(ui),
                        )
                    }
                }
        }
    }

    private fun loadTable(isFirstPage: Boolean = true) {
        val tableState = state.value.tableState

        // The rows are snapshotted now, before the request starts. For a following page they
        // become the prefix of the result; for page one the list is empty, so the new rows replace
        // the old ones.
        val prevContent = tableState as? FishTSXTableState.Content
        val data  = prevContent?.data
        val prevProducts = if (!isFirstPage) {
            data?.data ?: emptyList()
        } else {
            emptyList()
        }

        if (isFirstPage) {
            updateState {
                it.updateFilters { it.copy(page = 1) }
                    .updateTable { FishTSXTableState.Loading }
            }
        } else {
            // Nothing is requested when there is no content yet, a page is already in flight, or
            // the last page was reached. Because isPaging is set before launching, repeated
            // LoadMore intents cannot start two page requests at once. Reaching the end only
            // reports an analytics event.
            if (data == null || data.isPaging || data.endReached) {
                if (data?.endReached == true)
                    analytics.trackEndList()
                return
            }
            updateState {
                // The page number is raised before the request so that toLoadParams reads the new
                // page; a failure lowers it again.
                it.updateFilters { it.copy(page = it.page + 1) }
                    .updateTableContent { it.copy(isPaging = true) }
            }
        }

        // Only first-page loads advance the generation. For example, a period load takes
        // generation 1, and then a sort toggle takes 2; when the period result arrives, 1 != 2 and
        // it is dropped. A page request started before a new first-page load is dropped the same
        // way.
        if (isFirstPage) tableGeneration++
        val generation = tableGeneration
        launch {
            runCatching { loadDetailUseCase(state.value.toLoadParams()) }
                .onFailure { e ->
                    if (generation != tableGeneration) return@onFailure
                    updateState {
                        Logger.e("DefaultFishTSXDetailComponent $e")
                        // On page one, an empty-data error shows Empty and any other error shows
                        // Error. On a following page, the shown rows are kept and only the page
                        // counter and the paging flag are rolled back.
                        if (isFirstPage)
                            it.updateTable {
                                if (e.isEmptyDataError())
                                    FishTSXTableState.Empty
                                else
                                    FishTSXTableState.Error
                            }
                        else {
                            it.updateFilters { it.copy(page = it.page - 1) }
                                .updateTableContent { it.copy(isPaging = false) }
                        }
                    }
                }
                .onSuccess { dto ->
                    if (generation != tableGeneration) return@onSuccess
                    if (!isFirstPage)
                        analytics.pagingScroll()
                    updateState { currentState ->
                        currentState.updateTable {
                            // Null entries in the response are skipped, and a null list adds no
                            // rows. For example, 20 shown rows plus a 20-row page gives 40. A null
                            // isLast counts as not the end, so paging stays allowed.
                            val items = prevProducts + (dto.data?.mapNotNull { it?.toUI() } ?: emptyList())
                            FishTSXTableState.Content(
                                data = FishTSXDetailUI(
                                    data = items,
                                    totalKg = dto.totalKg?.toUI(),
                                    endReached = dto.isLast ?: false,
                                    isPaging = false
                                )
                            )
                        }
                    }
                }
        }
    }

    private suspend fun initialPeriod() {
        // A period that is already selected is kept, so a repeated Init does not replace the
        // user's choice.
        if (state.value.filterState.selectedPeriod != null) return

        // The first entry of the calendar's UI model becomes the period. A failed or empty
        // calendar leaves the period null, and the table then loads with null start and end dates.
        loadCalendarUseCase(CalendarSlice.DAY, depth = 1)
            .onSuccess { calendar ->
                val firstMonth = calendar.toUiModel().firstOrNull()
                if (firstMonth != null) {
                    updateState {
                        it.updateFilters {
                            it.copy(
                                selectedPeriod = firstMonth
                            )
                        }
                    }
                }
            }
    }

    // endregion

    // region UI

    private fun showDaySelection() {
        // The current period is passed so that the day-only picker opens on it; the chosen value
        // returns through the sheet host's onPeriodSelected callback.
        sheetHost.show(
            SheetConfig.MonthWeekSelection(
                null,
                selectedPeriod = state.value.filterState.selectedPeriod,
                mode = CalendarMode.DAY_ONLY,
                widgetType = WidgetType.FISH_TSX,
                daysDepth = 6,
                skip = -4,
                reversed = true,
            )
        )
    }

    // Selected programs are sent by title only; a null period or sort yields null fields in the
    // request.
    private fun FishTSXDetailState.toLoadParams() : FishTSXLoadParams = FishTSXLoadParams(
        page = this.filterState.page,
        isDone = this.filterState.isCompleted,
        pageSize = this.filterState.pageSize,
        startDt = this.filterState.selectedPeriod?.startDt,
        endDt = this.filterState.selectedPeriod?.endDt,
        program = this.filterState.selectedProgram?.map { it.title },
        sort = this.filterState.sort?.toDomain(),
    )

    // Analytics get the raw item before the state changes; a null item clears the period. The
    // reload always starts again from page one.
    private fun selectItem(item: CalendarItemUi? = null) {
        analytics.applyPeriod(item)
        updateState {
            it.updateFilters {
                it.copy(
                    selectedPeriod = item
                )
            }
        }
        loadTable()
    }

    private fun toggleSort(field: FishTSXOrderFieldUI) {
        val newSort = nextSort(state.value.filterState.sort, field)
        // When the cycle clears the sort, the click is reported with DEFAULT as its direction.
        analytics.clickSort(field, newSort?.direction ?: UISortOrder.DEFAULT)
        updateState {
            it.updateFilters {
                it.copy(
                    sort = newSort
                )
            }
        }
        loadTable()
    }

    // A sort toggle cycles through three states. A different field, or no current sort, starts
    // ascending; the same field while ascending turns descending; the same field in any other
    // direction clears the sort. Three clicks on one field give ascending, descending, then none.
    private fun nextSort(current: FishTSXSortUI?, field: FishTSXOrderFieldUI): FishTSXSortUI? =
        when {
            current?.field != field -> FishTSXSortUI(field, UISortOrder.ASCENDING)
            current.direction == UISortOrder.ASCENDING -> current.copy(direction = UISortOrder.DESCENDING)
            else -> null
        }

    // endregion
}
