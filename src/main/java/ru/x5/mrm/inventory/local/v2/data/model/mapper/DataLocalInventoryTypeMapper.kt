/*
 * Resolves the inventory origin string to a type constant by upper-casing it and matching enum
 * names, returning UNKNOWN when none match.
 */
package ru.x5.mrm.inventory.local.v2.data.model.mapper

import ru.x5.mrm.inventory.local.v2.data.model.DataLocalInventoryType

internal object DataLocalInventoryTypeMapper : (String) -> DataLocalInventoryType {

    override fun invoke(type: String): DataLocalInventoryType {
        return DataLocalInventoryType.entries.find { value ->
            value.name == type.uppercase()
        } ?: DataLocalInventoryType.UNKNOWN
    }
}
