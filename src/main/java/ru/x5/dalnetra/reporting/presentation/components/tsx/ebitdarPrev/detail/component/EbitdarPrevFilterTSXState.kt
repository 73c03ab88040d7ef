/*
 * Keeps the screen's filter choice; a null period means none is selected yet.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.ebitdarPrev.detail.component

import ru.x5.dalnetra.reporting.presentation.components.bottomSheet.monthWeekSelection.model.CalendarItemUi

data class EbitdarPrevFilterTSXState(
    val selectedPeriod: CalendarItemUi? = null
)
