/*
 * Serializable pair of a name and a layout string, both required and non-null.
 */
package ru.x5.mrm.gk.model.printPrice

import kotlinx.serialization.Serializable

@Serializable
data class PriceLayoutRequest(
    val name: String,
    val layout: String,
)
