/*
 * Describes how cashier speed detail is sorted; every field has a default, so
 * CashierSpeedDetailSort() yields the DEFAULT field, the DEFAULT direction and no week.
 */
package ru.x5.dalnetra.reporting.domain.ts5.cashierSpeed.detail.model

import ru.x5.dalnetra.reporting.domain.utils.SortDirection

data class CashierSpeedDetailSort(
    val field: CashierSpeedDetailSortField = CashierSpeedDetailSortField.DEFAULT,
    val direction: SortDirection = SortDirection.DEFAULT,
    val week: String? = null
)
