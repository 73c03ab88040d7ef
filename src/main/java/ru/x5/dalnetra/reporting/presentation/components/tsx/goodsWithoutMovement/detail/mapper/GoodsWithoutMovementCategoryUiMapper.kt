/*
 * Turns domain rows of the goods-without-movement detail table into display rows, formatting every
 * field into a string with the shared noData helpers.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.goodsWithoutMovement.detail.mapper

import ru.x5.dalnetra.analytics.common.noData.toPositiveSignedWithoutPct
import ru.x5.dalnetra.analytics.common.noData.toUi
import ru.x5.dalnetra.analytics.common.noData.toUiNumericDate
import ru.x5.dalnetra.reporting.domain.tsx.goodsWithoutMovement.detail.model.GoodsWithoutMovementCategory
import ru.x5.dalnetra.reporting.presentation.components.tsx.goodsWithoutMovement.detail.model.GoodsWithoutMovementCategoryUi

/**
 * Both dates go through the numeric-date formatter and lastSupplyCount through the positive-signed
 * formatter without percent; every other field goes through toUi, so each display field ends up as
 * a String.
 */
internal fun GoodsWithoutMovementCategory.mapToCategoryUi(): GoodsWithoutMovementCategoryUi =
    GoodsWithoutMovementCategoryUi(
        plu = plu.toUi(),
        name = name.toUi(),
        ui3 = ui3.toUi(),
        lastSupplyDate = lastSupplyDate.toUiNumericDate(),
        lastSupplyCount = lastSupplyCount.toPositiveSignedWithoutPct(),
        lastSalesDate = lastSalesDate.toUiNumericDate(),
        stock = stock.toUi(),
        daysWithoutSupply = daysWithoutSupply.toUi(),
        daysWithoutMove = daysWithoutMove.toUi(),
    )

/**
 * Maps one display row per domain row, keeping input order and size; an empty list gives an empty
 * list.
 */
internal fun List<GoodsWithoutMovementCategory>.toUi(): List<GoodsWithoutMovementCategoryUi> =
    map { category -> category.mapToCategoryUi() }
