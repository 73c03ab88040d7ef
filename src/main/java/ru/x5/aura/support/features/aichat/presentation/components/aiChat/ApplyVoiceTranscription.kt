/*
 * Copies a pending voice transcription from the chat state into the input field, then asks the
 * component to clear it so the text is applied only once.
 */
package ru.x5.aura.support.features.aichat.presentation.components.aiChat

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.text.input.TextFieldValue

internal fun applyVoiceTranscription(
    state: State<AiChatComponent.State>,
    component: AiChatComponent,
    textState: MutableState<TextFieldValue>,
) {
    state.value.voiceRecordStateUi?.voiceTranscriptionText?.let {
        textState.value = TextFieldValue(it)
        // Clearing after the copy matters because any later call that still found the text would
        // overwrite whatever the user typed since.
        component.postIntent(AiChatComponent.Intent.ClearVoiceTranscriptionText)
    }
}
