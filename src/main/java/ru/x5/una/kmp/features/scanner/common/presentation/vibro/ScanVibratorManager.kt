/*
 * Platform-neutral contract with a single call that triggers the scan vibration.
 */
package ru.x5.una.kmp.features.scanner.common.presentation.vibro

interface ScanVibratorManager {

    fun vibrate()
}
