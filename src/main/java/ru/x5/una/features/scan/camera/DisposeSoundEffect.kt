/*
 * Calls clear on the sound manager when the enclosing disposable effect leaves composition.
 */
package ru.x5.una.features.scan.camera

import androidx.compose.runtime.DisposableEffectResult
import ru.x5.una.features.scan.common.ui.sound.ScanSoundManager

internal class DisposeSoundEffect(private val soundManager: ScanSoundManager) : DisposableEffectResult {
    override fun dispose() = soundManager.clear()
}
