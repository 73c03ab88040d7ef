/*
 * Converts the serialized ProductUnitResponse into the domain ProductUnit, mapping each constant
 * to the one with the same name.
 */
package ru.x5.una.features.products.common.data.mapper

import ru.x5.una.features.products.common.data.mapper.api.response.ProductUnitResponse
import ru.x5.una.features.products.common.domain.model.ProductUnit

internal object ProductUnitResponseMapper : (ProductUnitResponse) -> ProductUnit {

    override fun invoke(unit: ProductUnitResponse): ProductUnit {
        // This when has no else branch, so adding a constant to ProductUnitResponse stops
        // compilation until that constant is mapped here.
        return when (unit) {
            ProductUnitResponse.ST -> ProductUnit.ST
            ProductUnitResponse.KG -> ProductUnit.KG
            ProductUnitResponse.UP -> ProductUnit.UP
        }
    }

}
