package ru.x5.dalnetra.reporting.presentation.components.tsx.production.cooking.detail.mapper

import ru.x5.dalnetra.reporting.domain.tsx.production.cooking.detail.model.CookingTSXOrderField
import ru.x5.dalnetra.reporting.domain.tsx.production.cooking.detail.model.CookingTSXSort
import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.model.UISortOrder
import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.model.toDomain
import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.model.toUi
import ru.x5.dalnetra.reporting.presentation.components.tsx.production.cooking.detail.model.CookingTSXOrderFieldUI
import ru.x5.dalnetra.reporting.presentation.components.tsx.production.cooking.detail.model.CookingTSXSortUI

/**
 * The when is used as an expression with no else branch, so a constant added to the domain enum
 * stops compilation here until it gets a matching UI branch.
 */
internal fun CookingTSXOrderField.toUi(): CookingTSXOrderFieldUI {
    return when (this) {
        CookingTSXOrderField.DEFAULT -> CookingTSXOrderFieldUI.DEFAULT
        CookingTSXOrderField.RAW_PLU_ID -> CookingTSXOrderFieldUI.RAW_PLU_ID
        CookingTSXOrderField.PLU_GP -> CookingTSXOrderFieldUI.PLU_GP
        CookingTSXOrderField.PLU_NM -> CookingTSXOrderFieldUI.PLU_NM
        CookingTSXOrderField.UOM -> CookingTSXOrderFieldUI.UOM
        CookingTSXOrderField.SALES_MORNING -> CookingTSXOrderFieldUI.SALES_MORNING
        CookingTSXOrderField.SALES_NOON -> CookingTSXOrderFieldUI.SALES_NOON
        CookingTSXOrderField.SALES_EVENING -> CookingTSXOrderFieldUI.SALES_EVENING
        CookingTSXOrderField.SALES_TOTAL -> CookingTSXOrderFieldUI.SALES_TOTAL
        CookingTSXOrderField.ASSORTMENT_TYPE -> CookingTSXOrderFieldUI.ASSORTMENT_TYPE
    }
}

internal fun CookingTSXSort.toUi(): CookingTSXSortUI {
    return CookingTSXSortUI(
        field = field.toUi(),
        direction = direction.toUi(),
    )
}

/**
 * Mirror of the domain-to-UI mapping. Keep both in step, since a mismatched pair would make a
 * column's sort field change after a round trip.
 */
internal fun CookingTSXOrderFieldUI.toDomain(): CookingTSXOrderField {
    return when (this) {
        CookingTSXOrderFieldUI.DEFAULT -> CookingTSXOrderField.DEFAULT
        CookingTSXOrderFieldUI.RAW_PLU_ID -> CookingTSXOrderField.RAW_PLU_ID
        CookingTSXOrderFieldUI.PLU_GP -> CookingTSXOrderField.PLU_GP
        CookingTSXOrderFieldUI.PLU_NM -> CookingTSXOrderField.PLU_NM
        CookingTSXOrderFieldUI.UOM -> CookingTSXOrderField.UOM
        CookingTSXOrderFieldUI.SALES_MORNING -> CookingTSXOrderField.SALES_MORNING
        CookingTSXOrderFieldUI.SALES_NOON -> CookingTSXOrderField.SALES_NOON
        CookingTSXOrderFieldUI.SALES_EVENING -> CookingTSXOrderField.SALES_EVENING
        CookingTSXOrderFieldUI.SALES_TOTAL -> CookingTSXOrderField.SALES_TOTAL
        CookingTSXOrderFieldUI.ASSORTMENT_TYPE -> CookingTSXOrderField.ASSORTMENT_TYPE
    }
}

internal fun CookingTSXSortUI.toDomain(): CookingTSXSort {
    return CookingTSXSort(
        field = field.toDomain(),
        direction = direction.toDomain(),
    )
}

/**
 * The receiver is nullable, so with no sort at all every column reports UISortOrder.DEFAULT. Only
 * the column equal to the sort's field gets its direction: for a sort on PLU_NM, asking for UOM
 * returns DEFAULT.
 */
internal fun CookingTSXSortUI?.toSortOrder(forField: CookingTSXOrderFieldUI): UISortOrder {
    return if (this != null && field == forField) {
        direction
    } else {
        UISortOrder.DEFAULT
    }
}
