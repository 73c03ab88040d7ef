/*
 * Turns domain OosCategory lists into OosCategoryUi table rows, passing each field through toUi
 * and formatting the oos share with toPercentageWithSign as well.
 */
package ru.x5.dalnetra.reporting.presentation.components.ts5.oos.detail.mapper

import ru.x5.dalnetra.analytics.common.noData.toPercentageWithSign
import ru.x5.dalnetra.analytics.common.noData.toUi
import ru.x5.dalnetra.reporting.domain.ts5.oos.detail.model.OosCategory
import ru.x5.dalnetra.reporting.presentation.components.ts5.oos.detail.model.OosCategoryUi

/**
 * Each row id is parentPath followed by the row's list position, with no separator, so parentPath
 * "2" gives ids "20", "21" and so on.
 */
fun List<OosCategory>.toTableUi(parentPath: String = "") = mapIndexed { index, item ->
    item.mapToCategoryUi(index, parentPath)
}

private fun OosCategory.mapToCategoryUi(index: Int, parentPath: String) = OosCategoryUi(
    id = "$parentPath$index",
    categoryId = categoryId.toUi(),
    category = category.toUi(),
    ui3Id = ui3Id.toUi(),
    ui3 = ui3.toUi(),
    pluId = pluId.toUi(),
    pluNm = pluNm.toUi(),
    missingAmount = missingAmount.toUi(),
    totalAmount = totalAmount.toUi(),
    highMarket = highMarket.toUi(),
    lowMarket = lowMarket.toUi(),
    isHighMarket = isHighMarket,
    oos = oos.toUi().toPercentageWithSign()
)
