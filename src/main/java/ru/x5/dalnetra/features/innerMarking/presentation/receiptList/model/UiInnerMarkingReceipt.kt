/*
 * UI receipt model in which every field except documentNumber may be null, yet none has a default,
 * so each constructor call passes all five values.
 */
package ru.x5.dalnetra.features.innerMarking.presentation.receiptList.model

import kotlinx.datetime.LocalDateTime

@Deprecated("")
data class UiInnerMarkingReceipt(
    val documentNumber: String,
    val ttn: String?,
    val supplier: String?,
    val deliveryDate: LocalDateTime?,
    val positionQuantity: Int?
)
