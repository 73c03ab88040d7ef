/*
 * Screen state for the incoming list, with an empty item list by default.
 */
package ru.x5.mrm.actsDisagreement.quantity.incomingList.ui.model

import ru.x5.mrm.actsDisagreement.quantity.incomingList.ui.component.UIIncomingListItem

data class IncomingListUIState(
    val actsDisagreementQuantityItems: List<UIIncomingListItem> = listOf(),
)
