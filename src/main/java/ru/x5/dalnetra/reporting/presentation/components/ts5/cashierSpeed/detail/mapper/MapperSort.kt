/*
 * Converts cashier-speed detail sort settings between the domain model and the UI model in both
 * directions. The field enums are matched constant by constant rather than by position, so the
 * differing declaration order of the two enums does not matter. The sort direction uses the shared
 * data-table converters, and the week string is copied as is. toSortOrder lets each table header
 * ask which direction arrow to show for its own column.
 */
package ru.x5.dalnetra.reporting.presentation.components.ts5.cashierSpeed.detail.mapper

import ru.x5.dalnetra.reporting.domain.ts5.cashierSpeed.detail.model.CashierSpeedDetailSort
import ru.x5.dalnetra.reporting.domain.ts5.cashierSpeed.detail.model.CashierSpeedDetailSortField
import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.model.UISortOrder
import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.model.toDomain
import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.model.toUi
import ru.x5.dalnetra.reporting.presentation.components.ts5.cashierSpeed.detail.model.CashierSpeedDetailOrderFieldUI
import ru.x5.dalnetra.reporting.presentation.components.ts5.cashierSpeed.detail.model.CashierSpeedDetailSortUI

/**
 * Exhaustive when with no else branch, so a constant added to the domain enum stops this from
 * compiling until it is mapped.
 */
fun CashierSpeedDetailSortField.toUi(): CashierSpeedDetailOrderFieldUI {
    return when (this) {
        CashierSpeedDetailSortField.DEFAULT -> CashierSpeedDetailOrderFieldUI.DEFAULT
        CashierSpeedDetailSortField.FIO -> CashierSpeedDetailOrderFieldUI.FIO
        CashierSpeedDetailSortField.METRIC_NAME -> CashierSpeedDetailOrderFieldUI.METRIC_NAME
        CashierSpeedDetailSortField.METRIC_PLAN_VALUE -> CashierSpeedDetailOrderFieldUI.METRIC_PLAN_VALUE
        CashierSpeedDetailSortField.WEEK -> CashierSpeedDetailOrderFieldUI.WEEK
    }
}

fun CashierSpeedDetailSort.toUi(): CashierSpeedDetailSortUI {
    return CashierSpeedDetailSortUI(
        field = field.toUi(),
        direction = direction.toUi(),
        week = week,
    )
}

/**
 * Mirror of the domain-to-UI field mapping; keep both in step when a constant is added.
 */
fun CashierSpeedDetailOrderFieldUI.toDomain(): CashierSpeedDetailSortField {
    return when (this) {
        CashierSpeedDetailOrderFieldUI.DEFAULT -> CashierSpeedDetailSortField.DEFAULT
        CashierSpeedDetailOrderFieldUI.FIO -> CashierSpeedDetailSortField.FIO
        CashierSpeedDetailOrderFieldUI.METRIC_NAME -> CashierSpeedDetailSortField.METRIC_NAME
        CashierSpeedDetailOrderFieldUI.METRIC_PLAN_VALUE -> CashierSpeedDetailSortField.METRIC_PLAN_VALUE
        CashierSpeedDetailOrderFieldUI.WEEK -> CashierSpeedDetailSortField.WEEK
    }
}

fun CashierSpeedDetailSortUI.toDomain(): CashierSpeedDetailSort {
    return CashierSpeedDetailSort(
        field = field.toDomain(),
        direction = direction.toDomain(),
        week = week,
    )
}

/**
 * Returns the stored direction only when the sort is non-null and both the field and the week
 * equal the arguments; otherwise it returns DEFAULT. Example: a WEEK sort on week "12" yields its
 * direction for (WEEK, "12") but DEFAULT for (WEEK, "13"). Non-week columns pass no week, so they
 * match only a sort whose week is null.
 */
fun CashierSpeedDetailSortUI?.toSortOrder(
    forField: CashierSpeedDetailOrderFieldUI,
    week: String? = null,
): UISortOrder {
    return if (this != null && this.field == forField && this.week == week) {
        this.direction
    } else {
        UISortOrder.DEFAULT
    }
}
