/*
 * Immutable receipt record where only the order and document numbers are non-null; other fields
 * are nullable.
 */
package ru.x5.mrm.innerMarking.domain.model

import java.time.LocalDateTime

data class InnerMarkingReceipt(
    val orderNumber: String,
    val documentNumber: String,
    val ttn: String?,
    val supplier: String?,
    val deliveryDate: LocalDateTime?,
    val positionQuantity: Int?
)
