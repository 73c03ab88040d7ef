/*
 * Serializable request body pairing a nullable item id with a nullable absent_in_gk flag.
 */
package ru.x5.mrm.top.v2.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class ChangeItemRequest(
    val id: String?,
    @SerialName("absent_in_gk")
    val absentInGk: Boolean?
)
