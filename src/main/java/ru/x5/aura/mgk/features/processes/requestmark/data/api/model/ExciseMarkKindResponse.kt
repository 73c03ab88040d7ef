/*
 * Serializable excise mark kind with code, name, old and new flags, and picture URI.
 */
package ru.x5.aura.mgk.features.processes.requestmark.data.api.model

import kotlinx.serialization.Serializable

/**
 * No property has a default, so decoding fails if any key is missing.
 */
@Serializable
internal data class ExciseMarkKindResponse(
    val code: String,
    val name: String,
    val isOld: Boolean,
    val isNew: Boolean,
    val pictureUri: String,
)
