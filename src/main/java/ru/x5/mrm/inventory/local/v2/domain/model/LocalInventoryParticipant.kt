/*
 * Describes one inventory participant: required name parts and position, an optional photo, and
 * their participation state.
 */
package ru.x5.mrm.inventory.local.v2.domain.model

data class LocalInventoryParticipant(
    val id: Int,
    val username: String,
    val firstName: String,
    val lastName: String,
    val middleName: String,
    val photo: String?,
    val position: String,
    val localInventoryParticipantState: LocalInventoryParticipantState,
)
