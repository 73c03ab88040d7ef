/*
 * Pairs a recipient with whether the list shows it as selected.
 */
package ru.x5.mrm.returnAndRelocation.shipmentRequests.ui.recipientSelector.model

import ru.x5.mrm.returnAndRelocation.shipmentRequests.ui.model.UiRecipient

data class UiRecipientListItem(val recipient: UiRecipient, val selected: Boolean)
