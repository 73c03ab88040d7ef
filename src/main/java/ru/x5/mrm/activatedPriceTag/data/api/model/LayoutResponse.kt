/*
 * Holds a nullable name and layout string, decoded by kotlinx.serialization.
 */
package ru.x5.mrm.activatedPriceTag.data.api.model

import kotlinx.serialization.Serializable

@Serializable
class LayoutResponse(
    val name: String?,
    val layout: String?,
)
