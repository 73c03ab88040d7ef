package ru.x5.una.providers.errorMessage.provider

/**
 * Both methods take any Throwable; the message is never null, the source is null where no system
 * is named.
 */
interface ErrorMessageProvider {
    fun errorMessageFor(throwable: Throwable): String
    fun errorSourceFor(throwable: Throwable): String?
}
