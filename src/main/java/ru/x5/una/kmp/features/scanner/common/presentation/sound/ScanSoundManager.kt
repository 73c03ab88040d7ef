/*
 * Platform-neutral contract for playing the scan sound and freeing what it holds.
 */
package ru.x5.una.kmp.features.scanner.common.presentation.sound

interface ScanSoundManager {
    fun play()
    fun clear()
}
