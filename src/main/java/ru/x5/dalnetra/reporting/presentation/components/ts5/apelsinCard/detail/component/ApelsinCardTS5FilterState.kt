/*
 * Carries the detail view's filter choices; the selected period is nullable and defaults to null.
 */
package ru.x5.dalnetra.reporting.presentation.components.ts5.apelsinCard.detail.component

import ru.x5.dalnetra.reporting.presentation.components.bottomSheet.monthWeekSelection.model.CalendarItemUi

data class ApelsinCardTS5FilterState(
    val selectedPeriod: CalendarItemUi? = null,
)
