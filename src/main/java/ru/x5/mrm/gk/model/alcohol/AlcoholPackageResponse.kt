/*
 * Package quantities and affordance strings decoded through kotlinx serialization.
 */
package ru.x5.mrm.gk.model.alcohol

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class AlcoholPackageResponse(
    val quantity: Float = 0f,
    val targetQuantity: Float,
    @SerialName("amCountInBox")
    val totalQuantity: Float = 0f,
    val affordances: List<String>
)
