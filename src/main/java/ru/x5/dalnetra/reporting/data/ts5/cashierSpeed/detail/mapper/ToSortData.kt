/*
 * Turns a domain sort choice into the request sort data, with the field name and the direction as
 * a lowercase string.
 */
package ru.x5.dalnetra.reporting.data.ts5.cashierSpeed.detail.mapper

import ru.x5.dalnetra.reporting.data.ts5.cashierSpeed.detail.model.CashierSpeedSortData
import ru.x5.dalnetra.reporting.domain.ts5.cashierSpeed.detail.model.CashierSpeedDetailSort
import ru.x5.dalnetra.reporting.domain.utils.SortDirection

/**
 * A non-null week is used as the sort field in place of the field's value. Any direction other
 * than ASC or DESC is sent as null.
 */
internal fun CashierSpeedDetailSort.toData() = CashierSpeedSortData(
    field = week ?: field.fieldValue,
    direction = when (direction) {
        SortDirection.ASC -> "asc"
        SortDirection.DESC -> "desc"
        else -> null
    },
)
