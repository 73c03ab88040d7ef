/*
 * Turns a data-layer extended item into the domain ItemExtended, carrying over its isEGAIS and
 * isHonestSign flags.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipmentRequests.data.mapper

import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipmentRequests.data.model.DataItemExtended
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipmentRequests.domain.model.product.ItemExtended

@Deprecated("")
object ItemExtendedMapper {

    /**
     * Pure field copy with no fallbacks: unlike the position mapper, it adds no default value, so
     * the result mirrors the input exactly.
     */
    operator fun invoke(response: DataItemExtended): ItemExtended {
        return ItemExtended(
            isEGAIS = response.isEGAIS,
            isHonestSign = response.isHonestSign
        )
    }
}
