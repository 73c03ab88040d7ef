/*
 * Immutable acts-list state that starts with no items until ActsOnQuantityStateManager.update
 * fills it.
 */
package ru.x5.mrm.actsDisagreement.quantity.actsList.ui.model

import ru.x5.mrm.actsDisagreement.quantity.incomingList.ui.component.UIIncomingListItem

data class ActsOnQuantityUIState(
    val actsDisagreementQuantityItems: List<UIIncomingListItem> = listOf(),
)
