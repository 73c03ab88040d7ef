package ru.x5.dalnetra.reporting.presentation.components.tsx.cafe.frontMargin.detail.mapper

import ru.x5.dalnetra.reporting.domain.tsx.cafe.frontMargin.detail.model.CafeFrontMarginOrderField
import ru.x5.dalnetra.reporting.domain.tsx.cafe.frontMargin.detail.model.CafeFrontMarginSort
import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.model.UISortOrder
import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.model.toDomain
import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.model.toUi
import ru.x5.dalnetra.reporting.presentation.components.tsx.cafe.frontMargin.detail.model.CafeFrontMarginOrderFieldUI
import ru.x5.dalnetra.reporting.presentation.components.tsx.cafe.frontMargin.detail.model.CafeFrontMarginSortUI

/**
 * This when has no else branch, so a new domain constant fails to compile until it is mapped here;
 * the reverse mapper below does the same for the UI enum.
 */
fun CafeFrontMarginOrderField.toUi(): CafeFrontMarginOrderFieldUI = when (this) {
    CafeFrontMarginOrderField.DEFAULT -> CafeFrontMarginOrderFieldUI.DEFAULT
    CafeFrontMarginOrderField.UI4 -> CafeFrontMarginOrderFieldUI.UI4
    CafeFrontMarginOrderField.MARGIN_PCT -> CafeFrontMarginOrderFieldUI.MARGIN_PCT
}

fun CafeFrontMarginSort.toUi(): CafeFrontMarginSortUI = CafeFrontMarginSortUI(
    field = field.toUi(),
    direction = direction.toUi(),
)

fun CafeFrontMarginOrderFieldUI.toDomain(): CafeFrontMarginOrderField = when (this) {
    CafeFrontMarginOrderFieldUI.DEFAULT -> CafeFrontMarginOrderField.DEFAULT
    CafeFrontMarginOrderFieldUI.UI4 -> CafeFrontMarginOrderField.UI4
    CafeFrontMarginOrderFieldUI.MARGIN_PCT -> CafeFrontMarginOrderField.MARGIN_PCT
}

fun CafeFrontMarginSortUI.toDomain(): CafeFrontMarginSort = CafeFrontMarginSort(
    field = field.toDomain(),
    direction = direction.toDomain(),
)

/**
 * Only the column whose field matches the current sort gets its direction; a null sort or any
 * other field yields UISortOrder.DEFAULT. For example, a MARGIN_PCT sort queried for UI4 returns
 * DEFAULT.
 */
fun CafeFrontMarginSortUI?.toSortOrder(forField: CafeFrontMarginOrderFieldUI): UISortOrder =
    if (this?.field == forField) direction else UISortOrder.DEFAULT
