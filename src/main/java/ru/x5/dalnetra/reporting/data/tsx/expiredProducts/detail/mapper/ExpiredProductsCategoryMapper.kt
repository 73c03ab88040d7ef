/*
 * Copies a category response into the domain category field by field, with no defaults, checks or
 * conversions; the detail mapper applies it to each result row.
 */
package ru.x5.dalnetra.reporting.data.tsx.expiredProducts.detail.mapper

import ru.x5.dalnetra.reporting.data.tsx.expiredProducts.detail.model.ExpiredProductsCategoryResponse
import ru.x5.dalnetra.reporting.domain.tsx.expiredProducts.detail.model.ExpiredProductsCategory

internal object ExpiredProductsCategoryMapper : (ExpiredProductsCategoryResponse) -> ExpiredProductsCategory {
    override fun invoke(response: ExpiredProductsCategoryResponse): ExpiredProductsCategory {
        // Unlike the detail mapper, nothing here is defaulted, so each response value reaches the
        // domain object exactly as received.
        return ExpiredProductsCategory(
            plu = response.plu,
            ui3 = response.ui3,
            name = response.name,
            stock = response.stock,
            supplyDate = response.supplyDate,
            shelfLife = response.shelfLife,
            daysOfExpiredProduct = response.daysOfExpiredProduct,
            lossesCost = response.lossesCost,
            losses = response.losses,
            updatedAt = response.updatedAt
        )
    }
}
