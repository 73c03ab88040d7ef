/*
 * Describes one inventory participant: username, name parts, an optional photo, job position and
 * their participation state.
 */
package ru.x5.mrm.inventory.local.v2.data.model

data class DataLocalInventoryParticipant(
    val id: Int,
    val username: String,
    val firstName: String,
    val lastName: String,
    val middleName: String,
    val photo: String?,
    val position: String,
    val localInventoryParticipantState: DataLocalInventoryParticipantState
)
