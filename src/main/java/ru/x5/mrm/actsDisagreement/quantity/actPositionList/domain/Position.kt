/*
 * Domain model of one act position with quantities, unit and photos.
 */
package ru.x5.mrm.actsDisagreement.quantity.actPositionList.domain

import java.time.LocalDateTime
import ru.x5.mrm.core.model.ProductUnit

/**
 * discrepancyQuantity is stored, not computed; the mapper sets it to countedQuantity minus
 * incomingQuantity.
 */
data class Position(
    val id: String,
    val name: String,
    val plu: String,
    val expirationDate: LocalDateTime?,
    val isEntrusted: Boolean,
    val incomingQuantity: Float,
    val countedQuantity: Float,
    val discrepancyQuantity: Float,
    val unit: ProductUnit?,
    val photoUrl: String?,
    val fullSizePhotoUrl: String?
)
