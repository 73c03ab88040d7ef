/*
 * Walks the cause chain to the deepest UnaException; a null or non-UnaException cause ends the
 * walk.
 */
package ru.x5.una.kmp.core.errors.types.utils

import ru.x5.una.kmp.core.errors.types.UnaException

fun UnaException.getLastCauseUnaException(): UnaException {
    val cause = cause
    return if (cause != null && cause is UnaException) {
        cause.getLastCauseUnaException()
    } else {
        this
    }
}
