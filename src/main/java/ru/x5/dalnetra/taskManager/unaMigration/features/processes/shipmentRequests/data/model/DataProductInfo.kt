/*
 * Immutable record with optional plu and name that default to null, and a ProductUnit unit that
 * must always be given.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipmentRequests.data.model

import ru.x5.dalnetra.aura.common.features.products.domain.model.ProductUnit

@Deprecated("")
data class DataProductInfo (
    val plu: String? = null,
    val name: String? = null,
    val unit: ProductUnit
)
