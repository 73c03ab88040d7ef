package ru.x5.dalnetra.reporting.presentation.components.ts5.lossesMonth.detail.model

import ru.x5.dalnetra.reporting.domain.ts5.lossesMonthTS5.detail.sorting.LossesMonthDetailSort
import ru.x5.dalnetra.reporting.domain.ts5.lossesMonthTS5.detail.sorting.LossesMonthOrderField
import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.model.toDomain
import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.model.toUi

/**
 * There is no else branch, so the when stays exhaustive only while every domain constant is
 * listed, and a new constant stops compilation until it is mapped.
 */
fun LossesMonthOrderField.toUi(): LossesMonthOrderFieldUi {
    return when(this) {
        LossesMonthOrderField.LOSSES_PERCENT_CW -> LossesMonthOrderFieldUi.LOSSES_PERCENT_CW
        LossesMonthOrderField.LOSSES_PERCENT_YT -> LossesMonthOrderFieldUi.LOSSES_PERCENT_YT
        LossesMonthOrderField.LOSSES_DYNAMICS_CW_PW -> LossesMonthOrderFieldUi.LOSSES_DYNAMICS_CW_PW
        LossesMonthOrderField.INVENTORY_LOCAL_RUB_AMT_YT -> LossesMonthOrderFieldUi.INVENTORY_LOCAL_RUB_AMT_YT
        LossesMonthOrderField.LOSSES_RUB_AMT_CW -> LossesMonthOrderFieldUi.LOSSES_RUB_AMT_CW
        LossesMonthOrderField.LOSSES_RUB_AMT_YT -> LossesMonthOrderFieldUi.LOSSES_RUB_AMT_YT
        LossesMonthOrderField.STOCK_SCRAPPING_RUB_AMT_YT -> LossesMonthOrderFieldUi.STOCK_SCRAPPING_RUB_AMT_YT
    }
}

/**
 * Builds the UI sort from the field mapper above and the shared direction conversion.
 */
fun LossesMonthDetailSort.toUi(): LossesMonthSortUi {
    return LossesMonthSortUi(field.toUi(), direction.toUi())
}

/**
 * Inverse of the field toUi above: for example, LOSSES_PERCENT_CW maps back to LOSSES_PERCENT_CW,
 * so a constant survives a round trip unchanged.
 */
fun LossesMonthOrderFieldUi.toDomain(): LossesMonthOrderField {
    return when(this) {
        LossesMonthOrderFieldUi.LOSSES_PERCENT_CW -> LossesMonthOrderField.LOSSES_PERCENT_CW
        LossesMonthOrderFieldUi.LOSSES_PERCENT_YT -> LossesMonthOrderField.LOSSES_PERCENT_YT
        LossesMonthOrderFieldUi.LOSSES_DYNAMICS_CW_PW -> LossesMonthOrderField.LOSSES_DYNAMICS_CW_PW
        LossesMonthOrderFieldUi.INVENTORY_LOCAL_RUB_AMT_YT -> LossesMonthOrderField.INVENTORY_LOCAL_RUB_AMT_YT
        LossesMonthOrderFieldUi.LOSSES_RUB_AMT_CW -> LossesMonthOrderField.LOSSES_RUB_AMT_CW
        LossesMonthOrderFieldUi.LOSSES_RUB_AMT_YT -> LossesMonthOrderField.LOSSES_RUB_AMT_YT
        LossesMonthOrderFieldUi.STOCK_SCRAPPING_RUB_AMT_YT -> LossesMonthOrderField.STOCK_SCRAPPING_RUB_AMT_YT
    }
}

/**
 * Counterpart of the domain-to-UI sort mapper, turning a table sort choice back into the domain
 * sort value.
 */
fun LossesMonthSortUi.toDomain(): LossesMonthDetailSort {
    return LossesMonthDetailSort(field.toDomain(), direction.toDomain())
}
