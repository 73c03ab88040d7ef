/*
 * Drives a bakery detail screen by loading a header widget, a list of baking programs and a paged
 * table through injected use cases, and folding each result into one state object via updateState.
 * UI intents arrive through handleIntent and lead to reloads, bottom sheets, paging, sort changes
 * or back navigation. Choices made in the bottom sheet come back through the selectItem and
 * selectProgram callbacks. Every filter or sort change resets the table to page one. Each table
 * request carries an increasing id, so only the newest response changes state; on Init a default
 * day is fetched and awaited before the first loads.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.bakery.detail.component

import co.touchlab.kermit.Logger
import com.arkivanov.decompose.ComponentContext
import kotlinx.coroutines.launch
import org.koin.core.component.inject
import org.koin.core.parameter.parametersOf
import ru.x5.dalnetra.analytics.common.AnalyticsFeatures
import ru.x5.dalnetra.analytics.common.isOrientationUnlocked as isOrientationUnlockedFlag
import ru.x5.dalnetra.analytics.common.refresh as refreshContainer
import ru.x5.dalnetra.aura.common.base.presentation.DefaultBaseComponent
import ru.x5.dalnetra.aura.common.device.AuraDevice
import ru.x5.dalnetra.aura.common.device.isIOSDevice
import ru.x5.dalnetra.aura.common.featureflags.FeatureFlags
import ru.x5.dalnetra.reporting.domain.tsAll.calendar.model.CalendarSlice
import ru.x5.dalnetra.reporting.domain.tsAll.calendar.usecase.LoadCalendarUseCase
import ru.x5.dalnetra.reporting.domain.tsx.bakery.detail.model.BakeryTSXLoadParams
import ru.x5.dalnetra.reporting.domain.tsx.bakery.detail.usecase.LoadBakeryTSXDetailUseCase
import ru.x5.dalnetra.reporting.domain.tsx.bakery.detail.usecase.LoadBakeryTSXProgramUseCase
import ru.x5.dalnetra.reporting.domain.tsx.bakery.widget.usecase.LoadBakeryTSXWidgetUseCase
import ru.x5.dalnetra.reporting.presentation.components.analytics.model.ReportingScreen
import ru.x5.dalnetra.reporting.presentation.components.bottomSheet.BottomSheetHostComponent
import ru.x5.dalnetra.reporting.presentation.components.bottomSheet.DefaultBottomSheetHostComponent
import ru.x5.dalnetra.reporting.presentation.components.bottomSheet.SheetConfig
import ru.x5.dalnetra.reporting.presentation.components.bottomSheet.monthWeekSelection.model.CalendarItemUi
import ru.x5.dalnetra.reporting.presentation.components.bottomSheet.monthWeekSelection.model.CalendarMode
import ru.x5.dalnetra.reporting.presentation.components.bottomSheet.monthWeekSelection.model.toUiModel
import ru.x5.dalnetra.reporting.presentation.components.bottomSheet.multipleSelection.model.MultipleSelectionItem
import ru.x5.dalnetra.reporting.presentation.components.common.isEmptyDataError
import ru.x5.dalnetra.reporting.presentation.components.common.WidgetType
import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.model.UISortOrder
import ru.x5.dalnetra.reporting.presentation.components.tsx.bakery.analytics.BakeryTSXDetailComponentAnalytics
import ru.x5.dalnetra.reporting.presentation.components.tsx.bakery.detail.mapper.toDomain
import ru.x5.dalnetra.reporting.presentation.components.tsx.bakery.detail.mapper.toUI as toDetailUI
import ru.x5.dalnetra.reporting.presentation.components.tsx.bakery.detail.model.BakeryTSXDetailUI
import ru.x5.dalnetra.reporting.presentation.components.tsx.bakery.detail.model.BakeryTSXOrderFieldUI
import ru.x5.dalnetra.reporting.presentation.components.tsx.bakery.detail.model.BakeryTSXSortUI
import ru.x5.dalnetra.reporting.presentation.components.tsx.bakery.widget.mapper.toUI as toWidgetUI

/**
 * The screen value goes to both the analytics object and the sheet host. onBack runs after the
 * back event has been tracked.
 */
