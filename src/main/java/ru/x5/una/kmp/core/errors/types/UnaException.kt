/*
 * Common contract letting app errors expose message and cause uniformly.
 */
package ru.x5.una.kmp.core.errors.types

sealed interface UnaException {
    val message: String?
    val cause: Throwable?
}
