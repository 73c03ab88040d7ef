/*
 * Copies a product stack response field for field into WriteOffDocumentPositionMarkingStack, with
 * no conversion or defaults. Production and expiration dates, the addedWithDM flag and the counted
 * quantity keep their response values.
 */
package ru.x5.dalnetra.taskManager.features.processes.writeOffV2.data.mapper

import ru.x5.dalnetra.taskManager.features.processes.writeOffV2.data.model.WriteOffProductStackResponse
import ru.x5.dalnetra.taskManager.features.processes.writeOffV2.domain.model.WriteOffDocumentPositionMarkingStack

internal fun WriteOffProductStackResponse.toWriteOffDocumentPositionMarkingStack() =
    WriteOffDocumentPositionMarkingStack(
        productionDate = productionDate,
        expirationDate = expirationDate,
        addedWithDM = addedWithDM,
        countedQuantity = countedQuantity,
    )
