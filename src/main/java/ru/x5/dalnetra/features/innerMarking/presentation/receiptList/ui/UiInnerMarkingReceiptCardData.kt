/*
 * Holds one card's display values; every field is nullable, so any may be absent.
 */
package ru.x5.dalnetra.features.innerMarking.presentation.receiptList.ui

import kotlinx.datetime.LocalDateTime

data class UiInnerMarkingReceiptCardData(
    val ttn: String?,
    val supplier: String?,
    val deliveryDate: LocalDateTime?,
    val positionQuantity: Int?,
)
