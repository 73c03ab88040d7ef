/*
 * Serializable value that pairs a violation code with its name.
 */
package ru.x5.aura.mgk.features.incomings.domain.model.entity

import kotlinx.serialization.Serializable

@Serializable
data class ViolationType(
    val code: String,
    val name: String,
)
