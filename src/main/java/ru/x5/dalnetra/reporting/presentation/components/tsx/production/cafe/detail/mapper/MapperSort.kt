package ru.x5.dalnetra.reporting.presentation.components.tsx.production.cafe.detail.mapper

import ru.x5.dalnetra.reporting.domain.tsx.production.cafe.detail.model.CafeProductionOrderField
import ru.x5.dalnetra.reporting.domain.tsx.production.cafe.detail.model.CafeProductionSort
import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.model.UISortOrder
import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.model.toDomain
import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.model.toUi
import ru.x5.dalnetra.reporting.presentation.components.tsx.production.cafe.detail.model.CafeProductionOrderFieldUI
import ru.x5.dalnetra.reporting.presentation.components.tsx.production.cafe.detail.model.CafeProductionSortUI

/**
 * Maps each constant to the one of the same name. The when is an expression with no else branch,
 * so adding a domain constant without a matching branch here stops compilation.
 */
internal fun CafeProductionOrderField.toUi(): CafeProductionOrderFieldUI = when (this) {
    CafeProductionOrderField.DEFAULT -> CafeProductionOrderFieldUI.DEFAULT
    CafeProductionOrderField.RAW_PLU_ID -> CafeProductionOrderFieldUI.RAW_PLU_ID
    CafeProductionOrderField.PLU_GP -> CafeProductionOrderFieldUI.PLU_GP
    CafeProductionOrderField.PLU_NM -> CafeProductionOrderFieldUI.PLU_NM
    CafeProductionOrderField.UOM -> CafeProductionOrderFieldUI.UOM
    CafeProductionOrderField.SALES_PLAN_MORNING_CNT -> CafeProductionOrderFieldUI.SALES_PLAN_MORNING_CNT
    CafeProductionOrderField.SALES_PLAN_NOON_CNT -> CafeProductionOrderFieldUI.SALES_PLAN_NOON_CNT
    CafeProductionOrderField.SALES_PLAN_EVENING_CNT -> CafeProductionOrderFieldUI.SALES_PLAN_EVENING_CNT
    CafeProductionOrderField.SALES_PLAN_TOTAL_CNT -> CafeProductionOrderFieldUI.SALES_PLAN_TOTAL_CNT
    CafeProductionOrderField.ASSORTMENT_TYPE -> CafeProductionOrderFieldUI.ASSORTMENT_TYPE
}

/**
 * Builds the UI sort from a domain sort, with the field mapped above and the direction converted
 * by the dataTable helper.
 */
internal fun CafeProductionSort.toUi(): CafeProductionSortUI =
    CafeProductionSortUI(field = field.toUi(), direction = direction.toUi())

/**
 * Reverses the mapping above. The two must stay in step so that a UI sort survives a round trip
 * through the domain unchanged.
 */
internal fun CafeProductionOrderFieldUI.toDomain(): CafeProductionOrderField = when (this) {
    CafeProductionOrderFieldUI.DEFAULT -> CafeProductionOrderField.DEFAULT
    CafeProductionOrderFieldUI.RAW_PLU_ID -> CafeProductionOrderField.RAW_PLU_ID
    CafeProductionOrderFieldUI.PLU_GP -> CafeProductionOrderField.PLU_GP
    CafeProductionOrderFieldUI.PLU_NM -> CafeProductionOrderField.PLU_NM
    CafeProductionOrderFieldUI.UOM -> CafeProductionOrderField.UOM
    CafeProductionOrderFieldUI.SALES_PLAN_MORNING_CNT -> CafeProductionOrderField.SALES_PLAN_MORNING_CNT
    CafeProductionOrderFieldUI.SALES_PLAN_NOON_CNT -> CafeProductionOrderField.SALES_PLAN_NOON_CNT
    CafeProductionOrderFieldUI.SALES_PLAN_EVENING_CNT -> CafeProductionOrderField.SALES_PLAN_EVENING_CNT
    CafeProductionOrderFieldUI.SALES_PLAN_TOTAL_CNT -> CafeProductionOrderField.SALES_PLAN_TOTAL_CNT
    CafeProductionOrderFieldUI.ASSORTMENT_TYPE -> CafeProductionOrderField.ASSORTMENT_TYPE
}

internal fun CafeProductionSortUI.toDomain(): CafeProductionSort =
    CafeProductionSort(field = field.toDomain(), direction = direction.toDomain())

/**
 * For example, with sort field PLU_NM, asking for PLU_NM returns the stored direction and asking
 * for UOM returns DEFAULT. A null sort gives DEFAULT for every column.
 */
internal fun CafeProductionSortUI?.toSortOrder(forField: CafeProductionOrderFieldUI): UISortOrder {
    if (this == null) return UISortOrder.DEFAULT
    return if (field == forField) direction else UISortOrder.DEFAULT
}
