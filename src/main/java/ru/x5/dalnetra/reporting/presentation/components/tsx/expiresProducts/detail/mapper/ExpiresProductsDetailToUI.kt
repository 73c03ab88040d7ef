/*
 * Converts a paged domain result of expiring products into its UI form. The next and previous
 * references pass through unchanged, and every row is converted field by field. Each column
 * becomes display text through toUi, as the String fields of ExpiresProductsCategoryUI require.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.expiresProducts.detail.mapper

import ru.x5.dalnetra.analytics.common.noData.toRawData
import ru.x5.dalnetra.analytics.common.noData.toUi
import ru.x5.dalnetra.reporting.domain.tsx.expiresProducts.detail.model.ExpiresProductsCategory
import ru.x5.dalnetra.reporting.domain.tsx.expiresProducts.detail.model.ExpiresProductsDetailModel
import ru.x5.dalnetra.reporting.presentation.components.tsx.expiresProducts.detail.model.ExpiresProductsCategoryUI
import ru.x5.dalnetra.reporting.presentation.components.tsx.expiresProducts.detail.model.ExpiresProductsDetailUI

fun ExpiresProductsDetailModel.toUI(): ExpiresProductsDetailUI =
    ExpiresProductsDetailUI(
        next = next,
        previous = previous,
        results = results.map {
            it.toUI()
        }
    )

fun ExpiresProductsCategory.toUI(): ExpiresProductsCategoryUI =
    ExpiresProductsCategoryUI(
        id = id.toRawData(),
        plu = plu.toUi(),
        name = name.toUi(),
        ui2 = ui2.toUi(),
        supplyDate = supplyDate.toUi(),
        shelfLife = shelfLife.toUi(),
        daysTo = daysTo.toUi(),
        stock = stock.toUi(),
        losses = losses.toUi(),
        lossesCost = lossesCost.toUi()
    )
