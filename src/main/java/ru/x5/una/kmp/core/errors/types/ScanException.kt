/*
 * Sealed scan errors split into camera and hardware kinds, each carrying a message and optional
 * cause that are forwarded to Exception.
 */
package ru.x5.una.kmp.core.errors.types

sealed class ScanException(
    override val message: String?,
    override val cause: Throwable? = null,
): Exception(message, cause), UnaException {
    class CameraScanException(
        override val message: String?,
        override val cause: Throwable? = null,
    ): ScanException(message, cause)

    class HardwareScanException(
        override val message: String?,
        override val cause: Throwable? = null,
    ): ScanException(message, cause)
}
