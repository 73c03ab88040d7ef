package ru.x5.mrm.core.exception.handler

/**
 * Error handler
 */
interface ErrorHandler {

    /**
     * Get an error message
     *
     * @param throwable [Throwable]
     * @return the [UiMessage] containing the message
     */
    fun getUserUIMessage(throwable: Throwable): UiMessage
}
