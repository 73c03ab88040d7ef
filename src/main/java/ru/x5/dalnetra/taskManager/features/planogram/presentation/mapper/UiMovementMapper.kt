/*
 * Turns product movements into display rows, newest first, with formatted date-time and a short
 * unit label per row. Each call sorts the list by date-time descending, then maps every movement.
 * The fields are copied one-to-one, except id, which is freshly generated.
 */
package ru.x5.dalnetra.taskManager.features.planogram.presentation.mapper

import kotlin.uuid.ExperimentalUuidApi
import kotlin.uuid.Uuid

import ru.x5.dalnetra.aura.common.features.products.domain.model.ProductUnit
import ru.x5.dalnetra.platform.core.formatting.time.LocalDateTimeFormat
import ru.x5.dalnetra.taskManager.features.planogram.domain.model.ProductMovement
import ru.x5.dalnetra.taskManager.features.planogram.presentation.model.UiMovement

internal object UiMovementMapper {

    @OptIn(ExperimentalUuidApi::class)
    operator fun invoke(movements: List<ProductMovement>): List<UiMovement> =
        movements
            .sortedByDescending { it.dateTime }
            .map {
                // The id is a new random UUID on every call, so mapping the same movements twice
                // gives rows with different ids.
                UiMovement(
                    id = Uuid.random().toString(),
                    dateTime = LocalDateTimeFormat.dd_MM_yyyy_hh_mm.format(it.dateTime),
                    type = it.type,
                    quantity = it.quantity,
                    resultStock = it.resultStock,
                    unit = it.unit.getUnitText()
                )
            }

}

/**
 * The when covers every ProductUnit case, so adding a unit means adding a label here.
 */
private fun ProductUnit.getUnitText(): String =
    when (this) {
        ProductUnit.ST -> "шт."
        ProductUnit.KG -> "кг."
        ProductUnit.UP -> "уп."
    }
