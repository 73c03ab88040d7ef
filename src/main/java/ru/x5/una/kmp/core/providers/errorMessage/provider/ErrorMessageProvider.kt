/*
 * Contract that maps a throwable to a message string and, optionally, a source string, both
 * suspending.
 */
package ru.x5.una.kmp.core.providers.errorMessage.provider

public interface ErrorMessageProvider {
    public suspend fun errorMessageFor(throwable: Throwable): String

    public suspend fun errorSourceFor(throwable: Throwable): String?
}
