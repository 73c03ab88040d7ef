package ru.x5.dalnetra.reporting.presentation.components.tsx.production.cafe.detail.component

import ru.x5.dalnetra.reporting.presentation.components.bottomSheet.monthWeekSelection.model.CalendarItemUi
import ru.x5.dalnetra.reporting.presentation.components.tsx.production.cafe.detail.model.CafeProductionSortUI

/**
 * Состояние всех фильтров и пагинации таблицы.
 */
data class CafeProductionFilterState(
    val page: Int = 1,
    val isDone: Boolean = false,
    val selectedPeriod: CalendarItemUi? = null,
    val sort: CafeProductionSortUI? = null,
    val pageSize: Int = 30,
)
