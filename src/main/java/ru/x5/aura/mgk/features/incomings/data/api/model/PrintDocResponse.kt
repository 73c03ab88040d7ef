package ru.x5.aura.mgk.features.incomings.data.api.model

import kotlinx.serialization.Serializable

/**
 * A printable document of a receipt: its type code, shown name and the actions it allows.
 */
@Serializable
data class PrintDocResponse(
    val type: String,
    val name: String,
    val affordances: List<String>? = null,
)
