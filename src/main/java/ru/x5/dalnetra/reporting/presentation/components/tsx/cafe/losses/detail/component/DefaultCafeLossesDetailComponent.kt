package ru.x5.dalnetra.reporting.presentation.components.tsx.cafe.losses.detail.component

import co.touchlab.kermit.Logger

import com.arkivanov.decompose.ComponentContext

import kotlinx.coroutines.launch

import org.koin.core.component.inject
import org.koin.core.parameter.parametersOf

import ru.x5.dalnetra.analytics.common.computeOrientationUnlocked
import ru.x5.dalnetra.analytics.common.refresh as refreshPullToRefresh
import ru.x5.dalnetra.analytics.common.noData.toMoneyWithSign
import ru.x5.dalnetra.analytics.common.noData.toUi
import ru.x5.dalnetra.analytics.common.noData.toUiWithTime
import ru.x5.dalnetra.aura.common.base.presentation.DefaultBaseComponent
import ru.x5.dalnetra.aura.common.device.AuraDevice
import ru.x5.dalnetra.aura.common.featureflags.FeatureFlags
import ru.x5.dalnetra.reporting.domain.tsAll.calendar.model.CalendarSlice
import ru.x5.dalnetra.reporting.domain.tsAll.calendar.usecase.LoadCalendarUseCase
import ru.x5.dalnetra.reporting.domain.tsx.cafe.losses.detail.model.CafeLossesLoadParams
import ru.x5.dalnetra.reporting.domain.tsx.cafe.losses.detail.usecase.LoadCafeLossesPageUseCase
import ru.x5.dalnetra.reporting.domain.tsx.cafe.losses.widget.usecase.LoadCafeLossesUseCase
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
import ru.x5.dalnetra.reporting.presentation.components.tsx.cafe.losses.analytics.CafeLossesDetailComponentAnalytics
import ru.x5.dalnetra.reporting.presentation.components.tsx.cafe.losses.detail.mapper.toDomain
import ru.x5.dalnetra.reporting.presentation.components.tsx.cafe.losses.detail.mapper.toUiModel
import ru.x5.dalnetra.reporting.presentation.components.tsx.cafe.losses.detail.model.CafeLossesCategoryUi
import ru.x5.dalnetra.reporting.presentation.components.tsx.cafe.losses.detail.model.CafeLossesHeaderUi
import ru.x5.dalnetra.reporting.presentation.components.tsx.cafe.losses.detail.model.CafeLossesOrderFieldUi
import ru.x5.dalnetra.reporting.presentation.components.tsx.cafe.losses.detail.model.CafeLossesSortUi
import ru.x5.dalnetra.reporting.presentation.components.tsx.cafe.losses.detail.model.CafeLossesTableUi

/**
 * Default implementation of [CafeLossesDetailComponent].
 *
 * This component manages the state and logic for the TSX Cafe Losses detail screen by coordinating:
 * - Header card loading (current losses, last month losses, period, updated timestamp).
 * - Categories table loading with pagination, sorting, and period filtering.
 * - Bottom sheet interactions for changing period (month selection).
 *
 * @property componentContext The context provided by Decompose.
 * @property screen The reporting screen type for analytics.
 * @property onBack Callback invoked when the user navigates back.
 */
