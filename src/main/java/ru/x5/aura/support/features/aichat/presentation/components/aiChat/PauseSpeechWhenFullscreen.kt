/*
 * Pauses the speech player whenever the chat state reports fullscreen input, and does nothing
 * otherwise, so playback is never resumed from here.
 */
package ru.x5.aura.support.features.aichat.presentation.components.aiChat

import androidx.compose.runtime.State
import ru.x5.aura.support.features.aichat.presentation.components.tts.SpeechPlayer

/**
 * Останавливает воспроизведение, когда открыт полноэкранный ввод.
 */
internal fun pauseSpeechWhenFullscreen(
    speechPlayer: SpeechPlayer,
    state: State<AiChatComponent.State>,
) {
    if (state.value.isFullscreenInput) {
        speechPlayer.pauseExternally()
    }
}
