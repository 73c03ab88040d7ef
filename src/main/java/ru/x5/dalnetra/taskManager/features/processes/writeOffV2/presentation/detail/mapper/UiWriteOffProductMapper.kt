/*
 * Builds the domain WriteOffProduct from any typed position, flattening the shared product and
 * position fields into one object. It fills the fields that belong only to certain subtypes by
 * checking the concrete type and passes null for every other subtype. All three action collections
 * are carried over as they are, so the result keeps the raw permissions rather than derived flags.
 */
package ru.x5.dalnetra.taskManager.features.processes.writeOffV2.presentation.detail.mapper

import ru.x5.dalnetra.aura.common.features.products.domain.model.ProductUnit
import ru.x5.dalnetra.taskManager.features.processes.writeOffV2.domain.model.Photos
import ru.x5.dalnetra.taskManager.features.processes.writeOffV2.domain.model.WriteOffDocumentTypedPosition
import ru.x5.dalnetra.taskManager.features.processes.writeOffV2.domain.model.WriteOffProduct

/**
 * Missing product text fields become empty strings, missing photos become Photos() and a missing
 * unit becomes ProductUnit.ST. The
 * set size is filled only for alcohol sets, and shelf life and barcodes only for external marking
 * positions.
 */
internal fun WriteOffDocumentTypedPosition.toProduct(): WriteOffProduct {
    // quantity takes countedQuantity, not currentQuantity. Unlike the UI mapper, a null stacks
    // value stays null rather than becoming an empty list. The position's marking and alcohol
    // action sets are stored under the shorter names markingActions and alcoholActions.
    return WriteOffProduct(
        positionType = positionType,
        plu = product.plu.orEmpty(),
        photo = product.photos ?: Photos(),
        name = product.name.orEmpty(),
        categoryUi4Code = product.categoryUi4Code.orEmpty(),
        categoryUi4Name = product.categoryUi4Name.orEmpty(),
        unit = product.unit ?: ProductUnit.ST,
        positionId = positionId,
        quantity = countedQuantity,
        allowedWriteOffQuantity = allowedWriteOffQuantity,
        stock = product.stock,
        sizeOfAlcoholSet = when (this) {
            is WriteOffDocumentTypedPosition.AlcoholSetPosition -> sizeOfAlcoholSet
            else -> null
        },
        defectName = defectName,
        isInLocalInventory = isInLocalInventory,
        shelfLife = when (this) {
            is WriteOffDocumentTypedPosition.ExternalMarkingPosition -> shelfLife
            else -> null
        },
        barcodes = when (this) {
            is WriteOffDocumentTypedPosition.ExternalMarkingPosition -> barcodes
            else -> null
        },
        stacks = stacks,
        positionActions = positionActions,
        markingActions = positionMarkingActions,
        alcoholActions = positionAlcoholActions,
    )
}
