/*
 * Error body decoded by the handler: detail becomes the exception message and data becomes its
 * errorData.
 */
package ru.x5.una.network.backend.error

import kotlinx.serialization.Serializable
import ru.x5.una.utils.json.JsonAsStringSerializer

@Serializable
class BackendErrorResponse(
    val detail: String?,
    @Serializable(JsonAsStringSerializer::class)
    val data: String?,
)
