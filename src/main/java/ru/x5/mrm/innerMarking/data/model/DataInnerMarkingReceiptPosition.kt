/*
 * Immutable data for one receipt position; only the PLU is required, and every other field may be
 * null.
 */
package ru.x5.mrm.innerMarking.data.model

import java.time.LocalDateTime

/**
 * Quantities are Float, so fractional amounts such as 1.5 can be held.
 */
data class DataInnerMarkingReceiptPosition(
    val plu: String,
    val name: String?, // Номенклатура
    val photoThumbnail: String?, // Изображение
    val photoFullSize: String?, // Изображение
    val requiredQuantity: Float?, // Ожидаемое число
    val markedQuantity: Float?, // Отмаркировано
    val unitOfMeasureCode: String?,
    val expirationDate: LocalDateTime?,
    val productionDate: LocalDateTime?,
    val shelfLife: Int?,
    val barcode: String?
)
