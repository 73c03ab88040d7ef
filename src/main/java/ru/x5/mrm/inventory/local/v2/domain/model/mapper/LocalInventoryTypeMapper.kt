/*
 * Converts a data-layer inventory type into the domain type, and LocalInventoryMapper uses it. It
 * is the inverse of DataLocalInventoryTypeMapper.
 */
package ru.x5.mrm.inventory.local.v2.domain.model.mapper

import ru.x5.mrm.inventory.local.v2.data.model.DataLocalInventoryType
import ru.x5.mrm.inventory.local.v2.domain.model.LocalInventoryType

internal object LocalInventoryTypeMapper : (DataLocalInventoryType) -> LocalInventoryType {
    override fun invoke(data: DataLocalInventoryType): LocalInventoryType {
        return when (data) {
            DataLocalInventoryType.SCHEDULE -> LocalInventoryType.SCHEDULE
            DataLocalInventoryType.MANUAL -> LocalInventoryType.MANUAL
            // The data value AUTO is renamed to SAP in the domain, which gives it priority 0. The
            // other constants keep their names.
            DataLocalInventoryType.AUTO -> LocalInventoryType.SAP
            DataLocalInventoryType.UNKNOWN -> LocalInventoryType.UNKNOWN
        }
    }
}
