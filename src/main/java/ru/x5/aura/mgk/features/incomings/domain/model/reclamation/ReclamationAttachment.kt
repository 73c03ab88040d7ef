/*
 * Serializable record of one file attached to the reclamation whose id is reclamationId.
 */
package ru.x5.aura.mgk.features.incomings.domain.model.reclamation

import kotlinx.serialization.Serializable

@Serializable
data class ReclamationAttachment(
    val id: Long,
    val reclamationId: Long,
    val typeCode: String,
    val filename: String,
    val size: Long
)
