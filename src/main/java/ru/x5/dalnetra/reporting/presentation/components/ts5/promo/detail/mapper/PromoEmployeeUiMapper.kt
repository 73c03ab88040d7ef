/*
 * Maps employee item models to display rows, one row per item in the same order, with sales values
 * formatted by the no-data toUi helper.
 */
package ru.x5.dalnetra.reporting.presentation.components.ts5.promo.detail.mapper

import ru.x5.dalnetra.analytics.common.noData.toUi
import ru.x5.dalnetra.reporting.domain.ts5.promo.detail.model.PromoEmployeeItemModel
import ru.x5.dalnetra.reporting.presentation.components.ts5.promo.detail.model.PromoEmployeeItemUi

fun List<PromoEmployeeItemModel>.toUi(): List<PromoEmployeeItemUi> {
    return this.map {
        // Null parts are dropped before joining: plu "123" with name "Milk" gives "123, Milk",
        // only a name gives "Milk", and both null give an empty string.
        PromoEmployeeItemUi(
            title = listOfNotNull(it.plu, it.name).joinToString(", "),
            numSales = it.numSales.toUi(),
            sumSales = it.sumSales.toUi(),
        )
    }
}
