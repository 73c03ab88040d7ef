/*
 * Translates sort settings between the domain and UI layers in both directions, and tells a table
 * column which sort order to show. The field enums map constant to constant by the same name. Each
 * sort pairs a field with a direction converted by the shared data table helpers, so a UI sort
 * sent to the domain and back yields the same values.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.bakery.detail.mapper

import ru.x5.dalnetra.reporting.domain.tsx.bakery.detail.model.BakeryTSXOrderField
import ru.x5.dalnetra.reporting.domain.tsx.bakery.detail.model.BakeryTSXSort
import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.model.UISortOrder
import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.model.toDomain
import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.model.toUi
import ru.x5.dalnetra.reporting.presentation.components.tsx.bakery.detail.model.BakeryTSXOrderFieldUI
import ru.x5.dalnetra.reporting.presentation.components.tsx.bakery.detail.model.BakeryTSXSortUI

/**
 * The when is an expression with no else branch, so a constant added to the domain enum fails to
 * compile until it is mapped here.
 */
fun BakeryTSXOrderField.toUi(): BakeryTSXOrderFieldUI {
    return when (this) {
        BakeryTSXOrderField.DEFAULT -> BakeryTSXOrderFieldUI.DEFAULT
        BakeryTSXOrderField.RAW_PLU_ID -> BakeryTSXOrderFieldUI.RAW_PLU_ID
        BakeryTSXOrderField.PLU_GP -> BakeryTSXOrderFieldUI.PLU_GP
        BakeryTSXOrderField.PLU_NM -> BakeryTSXOrderFieldUI.PLU_NM
        BakeryTSXOrderField.UOM -> BakeryTSXOrderFieldUI.UOM
        BakeryTSXOrderField.SALES_MORNING -> BakeryTSXOrderFieldUI.SALES_MORNING
        BakeryTSXOrderField.SALES_NOON -> BakeryTSXOrderFieldUI.SALES_NOON
        BakeryTSXOrderField.SALES_EVENING -> BakeryTSXOrderFieldUI.SALES_EVENING
        BakeryTSXOrderField.SALES_TOTAL -> BakeryTSXOrderFieldUI.SALES_TOTAL
        BakeryTSXOrderField.ASSORTMENT_TYPE -> BakeryTSXOrderFieldUI.ASSORTMENT_TYPE
        BakeryTSXOrderField.BAKING_PROGRAM_CODE -> BakeryTSXOrderFieldUI.BAKING_PROGRAM_CODE
        BakeryTSXOrderField.PLU_ON_BAKING_SHEET -> BakeryTSXOrderFieldUI.PLU_ON_BAKING_SHEET
    }
}

fun BakeryTSXSort.toUi(): BakeryTSXSortUI {
    return BakeryTSXSortUI(field = field.toUi(), direction = direction.toUi())
}

/**
 * This is the exact inverse of the domain-to-UI field mapping, so both must change together to
 * keep round trips lossless.
 */
fun BakeryTSXOrderFieldUI.toDomain(): BakeryTSXOrderField {
    return when (this) {
        BakeryTSXOrderFieldUI.DEFAULT -> BakeryTSXOrderField.DEFAULT
        BakeryTSXOrderFieldUI.RAW_PLU_ID -> BakeryTSXOrderField.RAW_PLU_ID
        BakeryTSXOrderFieldUI.PLU_GP -> BakeryTSXOrderField.PLU_GP
        BakeryTSXOrderFieldUI.PLU_NM -> BakeryTSXOrderField.PLU_NM
        BakeryTSXOrderFieldUI.UOM -> BakeryTSXOrderField.UOM
        BakeryTSXOrderFieldUI.SALES_MORNING -> BakeryTSXOrderField.SALES_MORNING
        BakeryTSXOrderFieldUI.SALES_NOON -> BakeryTSXOrderField.SALES_NOON
        BakeryTSXOrderFieldUI.SALES_EVENING -> BakeryTSXOrderField.SALES_EVENING
        BakeryTSXOrderFieldUI.SALES_TOTAL -> BakeryTSXOrderField.SALES_TOTAL
        BakeryTSXOrderFieldUI.ASSORTMENT_TYPE -> BakeryTSXOrderField.ASSORTMENT_TYPE
        BakeryTSXOrderFieldUI.BAKING_PROGRAM_CODE -> BakeryTSXOrderField.BAKING_PROGRAM_CODE
        BakeryTSXOrderFieldUI.PLU_ON_BAKING_SHEET -> BakeryTSXOrderField.PLU_ON_BAKING_SHEET
    }
}

fun BakeryTSXSortUI.toDomain(): BakeryTSXSort {
    return BakeryTSXSort(field = field.toDomain(), direction = direction.toDomain())
}

/**
 * Works on a nullable sort. With no sort set, this?.field is null and never equals the non-null
 * forField, so every column gets UISortOrder.DEFAULT. For a sort on SALES_NOON, the SALES_NOON
 * column gets that sort's direction while PLU_NM gets DEFAULT.
 */
fun BakeryTSXSortUI?.toSortOrder(forField: BakeryTSXOrderFieldUI): UISortOrder {
    return if (this?.field == forField) direction else UISortOrder.DEFAULT
}
