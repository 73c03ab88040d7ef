/*
 * Holds one act position of an alcohol package for display: item data, unit, incoming quantity,
 * the single selected box and optional photo links.
 */
package ru.x5.mrm.actsDisagreement.quantity.actPositionDetails.alcoholPackage.domain

import ru.x5.mrm.core.model.ProductUnit

data class AlcoholPackagePosition(
    val id: String?,
    val plu: String,
    val itemName: String,
    val unitOfMeasureCode: ProductUnit,
    val incomingQuantity: Float,
    val sizeOfAlcoholSet: Int?,
    val boxPosition: BoxPosition,
    val photoUrl: String?,
    val fullSizePhotoUrl: String?,
)
