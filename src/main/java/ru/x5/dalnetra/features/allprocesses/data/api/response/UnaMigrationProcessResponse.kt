/*
 * Holds a process's id, name and code, plus its primary_order value, which may be null.
 */
package ru.x5.dalnetra.features.allprocesses.data.api.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class UnaMigrationProcessResponse(
    val id: Int,
    val name: String,
    val code: String,
    @SerialName("primary_order")
    val primaryOrder: Int?
)
