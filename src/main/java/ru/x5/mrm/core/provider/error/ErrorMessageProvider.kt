/*
 * Contract for turning a throwable into a message to show, which may be null.
 */
package ru.x5.mrm.core.provider.error

interface ErrorMessageProvider {
    fun getErrorMessage(throwable: Throwable): String?
}
