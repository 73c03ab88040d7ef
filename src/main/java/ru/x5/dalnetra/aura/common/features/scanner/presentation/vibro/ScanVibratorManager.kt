/*
 * Declares the deprecated contract for a one-call scan vibration.
 */
package ru.x5.dalnetra.aura.common.features.scanner.presentation.vibro

@Suppress("DEPRECATION")
@Deprecated(message = "")
interface ScanVibratorManager {
    fun vibrate()
}
