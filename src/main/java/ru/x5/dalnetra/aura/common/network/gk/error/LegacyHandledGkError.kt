/*
 * Classifies a failure as either a non-HTTP error or one of several HTTP response categories. Each
 * category keeps the original throwable and an optional message.
 */
package ru.x5.dalnetra.aura.common.network.gk.error

@Deprecated("Used in temporary solution for handling gk client errors")
sealed class LegacyHandledGkError(
    val errorMessage: String?,
    val throwable: Throwable,
) {
    fun isGk() = this !is NonGk

    /**
     * legacyGkErrorHandler builds this for any throwable that is not a ResponseException, using
     * that throwable's own message.
     */
    class NonGk(errorMessage: String?, throwable: Throwable) : LegacyHandledGkError(errorMessage, throwable)

    class GkUnknown(
        val errorCode: String?,
        errorMessage: String?,
        throwable: Throwable,
    ) : LegacyHandledGkError(errorMessage, throwable)

    class ClientRequestUnknown(
        val errorCode: String?,
        errorMessage: String?,
        throwable: Throwable,
    ) : LegacyHandledGkError(errorMessage, throwable)

    class UnprocessableContent(
        val errorCode: String?,
        errorMessage: String?,
        throwable: Throwable,
    ) : LegacyHandledGkError(errorMessage, throwable)

    class Unauthorized(errorMessage: String?, throwable: Throwable) : LegacyHandledGkError(errorMessage, throwable)
}
