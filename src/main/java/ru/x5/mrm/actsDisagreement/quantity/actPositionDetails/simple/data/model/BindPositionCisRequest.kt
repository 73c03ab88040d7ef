/*
 * Serializable request body carrying a single nullable string value.
 */
package ru.x5.mrm.actsDisagreement.quantity.actPositionDetails.simple.data.model

import kotlinx.serialization.Serializable

@Serializable
class BindPositionCisRequest(
    val value: String?
)
