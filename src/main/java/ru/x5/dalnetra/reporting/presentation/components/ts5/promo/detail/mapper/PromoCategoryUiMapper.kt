/*
 * Turns promo category domain rows into display rows. Every field passes through the no-data toUi
 * formatter, so the UI model holds only strings.
 */
package ru.x5.dalnetra.reporting.presentation.components.ts5.promo.detail.mapper

import ru.x5.dalnetra.analytics.common.noData.toUi
import ru.x5.dalnetra.reporting.domain.ts5.promo.detail.model.PromoCategoryModel
import ru.x5.dalnetra.reporting.presentation.components.ts5.promo.detail.model.PromoCategoryUi

fun mapToCategoryUi(data: PromoCategoryModel) = PromoCategoryUi(
    employeeName = data.employeeName.toUi(),
    employeeId = data.employeeId.toUi(),
    numSales = data.numSales.toUi(),
    sumSales = data.sumSales.toUi()
)

/**
 * Keeps the input order and size, and an empty list gives an empty list.
 */
fun List<PromoCategoryModel>.toUi(): List<PromoCategoryUi> {
    return this.map {
        mapToCategoryUi(it)
    }
}
