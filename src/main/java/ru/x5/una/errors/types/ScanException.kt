package ru.x5.una.errors.types

/**
 * Unlike CameraException, a message is required and passed to Exception, so it is never null.
 */
sealed class ScanException(
    override val message: String,
    override val cause: Throwable? = null,
) : Exception(message, cause), UnaException {
    class HardwareScanException(
        override val message: String,
        override val cause: Throwable? = null,
    ) : ScanException(message, cause)

    class CameraScanException(
        override val message: String,
        override val cause: Throwable? = null,
    ) : ScanException(message, cause)
}
