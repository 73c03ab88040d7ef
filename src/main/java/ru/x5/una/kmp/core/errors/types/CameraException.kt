/*
 * Sealed set of camera failure kinds, each optionally wrapping an underlying throwable; because
 * the hierarchy is sealed and implements UnaException, callers can match exhaustively and unwrap
 * causes.
 */
package ru.x5.una.kmp.core.errors.types

/**
 * The message is always null, so detail lives only in the cause that each subclass passes up to
 * Exception.
 */
sealed class CameraException(override val cause: Throwable? = null): Exception(null, cause), UnaException {
    class CameraInUseException(
        override val cause: Throwable? = null,
    ): CameraException(cause)

    class MaxCamerasInUseException(
        override val cause: Throwable? = null
    ): CameraException(cause)

    class CameraDisabledException(
        override val cause: Throwable? = null
    ): CameraException(cause)

    class DoNotDisturbModeEnabledException(
        override val cause: Throwable? = null
    ): CameraException(cause)

    class StreamConfigException(
        override val cause: Throwable? = null
    ): CameraException(cause)

    class CameraFatalException(
        override val cause: Throwable? = null
    ): CameraException(cause)

    class OtherRecoverableException(
        override val cause: Throwable? = null
    ): CameraException(cause)

    class UnknownException(
        override val cause: Throwable? = null
    ): CameraException(cause)
}