class DefaultCafeLossesDetailComponent(
    componentContext: ComponentContext,
    private val screen: ReportingScreen,
    val onBack: () -> Unit = {},
) : DefaultBaseComponent<CafeLossesDetailIntent, CafeLossesDetailState, CafeLossesDetailEffect>(
    componentContext, CafeLossesDetailState(),
),
    CafeLossesDetailComponent {

    private val loadTableUseCase: LoadCafeLossesPageUseCase by scope.inject()
    private val loadHeaderUseCase: LoadCafeLossesUseCase by scope.inject()
    private val loadCalendarUseCase: LoadCalendarUseCase by scope.inject()
    private val analytics: CafeLossesDetailComponentAnalytics by scope.inject { parametersOf(screen) }
    private val auraDevice: AuraDevice by scope.inject()
    private val featureFlags: FeatureFlags by inject()

    // Identifies the latest table request; responses from older requests are ignored.
    private var tableRequestId = 0

    /**
     * Initializes the component and computes device orientation lock status.
     */
    init {
        isOrientationUnlocked()
    }

    override val sheetHost: BottomSheetHostComponent =
        DefaultBottomSheetHostComponent(this, screen, onPeriodSelected = { updatePeriodFilter(it) })

    /**
     * Computes whether the screen orientation is unlocked for the current device and feature flags
     * and stores the result in [CafeLossesDetailState.isOrientationUnlocked].
     */
    fun isOrientationUnlocked() {
        launch {
            val isOrientationUnlocked = computeOrientationUnlocked(featureFlags, auraDevice)
            updateState { it.copy(isOrientationUnlocked = isOrientationUnlocked) }
        }
    }

    /**
     * Processes incoming user intents for the detail screen.
     *
     * Routes different actions (refresh, sorting, pagination, etc.) to their respective
     * execution methods.
     *
     * @param intent The user's intent to process.
     */
    override fun handleIntent(intent: CafeLossesDetailIntent) {
        when (intent) {
            is CafeLossesDetailIntent.ToggleSort -> toggleSort(intent)
            // LoadMore asks for the next page. Whether a request is actually made is decided by
            // the guard in loadTable.
            CafeLossesDetailIntent.LoadMore -> loadTable(false)
            CafeLossesDetailIntent.OpenMonthSheet -> showMonthWeekSelection()
            CafeLossesDetailIntent.PullToRefresh -> pullToRefresh()
            is CafeLossesDetailIntent.Init, CafeLossesDetailIntent.Refresh -> refresh(intent)
        }
    }

    /**
     * Refreshes the current screen content and tracks the 'Pull to Refresh' analytics event.
     */
    private fun pullToRefresh() {
        launch {
            // The refreshing flag in state is driven only by this helper's callback. The header
            // and table loads each manage their own Loading state.
            refreshPullToRefresh(
                setRefreshing = { isRefreshing ->
                    updateState { it.copy(pullRefreshing = isRefreshing) }
                },
                loadingData = {
                    loadHeader()
                    loadTable()
                    analytics.refresh()
                }
            )
        }
    }

    /**
     * Performs a full screen refresh by reloading all data sections.
     * Will also track detail screen open analytics and set the default period if it's the first init.
     *
     * @param intent The intent that triggered the refresh to distinguish between Init and Refresh.
     */
    private fun refresh(intent: CafeLossesDetailIntent) {
        launch {
            when (intent) {
                is CafeLossesDetailIntent.Init -> {
                    // Если первый запуск
                    analytics.contentReady()
                    // The period is set before loadHeader and loadTable run in this same
                    // coroutine, so the first table request already carries it.
                    initialPeriod()
                }

                else -> analytics.refresh()
            }
            loadHeader()
            loadTable()
        }
    }

    /**
     * Sets the initial period for the screen if no current period is chosen.
     *
     * If no period is selected, sets the period to be the first month returned by the calendar.
     */
    private suspend fun initialPeriod() {
        // A period chosen earlier is kept. Only an empty selection is filled from the calendar.
        if (state.value.filterState.selectedPeriod != null) return

        // If the calendar call fails or returns no months, the period stays null. The table is
        // then requested with null from and to.
        loadCalendarUseCase(slice = CalendarSlice.MONTH, depth = 1).onSuccess { calendar ->
            val firstMonth = calendar.toUiModel().firstOrNull()
            if (firstMonth != null) {
                updateState {
                    it.updateFilters { it.copy(selectedPeriod = firstMonth) }
                }
            }
        }
    }

    /**
     * Loads the core card data (current and last month losses) for the detail screen header.
     *
     * Updates the header state with the corresponding loading or result state.
     */
    private fun loadHeader() {
        // Loading is set synchronously, before the coroutine starts, so the header switches at
        // once on every refresh.
        updateState { it.updateHeader { CafeLossesHeaderState.Loading } }

        launch {
            // runCatching turns any exception from the header use case into the Error state
            // instead of letting it escape the coroutine.
            runCatching { loadHeaderUseCase() }
                .onFailure {
                    updateState {
                        it.updateHeader { CafeLossesHeaderState.Error }
                    }
                }
                .onSuccess {
                    val ui = CafeLossesHeaderUi(
                        updatedAt = it.updatedAt.toUiWithTime(),
                        losses = it.currentLosses.toUi().toMoneyWithSign(),
                        prevMonthLosses = it.lastMonthLosses.toUi().toMoneyWithSign(),
                        period = it.period.toUi(),
                    )
                    updateState {
                        it.updateHeader { CafeLossesHeaderState.Content(ui) }
                    }
                }
        }
    }

    /**
     * Loads the table data for total losses per category.
     *
     * Supports pagination and sorting. Updates the table state with the corresponding loading or result state.
     * @param isFirstPage `true` если это первая страница, `false` - последующая
     */
    private fun loadTable(isFirstPage: Boolean = true) {
        // Snapshot the table before any state change. A later page appends to these items, and the
        // guard below reads the paging flags from them.
        val oldTableState = state.value.tableState as? CafeLossesTableState.Content
        val oldPage = oldTableState?.data
        val requestId = if (isFirstPage) ++tableRequestId else tableRequestId

        // The first page resets paging to page 1 and shows Loading, which drops any rows already
        // shown. Sort, period and refresh changes all come through here.
        if (isFirstPage) {
            updateState {
                it.updateFilters { it.copy(page = 1) }.updateTable { CafeLossesTableState.Loading }
            }
        } else {
            // В процессе загрузки не дёргаем сет, со всеми его обновлениями
            // Если данных нет или список закончился, тоже не дёргаем сет
            if (oldPage == null || oldPage.isPaging || oldPage.endReached) {
                if (oldPage?.endReached == true) {
                    // Reaching the end is tracked each time LoadMore arrives after the last page,
                    // not only once.
                    analytics.trackEndList()
                }
                return
            }
            updateState {
                // The page number is raised before the request, so the load params built below ask
                // for the next page. For example, page 2 becomes 3 and is sent as 3.
                it.updateFilters { it.copy(page = it.page + 1) }.updateTableContent { it.copy(isPaging = true) }
            }
        }

        // Items are captured now, before the request. The new page is appended to the rows that
        // existed when the request started.
        val oldItems: List<CafeLossesCategoryUi> = if (isFirstPage) emptyList() else {
            oldTableState?.data?.items ?: emptyList()
        }

        launch {
            // State is read again inside the coroutine so the request uses the page, sort and
            // period that were just written.
            loadTableUseCase(state.value.toLoadParams())
                .onFailure { error ->
                    if (requestId != tableRequestId) return@onFailure
                    updateState {
                        if (isFirstPage) {
                            it.updateTable {
                                // An empty-data error on the first page shows the Empty state
                                // instead of Error. On later pages it is handled like any other
                                // failure.
                                if (error.isEmptyDataError()) CafeLossesTableState.Empty
                                else CafeLossesTableState.Error
                            }
                        } else {
                            // A failed later page rolls the page number back and clears isPaging.
                            // The loaded rows stay, and the next LoadMore retries the same page.
                            it.updateFilters { it.copy(page = it.page - 1) }.updateTableContent {
                                it.copy(isPaging = false)
                            }
                        }
                    }
                }
                .onSuccess { page ->
                    if (requestId != tableRequestId) return@onSuccess
                    if (isFirstPage.not()) {
                        // Paging analytics fire only for pages after the first, and only on
                        // success.
                        analytics.pagingScroll()
                    }
                    updateState { currentState ->
                        currentState.updateTable {
                            CafeLossesTableState.Content(
                                CafeLossesTableUi(
                                    items = oldItems + page.items.toUiModel(),
                                    endReached = page.isLast,
                                    isPaging = false,
                                )
                            )
                        }
                    }
                }
        }
    }

    /**
     * Updates the selected calendar period (month or week) and triggers a table reload.
     *
     * @param selected The selected period, or null for the default period.
     */
    private fun updatePeriodFilter(selected: CalendarItemUi? = null) {
        analytics.applyPeriod()

        // A null selection clears the period, so from and to are sent as null.
        updateState { it.updateFilters { it.copy(selectedPeriod = selected) } }
        loadTable()
    }

    /**
     * Toggles the sort order for the specified table column.
     *
     * Tracks the 'Click sort' analytics event and triggers a table reload.
     *
     * @param intent The [CafeLossesDetailIntent.ToggleSort] intent containing the target column.
     */
    private fun toggleSort(intent: CafeLossesDetailIntent.ToggleSort) {
        val settings = nextSort(state.value.filterState.sort, intent.field)

        // A cleared sort is reported as DEFAULT, because settings is null after the third click.
        analytics.clickSort(intent.field, settings?.direction ?: UISortOrder.DEFAULT)
        updateState { it.updateFilters { it.copy(sort = settings) } }
        loadTable()
    }

    /**
     * Shows the month selection bottom sheet with current filter state.
     */
    private fun showMonthWeekSelection() {
        sheetHost.show(
            SheetConfig.MonthWeekSelection(
                title = "Месяц",
                selectedPeriod = state.value.filterState.selectedPeriod,
                firstVariantDescription = " (текущий)",
                mode = CalendarMode.MONTH_ONLY,
                widgetType = WidgetType.CAFE_LOSSES_TSX,
                monthsDepth = 6,
            )
        )
    }

    /**
     * Creates setup parameters to load the categories table data from the current state.
     *
     * @return A [CafeLossesLoadParams] model composed from page number, size, and active filters.
     */
    private fun CafeLossesDetailState.toLoadParams(): CafeLossesLoadParams =
        CafeLossesLoadParams(
            page = filterState.page,
            pageSize = filterState.pageSize,
            startDt = filterState.selectedPeriod?.startDt,
            endDt = filterState.selectedPeriod?.endDt,
            sort = filterState.sort?.toDomain(),
        )

    /**
     * Computes the next sort state for a given field in a three-step cycle:
     * `null` (no sort) -> `ASCENDING` -> `DESCENDING` -> `null`.
     *
     * @param current The current active sort state for the table.
     * @param field The column field clicked by the user.
     * @return The new sort state for the column, or `null` if sorting is reset.
     */
    private fun nextSort(current: CafeLossesSortUi?, field: CafeLossesOrderFieldUi): CafeLossesSortUi? {
        // The cycle for one column is none, then ascending, then descending, then none. For
        // example, sorting by A ascending and then clicking A gives descending, and clicking A
        // again clears the sort. Clicking B at any point gives B ascending.
        return when {
            // Если сортируем по другому полю, то всегда возвращаем ASC
            current?.field != field -> CafeLossesSortUi(field, UISortOrder.ASCENDING)
            // Если сортировалось по текущему полю
            // Если уже был ASC, то переходим на следующий DESC
            // Если уже был DESC, то сбрасываем состояние сортировки
            current.direction == UISortOrder.ASCENDING -> current.copy(direction = UISortOrder.DESCENDING)
            else -> null
        }
    }

    /**
     * Handler for back navigation. Tracks the 'Back' analytics event and invokes the back callback.
     */
    override fun onBackClick() {
        analytics.back()

        onBack()
    }

    /**
     * Logs exceptions reported to this component.
     *
     * @param exception The exception that occurred.
     */
    override fun onException(exception: Exception) {
        Logger.e(messageString = "onException", throwable = exception, tag = TAG)
    }

    private companion object {
        private const val TAG = "DefaultCafeLossesDetailComponent"
    }
}
