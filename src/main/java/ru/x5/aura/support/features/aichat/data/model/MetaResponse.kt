/*
 * Serializable wrapper that carries optional pagination metadata; pagination may be null.
 */
package ru.x5.aura.support.features.aichat.data.model

import kotlinx.serialization.Serializable

@Serializable
data class MetaResponse(
    val pagination: PaginationResponse? 
)
