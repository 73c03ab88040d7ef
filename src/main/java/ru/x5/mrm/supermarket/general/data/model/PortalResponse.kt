/*
 * Serializable portal entry with a name and URL, both required strings.
 */
package ru.x5.mrm.supermarket.general.data.model

import kotlinx.serialization.Serializable

@Serializable
data class PortalResponse(

    val name: String,
    val url: String
)
