/*
 * Runs a bottom sheet for picking a month, week or day period. Init and Refresh load the calendar
 * slices that the calendar mode picks, in order, and merge each result into state under its slice.
 * Apply hands the current selection to onApplied. The period and filter intents only change state.
 * Each load takes its depth from depth, else from the depth for that slice, else from a default.
 */
package ru.x5.dalnetra.reporting.presentation.components.bottomSheet.monthWeekSelection.component

import com.arkivanov.decompose.ComponentContext
import kotlinx.coroutines.launch
import org.koin.core.component.inject
import org.koin.core.parameter.parametersOf
import ru.x5.dalnetra.aura.common.analytics.decompose.setupLifecycleAnalyticEvents
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.DefaultMviComponent
import ru.x5.dalnetra.reporting.domain.tsAll.calendar.model.CalendarSlice
import ru.x5.dalnetra.reporting.domain.tsAll.calendar.usecase.LoadCalendarUseCase
import ru.x5.dalnetra.reporting.presentation.components.analytics.model.ReportingScreen
import ru.x5.dalnetra.reporting.presentation.components.bottomSheet.monthWeekSelection.model.CalendarItemUi
import ru.x5.dalnetra.reporting.presentation.components.bottomSheet.monthWeekSelection.model.CalendarMode
import ru.x5.dalnetra.reporting.presentation.components.bottomSheet.monthWeekSelection.model.toUiModel
import ru.x5.dalnetra.reporting.presentation.components.common.ui.calendar.analytics.CalendarBottomSheetAnalytics

class DefaultMonthWeekSelectionComponent(
    componentContext: ComponentContext,
    screen: ReportingScreen,
    private val calendarMode: CalendarMode,
    selectedPeriod: CalendarItemUi?,
    firstVariantDescription: String?,
    private val monthsDepth: Int? = null,
    private val weeksDepth: Int? = null,
    private val daysDepth: Int? = null,
    private val skip: Int? = null,
    private val reversed: Boolean? = null,
    showFilters: Boolean = true,
    private val depth: Int? = null,
    private val onApplied: (calendarItem: CalendarItemUi?) -> Unit,
) : DefaultMviComponent<MonthWeekSelectionIntent, MonthWeekSelectionState, MonthWeekSelectionEffect>(
    componentContext,
    initialState = MonthWeekSelectionState(
        selectedPeriod = selectedPeriod,
        firstVariantDescription = firstVariantDescription,
        monthsDepth = monthsDepth ?: MONTHS_DEPTH,
        weeksDepth = weeksDepth ?: WEEKS_DEPTH,
        skip = skip ?: DEFAULT_DEPTH,
        showFilters = showFilters,
    ),
), MonthWeekSelectionComponent {

    /**
     * Koin resolves this lazily with the screen as its parameter; the init block reads it, so it
     * is resolved when the component is built.
     */
    private val analytics: CalendarBottomSheetAnalytics by inject { parametersOf(screen) }
    private val loadCalendarUseCase: LoadCalendarUseCase by scope.inject()

    init {
        setupLifecycleAnalyticEvents(analytics)
    }

    override fun handleIntent(intent: MonthWeekSelectionIntent) {
        when(intent) {
            MonthWeekSelectionIntent.Refresh,
            MonthWeekSelectionIntent.Init -> launch { loadAllInfo() }
            // The selection goes out as it is and may be null; the sheet's state is left
            // unchanged.
            MonthWeekSelectionIntent.Apply -> onApplied(state.value.selectedPeriod)
            is MonthWeekSelectionIntent.SetSelectedPeriod -> updateState { state ->
                state.copy(selectedPeriod = intent.selectedPeriod)
            }
            is MonthWeekSelectionIntent.SetSelectedFilter -> updateState { state ->
                // Selecting the already active filter resets it
                val sliceFilter = intent.sliceFilter
                    .takeIf { it != state.selectedSliceFilter }
                    ?: CalendarSlice.UNDEFINED
                // For example, if WEEK is active and WEEK comes in, the filter becomes UNDEFINED;
                // if MONTH comes in, it becomes MONTH.
                state.copy(selectedSliceFilter = sliceFilter)
            }
        }
    }

    private suspend fun loadAllInfo() {
        // Loading is set once, before any load. In MONTH_WEEK the two loads run one after the
        // other, so a successful month load shows Content before weeks arrive.
        updateState { it.copy(sheetState = MonthWeekSelectionSheetState.Loading) }
        when(calendarMode) {
            CalendarMode.MONTH_WEEK -> {
                loadCalendarInfo(CalendarSlice.MONTH)
                loadCalendarInfo(CalendarSlice.WEEK)
            }
            CalendarMode.WEEK_ONLY -> loadCalendarInfo(CalendarSlice.WEEK)
            CalendarMode.MONTH_ONLY -> loadCalendarInfo(CalendarSlice.MONTH)
            CalendarMode.DAY_ONLY -> loadCalendarInfo(CalendarSlice.DAY)
        }
    }

    private suspend fun loadCalendarInfo(slice: CalendarSlice) {
        // An explicit depth overrides every slice. Otherwise, with no per-slice depth, MONTH gets
        // 6, WEEK gets 8, DAY also gets 6, and any other slice gets 0.
        val calendarDepth = depth ?: when(slice) {
            CalendarSlice.MONTH -> monthsDepth ?: MONTHS_DEPTH
            CalendarSlice.WEEK -> weeksDepth ?: WEEKS_DEPTH
            CalendarSlice.DAY -> daysDepth ?: MONTHS_DEPTH
            else -> DEFAULT_DEPTH
        }
        val response = loadCalendarUseCase(
            slice = slice,
            skip = skip,
            depth = calendarDepth,
            reversed = reversed,
        )
        // A failure does not clear slicesInfo. In MONTH_WEEK a later week success sets Content
        // again over this Error, and a week failure replaces the month's Content.
        if (response.exceptionOrNull() != null) {
            updateState { it.copy(sheetState = MonthWeekSelectionSheetState.Error) }
        }
        if (response.isSuccess) {
            val calendarUi = response.getOrThrow().toUiModel()
            updateState { currentState ->
                val selectedPeriod = currentState.selectedPeriod ?: calendarUi.firstOrNull()
                currentState.copy(
                    sheetState = MonthWeekSelectionSheetState.Content,
                    selectedPeriod = selectedPeriod,
                    slicesInfo = currentState.slicesInfo + (slice to calendarUi),
                )
            }
        }
    }
}
