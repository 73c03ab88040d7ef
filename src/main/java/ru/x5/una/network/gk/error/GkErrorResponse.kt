/*
 * Error body decoded by GkErrorHandler; both message and code are nullable.
 */
package ru.x5.una.network.gk.error

import kotlinx.serialization.Serializable

@Serializable
class GkErrorResponse(
    val message: String?,
    val code: String?,
)
