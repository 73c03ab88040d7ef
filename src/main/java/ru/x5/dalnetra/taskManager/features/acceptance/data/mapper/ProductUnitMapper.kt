/*
 * Turns a unit-of-measure code into a ProductUnit, using ST whenever ProductUnit.of returns null
 * for the code.
 */
package ru.x5.dalnetra.taskManager.features.acceptance.data.mapper

import ru.x5.dalnetra.aura.common.features.products.domain.model.ProductUnit

object ProductUnitMapper {
    operator fun invoke(unitOfMeasureCode: String): ProductUnit {
        return ProductUnit.of(unitOfMeasureCode) ?: ProductUnit.ST
    }
}
