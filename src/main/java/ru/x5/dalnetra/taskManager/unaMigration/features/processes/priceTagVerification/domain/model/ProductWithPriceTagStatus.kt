/*
 * Pairs a product with its verification status. As a plain class, it is compared by identity
 * rather than by value.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.priceTagVerification.domain.model

class ProductWithPriceTagStatus(
    val product: Product,
    val status: PriceTagVerificationStatus,
)
