/*
 * Converts the network response for the expired-products widget into the domain model by copying
 * its three fields one-to-one, with null values passed through unchanged.
 */
package ru.x5.dalnetra.reporting.data.tsx.expiredProducts.widget.mapper

import ru.x5.dalnetra.reporting.data.tsx.expiredProducts.widget.model.ExpiredProductsResponse
import ru.x5.dalnetra.reporting.domain.tsx.expiredProducts.widget.model.ExpiredProducts

/**
 * Because the object implements a function type, callers apply it directly, as in
 * ExpiredProductsMapper(response).
 */
internal object ExpiredProductsMapper :
    (ExpiredProductsResponse) -> ExpiredProducts {
    override fun invoke(response: ExpiredProductsResponse) = ExpiredProducts(
        updatedAt = response.updatedAt,
        totalProducts = response.totalProducts,
        regionDiffPct = response.regionDiffPct
    )
}
