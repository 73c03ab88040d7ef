/*
 * Converts a domain inventory type into the data-layer type. It is the inverse of
 * LocalInventoryTypeMapper.
 */
package ru.x5.mrm.inventory.local.v2.domain.model.mapper

import ru.x5.mrm.inventory.local.v2.data.model.DataLocalInventoryType
import ru.x5.mrm.inventory.local.v2.domain.model.LocalInventoryType

internal object DataLocalInventoryTypeMapper : (LocalInventoryType) -> DataLocalInventoryType {
    override fun invoke(domain: LocalInventoryType): DataLocalInventoryType {
        return when (domain) {
            LocalInventoryType.SCHEDULE -> DataLocalInventoryType.SCHEDULE
            LocalInventoryType.MANUAL -> DataLocalInventoryType.MANUAL
            // This is the one pair whose names differ: domain SAP is written as data AUTO, so SAP
            // goes to AUTO here and AUTO comes back as SAP.
            LocalInventoryType.SAP -> DataLocalInventoryType.AUTO
            LocalInventoryType.UNKNOWN -> DataLocalInventoryType.UNKNOWN
        }
    }
}
