/*
 * Rewraps the una module's hardware and camera ScanException subclasses as the KMP core
 * ScanException subclasses of the same name, carrying over message and cause. Any other Throwable
 * is returned as the same instance.
 */
package ru.x5.una.kmp.features.scanner.hardware.ui.mapper

import ru.x5.una.errors.types.ScanException

internal object UnaErrorMapper : (Throwable) -> Throwable {
    override fun invoke(error: Throwable): Throwable = when (error) {
        is ScanException.HardwareScanException -> {
            ru.x5.una.kmp.core.errors.types.ScanException.HardwareScanException(
                error.message,
                error.cause
            )
        }
        is ScanException.CameraScanException -> {
            ru.x5.una.kmp.core.errors.types.ScanException.CameraScanException(
                error.message,
                error.cause
            )
        }
        else -> error
    }
}
