/*
 * Outcome reported to the parent: a position update that says whether the dialog may close.
 */
package ru.x5.aura.mgk.features.incomings.presentation.components.counting.root

sealed interface Result {
    data class PositionUpdated(
        val incomingId: Long,
        val positionId: String,
        val canCloseDialog: Boolean,
    ) : Result
}
