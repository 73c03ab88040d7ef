/*
 * Follows the cause chain while each cause is an UnaException and returns the deepest one.
 */
package ru.x5.una.errors.types.utils

import ru.x5.una.errors.types.UnaException

fun UnaException.getLastCauseUnaException(): UnaException {
    // A null cause or any other Throwable stops the walk here.
    return if (this.cause != null && this.cause is UnaException) {
        (this.cause as UnaException).getLastCauseUnaException()
    } else this
}
