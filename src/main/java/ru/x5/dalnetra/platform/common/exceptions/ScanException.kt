/*
 * Defines a sealed hierarchy of scanning errors. All five concrete types nest under
 * ScanHardwareException, and each passes its message, cause and string extras unchanged up to
 * AuraException.
 */
package ru.x5.dalnetra.platform.common.exceptions

/**
 * Being sealed, a when over ScanException can be exhaustive without an else branch; extras
 * defaults to an empty map.
 */
sealed class ScanException(
    message: String?,
    cause: Throwable?,
    extras: Map<String, String> = emptyMap(),
): AuraException(message, cause, extras) {
    sealed class ScanHardwareException(
        message: String?,
        cause: Throwable?,
        extras: Map<String, String> = emptyMap(),
    ) : ScanException(message, cause, extras) {
        /**
         * Each leaf defaults message and cause to null, so any of them can be thrown with no
         * arguments.
         */
        class ScanTimeoutException(
            message: String? = null,
            cause: Throwable? = null,
            extras: Map<String, String> = emptyMap(),
        ) : ScanHardwareException(message, cause, extras)

        class LowBatteryException(
            message: String? = null,
            cause: Throwable? = null,
            extras: Map<String, String> = emptyMap(),
        ) : ScanHardwareException(message, cause, extras)

        class InitFailedException(
            message: String? = null,
            cause: Throwable? = null,
            extras: Map<String, String> = emptyMap(),
        ) : ScanHardwareException(message, cause, extras)

        class UnsupportedBarcodeFormatException(
            message: String? = null,
            cause: Throwable? = null,
            extras: Map<String, String> = emptyMap(),
        ) : ScanHardwareException(message, cause, extras)

        /**
         * Catch-all hardware case, used when none of the other four leaves applies.
         */
        class UnknownException(
            message: String? = null,
            cause: Throwable? = null,
            extras: Map<String, String> = emptyMap(),
        ) : ScanHardwareException(message, cause, extras)
    }
}
