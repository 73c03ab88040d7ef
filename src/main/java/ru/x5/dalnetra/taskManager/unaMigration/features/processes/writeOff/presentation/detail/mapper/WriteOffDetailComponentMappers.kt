/*
 * Maps a typed write-off document position to the ProductAdded analytics model.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.presentation.detail.mapper

import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.domain.model.WriteOffDocumentTypedPosition
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.presentation.detail.analytics.model.ProductAdded

/**
 * Passes the product's plu and name, then the position's counted quantity, in that constructor
 * order.
 */
internal fun WriteOffDocumentTypedPosition.toProductAdded() =
    ProductAdded(product.plu, product.name, countedQuantity)
