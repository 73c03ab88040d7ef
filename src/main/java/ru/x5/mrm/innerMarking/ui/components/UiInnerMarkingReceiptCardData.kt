/*
 * Nullable display fields for one receipt card; any may be absent.
 */
package ru.x5.mrm.innerMarking.ui.components

import java.time.LocalDateTime

data class UiInnerMarkingReceiptCardData(
    val ttn: String?,
    val supplier: String?,
    val deliveryDate: LocalDateTime?,
    val positionQuantity: Int?,
)
