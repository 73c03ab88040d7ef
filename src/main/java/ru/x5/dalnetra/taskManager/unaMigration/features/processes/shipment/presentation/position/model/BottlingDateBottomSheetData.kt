/*
 * Holds an optional id, bottling date-time, quantity and product unit as one serializable,
 * deprecated value.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.presentation.position.model

import kotlinx.datetime.LocalDateTime
import kotlinx.serialization.Serializable
import ru.x5.dalnetra.aura.common.features.products.domain.model.ProductUnit

/**
 * No field has a default, so serialized input must contain every key, even when its value is null.
 */
@Serializable
@Deprecated("")
data class BottlingDateBottomSheetData(
    val id: Long?,
    val bottlingDate: LocalDateTime?,
    val quantity: Float?,
    val unit: ProductUnit?,
)
