/*
 * Holds a product's required unit with optional plu and name.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipmentRequests.presentation.incomingSelector.model

import ru.x5.dalnetra.aura.common.features.products.domain.model.ProductUnit

/**
 * Only unit must be passed, because plu and name default to null.
 */
@Deprecated("")
data class UiProductInfo(
    val plu: String? = null,
    val name: String? = null,
    val unit: ProductUnit,
)
