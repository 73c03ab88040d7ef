/*
 * Holds one pallet position with its incoming, counted and discrepancy quantities, expiry policy,
 * photo links and box details. PositionMapper builds these from repository records.
 */
package ru.x5.mrm.actsDisagreement.quantity.palletDetails.domain

import ru.x5.mrm.core.model.ProductUnit

/**
 * As a plain class, not a data class, two instances are equal only when they are the same object,
 * even if every field matches.
 */
class Position(
    val id: String,
    val plu: String,
    val itemName: String,
    val unit: ProductUnit,
    val incomingQuantity: Float,
    val expirationDateTimePolicy: ExpirationDateTimePolicy,
    val countedQuantity: Float,
    val discrepancyQuantity: Float,
    val isEntrusted: Boolean,
    val photoUrl: String?,
    val fullSizePhotoUrl: String?,
    val type: PositionType,
    val boxId: Int?,
    val boxNumber: String?,
    val boxCheckStatus: String?,
    val boxIsVirtual: Boolean
)
