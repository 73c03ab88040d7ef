/*
 * Maps period selections and sheet configs to the fixed string codes sent as analytics parameters.
 * Both when expressions are exhaustive, so a new enum value or SheetConfig subtype fails to
 * compile until it gets a code here.
 */
package ru.x5.dalnetra.reporting.presentation.components.bottomSheet.analytics

import ru.x5.dalnetra.reporting.domain.tsx.rtoForecast.detail.model.PeriodSelection
import ru.x5.dalnetra.reporting.presentation.components.bottomSheet.SheetConfig

/**
 * THIS_ periods end in 0 and LAST_ periods in 1; YESTERDAY maps to DAY_0.
 */
internal fun PeriodSelection.toMetric(): String = when (this) {
    PeriodSelection.YESTERDAY -> "DAY_0"
    PeriodSelection.THIS_WEEK -> "WEEK_0"
    PeriodSelection.LAST_WEEK -> "WEEK_1"
    PeriodSelection.THIS_MONTH -> "MONTH_0"
    PeriodSelection.LAST_MONTH -> "MONTH_1"
}

/**
 * SelectionList is reported as PERIODS, not under its own name.
 */
internal fun SheetConfig.getComponentName(): String =
    when (this) {
        is SheetConfig.Calendar -> "CALENDAR"
        is SheetConfig.MonthWeekSelection -> "MONTH_WEEK"
        is SheetConfig.SelectionList -> "PERIODS"
        is SheetConfig.WeekSelectionList -> "WEEKS"
        is SheetConfig.GroupsSelectionList -> "GROUPS"
        is SheetConfig.Custom -> "CUSTOM"
        is SheetConfig.MultipleSelection -> "MULTIPLE"
    }
