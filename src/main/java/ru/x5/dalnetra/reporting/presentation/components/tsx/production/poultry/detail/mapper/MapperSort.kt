/*
 * Converts poultry-detail sort settings between the domain model and the UI model, field by field
 * and direction by direction, so the screen and the data layer each keep their own enum. Both
 * field mappings are exhaustive whens with no else branch, so a constant added to either enum
 * stops compilation until it is mapped here. toSortOrder lets each table column ask which
 * direction indicator to show, given the single current sort.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.production.poultry.detail.mapper

import ru.x5.dalnetra.reporting.domain.tsx.production.poultry.detail.model.PoultryOrderField
import ru.x5.dalnetra.reporting.domain.tsx.production.poultry.detail.model.PoultrySort
import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.model.UISortOrder
import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.model.toDomain
import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.model.toUi
import ru.x5.dalnetra.reporting.presentation.components.tsx.production.poultry.detail.model.PoultryOrderFieldUI
import ru.x5.dalnetra.reporting.presentation.components.tsx.production.poultry.detail.model.PoultrySortUI

fun PoultryOrderField.toUi(): PoultryOrderFieldUI = when (this) {
    PoultryOrderField.DEFAULT -> PoultryOrderFieldUI.DEFAULT
    PoultryOrderField.RAW_PLU_ID -> PoultryOrderFieldUI.RAW_PLU_ID
    PoultryOrderField.PLU_GP -> PoultryOrderFieldUI.PLU_GP
    PoultryOrderField.PLU_NM -> PoultryOrderFieldUI.PLU_NM
    PoultryOrderField.SALES_PLAN_MORNING_CNT -> PoultryOrderFieldUI.SALES_PLAN_MORNING_CNT
    PoultryOrderField.SALES_PLAN_NOON_CNT -> PoultryOrderFieldUI.SALES_PLAN_NOON_CNT
    PoultryOrderField.SALES_PLAN_EVENING_CNT -> PoultryOrderFieldUI.SALES_PLAN_EVENING_CNT
    PoultryOrderField.SALES_PLAN_TOTAL_CNT -> PoultryOrderFieldUI.SALES_PLAN_TOTAL_CNT
    PoultryOrderField.ASSORTMENT_TYPE -> PoultryOrderFieldUI.ASSORTMENT_TYPE
}

fun PoultrySort.toUi(): PoultrySortUI =
    PoultrySortUI(field = field.toUi(), direction = direction.toUi())

fun PoultryOrderFieldUI.toDomain(): PoultryOrderField = when (this) {
    PoultryOrderFieldUI.DEFAULT -> PoultryOrderField.DEFAULT
    PoultryOrderFieldUI.RAW_PLU_ID -> PoultryOrderField.RAW_PLU_ID
    PoultryOrderFieldUI.PLU_GP -> PoultryOrderField.PLU_GP
    PoultryOrderFieldUI.PLU_NM -> PoultryOrderField.PLU_NM
    PoultryOrderFieldUI.SALES_PLAN_MORNING_CNT -> PoultryOrderField.SALES_PLAN_MORNING_CNT
    PoultryOrderFieldUI.SALES_PLAN_NOON_CNT -> PoultryOrderField.SALES_PLAN_NOON_CNT
    PoultryOrderFieldUI.SALES_PLAN_EVENING_CNT -> PoultryOrderField.SALES_PLAN_EVENING_CNT
    PoultryOrderFieldUI.SALES_PLAN_TOTAL_CNT -> PoultryOrderField.SALES_PLAN_TOTAL_CNT
    PoultryOrderFieldUI.ASSORTMENT_TYPE -> PoultryOrderField.ASSORTMENT_TYPE
}

fun PoultrySortUI.toDomain(): PoultrySort =
    PoultrySort(field = field.toDomain(), direction = direction.toDomain())

/**
 * Only the column whose field equals the active sort's field gets that sort's direction; every
 * other column, and every column when the sort is null, gets UISortOrder.DEFAULT. For example,
 * with an active sort on PLU_NM, the PLU_NM header receives the stored direction while the PLU_GP
 * header receives DEFAULT.
 */
fun PoultrySortUI?.toSortOrder(forField: PoultryOrderFieldUI): UISortOrder =
    if (this != null && field == forField) direction else UISortOrder.DEFAULT
