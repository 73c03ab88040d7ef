/*
 * Maps a data-layer veterinary risk category to the domain VeterinaryRiskCategory by copying
 * number and type.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipmentRequests.data.mapper

import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipmentRequests.data.model.DataVeterinaryRiskCategory
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipmentRequests.domain.model.position.VeterinaryRiskCategory

@Deprecated("")
object VeterinaryRiskCategoryMapper {

    /**
     * The position and product mappers call it only when the category is non-null, so it never
     * receives a null input from them.
     */
    operator fun invoke(data: DataVeterinaryRiskCategory): VeterinaryRiskCategory {
        return VeterinaryRiskCategory(
            number = data.number,
            type = data.type
        )
    }
}
