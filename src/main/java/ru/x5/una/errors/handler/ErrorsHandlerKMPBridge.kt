/*
 * Adapts ErrorsHandler to the cross-platform interface: the suspend handle calls it directly and
 * converts non-null results.
 */
package ru.x5.una.errors.handler

import ru.x5.una.kmp.core.errors.handler.ErrorsHandler as KMPErrorsHandler

class ErrorsHandlerKMPBridge(private val errorsHandler: ErrorsHandler) : KMPErrorsHandler {
    override suspend fun handle(error: Throwable): KMPErrorsHandler.HandledError? =
            errorsHandler.handle(error)?.toKMPHandledError()
}
