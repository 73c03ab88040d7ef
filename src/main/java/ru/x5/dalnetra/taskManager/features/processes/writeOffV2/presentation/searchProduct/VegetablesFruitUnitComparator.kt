/*
 * Comparator that ranks products only by their unit. Each unit is mapped to a rank and the ranks
 * are compared, so items with the same rank tie and a stable sort keeps their order.
 */
package ru.x5.dalnetra.taskManager.features.processes.writeOffV2.presentation.searchProduct

import ru.x5.dalnetra.aura.common.features.products.domain.model.ProductUnit
import ru.x5.dalnetra.taskManager.features.processes.writeOffV2.domain.model.WriteOffProduct

/**
 * Сначала весовые товары (KG), затем штучные (ST), затем остальные.
 */
private class VegetablesFruitUnitComparator : Comparator<WriteOffProduct> {
    override fun compare(a: WriteOffProduct, b: WriteOffProduct): Int {
        val priorityA = when (a.unit) {
            ProductUnit.KG -> 0
            ProductUnit.ST -> 1
            else -> 2
        }
        val priorityB = when (b.unit) {
            ProductUnit.KG -> 0
            ProductUnit.ST -> 1
            else -> 2
        }
        // Example: KG against ST gives 0.compareTo(1) = -1, so the KG item sorts first. Two items
        // whose units are neither KG nor ST return 0.
        return priorityA.compareTo(priorityB)
    }
}
