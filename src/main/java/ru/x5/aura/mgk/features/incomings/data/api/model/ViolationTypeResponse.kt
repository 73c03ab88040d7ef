package ru.x5.aura.mgk.features.incomings.data.api.model

import kotlinx.serialization.Serializable

/**
 * A logistic-unit violation type as GK lists it.
 */
@Serializable
data class ViolationTypeResponse(
    val code: String? = null,
    val name: String? = null,
)
