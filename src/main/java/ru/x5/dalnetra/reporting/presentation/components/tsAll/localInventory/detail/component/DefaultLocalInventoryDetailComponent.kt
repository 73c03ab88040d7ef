/*
 * Drives the local-inventory detail screen: a summary header, a paged and sortable table of
 * categories, and filters for completion state and calendar period. Intents arrive in handleIntent
 * and become state changes plus calls to loadHeader and loadTable, which each start their own
 * coroutine and write Loading, Content, Empty or Error into the shared state. Every filter or sort
 * change reloads the table from page one, while LoadMore appends the next page. A request counter
 * lets newer first-page loads discard late responses. Period choices come back from the
 * bottom-sheet host through a callback, and analytics events are sent alongside most user actions.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsAll.localInventory.detail.component

import co.touchlab.kermit.Logger
import com.arkivanov.decompose.ComponentContext
import kotlinx.coroutines.launch
import org.koin.core.component.inject
import org.koin.core.parameter.parametersOf
import ru.x5.dalnetra.analytics.common.AnalyticsFeatures
import ru.x5.dalnetra.analytics.common.isOrientationUnlocked
import ru.x5.dalnetra.analytics.common.noData.toPercentageWithSign
import ru.x5.dalnetra.analytics.common.noData.toUi
import ru.x5.dalnetra.analytics.common.noData.toUiWithTime
import ru.x5.dalnetra.analytics.common.refresh
import ru.x5.dalnetra.aura.common.base.presentation.DefaultBaseComponent
import ru.x5.dalnetra.aura.common.device.AuraDevice
import ru.x5.dalnetra.aura.common.device.isIOSDevice
import ru.x5.dalnetra.aura.common.featureflags.FeatureFlags
import ru.x5.dalnetra.reporting.domain.tsAll.calendar.model.CalendarSlice
import ru.x5.dalnetra.reporting.domain.tsAll.calendar.usecase.LoadCalendarUseCase
import ru.x5.dalnetra.reporting.domain.tsAll.localInventory.detail.model.LocalInventoryLoadParams
import ru.x5.dalnetra.reporting.domain.tsAll.localInventory.detail.usecase.LoadLocalInventoryPageUseCase
import ru.x5.dalnetra.reporting.domain.tsAll.localInventory.widget.usecase.LoadLocalInventoryUseCase
import ru.x5.dalnetra.reporting.presentation.components.analytics.model.ReportingScreen
import ru.x5.dalnetra.reporting.presentation.components.bottomSheet.BottomSheetHostComponent
import ru.x5.dalnetra.reporting.presentation.components.bottomSheet.DefaultBottomSheetHostComponent
import ru.x5.dalnetra.reporting.presentation.components.bottomSheet.SheetConfig
import ru.x5.dalnetra.reporting.presentation.components.bottomSheet.monthWeekSelection.model.CalendarItemUi
import ru.x5.dalnetra.reporting.presentation.components.bottomSheet.monthWeekSelection.model.CalendarMode
import ru.x5.dalnetra.reporting.presentation.components.bottomSheet.monthWeekSelection.model.toUiModel
import ru.x5.dalnetra.reporting.presentation.components.common.isEmptyDataError
import ru.x5.dalnetra.reporting.presentation.components.common.WidgetType
import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.model.UISortOrder
import ru.x5.dalnetra.reporting.presentation.components.tsAll.localInventory.analytics.LocalInventoryDetailComponentAnalytics
import ru.x5.dalnetra.reporting.presentation.components.tsAll.localInventory.detail.mapper.toDomain
import ru.x5.dalnetra.reporting.presentation.components.tsAll.localInventory.detail.mapper.toUiModel
import ru.x5.dalnetra.reporting.presentation.components.tsAll.localInventory.detail.model.LocalInventoryCategoryUi
import ru.x5.dalnetra.reporting.presentation.components.tsAll.localInventory.detail.model.LocalInventoryHeaderUi
import ru.x5.dalnetra.reporting.presentation.components.tsAll.localInventory.detail.model.LocalInventoryOrderFieldUi
import ru.x5.dalnetra.reporting.presentation.components.tsAll.localInventory.detail.model.LocalInventorySortUi
import ru.x5.dalnetra.reporting.presentation.components.tsAll.localInventory.detail.model.LocalInventoryTableUi

/**
 * The screen argument picks the widget type and is passed to the analytics and bottom-sheet
 * dependencies; onBack is called after the back analytics event.
 */
