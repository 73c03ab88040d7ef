/*
 * Turns domain expired-products category rows into the string-only rows the detail table shows.
 * Each field is converted by the shared toUi extension imported from the noData package.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.expiredProducts.detail.mapper

import ru.x5.dalnetra.analytics.common.noData.toUi
import ru.x5.dalnetra.reporting.domain.tsx.expiredProducts.detail.model.ExpiredProductsCategory
import ru.x5.dalnetra.reporting.presentation.components.tsx.expiredProducts.detail.model.ExpiredProductsCategoryUi

fun mapToCategoryUi(item: ExpiredProductsCategory) = ExpiredProductsCategoryUi(
    losses = item.losses.toUi(),
    plu = item.plu.toUi(),
    ui3 = item.ui3.toUi(),
    name = item.name.toUi(),
    stock = item.stock.toUi(),
    supplyDate = item.supplyDate.toUi(),
    shelfLife = item.shelfLife.toUi(),
    daysOfExpiredProduct = item.daysOfExpiredProduct.toUi(),
    lossesCost = item.lossesCost.toUi(),
    updatedAt = item.updatedAt.toUi()
)

/**
 * Keeps list order and size, so an empty list gives an empty list.
 */
fun List<ExpiredProductsCategory>.toUi() = map { mapToCategoryUi(it) }
