/*
 * Serializable status record with id, name and an integer color; as a plain class, its instances
 * compare by reference.
 */
package ru.x5.dalnetra.aura.features.configuration.data.api.model

import kotlinx.serialization.Serializable

@Serializable
class MarkdownRequestItemStatusResponse(
    val id: Int,
    val name: String,
    val color: Int
)
