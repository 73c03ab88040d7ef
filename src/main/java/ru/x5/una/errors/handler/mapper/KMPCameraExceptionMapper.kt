/*
 * Translates the app's camera failures into the same-named classes of the KMP core camera
 * hierarchy, one branch per kind; KMPErrorCauseMapper calls it for every CameraException.
 */
package ru.x5.una.errors.handler.mapper

import ru.x5.una.errors.types.CameraException
import ru.x5.una.kmp.core.errors.types.CameraException as KMPCameraException

/**
 * Stateless function object, callable as KMPCameraExceptionMapper(e) wherever a (CameraException)
 * -> Throwable is expected.
 */
object KMPCameraExceptionMapper : (CameraException) -> Throwable {

    /**
     * Only the cause is copied; the source exception's message is not passed to the KMP
     * constructor. With no else branch, the when must list every CameraException subtype, so
     * adding one fails compilation here until it is mapped.
     */
    override fun invoke(exception: CameraException): Throwable = when (exception) {
        is CameraException.CameraInUseException -> KMPCameraException.CameraInUseException(
            cause = exception.cause,
        )

        is CameraException.MaxCamerasInUseException -> KMPCameraException.MaxCamerasInUseException(
            cause = exception.cause,
        )

        is CameraException.OtherRecoverableException -> KMPCameraException.OtherRecoverableException(
            cause = exception.cause,
        )

        is CameraException.StreamConfigException -> KMPCameraException.StreamConfigException(
            cause = exception.cause,
        )

        is CameraException.CameraDisabledException -> KMPCameraException.CameraDisabledException(
            cause = exception.cause,
        )

        is CameraException.CameraFatalException -> KMPCameraException.CameraFatalException(
            cause = exception.cause,
        )

        is CameraException.DoNotDisturbModeEnabledException -> KMPCameraException.DoNotDisturbModeEnabledException(
            cause = exception.cause,
        )

        is CameraException.UnknownException -> KMPCameraException.UnknownException(
            cause = exception.cause,
        )
    }
}
