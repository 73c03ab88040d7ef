/*
 * Pairs a UiRecipient with a flag saying whether that entry is selected, forming one item of a
 * recipient list.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipmentRequests.presentation.recipientSelector.model

import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipmentRequests.presentation.model.UiRecipient

@Deprecated("")
data class UiRecipientListItem(
    val recipient: UiRecipient,
    val selected: Boolean,
)
