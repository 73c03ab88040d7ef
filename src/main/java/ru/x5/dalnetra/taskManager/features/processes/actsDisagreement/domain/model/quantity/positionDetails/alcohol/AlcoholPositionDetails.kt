/*
 * Holds one alcohol position as an immutable, serializable record: identity, name, unit, incoming
 * and counted quantities, expiry with its policy, set size, photo links and optional box details.
 */
package ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.model.quantity.positionDetails.alcohol

import kotlinx.datetime.LocalDateTime
import kotlinx.serialization.Serializable
import ru.x5.dalnetra.aura.common.features.products.domain.model.ProductUnit
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.model.quantity.positionDetails.simple.ExpirationDateTimePolicy

/**
 * kotlinx.serialization generates the serializer, so every property type must itself be
 * serializable; incomingQuantity is required, while countedQuantity, expiry, set size, photos and
 * box may be null.
 */
@Serializable
data class AlcoholPositionDetails(
    val id: String?,
    val plu: String,
    val itemName: String,
    val unit: ProductUnit,
    val incomingQuantity: Float,
    val isEntrusted: Boolean?,
    val expirationDateTime: LocalDateTime?,
    val expirationDateTimePolicy: ExpirationDateTimePolicy,
    val sizeOfAlcoholSet: Int?,
    val countedQuantity: Float?,
    val photoUrl: String?,
    val fullSizePhotoUrl: String?,
    val box: AlcoholPositionBoxDetails?
)