class DefaultBakeryTSXDetailComponent(
    componentContext: ComponentContext,
    private val screen: ReportingScreen,
    val onBack: () -> Unit = {},
) : BakeryDetailComponent,
    DefaultBaseComponent<BakeryTSXDetailIntent, BakeryTSXDetailState, BakeryTSXDetailEffect>(
        componentContext,
        BakeryTSXDetailState(),
    ) {

    // These use cases are resolved lazily from the component's scope, so nothing is looked up
    // until first use.
    val loadHeaderUseCase: LoadBakeryTSXWidgetUseCase by scope.inject()
    val loadDetailUseCase: LoadBakeryTSXDetailUseCase by scope.inject()
    val loadProgramUseCase: LoadBakeryTSXProgramUseCase by scope.inject()
    private val loadCalendarUseCase: LoadCalendarUseCase by scope.inject()
    private val analytics: BakeryTSXDetailComponentAnalytics by scope.inject { parametersOf(screen) }

    private val auraDevice: AuraDevice by scope.inject()

    // This is resolved through the component-level inject rather than the scope that the other
    // dependencies use.
    private val featureFlags: FeatureFlags by inject()

    // Stays false until the coroutine started in isOrientationUnlocked has read the flag.
    private var isFeatureFlagEnabled = false

    // Identifies the latest table request, so responses to older requests are dropped.
    private var tableRequestId = 0

    init {
        isOrientationUnlocked()
    }

    // Both callbacks update a filter and then reload the table from page one.
    override val sheetHost: BottomSheetHostComponent =
        DefaultBottomSheetHostComponent(
            componentContext = this,
            screen = screen,
            onPeriodSelected = ::selectItem,
            onMultipleSelectionApplied = ::selectProgram,
        )

    // Combines the orientation feature flag with the iOS check and stores the result in state for
    // the UI.
    fun isOrientationUnlocked() {
        launch {
            isFeatureFlagEnabled = featureFlags.isEnabled(AnalyticsFeatures.OrientationFeature, true)
            updateState {
                it.copy(
                    isOrientationUnlocked = isOrientationUnlockedFlag(isFeatureFlagEnabled, auraDevice.isIOSDevice()),
                )
            }
        }
    }

    // Loading is set before the coroutine starts, so the header shows its loading state at once.
    // Any failure becomes a generic Error.
    private fun loadHeader() {
        updateState { it.copy(headerState = BakeryTSXHeaderState.Loading) }
        launch {
            runCatching { loadHeaderUseCase() }
                .onFailure {
                    updateState { it.copy(headerState = BakeryTSXHeaderState.Error) }
                }
                .onSuccess { response ->
                    updateState {
                        it.copy(headerState = BakeryTSXHeaderState.Content(response.toWidgetUI()))
                    }
                }
        }
    }

    // Failures are ignored here, so the previous program list stays in place.
    private fun loadProgram() {
        launch {
            runCatching { loadProgramUseCase() }
                .onSuccess { response ->
                    updateState {
                        // Only the program list is replaced; the user's current selection is kept.
                        it.updateFilters { copy(selectedProgram = state.value.filterState.selectedProgram, programs = response) }
                    }
                }
        }
    }

    // With isFirstPage set, the page resets to 1 and the table is replaced by Loading. Otherwise
    // the next page is appended. For example, with page 2 shown, LoadMore moves to page 3 and sets
    // isPaging. If that request fails, the page returns to 2; if it succeeds, the new rows are
    // added after the existing ones.
    private fun loadTable(isFirstPage: Boolean = true) {
        // This is a snapshot taken before any state update, and the appended rows are built from
        // it.
        val currentData = (state.value.tableState as? BakeryTSXTableState.Content)?.data

        if (isFirstPage) {
            updateState {
                it.updateFilters { copy(page = 1) }
                    .updateTable { BakeryTSXTableState.Loading }
            }
        } else {
            // No request is made when there is no content yet, a page is already loading, or the
            // last page has been reached. This stops repeated scroll events from firing duplicate
            // page requests.
            if (currentData == null || currentData.isPaging || currentData.endReached) {
                if (currentData?.endReached == true) analytics.trackEndList()
                return
            }

            updateState {
                it.updateFilters {
                    copy(page = page + 1)
                }.updateTableContent {
                    copy(isPaging = true)
                }
            }
        }

        // A first-page load starts from an empty list, so old rows are discarded.
        val currentItems = if (!isFirstPage) currentData?.data ?: emptyList() else emptyList()
        // A newer request, such as a sort change while a page is loading, makes every earlier
        // response stale.
        val requestId = ++tableRequestId

        launch {
            // The params are read from state at this point, after the page number has been updated
            // above.
            runCatching { loadDetailUseCase(state.value.toLoadParams()) }
                .onFailure { throwable ->
                    if (requestId != tableRequestId) return@onFailure
                    updateState {
                        if (isFirstPage) {
                            it.updateTable {
                                // A failure that means "no data" shows the Empty state instead of
                                // Error.
                                if (throwable.isEmptyDataError()) BakeryTSXTableState.Empty else BakeryTSXTableState.Error
                            }
                        } else {
                            // The page number is rolled back, so the next LoadMore asks for the
                            // same page again.
                            it.updateFilters { copy(page = page - 1) }
                                .updateTableContent { copy(isPaging = false) }
                        }
                    }
                }
                .onSuccess { page ->
                    if (requestId != tableRequestId) return@onSuccess
                    // Paging analytics fire only for successful page loads that are not the first
                    // page.
                    if (!isFirstPage) analytics.pagingScroll()

                    updateState {
                        it.updateTable {
                            // Null rows are dropped, and a missing list counts as empty.
                            val newItems = page.data?.mapNotNull { it?.toDetailUI() } ?: emptyList()
                            // A null isLast is treated as "more pages may follow".
                            val endReached = page.isLast ?: false

                            BakeryTSXTableState.Content(
                                BakeryTSXDetailUI(
                                    endReached = endReached,
                                    isPaging = false,
                                    data = currentItems + newItems,
                                    totalKg = page.totalKg?.toDetailUI(),
                                    totalQty = page.totalQty?.toDetailUI(),
                                ),
                            )
                        }
                    }
                }
        }
    }

    // A null period clears the date filter, so the request is sent with no start or end date.
    private fun selectItem(selectedPeriod: CalendarItemUi? = null) {
        analytics.applyPeriod(selectedPeriod)

        updateState {
            it.updateFilters {
                copy(selectedPeriod = selectedPeriod)
            }
        }

        loadTable()
    }

    // ResetDefrost passes an empty list here. That sends an empty program list instead of null.
    private fun selectProgram(indices: List<MultipleSelectionItem>) {
        analytics.applyProgram(indices)

        updateState {
            it.updateFilters {
                copy(selectedProgram = indices)
            }
        }

        loadTable()
    }

    override fun handleIntent(intent: BakeryTSXDetailIntent) {
        when (intent) {
            is BakeryTSXDetailIntent.Init, BakeryTSXDetailIntent.Refresh -> refresh(intent)
            BakeryTSXDetailIntent.OpenDaySheet -> showDaySelection()
            // This intent opens the baking program multi-select sheet.
            BakeryTSXDetailIntent.OpenDefrostSheet -> showProgramSelection()
            BakeryTSXDetailIntent.PullToRefresh -> pullToRefresh()
            BakeryTSXDetailIntent.LoadMore -> loadTable(false)
            BakeryTSXDetailIntent.ResetDefrost -> selectProgram(emptyList())
            is BakeryTSXDetailIntent.ToggleSort -> toggleSort(intent.field)
            BakeryTSXDetailIntent.BackClicked -> onBackClick()
        }
    }

    // The sheet receives the full program list and, from the current selection, the set of indices
    // to pre-check. No selection gives an empty set.
    private fun showProgramSelection() {
        val programs = state.value.filterState.programs
        val selected = state.value.filterState.selectedProgram?.map { it.index }?.toSet() ?: emptySet()
        sheetHost.show(
            SheetConfig.MultipleSelection(
                title = "Программа выпечки",
                items = programs,
                selectedIndices = selected,
                widgetType = WidgetType.BAKERY_TSX,
            ),
        )
    }

    // Reloads the header, programs and table, with refreshContainer driving the pullRefreshing
    // flag in state.
    private fun pullToRefresh() {
        launch {
            refreshContainer(
                setRefreshing = { refreshing -> updateState { it.copy(pullRefreshing = refreshing) } },
                loadingData = {
                    loadHeader()
                    loadProgram()
                    loadTable()
                    analytics.refresh()
                },
            )
        }
    }

    // On Init, initialPeriod is awaited before the loads so the first table request can include a
    // default day. Refresh only tracks the event before reloading.
    private fun refresh(intent: BakeryTSXDetailIntent) {
        launch {
            if (intent is BakeryTSXDetailIntent.Init) {
                analytics.contentReady()
                initialPeriod()
            } else {
                analytics.refresh()
            }
            loadHeader()
            loadProgram()
            loadTable()
        }
    }

    // Returns early if a period is already chosen, so a repeated Init keeps the user's choice.
    private suspend fun initialPeriod() {
        if (state.value.filterState.selectedPeriod != null) return

        // The result of a one-day-deep DAY calendar request supplies the default period.
        val result = loadCalendarUseCase(CalendarSlice.DAY, depth = 1)

        result.onSuccess { calendar ->
            val firstPeriod = calendar
                .toUiModel()
                .firstOrNull()

            // If the call fails or returns no days, the period stays null and the table loads
            // without dates.
            if (firstPeriod != null) {
                updateState {
                    it.updateFilters {
                        copy(selectedPeriod = firstPeriod)
                    }
                }
            }
        }
    }

    // The current period is passed in so the sheet opens with it selected, in day-only mode.
    private fun showDaySelection() {
        val selectedPeriod = state.value.filterState.selectedPeriod
        sheetHost.show(
            SheetConfig.MonthWeekSelection(
                null,
                selectedPeriod = selectedPeriod,
                mode = CalendarMode.DAY_ONLY,
                widgetType = WidgetType.BAKERY_TSX,
                daysDepth = 6,
                skip = -4,
                reversed = true,
            ),
        )
    }

    // Programs are sent by title, not by index. A missing period sends null start and end dates.
    private fun BakeryTSXDetailState.toLoadParams(): BakeryTSXLoadParams {
        return BakeryTSXLoadParams(
            page = filterState.page,
            pageSize = filterState.pageSize,
            isDone = filterState.isCompleted,
            startDt = filterState.selectedPeriod?.startDt,
            endDt = filterState.selectedPeriod?.endDt,
            program = filterState.selectedProgram?.map { it.title },
            sort = filterState.sort?.toDomain(),
        )
    }

    // Analytics receives the new direction, or DEFAULT when the sort has been cleared.
    private fun toggleSort(field: BakeryTSXOrderFieldUI) {
        val current = state.value.filterState.sort
        val direction = nextSort(current, field)

        analytics.clickSort(field, direction?.direction ?: UISortOrder.DEFAULT)

        updateState {
            it.updateFilters {
                copy(sort = direction)
            }
        }

        loadTable()
    }

    // Cycles the sort for a field: ascending, then descending, then none.
    private fun nextSort(current: BakeryTSXSortUI?, field: BakeryTSXOrderFieldUI): BakeryTSXSortUI? {
        // Picking a different field always starts at ascending and drops the old field's sort. For
        // example, with A descending, toggling B gives B ascending, while toggling A again gives
        // no sort.
        return when {
            current?.field != field -> BakeryTSXSortUI(
                field = field,
                direction = UISortOrder.ASCENDING,
            )

            current.direction == UISortOrder.ASCENDING -> current.copy(direction = UISortOrder.DESCENDING)

            else -> null
        }
    }

    // The back event is tracked before the navigation callback runs.
    override fun onBackClick() {
        analytics.back()
        onBack()
    }

    // Exceptions are only logged under TAG and do not change state.
    override fun onException(exception: Exception) {
        Logger.e("onException", exception, TAG)
    }

    companion object {
        private const val TAG = "DefaultBakeryDetailComponent"
    }
}
