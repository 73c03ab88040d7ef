/*
 * Holds one receipt's header values, where only the order number and document number are required
 * and the rest may be null.
 */
package ru.x5.dalnetra.features.innerMarking.domain.model

import kotlinx.datetime.LocalDateTime

@Deprecated("")
data class DataInnerMarkingReceipt(
    val orderNumber: String,
    val documentNumber: String,
    val ttn: String?,
    val supplier: String?,
    val deliveryDate: LocalDateTime?,
    val positionQuantity: Int?
)
