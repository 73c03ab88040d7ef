/*
 * Sorts a throwable into ForceReload or NonUna by its HTTP status.
 */
package ru.x5.dalnetra.aura.common.network.aura.error

import io.ktor.client.plugins.ResponseException

/**
 * Backend status code that requests a forced reload.
 */
private const val ERROR_UNA_BACKEND_RESPONSE_CODE_FORCE = 432

fun legacyUnaErrorHandler(
    throwable: Throwable,
): LegacyHandledUnaError = when {
    // Both checks must hold: a 432 that is not a ResponseException, or a ResponseException with
    // another status such as 500, falls to NonUna.
    throwable is ResponseException && throwable.response.status.value == ERROR_UNA_BACKEND_RESPONSE_CODE_FORCE -> {
        LegacyHandledUnaError.ForceReload(throwable = throwable)
    }

    else -> LegacyHandledUnaError.NonUna(throwable = throwable)
}
