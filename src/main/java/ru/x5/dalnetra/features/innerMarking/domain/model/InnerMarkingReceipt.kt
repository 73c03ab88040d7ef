/*
 * Holds the same header fields as DataInnerMarkingReceipt, with only the order number and document
 * number non-null.
 */
package ru.x5.dalnetra.features.innerMarking.domain.model

import kotlinx.datetime.LocalDateTime

@Deprecated("")
data class InnerMarkingReceipt(
    val orderNumber: String,
    val documentNumber: String,
    val ttn: String?,
    val supplier: String?,
    val deliveryDate: LocalDateTime?,
    val positionQuantity: Int?
)
