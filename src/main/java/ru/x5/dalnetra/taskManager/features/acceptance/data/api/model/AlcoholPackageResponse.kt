/*
 * Serializable alcohol package response with current, target and box quantities, allowed actions
 * and a stamps path name.
 */
package ru.x5.dalnetra.taskManager.features.acceptance.data.api.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal class AlcoholPackageResponse(
    val quantity: Float = 0f,
    val targetQuantity: Float,
    @SerialName("amCountInBox") val totalQuantity: Float = 0f,
    val affordances: List<String>
) {
    /** Path placeholder of an alcohol package's stamps. */
    object Field {
        const val alcoholStamps = "alcoholStamps"
    }
}
