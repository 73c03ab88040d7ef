/*
 * Holds a nullable total and update timestamp for the expiring-products widget.
 */
package ru.x5.dalnetra.reporting.domain.tsx.expiresProducts.widget.model

import kotlinx.datetime.LocalDateTime

data class ExpiresProductsModel(
    val total: Double?,
    val updatedAt: LocalDateTime?,
)
