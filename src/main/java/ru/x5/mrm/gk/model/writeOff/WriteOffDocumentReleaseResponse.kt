/*
 * Serializable response that carries a single message string, which may be null.
 */
package ru.x5.mrm.gk.model.writeOff

import kotlinx.serialization.Serializable

@Serializable
data class WriteOffDocumentReleaseResponse(
    val message: String?
)
