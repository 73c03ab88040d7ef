package ru.x5.una.providers.errorMessage.provider

/**
 * Both methods take any Throwable and must return a non-null string.
 */
interface ErrorMessageProvider {
    fun errorMessageFor(throwable: Throwable): String
    fun errorSourceFor(throwable: Throwable): String
}
