/*
 * Pairs a UiIncoming with a flag telling whether it is selected.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipmentRequests.presentation.incomingSelector.model

import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipmentRequests.presentation.model.UiIncoming

/**
 * Equality covers both fields, so changing selected gives an unequal copy.
 */
@Deprecated("")
data class UiIncomingListItem(
    val incoming: UiIncoming,
    val selected: Boolean,
)
