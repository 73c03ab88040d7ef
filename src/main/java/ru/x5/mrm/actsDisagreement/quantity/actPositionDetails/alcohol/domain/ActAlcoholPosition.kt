/*
 * Holds one alcohol position of an act in domain form: product identity and unit, incoming and
 * counted quantities, an expiry date with the policy for entering it, thumbnail and full-size
 * photo links, and a box summary. isEntrusted is the only field with a default, null.
 */
package ru.x5.mrm.actsDisagreement.quantity.actPositionDetails.alcohol.domain

import java.time.LocalDateTime
import ru.x5.mrm.actsDisagreement.quantity.actPositionDetails.alcoholPackage.domain.BoxPosition
import ru.x5.mrm.actsDisagreement.quantity.actPositionDetails.simple.domain.ExpirationDateTimePolicy
import ru.x5.mrm.core.model.ProductUnit

data class ActAlcoholPosition(
    val id: String?,
    val plu: String,
    val itemName: String,
    val unitOfMeasureCode: ProductUnit,
    val incomingQuantity: Float,
    val isEntrusted: Boolean? = null,
    val date: LocalDateTime?,
    val expirationDateTimePolicy: ExpirationDateTimePolicy,
    val sizeOfAlcoholSet: Int?,
    val countedQuantity: Float?,
    val photoUrl: String?,
    val fullSizePhotoUrl: String?,
    val boxPosition: BoxPosition?
)
