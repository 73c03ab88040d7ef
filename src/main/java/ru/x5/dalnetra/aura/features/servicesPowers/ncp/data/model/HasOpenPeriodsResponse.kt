/*
 * Maps the has_opened boolean of a JSON reply into a Kotlin object.
 */
package ru.x5.dalnetra.aura.features.servicesPowers.ncp.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Decoding fails if "has_opened" is absent, because the field has no default.
 */
@Serializable
class HasOpenPeriodsResponse(
    @SerialName("has_opened")
    val hasOpened: Boolean,
)
