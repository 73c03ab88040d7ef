/*
 * Gives the three states a participant can have: started, finished or unknown.
 */
package ru.x5.mrm.inventory.local.v2.data.model

enum class DataLocalInventoryParticipantState {
    STARTED,
    FINISHED,
    UNKNOWN
}
