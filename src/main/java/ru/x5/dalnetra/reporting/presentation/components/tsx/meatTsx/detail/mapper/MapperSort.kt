/*
 * Converts sort fields and sort settings between domain and UI types, one constant to the
 * same-named constant in each direction. toSortOrder tells each column header whether it is the
 * currently sorted column and in which direction.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.meatTsx.detail.mapper

import ru.x5.dalnetra.reporting.domain.tsx.meatTsx.detail.model.MeatOrderField
import ru.x5.dalnetra.reporting.domain.tsx.meatTsx.detail.model.MeatSort
import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.model.UISortOrder
import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.model.toDomain
import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.model.toUi
import ru.x5.dalnetra.reporting.presentation.components.tsx.meatTsx.detail.model.MeatOrderFieldUI
import ru.x5.dalnetra.reporting.presentation.components.tsx.meatTsx.detail.model.MeatSortUI

/**
 * The when is exhaustive over the enum, so adding a constant to MeatOrderField fails compilation
 * here until it is mapped.
 */
fun MeatOrderField.toUi(): MeatOrderFieldUI {
    return when (this) {
        MeatOrderField.DEFAULT -> MeatOrderFieldUI.DEFAULT
        MeatOrderField.PLU_GP -> MeatOrderFieldUI.PLU_GP
        MeatOrderField.PLU_NM -> MeatOrderFieldUI.PLU_NM
        MeatOrderField.SALES_PLAN_MORNING_CNT -> MeatOrderFieldUI.SALES_PLAN_MORNING_CNT
        MeatOrderField.SALES_PLAN_NOON_CNT -> MeatOrderFieldUI.SALES_PLAN_NOON_CNT
        MeatOrderField.SALES_PLAN_EVENING_CNT -> MeatOrderFieldUI.SALES_PLAN_EVENING_CNT
        MeatOrderField.SALES_PLAN_TOTAL_CNT -> MeatOrderFieldUI.SALES_PLAN_TOTAL_CNT
        MeatOrderField.ASSORTMENT_TYPE -> MeatOrderFieldUI.ASSORTMENT_TYPE
    }
}

/**
 * The direction is converted with the shared UISortOrder toUi mapper, so MeatSortUI stores it as a
 * UISortOrder.
 */
fun MeatSort.toUi(): MeatSortUI {
    return MeatSortUI(field.toUi(), direction.toUi())
}

fun MeatOrderFieldUI.toDomain(): MeatOrderField {
    return when (this) {
        MeatOrderFieldUI.DEFAULT -> MeatOrderField.DEFAULT
        MeatOrderFieldUI.PLU_GP -> MeatOrderField.PLU_GP
        MeatOrderFieldUI.PLU_NM -> MeatOrderField.PLU_NM
        MeatOrderFieldUI.SALES_PLAN_MORNING_CNT -> MeatOrderField.SALES_PLAN_MORNING_CNT
        MeatOrderFieldUI.SALES_PLAN_NOON_CNT -> MeatOrderField.SALES_PLAN_NOON_CNT
        MeatOrderFieldUI.SALES_PLAN_EVENING_CNT -> MeatOrderField.SALES_PLAN_EVENING_CNT
        MeatOrderFieldUI.SALES_PLAN_TOTAL_CNT -> MeatOrderField.SALES_PLAN_TOTAL_CNT
        MeatOrderFieldUI.ASSORTMENT_TYPE -> MeatOrderField.ASSORTMENT_TYPE
    }
}

/**
 * This is the inverse of MeatSort.toUi, used to turn the UI's chosen sort back into a domain
 * request.
 */
fun MeatSortUI.toDomain(): MeatSort {
    return MeatSort(field.toDomain(), direction.toDomain())
}

/**
 * A null sort gives DEFAULT for every column. For example, with the sort on PLU_NM descending,
 * asking for PLU_GP returns DEFAULT, while asking for PLU_NM returns its direction.
 */
fun MeatSortUI?.toSortOrder(forField: MeatOrderFieldUI): UISortOrder {
    return if (this == null || field != forField) UISortOrder.DEFAULT else direction
}
