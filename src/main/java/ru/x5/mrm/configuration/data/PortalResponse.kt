/*
 * Serializable name and URL pair, whose JSON keys match the property names.
 */
package ru.x5.mrm.configuration.data

import kotlinx.serialization.Serializable

@Serializable
data class PortalResponse(
    val name: String,
    val url: String
)
