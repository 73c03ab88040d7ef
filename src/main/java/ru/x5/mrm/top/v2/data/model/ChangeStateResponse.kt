/*
 * Serializable response model whose only field is a non-null state string.
 */
package ru.x5.mrm.top.v2.data.model

import kotlinx.serialization.Serializable

@Serializable
data class ChangeStateResponse(
    val state: String,
)
