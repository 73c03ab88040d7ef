/*
 * Carries the chosen filter period; null, the default, means no period is selected.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.apelsinCard.detail.component

import ru.x5.dalnetra.reporting.presentation.components.bottomSheet.monthWeekSelection.model.CalendarItemUi

data class ApelsinCardTSXFilterState(
    val selectedPeriod: CalendarItemUi? = null,
)
