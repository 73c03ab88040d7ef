/*
 * Renders a bottom sheet for choosing a calendar period, driven by the component's state flow and
 * intents. The Content extension collects that state, posts Init once, and picks one of three
 * bodies from the sheet state. Error shows a stub whose retry posts Refresh. Loading builds
 * placeholder slices sized by the depths held in state. Content shows the real list, whose
 * callbacks post period, filter and Apply intents back to the component.
 */
package ru.x5.dalnetra.reporting.presentation.components.bottomSheet.monthWeekSelection.content

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import ru.x5.dalnetra.reporting.domain.tsAll.calendar.model.CalendarSlice
import ru.x5.dalnetra.reporting.presentation.components.bottomSheet.SelectionBottomSheet
import ru.x5.dalnetra.reporting.presentation.components.bottomSheet.monthWeekSelection.component.MonthWeekSelectionComponent
import ru.x5.dalnetra.reporting.presentation.components.bottomSheet.monthWeekSelection.component.MonthWeekSelectionIntent
import ru.x5.dalnetra.reporting.presentation.components.bottomSheet.monthWeekSelection.component.MonthWeekSelectionSheetState
import ru.x5.dalnetra.reporting.presentation.components.bottomSheet.monthWeekSelection.model.CalendarItemUi
import ru.x5.dalnetra.reporting.presentation.components.bottomSheet.monthWeekSelection.model.CalendarMode
import ru.x5.dalnetra.reporting.presentation.components.common.WidgetType
import ru.x5.dalnetra.reporting.presentation.components.common.detailStates.ErrorStub

@Composable
fun MonthWeekSelectionComponent.Content(
    title: String?,
    mode: CalendarMode,
    showFilters: Boolean = true,
    widgetType: WidgetType,
    modifier: Modifier = Modifier,
    onClose: () -> Unit,
) {
    // Each new emission of the component state recomposes the sheet with the latest values.
    val componentState by state.collectAsState()

    // With Unit as the key, Init is posted once each time this enters composition, not on every
    // recomposition.
    LaunchedEffect(Unit) {
        postIntent(MonthWeekSelectionIntent.Init)
    }

    SelectionBottomSheet(
        title = title,
        onClose = onClose,
        modifier = modifier
    ) {
        when (componentState.sheetState) {
            is MonthWeekSelectionSheetState.Error -> {
                ErrorStub(
                    modifier = Modifier.fillMaxSize(),
                    onRetryButtonClick = { postIntent(MonthWeekSelectionIntent.Refresh) },
                )
            }

            is MonthWeekSelectionSheetState.Loading -> {
                // This branch takes showFilters from the component state, while the Content branch
                // below uses the showFilters parameter.
                MonthWeekSelectionListLoading(
                    mode = mode,
                    monthsDepth = componentState.monthsDepth,
                    weeksDepth = componentState.weeksDepth,
                    showFilters = componentState.showFilters,
                    widgetType = widgetType
                )
            }

            is MonthWeekSelectionSheetState.Content -> {
                // Apply stays disabled until the state holds a selected period.
                MonthWeekSelectionList(
                    calendarMode = mode,
                    applyEnabled = componentState.selectedPeriod != null,
                    showFilters = showFilters,
                    widgetType = widgetType,
                    selectedPeriod = componentState.selectedPeriod,
                    selectedSliceFilter = componentState.selectedSliceFilter,
                    slicesInfo = componentState.slicesInfo,
                    firstVariantDescription = componentState.firstVariantDescription,
                    onSelectPeriod = { period ->
                        postIntent(MonthWeekSelectionIntent.SetSelectedPeriod(period))
                    },
                    onSelectFilter = { sliceFilter ->
                        postIntent(MonthWeekSelectionIntent.SetSelectedFilter(sliceFilter))
                    },
                    onApply = { postIntent(MonthWeekSelectionIntent.Apply) },
                )
            }
        }
    }
}

@Composable
private fun MonthWeekSelectionListLoading(
    mode: CalendarMode,
    monthsDepth: Int,
    weeksDepth: Int,
    showFilters: Boolean,
    widgetType: WidgetType
) {
    // Placeholder items shown while the real periods are loading
    fun generateItems(count: Int): List<CalendarItemUi> {
        // Every placeholder has null dates and index-suffixed strings, so the items differ from
        // one another. A count of 0 yields an empty list, and a negative count makes List throw
        // IllegalArgumentException.
        return List(count) { index ->
            CalendarItemUi(
                startDt = null,
                endDt = null,
                number = "123-ABC_$index",
                auraStyle = "DEFAULT_$index",
            )
        }
    }

    // Because this when is used as an expression, it must cover every CalendarMode, so a new mode
    // needs a branch here.
    val slicesInfo = when(mode) {
        CalendarMode.WEEK_ONLY -> mapOf(
            CalendarSlice.WEEK to generateItems(weeksDepth)
        )

        CalendarMode.MONTH_ONLY -> mapOf(
            CalendarSlice.MONTH to generateItems(monthsDepth)
        )

        // Day placeholders are sized by monthsDepth, since no separate day depth is passed in.
        CalendarMode.DAY_ONLY -> mapOf(
            CalendarSlice.DAY to generateItems(monthsDepth)
        )

        // For example, monthsDepth 3 and weeksDepth 5 give three month and five week placeholder
        // items.
        CalendarMode.MONTH_WEEK -> mapOf(
            CalendarSlice.MONTH to generateItems(monthsDepth),
            CalendarSlice.WEEK to generateItems(weeksDepth),
        )
    }

    // The real list is reused with isLoading set, placeholder slices, UNDEFINED as the slice
    // filter, and no selected period or callbacks passed.
    MonthWeekSelectionList(
        isLoading = true,
        calendarMode = mode,
        applyEnabled = true,
        showFilters = showFilters,
        selectedSliceFilter = CalendarSlice.UNDEFINED,
        slicesInfo = slicesInfo,
        widgetType = widgetType,
        firstVariantDescription = null,
    )
}
