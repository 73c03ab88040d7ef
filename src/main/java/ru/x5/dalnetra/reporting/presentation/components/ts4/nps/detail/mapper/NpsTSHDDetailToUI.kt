/*
 * Converts the NPS detail domain model into display rows and converts UI sort choices back into
 * domain sort types. toSortOrder tells each column which direction to show, so only the column
 * named in the current sort shows a non-default order.
 */
package ru.x5.dalnetra.reporting.presentation.components.ts4.nps.detail.mapper

import ru.x5.dalnetra.analytics.common.noData.toUi
import ru.x5.dalnetra.reporting.domain.ts4.nps.detail.model.NpsTSHDDetailItemModel
import ru.x5.dalnetra.reporting.domain.ts4.nps.detail.model.NpsTSHDDetailModel
import ru.x5.dalnetra.reporting.domain.ts4.nps.detail.model.NpsTSHDOrderField
import ru.x5.dalnetra.reporting.domain.ts4.nps.detail.model.NpsTSHDSort
import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.model.UISortOrder
import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.model.toDomain
import ru.x5.dalnetra.reporting.presentation.components.ts4.nps.detail.model.NpsTSHDDetailItemUI
import ru.x5.dalnetra.reporting.presentation.components.ts4.nps.detail.model.NpsTSHDDetailUI
import ru.x5.dalnetra.reporting.presentation.components.ts4.nps.detail.model.NpsTSHDOrderFieldUI
import ru.x5.dalnetra.reporting.presentation.components.ts4.nps.detail.model.NpsTSHDSortUI

/**
 * A null items list becomes an empty list, so NpsTSHDDetailUI.items is never null.
 */
fun NpsTSHDDetailModel.toUI(): NpsTSHDDetailUI {
  return NpsTSHDDetailUI(
    items = items?.map { it.toUI() } ?: emptyList()
  )
}

/**
 * Every field goes through the imported toUi extension, giving the Strings that
 * NpsTSHDDetailItemUI holds.
 */
private fun NpsTSHDDetailItemModel.toUI(): NpsTSHDDetailItemUI {
  return NpsTSHDDetailItemUI(
    firstDayOfMonthDt = firstDayOfMonthDt.toUi(),
    questNm = questNm.toUi(),
    metricAmt = metricAmt.toUi(),
    metricDeltaAmt = metricDeltaAmt.toUi(),
    metricDeltaColor = metricDeltaColor.toUi(),
    metricDeltaIcon = metricDeltaIcon.toUi()

  )
}

/**
 * This is an exhaustive when with no else, so adding a constant to NpsTSHDOrderFieldUI stops
 * compilation until a branch is added here.
 */
fun NpsTSHDOrderFieldUI.toDomain(): NpsTSHDOrderField =
  when (this) {
    NpsTSHDOrderFieldUI.DEFAULT -> NpsTSHDOrderField.DEFAULT
    NpsTSHDOrderFieldUI.QUEST_NAME -> NpsTSHDOrderField.QUEST_NAME
    NpsTSHDOrderFieldUI.METRIC_AMT -> NpsTSHDOrderField.METRIC_AMT
  }

fun NpsTSHDSortUI.toDomain(): NpsTSHDSort = NpsTSHDSort(
  field = field.toDomain(),
  direction = direction.toDomain()
)

/**
 * This returns the stored direction only when the sort targets forField. A null sort or a
 * different field yields UISortOrder.DEFAULT: for example, a sort on METRIC_AMT queried for
 * QUEST_NAME gives DEFAULT.
 */
fun NpsTSHDSortUI?.toSortOrder(forField: NpsTSHDOrderFieldUI): UISortOrder {
  return this?.takeIf { it.field == forField }?.direction ?: UISortOrder.DEFAULT
}
