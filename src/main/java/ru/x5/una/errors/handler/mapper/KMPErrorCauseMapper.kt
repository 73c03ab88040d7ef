/*
 * Converts any Throwable into its KMP core counterpart where one exists. Backend, Gk and camera
 * errors go to their own mappers, while the two scan kinds are built inline with message and
 * cause.
 */
package ru.x5.una.errors.handler.mapper

import ru.x5.una.errors.types.BackendException
import ru.x5.una.errors.types.CameraException
import ru.x5.una.errors.types.GkException
import ru.x5.una.errors.types.ScanException
import ru.x5.una.kmp.core.errors.types.ScanException as KMPScanException

object KMPErrorCauseMapper : (Throwable) -> Throwable {

    /**
     * The first matching is check wins, so an exception that is both a BackendException and a
     * GkException goes to the backend mapper. ScanException subtypes other than the two listed
     * fall to the else branch.
     */
    override fun invoke(exception: Throwable): Throwable = when (exception) {
        is BackendException -> KMPBackendExceptionMapper(exception)
        is GkException -> KMPGkExceptionMapper(exception)
        is CameraException -> KMPCameraExceptionMapper(exception)
        is ScanException.HardwareScanException -> KMPScanException.HardwareScanException(
            message = exception.message,
            cause = exception.cause,
        )

        is ScanException.CameraScanException -> KMPScanException.CameraScanException(
            message = exception.message,
            cause = exception.cause,
        )

        // Exceptions without a KMP counterpart are passed through unchanged
        else -> exception
    }
}
