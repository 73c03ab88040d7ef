/*
 * Turns a unit string into a ProductUnit by matching it, ignoring case, against three fixed codes.
 */
package ru.x5.una.features.products.common.data.mapper

import ru.x5.una.features.products.common.domain.model.ProductUnit

private const val KG_UNIT = "kg"
private const val ST_UNIT = "st"
private const val UP_UNIT = "up"

internal object ProductUnitMapper : (String) -> ProductUnit {

    override fun invoke(unit: String): ProductUnit {
        // Because the string is lowercased first, "KG" and "Kg" both give KG; any string that
        // matches none of the codes falls back to ST.
        return when (unit.lowercase()) {
            KG_UNIT -> ProductUnit.KG
            ST_UNIT -> ProductUnit.ST
            UP_UNIT -> ProductUnit.UP
            else -> ProductUnit.ST
        }
    }

}
