/*
 * Serializable data describing a reclamation to create for an incoming; both optional fields
 * default to null when absent from input.
 */
package ru.x5.aura.mgk.features.incomings.domain.model.reclamation

import kotlinx.serialization.Serializable

@Serializable
data class ReclamationCreationPart(
    val incomingId: Long,
    val type: ReclamationType,
    //Признак участия водителя
    val driverInvolved: Boolean? = null,
    val itemsType: ReclamationItemsType? = null
)
