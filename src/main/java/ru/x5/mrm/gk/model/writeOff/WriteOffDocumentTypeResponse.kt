/*
 * Serializable response pairing a required code string with a required name string.
 */
package ru.x5.mrm.gk.model.writeOff

import kotlinx.serialization.Serializable

@Serializable
data class WriteOffDocumentTypeResponse(
    val code: String,
    val name: String
)
