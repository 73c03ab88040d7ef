/*
 * Request body that sets an item's absent_in_gk flag by its id, with the flag defaulting to false.
 */
package ru.x5.mrm.expirationDate.data.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ExpirationDateTaskUpdateItemAbsentInGk(
    val id: String,
    @SerialName("absent_in_gk")
    val absentInGk: Boolean = false
)
