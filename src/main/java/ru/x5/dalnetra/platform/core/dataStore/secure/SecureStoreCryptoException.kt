/*
 * Crypto failures come in two sealed subtypes, Unavailable and Unrecoverable, so a when over this
 * type can cover each case exhaustively.
 */
package ru.x5.dalnetra.platform.core.dataStore.secure

sealed class SecureStoreCryptoException(
    message: String,
    cause: Throwable?,
) : RuntimeException(message, cause) {
    class Unavailable(
        message: String,
        cause: Throwable?,
    ) : SecureStoreCryptoException(message, cause)

    class Unrecoverable(
        message: String,
        cause: Throwable?,
    ) : SecureStoreCryptoException(message, cause)
}
