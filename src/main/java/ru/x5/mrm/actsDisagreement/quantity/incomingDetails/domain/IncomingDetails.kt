/*
 * Holds one incoming delivery in the form the domain uses: header fields, flags derived from its
 * type and allowed actions, and its pallets.
 */
package ru.x5.mrm.actsDisagreement.quantity.incomingDetails.domain

import java.time.LocalDateTime

class IncomingDetails(
    val id: Long,
    val creationDate: LocalDateTime,
    val supplier: String?,
    val number: String,
    val ttnNumber: String,
    val isFrov: Boolean,
    val isEntrusted: Boolean,
    val canBeCompleted: Boolean,
    val canBeReleased: Boolean,
    val pallets: List<PalletWithCountPosition>
)
