/*
 * Serializable pair of code and name, both non-null strings.
 */
package ru.x5.aura.mgk.features.incomings.data.api.model

import kotlinx.serialization.Serializable

@Serializable
data class TypeResponse(val code: String, val name: String)
