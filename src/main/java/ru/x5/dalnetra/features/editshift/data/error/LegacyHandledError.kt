/*
 * Classified exception carrying an optional message and the original throwable;
 * ClientRequestUnknown marks Ktor client-request exceptions, Unknown everything else.
 */
package ru.x5.dalnetra.features.editshift.data.error

@Deprecated("Used in temporary solution for handling client errors")
sealed class LegacyHandledError(
    val errorMessage: String?,
    val throwable: Throwable,
) {
    class ClientRequestUnknown(errorMessage: String?, throwable: Throwable) :
        LegacyHandledError(errorMessage, throwable)

    class Unknown(errorMessage: String?, throwable: Throwable) :
        LegacyHandledError(errorMessage, throwable)
}
