/*
 * Groups camera failures into a sealed set of UnaException types, so a when over CameraException
 * can cover every kind. Each subclass carries only an optional cause. Exception receives a null
 * message, so the failure kind is told by the subclass type alone.
 */
package ru.x5.una.errors.types

sealed class CameraException(
    override val cause: Throwable? = null,
) : Exception(null, cause), UnaException {
    class MaxCamerasInUseException(override val cause: Throwable? = null) : CameraException(cause)

    class CameraInUseException(override val cause: Throwable? = null) : CameraException(cause)

    class CameraDisabledException(override val cause: Throwable? = null) : CameraException(cause)

    class DoNotDisturbModeEnabledException(override val cause: Throwable? = null) : CameraException(cause)

    class OtherRecoverableException(override val cause: Throwable? = null) : CameraException(cause)

    class CameraFatalException(override val cause: Throwable? = null) : CameraException(cause)

    class StreamConfigException(override val cause: Throwable? = null) : CameraException(cause)

    class UnknownException(override val cause: Throwable? = null) : CameraException(cause)
}
