/*
 * Copies a product stack response into the domain marking stack field by field, with no conversion
 * or defaults, so any null in the response stays null.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.data.mapper

import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.data.model.WriteOffProductStackResponse
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.domain.model.WriteOffDocumentPositionMarkingStack

internal object WriteOffDocumentPositionMarkingStackMapper {
    /**
     * Property names are identical on both sides, so a field added to one model has to be added
     * here by hand.
     */
    operator fun invoke(response: WriteOffProductStackResponse): WriteOffDocumentPositionMarkingStack {
        return WriteOffDocumentPositionMarkingStack(
            productionDate = response.productionDate,
            expirationDate = response.expirationDate,
            countedQuantity = response.countedQuantity,
            addedWithDM = response.addedWithDM,
        )
    }
}
