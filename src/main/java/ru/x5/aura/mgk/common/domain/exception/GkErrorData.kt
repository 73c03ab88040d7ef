/*
 * Error details: HTTP status, message, optional id and code, causing exception.
 */
package ru.x5.aura.mgk.common.domain.exception

data class GkErrorData(
    val errorId: String?,
    val statusCode: Int,
    val errorMessage: String,
    val errorCode: String?,
    val exception: Exception
)
