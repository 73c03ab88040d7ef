/*
 * Screen state wrapper; details stays null until an act has been mapped in.
 */
package ru.x5.mrm.actsDisagreement.quantity.incomingDetails.model

import ru.x5.mrm.actsDisagreement.quantity.incomingDetails.model.component.UIActDisagreementQuantityDetails

data class IncomingDetailsUIState(
    val details: UIActDisagreementQuantityDetails? = null
)
