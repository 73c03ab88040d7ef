/*
 * Serializable record with id, name and code, where primaryOrder is read from the JSON key
 * "primary_order" and accepts a null value.
 */
package ru.x5.una.features.processes.common.data.api.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal class ProcessResponse(
    val id: Int,
    val name: String,
    val code: String,
    @SerialName("primary_order")
    val primaryOrder: Int?,
)
