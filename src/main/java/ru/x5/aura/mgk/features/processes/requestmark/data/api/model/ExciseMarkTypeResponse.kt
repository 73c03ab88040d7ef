/*
 * Serializable response holding one excise mark type as a code and name.
 */
package ru.x5.aura.mgk.features.processes.requestmark.data.api.model

import kotlinx.serialization.Serializable

@Serializable
internal data class ExciseMarkTypeResponse(
    val code: String,
    val name: String,
)
