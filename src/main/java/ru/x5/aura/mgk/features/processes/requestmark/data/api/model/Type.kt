/*
 * Models a serializable pair of a code and a name, both non-null strings.
 */
package ru.x5.aura.mgk.features.processes.requestmark.data.api.model

import kotlinx.serialization.Serializable

@Serializable
data class Type(
    val code: String,
    val name: String,
)
