package ru.x5.una.errors.types

/**
 * Unlike CameraException, the message is passed to Exception; it is null when the failure gave
 * none.
 */
sealed class ScanException(
    override val message: String?,
    override val cause: Throwable? = null,
) : Exception(message, cause), UnaException {
    class HardwareScanException(
        override val message: String?,
        override val cause: Throwable? = null,
    ) : ScanException(message, cause)

    class CameraScanException(
        override val message: String?,
        override val cause: Throwable? = null,
    ) : ScanException(message, cause)
}
