/*
 * Groups the failures a hardware barcode reader reports inside an Error event; being sealed, its
 * five subclasses are the full set, so a when over them needs no else branch.
 */
package ru.x5.dalnetra.platform.core.scan.hardware.base.reader

sealed class HardwareBarcodeReaderException(message: String? = null, cause: Throwable? = null) : Exception(message, cause) {

    class LowBatteryException(message: String? = null, cause: Throwable? = null) : HardwareBarcodeReaderException(message, cause)

    class InitFailedException(message: String? = null, cause: Throwable? = null) : HardwareBarcodeReaderException(message, cause)

    /**
     * The base reader wraps every uncaught coroutine failure in this type.
     */
    class UnknownException(message: String? = null, cause: Throwable? = null) : HardwareBarcodeReaderException(message, cause)

    class ScanTimeoutException(message: String? = null, cause: Throwable? = null) : HardwareBarcodeReaderException(message, cause)

    class UnsupportedBarcodeFormatException(message: String? = null, cause: Throwable? = null) : HardwareBarcodeReaderException(message, cause)
}
