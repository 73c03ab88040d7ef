/*
 * Pairs one UiIncoming with a flag telling whether that entry is selected.
 */
package ru.x5.mrm.returnAndRelocation.shipmentRequests.ui.incomingSelector.model

import ru.x5.mrm.returnAndRelocation.shipmentRequests.ui.model.UiIncoming

data class UiIncomingListItem(
    val incoming: UiIncoming,
    val selected: Boolean
)
