/*
 * Posts StopTts to the chat component each time the speech player's status changes to COMPLETED,
 * suspending until cancelled.
 */
package ru.x5.aura.support.features.aichat.presentation.components.aiChat

import androidx.compose.runtime.snapshotFlow

import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter

import ru.x5.aura.support.features.aichat.presentation.components.tts.SpeechPlayer
import ru.x5.aura.support.features.aichat.presentation.components.tts.SpeechStatus

internal suspend fun collectSpeechStop(
    speechPlayer: SpeechPlayer,
    component: AiChatComponent,
) {
    // Only the change counts: staying COMPLETED posts once, while COMPLETED, then another status,
    // then COMPLETED again posts twice.
    snapshotFlow { speechPlayer.state.status }
        .distinctUntilChanged()
        .filter { status -> status == SpeechStatus.COMPLETED }
        .collect {
            component.postIntent(AiChatComponent.Intent.StopTts)
        }
}
