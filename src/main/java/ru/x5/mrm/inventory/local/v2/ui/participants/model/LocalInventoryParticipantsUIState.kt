/*
 * Screen state pairing the participant cards with a flag for a failed load.
 */
package ru.x5.mrm.inventory.local.v2.ui.participants.model

import androidx.compose.runtime.snapshots.SnapshotStateList
import ru.x5.mrm.inventory.local.v2.ui.components.UiLocalInventoryParticipantCardData

data class LocalInventoryParticipantsUIState(
    val participants: SnapshotStateList<UiLocalInventoryParticipantCardData>? = null,
    val loadParticipantsError: Boolean = false,
)
