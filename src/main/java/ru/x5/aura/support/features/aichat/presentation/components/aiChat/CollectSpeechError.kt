/*
 * Forwards each new non-null speech player error to the chat component as a SpeechFailed intent,
 * suspending until cancelled.
 */
package ru.x5.aura.support.features.aichat.presentation.components.aiChat

import androidx.compose.runtime.snapshotFlow

import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull

import ru.x5.aura.support.features.aichat.presentation.components.tts.SpeechPlayer

internal suspend fun collectSpeechError(
    speechPlayer: SpeechPlayer,
    component: AiChatComponent,
) {
    // An error that goes to null and then comes back as the same error is posted again.
    snapshotFlow { speechPlayer.state.error }
        .distinctUntilChanged()
        .filterNotNull()
        .collect { error ->
            component.postIntent(AiChatComponent.Intent.SpeechFailed(error))
        }
}
