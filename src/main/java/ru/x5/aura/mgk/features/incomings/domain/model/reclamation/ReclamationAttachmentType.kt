/*
 * Serializable pairing of an attachment type code with its name.
 */
package ru.x5.aura.mgk.features.incomings.domain.model.reclamation

import kotlinx.serialization.Serializable

@Serializable
data class ReclamationAttachmentType(
    val code: String,
    val name: String,
)
