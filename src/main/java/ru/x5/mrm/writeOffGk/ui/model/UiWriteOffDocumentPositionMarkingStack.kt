/*
 * Holds one marking stack of a write-off position for display; every field may be null except the
 * unit, which defaults to ST.
 */
package ru.x5.mrm.writeOffGk.ui.model

import java.time.LocalDateTime

import ru.x5.mrm.core.model.ProductUnit

data class UiWriteOffDocumentPositionMarkingStack(
    val productionDate: LocalDateTime? = null,
    val expirationDate: LocalDateTime? = null,
    val addedWithDM: Boolean? = null,
    val countedQuantity: Float? = null,
    val productUnit: ProductUnit = ProductUnit.ST,
)
