/*
 * Serializable pack record holding id and weight, with idStack read from the JSON key stack.
 */
package ru.x5.mrm.domain.product.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class ProductItemPackResponse(
    val id: String,
    @SerialName("stack")
    val idStack: String,
    val weight: Float
)
