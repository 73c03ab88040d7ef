/*
 * Progress of a participant in an inventory: started, finished, or unknown.
 */
package ru.x5.mrm.inventory.local.v2.domain.model

enum class LocalInventoryParticipantState {
    STARTED,
    FINISHED,
    UNKNOWN,
}
