/*
 * Holds one receipt position: a required PLU, plus optional name, photo links, required and marked
 * quantities, unit code, production and expiration dates, shelf life and barcode.
 */
package ru.x5.dalnetra.features.innerMarking.domain.model

import kotlinx.datetime.LocalDateTime

@Deprecated("")
data class DataInnerMarkingReceiptPosition(
    val plu: String,
    val name: String?,
    val photoThumbnail: String?,
    val photoFullSize: String?,
    val requiredQuantity: Float?,
    val markedQuantity: Float?,
    val unitOfMeasureCode: String?,
    val expirationDate: LocalDateTime?,
    val productionDate: LocalDateTime?,
    val shelfLife: Int?,
    val barcode: String?,
)
