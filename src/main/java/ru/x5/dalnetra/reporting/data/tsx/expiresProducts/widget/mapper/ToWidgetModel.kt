/*
 * Converts the network response for the expiring-products widget into its domain model by copying
 * both fields across unchanged.
 */
package ru.x5.dalnetra.reporting.data.tsx.expiresProducts.widget.mapper

import ru.x5.dalnetra.reporting.data.tsx.expiresProducts.widget.model.ExpiresProductsResponse
import ru.x5.dalnetra.reporting.domain.tsx.expiresProducts.widget.model.ExpiresProductsModel

internal fun ExpiresProductsResponse.toDomain(): ExpiresProductsModel {
    // Arguments are positional, so total must stay first and updatedAt second; nulls pass through
    // unchanged.
    return ExpiresProductsModel(
        total,
        this.updatedAt
    )
}
