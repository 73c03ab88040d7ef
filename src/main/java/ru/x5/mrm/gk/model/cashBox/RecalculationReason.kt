/*
 * Holds a type string and an optional role as a kotlinx-serializable class, with the role stored
 * under the JSON key controllerRoleCode.
 */
package ru.x5.mrm.gk.model.cashBox

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class RecalculationReason(
    val type: String,
    @SerialName("controllerRoleCode") val role: String?,
)
