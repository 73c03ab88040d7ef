/*
 * Converts a platform HardwareBarcodeReaderException into the matching
 * ScanException.ScanHardwareException subtype, which is the type the Error event carries. Each
 * branch maps a subtype to its same-named counterpart and passes message and cause through
 * unchanged.
 */
package ru.x5.dalnetra.aura.common.scan.hardware.exception

import ru.x5.dalnetra.platform.common.exceptions.ScanException
import ru.x5.dalnetra.platform.core.scan.hardware.base.reader.HardwareBarcodeReaderException

/**
 * The when is used as an expression and has no else branch, so it compiles only while these five
 * branches cover every HardwareBarcodeReaderException subtype. Adding a subtype requires a new
 * branch here.
 */
fun HardwareBarcodeReaderException.toScanHardwareException(): ScanException.ScanHardwareException =
    when (this) {

        is HardwareBarcodeReaderException.InitFailedException -> {
            ScanException.ScanHardwareException.InitFailedException(
                message = message,
                cause = cause,
            )
        }

        is HardwareBarcodeReaderException.LowBatteryException -> {
            ScanException.ScanHardwareException.LowBatteryException(
                message = message,
                cause = cause
            )
        }

        is HardwareBarcodeReaderException.ScanTimeoutException -> {
            ScanException.ScanHardwareException.ScanTimeoutException(
                message = message,
                cause = cause,
            )
        }

        is HardwareBarcodeReaderException.UnknownException -> {
            ScanException.ScanHardwareException.UnknownException(
                message = message,
                cause = cause,
            )
        }

        is HardwareBarcodeReaderException.UnsupportedBarcodeFormatException -> {
            ScanException.ScanHardwareException.UnsupportedBarcodeFormatException(
                message = message,
                cause = cause,
            )
        }
    }
