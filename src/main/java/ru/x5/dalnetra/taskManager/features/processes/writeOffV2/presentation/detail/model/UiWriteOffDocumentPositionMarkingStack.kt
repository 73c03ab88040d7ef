/*
 * Holds one marked stack of a write-off position for display: optional production and expiration
 * dates, a DM flag and counted quantity, in ST units unless another unit is given.
 */
package ru.x5.dalnetra.taskManager.features.processes.writeOffV2.presentation.detail.model

import kotlinx.datetime.LocalDate
import ru.x5.dalnetra.aura.common.features.products.domain.model.ProductUnit

data class UiWriteOffDocumentPositionMarkingStack(
    val productionDate: LocalDate? = null,
    val expirationDate: LocalDate? = null,
    val addedWithDM: Boolean? = null,
    val countedQuantity: Float? = null,
    val productUnit: ProductUnit = ProductUnit.ST,
)
