/*
 * Pairs an optional quantity with its product unit in a serializable, deprecated value; both must
 * be supplied, though either may be null.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.presentation.position.model

import kotlinx.serialization.Serializable
import ru.x5.dalnetra.aura.common.features.products.domain.model.ProductUnit

@Serializable
@Deprecated("")
data class EditQuantityBottomSheetData(
    val quantity: Float?,
    val unit: ProductUnit?,
)
