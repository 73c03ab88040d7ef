/*
 * Wraps the chat screen's Compose state holders in plain read and write functions and draws the
 * header's speak action for a full-text message. Each accessor takes the holder itself, so a
 * caller passes the MutableIntState, MutableState or State object and every read or write goes
 * straight to its intValue or value. The speak button reads the component state once per
 * composition, emits nothing when any precondition fails, and hands the click to toggleSpeech with
 * the speaking flag computed in that composition.
 */
package ru.x5.aura.support.features.aichat.presentation.components.aiChat

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.text.input.TextFieldValue
import ru.x5.aura.support.features.aichat.presentation.components.tts.SpeechDocument
import ru.x5.aura.support.features.aichat.presentation.model.FullTextMessage

// Small accessors for delegated Compose state used by the chat content.
private fun readChatInputHeightPx(chatInputHeightPx: MutableIntState): Int = chatInputHeightPx.intValue

/**
 * Writing intValue replaces the stored pixel height, and the next readChatInputHeightPx call
 * returns the new number.
 */
private fun setChatInputHeightPx(chatInputHeightPx: MutableIntState, value: Int) {
    chatInputHeightPx.intValue = value
}

private fun readThinkingProcessHeightPx(thinkingProcessHeightPx: MutableIntState): Int = thinkingProcessHeightPx.intValue

private fun setThinkingProcessHeightPx(thinkingProcessHeightPx: MutableIntState, value: Int) {
    thinkingProcessHeightPx.intValue = value
}

private fun readChipsContainerWidthPx(chipsContainerWidthPx: MutableIntState): Int = chipsContainerWidthPx.intValue

private fun setChipsContainerWidthPx(chipsContainerWidthPx: MutableIntState, value: Int) {
    chipsContainerWidthPx.intValue = value
}

/**
 * This flag has only a reader here; nothing in this code sets it.
 */
private fun readUserHasScrolled(userHasScrolled: MutableState<Boolean>): Boolean = userHasScrolled.value

private fun readTextState(textState: MutableState<TextFieldValue>): TextFieldValue = textState.value

private fun setTextState(textState: MutableState<TextFieldValue>, value: TextFieldValue) {
    textState.value = value
}

/**
 * These two flags arrive as read-only State, so they have readers but no setters.
 */
private fun readIsSpeechPlayerVisible(isSpeechPlayerVisible: State<Boolean>): Boolean = isSpeechPlayerVisible.value

private fun readIsWordHighlightAvailable(isWordHighlightAvailable: State<Boolean>): Boolean = isWordHighlightAvailable.value

private fun readSpeechCapsuleHeightPx(speechCapsuleHeightPx: MutableIntState): Int = speechCapsuleHeightPx.intValue

private fun setSpeechCapsuleHeightPx(speechCapsuleHeightPx: MutableIntState, value: Int) {
    speechCapsuleHeightPx.intValue = value
}

/**
 * Unlike the pixel sizes, this amount is a Float in a generic MutableState, so it goes through
 * value rather than intValue.
 */
private fun readBorrowedScrollPx(borrowedScrollPx: MutableState<Float>): Float = borrowedScrollPx.value

private fun setBorrowedScrollPx(borrowedScrollPx: MutableState<Float>, value: Float) {
    borrowedScrollPx.value = value
}

private fun readContentState(contentState: MutableState<AiChatContentState>): AiChatContentState = contentState.value

private fun setContentState(contentState: MutableState<AiChatContentState>, value: AiChatContentState) {
    contentState.value = value
}

// Speak button shown in the content header while text-to-speech is enabled and there is text to read.
@Composable
private fun RowScope.AiChatContentHeaderSpeakButton(
    fullTextMessage: FullTextMessage?,
    fullTextSpeechDocument: SpeechDocument?,
    component: AiChatComponent,
    parentContent: String,
    componentState: State<AiChatComponent.State>
) {
    // Reading value here ties this composable to the component state, so the checks below run
    // again when the TTS flags or the reading message id change.
    val state = componentState.value
    if (!state.ttsSpeakEnabled) return
    // With no message or no document, the header row is left without the button.
    if (fullTextMessage == null || fullTextSpeechDocument == null) return
    if (fullTextSpeechDocument.isEmpty()) return

    // True only when the message being read aloud is this one; if ttsReadingMessageId equals
    // fullTextMessage.id, the button shows as speaking, and any other id shows it idle.
    val isSpeaking = state.ttsReadingMessageId == fullTextMessage.id

    // The click lambda captures isSpeaking from this composition, so toggleSpeech gets the state
    // as of the last recomposition.
    FullScreenSpeakAction(
        isSpeaking = isSpeaking,
        onClick = {
            toggleSpeech(
                component = component,
                messageId = fullTextMessage.id,
                document = fullTextSpeechDocument,
                isSpeaking = isSpeaking
            )
        },
        parentContent = parentContent,
        messageId = fullTextMessage.id
    )
}
