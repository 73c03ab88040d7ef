/*
 * Sorts a caught error into one of two cases, force reload or non-Una, and keeps the original
 * throwable in both.
 */
package ru.x5.dalnetra.aura.common.network.aura.error

@Deprecated(message = "Used in temporary solution for handling Una client errors")
sealed class LegacyHandledUnaError(
    val throwable: Throwable
) {

    class ForceReload(
        throwable: Throwable
    ) : LegacyHandledUnaError(throwable = throwable)

    class NonUna(
        throwable: Throwable
    ) : LegacyHandledUnaError(throwable = throwable)
}
