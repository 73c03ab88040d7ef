/*
 * Turns a domain marking position detail into its UI model while keeping the same variant, so
 * Marking becomes Marking and Tobacco becomes Tobacco. Shared fields are copied across unchanged,
 * except that itemName is renamed to name.
 */
package ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.presentation.components.quantity.positionDetails.marking.mapper

import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.model.quantity.positionDetails.marking.MarkingPositionDetails
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.presentation.components.quantity.positionDetails.marking.model.UiMarkingPositionDetails

fun MarkingPositionDetails.toUi(): UiMarkingPositionDetails {
    // The when has no else branch, so it compiles only if these two cases cover every subtype.
    // Marking flattens expirationDateTimePolicy into the two flags isWithTime and isRequired.
    // Tobacco passes its CIS add and delete flags straight through.
    return when (this) {
        is MarkingPositionDetails.Marking -> UiMarkingPositionDetails.Marking(
            plu = plu,
            name = itemName,
            photoUrl = photoUrl,
            unit = unit,
            countedQuantity = countedQuantity,
            incomingQuantity = incomingQuantity,
            isEntrusted = isEntrusted,
            expirationDateTime = expirationDateTime,
            isExpirationDateWithTime = expirationDateTimePolicy.isWithTime,
            isExpirationDateRequired = expirationDateTimePolicy.isRequired,
        )
        is MarkingPositionDetails.Tobacco -> UiMarkingPositionDetails.Tobacco(
            plu = plu,
            name = itemName,
            photoUrl = photoUrl,
            unit = unit,
            countedQuantity = countedQuantity,
            incomingQuantity = incomingQuantity,
            isEntrusted = isEntrusted,
            canBeAddedCis = canBeAddedCis,
            canBeDeletedCis = canBeDeletedCis,
        )
    }
}
