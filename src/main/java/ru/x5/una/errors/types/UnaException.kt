/*
 * Sealed supertype shared by the camera, scan and app-version exceptions.
 */
package ru.x5.una.errors.types

sealed interface UnaException {
    val cause: Throwable?
    val message: String?
}
