package ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.data.repository

import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.data.model.DataShipmentPosition

// Merges positions sharing a PLU into the first of them, summing target and actual quantities.
internal fun List<DataShipmentPosition>.joinPositionsWithSamePlu(): List<DataShipmentPosition> {
    val positionsGroupedByPlu = groupBy { it.plu }
    // Output keeps each PLU's first-appearance order. Sums go through Double, so quantities 1.5
    // and 2.0 under one PLU give 3.5.
    return positionsGroupedByPlu.map { groupedItems ->
        return@map if (groupedItems.value.size != 1) groupedItems.value.first().copy(
            targetQuantity = groupedItems.value.sumOf { it.targetQuantity.toDouble() }.toFloat(),
            quantity = groupedItems.value.sumOf { it.quantity.toDouble() }.toFloat()
        )
        else groupedItems.value.first()
    }
}
