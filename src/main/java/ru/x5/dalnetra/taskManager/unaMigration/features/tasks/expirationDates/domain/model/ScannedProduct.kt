/*
 * Pairs a product's plu and name, as returned for a scanned barcode.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.expirationDates.domain.model

@Deprecated("")
data class ScannedProduct(
    val plu: String,
    val name: String
)
