/*
 * Converts domain category rows into UI rows for the losses detail table, running each field
 * through toUi.
 */
package ru.x5.dalnetra.reporting.presentation.components.ts4.losses.detail.mapper

import ru.x5.dalnetra.analytics.common.noData.toPercentageWithSign
import ru.x5.dalnetra.analytics.common.noData.toUi
import ru.x5.dalnetra.reporting.domain.tsx.losses.detail.model.LossesCategoryModel
import ru.x5.dalnetra.reporting.presentation.components.ts4.losses.detail.model.LossesTSHDCategoryUi

fun mapToCategoryUi(item: LossesCategoryModel): LossesTSHDCategoryUi {
    // Only the ratio gets a second step, toPercentageWithSign after toUi. The domain field is
    // spelled writeoffRatio and the UI field writeOffRatio.
    return LossesTSHDCategoryUi(
       name =  item.name.toUi(),
        writeOff = item.writeOff.toUi(),
        writeOffRatio = item.writeoffRatio.toUi().toPercentageWithSign(),
        inventories = item.inventories.toUi(),
        losses = item.losses.toUi()
    )
}

fun List<LossesCategoryModel>.toUiLossesCategory(): List<LossesTSHDCategoryUi> {
    // Keeps the input order and yields one UI row per model, so an empty list maps to an empty
    // list.
    return this.map {item -> mapToCategoryUi(item) }
}
