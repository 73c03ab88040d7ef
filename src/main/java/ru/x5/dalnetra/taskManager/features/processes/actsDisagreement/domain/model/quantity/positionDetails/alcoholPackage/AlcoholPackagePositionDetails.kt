/*
 * Holds one alcohol package position's product identity, unit, incoming quantity, box details and
 * photo links as one immutable serializable value.
 */
package ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.model.quantity.positionDetails.alcoholPackage

import kotlinx.serialization.Serializable
import ru.x5.dalnetra.aura.common.features.products.domain.model.ProductUnit

/**
 * The plugin-generated serializer also needs ProductUnit and AlcoholPackageBoxDetails to be
 * serializable; id, sizeOfAlcoholSet and both photo URLs may be null.
 */
@Serializable
data class AlcoholPackagePositionDetails(
    val id: String?,
    val plu: String,
    val itemName: String,
    val unit: ProductUnit,
    val incomingQuantity: Float,
    val sizeOfAlcoholSet: Int?,
    val box: AlcoholPackageBoxDetails,
    val photoUrl: String?,
    val fullSizePhotoUrl: String?
)
