/*
 * Serializable code-and-name pair identifying an excise mark type.
 */
package ru.x5.aura.mgk.features.processes.requestmark.domain.model

import kotlinx.serialization.Serializable

@Serializable
data class ExciseMarkType(
    val code: String,
    val name: String,
)