class DefaultLocalInventoryDetailComponent(
    componentContext: ComponentContext,
    private val screen: ReportingScreen,
    val onBack: () -> Unit = {}
) :
    DefaultBaseComponent<LocalInventoryDetailIntent, LocalInventoryDetailState, LocalInventoryDetailEffect>(
        componentContext,
        LocalInventoryDetailState(),
    ), LocalInventoryDetailComponent {

    // Holds the last value read from the orientation feature flag; it stays false until the
    // coroutine in isOrientationUnlocked finishes.
    private var isFeatureFlagEnabled = false

    // Only first-page loads increment this, so a response is applied only if no newer first-page
    // load started after its request.
    private var tableRequestId = 0

    private val loadTableUseCase: LoadLocalInventoryPageUseCase by scope.inject()
    private val loadHeaderUseCase: LoadLocalInventoryUseCase by scope.inject()
    // The analytics instance is built with the current screen as its parameter, so its events are
    // tied to the TS5, TSX or TSHD variant.
    private val analytics: LocalInventoryDetailComponentAnalytics by scope.inject { parametersOf(screen) }
    private val loadCalendarUseCase: LoadCalendarUseCase by scope.inject()
    private val auraDevice: AuraDevice by scope.inject()
    // Unlike the other dependencies, this one is injected through the plain Koin component rather
    // than the scope.
    private val featureFlags: FeatureFlags by inject()

    init {
        isOrientationUnlocked()
    }

    // Any screen other than the three detail variants falls back to the TS5 widget type.
    private val currentWidgetType = when (screen) {
        is ReportingScreen.LocalInventoryDetailTS5 -> WidgetType.LOCAL_INVENTORY_TS5
        is ReportingScreen.LocalInventoryDetailTSX -> WidgetType.LOCAL_INVENTORY_TSX
        is ReportingScreen.LocalInventoryDetailTSHD -> WidgetType.LOCAL_INVENTORY_TSHD
        else -> WidgetType.LOCAL_INVENTORY_TS5
    }

    // A period picked in the month/week sheet is routed to updatePeriodFilter, which clears paging
    // and reloads the table.
    override val sheetHost: BottomSheetHostComponent = DefaultBottomSheetHostComponent(
        componentContext = this,
        screen = screen,
        onPeriodSelected = { period -> updatePeriodFilter(period) }
    )

    fun isOrientationUnlocked() {
        launch {
            // The flag is read asynchronously, and the state then stores the result of combining
            // that flag with whether the device is iOS.
            isFeatureFlagEnabled = featureFlags.isEnabled(AnalyticsFeatures.OrientationFeature, true)
            updateState {
                it.copy(
                    isOrientationUnlocked = isOrientationUnlocked(
                        isFeatureFlagEnabled,
                        auraDevice.isIOSDevice()
                    )
                )
            }
        }
    }

    override fun handleIntent(intent: LocalInventoryDetailIntent) {
        when (intent) {
            is LocalInventoryDetailIntent.Init -> refresh(intent)
            // Init and Refresh share one path, and the refresh function checks the intent type to
            // decide whether to do the first-open work.
            LocalInventoryDetailIntent.Refresh -> refresh(intent)
            is LocalInventoryDetailIntent.SetCompleteFilter -> updateCompletedFilter(intent.isCompleted)
            is LocalInventoryDetailIntent.ToggleSort -> toggleSort(intent)
            // LoadMore never resets the page; the guards inside loadTable decide whether a request
            // is sent at all.
            LocalInventoryDetailIntent.LoadMore -> loadTable(isFirstPage = false)
            LocalInventoryDetailIntent.PullToRefresh -> pullToRefresh()
            LocalInventoryDetailIntent.OpenMonthWeekSheet -> showMonthWeekSelection()
        }
    }

    private fun pullToRefresh() {
        // The shared refresh helper toggles pullRefreshing around loadingData. loadHeader and
        // loadTable only start their own coroutines, so this block returns before their results
        // arrive.
        launch {
            refresh(
                setRefreshing = { isRefreshing -> updateState { it.copy(pullRefreshing = isRefreshing) } },
                loadingData = {
                    loadHeader()
                    loadTable()
                    with(analytics) {
                        refresh()
                    }
                }
            )
        }
    }

    private fun refresh(intent: LocalInventoryDetailIntent) {
        launch {
            // Only Init stamps the widget type, sends contentReady and resolves the starting
            // period; Refresh just sends the refresh event.
            if (intent is LocalInventoryDetailIntent.Init) {
                updateState { it.copy(widgetType = currentWidgetType) }
                with(analytics) { contentReady() }
                // This call suspends, so the loadTable call below already sees the default period
                // in its request parameters.
                initialPeriod()
            } else {
                with(analytics) { refresh() }
            }
            loadHeader()
            loadTable()
        }
    }

    private suspend fun initialPeriod() {
        // An existing selection is kept, so opening the screen again does not overwrite a period
        // the user chose.
        if (state.value.filterState.selectedPeriod != null) return
        // Asks for one month-slice calendar entry and uses the first mapped item. If the call
        // fails or the list is empty, no period is set and the table loads with null start and end
        // dates.
        loadCalendarUseCase(slice = CalendarSlice.MONTH, depth = 1)
            .onSuccess { result ->
                val firstMonth = result.toUiModel().firstOrNull()
                firstMonth?.let {
                    updateState {
                        it.updateFilters { it.copy(selectedPeriod = firstMonth) }
                    }
                }
            }
    }

    private fun loadHeader() {
        // Loading is written before the coroutine starts, so the header never keeps showing stale
        // content during a reload.
        updateState { it.updateHeader { LocalInventoryHeaderState.Loading } }
        launch {
            // Any exception from the use case becomes the Error state. On success every field is
            // mapped from nullable data, so a missing data object still yields a Content header.
            runCatching { loadHeaderUseCase() }
                .onFailure {
                    updateState { it.updateHeader { LocalInventoryHeaderState.Error } }
                }
                .onSuccess { cardList ->
                    val cardUI = LocalInventoryHeaderUi(
                        updatedAt = cardList.data?.updatedAt.toUiWithTime(),
                        ratio = cardList.data?.progress.toUi().toPercentageWithSign(),
                        prevMonthRatio = cardList.data?.progressPrevMonth.toUi().toPercentageWithSign(),
                        period = cardList.data?.period.toUi()
                    )
                    updateState { it.updateHeader { LocalInventoryHeaderState.Content(cardUI) } }
                }
        }
    }

    private fun loadTable(isFirstPage: Boolean = true) {
        // Captured before any state change, because the first-page branch replaces the table with
        // Loading and the content would be lost.
        val currentTable = (state.value.tableState as? LocalInventoryTableState.Content)?.data
        if (isFirstPage) {
            updateState { it.updateFilters { it.copy(page = 1) }.updateTable { LocalInventoryTableState.Loading } }
        } else {
            // Paging is skipped when there is no content yet, a page is already in flight, or the
            // last page has arrived. Only the end-reached case sends trackEndList.
            if (currentTable == null || currentTable.isPaging || currentTable.endReached) {
                if (currentTable != null && currentTable.endReached) {
                    with(analytics) { trackEndList() }
                }
                return
            }
            updateState {
                // The page is bumped before the request so that toLoadParams reads it. For
                // example, page 2 becomes 3 for the request and goes back to 2 if the request
                // fails.
                it.updateFilters { it.copy(page = it.page + 1) }.updateTableContent { it.copy(isPaging = true) }
            }
        }

        val currentItems: List<LocalInventoryCategoryUi> = if (isFirstPage) {
            emptyList()
        } else {
            currentTable?.items ?: emptyList()
        }
        // Example: the first load takes id 1, and LoadMore reuses 1. If a filter change then takes
        // id 2, the paging response sees 1 != 2 and is ignored.
        val requestId = if (isFirstPage) ++tableRequestId else tableRequestId
        launch {
            // The parameters are read inside the coroutine, after the page and filter updates
            // above have been applied.
            val result = loadTableUseCase(state.value.toLoadParams())
            // A response from a request superseded by a newer first-page load is dropped.
            if (requestId != tableRequestId) return@launch
            result
                .onFailure { throwable ->
                    updateState {
                        if (isFirstPage) {
                            it.updateTable {
                                // Only a first-page failure changes the table state. An empty-data
                                // error shows Empty, and any other failure shows Error.
                                if (throwable.isEmptyDataError()) {
                                    LocalInventoryTableState.Empty
                                } else {
                                    LocalInventoryTableState.Error
                                }
                            }
                        } else {
                            // Roll back the page increment made before the request
                            it.updateFilters { it.copy(page = it.page - 1) }
                                .updateTableContent { it.copy(isPaging = false) }
                        }
                    }
                }
                .onSuccess { pagedResult ->
                    if (!isFirstPage) {
                        // pagingScroll is sent only for successful pages after the first.
                        with(analytics) { pagingScroll() }
                    }
                    updateState {
                        it.updateTable {
                            LocalInventoryTableState.Content(
                                LocalInventoryTableUi(
                                    currentItems + pagedResult.items.toUiModel(),
                                    endReached = pagedResult.isLast,
                                    isPaging = false
                                )
                            )
                        }
                    }
                }
        }
    }

    private fun updateCompletedFilter(isCompleted: Boolean) {
        with(analytics) { clickCompletedFilter(isCompleted) }
        // The filter changes first, and loadTable then resets to page one with the new value.
        updateState { it.updateFilters { it.copy(isCompleted = isCompleted) } }
        loadTable()
    }

    // A null period clears the period filter, so the request carries null start and end dates.
    private fun updatePeriodFilter(selectedPeriod: CalendarItemUi? = null) {
        with(analytics) { applyPeriod() }
        updateState {
            it.updateFilters { it.copy(selectedPeriod = selectedPeriod) }
        }
        loadTable()
    }

    private fun toggleSort(intent: LocalInventoryDetailIntent.ToggleSort) {
        // Example: with no sort, toggling field A gives A ascending; toggling A again gives
        // descending; a third toggle gives none. Toggling B while A is active starts B at
        // ascending.
        val nextSort = nextSort(current = state.value.filterState.sort, field = intent.field)
        // When the sort is cleared, analytics receives DEFAULT as the direction.
        with(analytics) { clickSort(intent.field, nextSort?.direction ?: UISortOrder.DEFAULT) }
        updateState { it.updateFilters { it.copy(sort = nextSort) } }
        loadTable()
    }

    private fun showMonthWeekSelection() {
        // The sheet opens with the current period preselected; the user's choice comes back
        // through onPeriodSelected.
        sheetHost.show(
            SheetConfig.MonthWeekSelection(
                selectedPeriod = state.value.filterState.selectedPeriod,
                mode = CalendarMode.MONTH_WEEK,
                widgetType = currentWidgetType,
            )
        )
    }

    // Maps the filters to request parameters. A null period gives null dates, and a null sort is
    // sent as null.
    private fun LocalInventoryDetailState.toLoadParams(): LocalInventoryLoadParams {
        val filters = filterState
        return LocalInventoryLoadParams(
            page = filters.page,
            isDone = filters.isCompleted,
            pageSize = filters.pageSize,
            startDt = filters.selectedPeriod?.startDt,
            endDt = filters.selectedPeriod?.endDt,
            sort = filters.sort?.toDomain()
        )
    }

    // Cycles the sort for a field: ascending -> descending -> none
    private fun nextSort(current: LocalInventorySortUi?, field: LocalInventoryOrderFieldUi) = when {
        // A different field, or no sort at all, restarts the cycle at ascending for the tapped
        // field.
        current == null || current.field != field ->
            LocalInventorySortUi(field, UISortOrder.ASCENDING)

        current.direction == UISortOrder.ASCENDING -> current.copy(direction = UISortOrder.DESCENDING)

        else -> null
    }

    override fun onBackClick() {
        // The back event is tracked before navigation is handed to the caller's callback.
        with(analytics) { back() }
        onBack.invoke()
    }

    override fun onException(exception: Exception) {
        // Exceptions passed to this handler are only logged with the component's name as tag;
        // state is not changed here.
        Logger.e("onException", exception, "DefaultLocalInventoryDetailComponent")
    }
}
