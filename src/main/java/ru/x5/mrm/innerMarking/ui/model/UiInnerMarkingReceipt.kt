/*
 * Holds a receipt's display fields; only the document number is non-nullable.
 */
package ru.x5.mrm.innerMarking.ui.model

import java.time.LocalDateTime

data class UiInnerMarkingReceipt(
    val documentNumber: String,
    val ttn: String?,
    val supplier: String?,
    val deliveryDate: LocalDateTime?,
    val positionQuantity: Int?
)
