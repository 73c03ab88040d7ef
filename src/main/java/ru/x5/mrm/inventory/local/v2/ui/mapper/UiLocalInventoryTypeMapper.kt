/*
 * Maps each domain local inventory type to the UI type of the same name, one to one.
 */
package ru.x5.mrm.inventory.local.v2.ui.mapper

import ru.x5.mrm.inventory.common.ui.local.model.UiLocalInventoryV2Type
import ru.x5.mrm.inventory.local.v2.domain.model.LocalInventoryType

object UiLocalInventoryTypeMapper : (LocalInventoryType) -> UiLocalInventoryV2Type {
    override fun invoke(
        domain: LocalInventoryType
    ): UiLocalInventoryV2Type = when (domain) {
        // The when has no else branch, so a new LocalInventoryType constant stops compilation
        // until it is mapped here.
        LocalInventoryType.SCHEDULE -> UiLocalInventoryV2Type.SCHEDULE
        LocalInventoryType.MANUAL -> UiLocalInventoryV2Type.MANUAL
        LocalInventoryType.SAP -> UiLocalInventoryV2Type.SAP
        LocalInventoryType.UNKNOWN -> UiLocalInventoryV2Type.UNKNOWN
    }
}
