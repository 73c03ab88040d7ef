/*
 * Turns domain local-inventory category rows into display rows in which every field is a string.
 * Each field first passes through toUi. The losses percentage then gets a signed percentage
 * format, and the losses amount gets a signed money format.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsAll.localInventory.detail.mapper

import ru.x5.dalnetra.analytics.common.noData.toMoneyWithSign
import ru.x5.dalnetra.analytics.common.noData.toPercentageWithSign
import ru.x5.dalnetra.analytics.common.noData.toUi
import ru.x5.dalnetra.reporting.domain.tsAll.localInventory.detail.model.LocalInventoryCategory
import ru.x5.dalnetra.reporting.presentation.components.tsAll.localInventory.detail.model.LocalInventoryCategoryUi

internal fun mapToCategoryUi(item: LocalInventoryCategory): LocalInventoryCategoryUi = with(item) {
    LocalInventoryCategoryUi(
        ui3 = ui3.toUi(),
        pluCount = pluCount.toUi(),
        lossesPct = lossesPct.toUi().toPercentageWithSign(),
        lossesValue = lossesValue.toUi().toMoneyWithSign(),
        dateLi = dateLi.toUi()
    )
}

/**
 * Keeps the input order and size, so an empty list gives an empty list.
 */
internal fun List<LocalInventoryCategory>.toUiModel(): List<LocalInventoryCategoryUi> =
    this
        .map { mapToCategoryUi(it) }
