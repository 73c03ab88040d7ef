/*
 * Holds one act position in domain form, built by either response mapper from a server response
 * and optional photo data.
 */
package ru.x5.mrm.actsDisagreement.quantity.actPositionDetails.simple.domain

import java.time.LocalDateTime

import ru.x5.mrm.core.model.ProductUnit

/**
 * Only the two dates are reassignable; isEntrusted defaults to null, and the search mapper leaves
 * it at that default.
 */
class ActPositionDetails(
    val id: String?,
    val plu: String,
    val itemName: String,
    val unitOfMeasureCode: ProductUnit,
    val incomingQuantity: Float,

    val isEntrusted: Boolean? = null,

    var expirationDate: LocalDateTime?,
    var productionDate: LocalDateTime?,
    val expirationDateTimePolicy: ExpirationDateTimePolicy,

    val countedQuantity: Float?,

    val photoUrl: String?,
    val fullSizePhotoUrl: String?,
    val isVetRisk: Boolean
)
