/*
 * Declares the deprecated contract for playing a scan sound and releasing it.
 */
package ru.x5.dalnetra.aura.common.features.scanner.presentation.sound

@Suppress("DEPRECATION")
@Deprecated(message = "")
interface ScanSoundManager {
    fun play()
    fun clear()
}
