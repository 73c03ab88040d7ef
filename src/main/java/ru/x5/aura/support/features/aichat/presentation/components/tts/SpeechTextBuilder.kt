/*
 * Turns displayed rich text into speakable text: list markers, horizontal rules and bare URLs are
 * flagged as skipped, the rest is copied with a display mapping, then split into words.
 */
package ru.x5.aura.support.features.aichat.presentation.components.tts

import androidx.compose.ui.text.AnnotatedString

object SpeechTextBuilder {

    fun build(displayed: AnnotatedString): SpeechDocument {
        val display = displayed.text
        if (display.isEmpty()) return SpeechDocument(speechText = "", words = emptyList())

        // One flag per display character; all marking finishes before any text is appended.
        val skipped = BooleanArray(display.length)
        markListMarkers(display, skipped)
        markHorizontalRules(display, skipped)
        markBareUrls(displayed, skipped)

        val builder = SpeechDisplayMapping.Builder(display.length)
        appendSpeakableText(display, skipped, builder)

        val speechText = builder.buildText()
        return SpeechDocument(
            speechText = speechText,
            words = tokenizeSpeechWords(speechText),
            mapping = builder.buildMapping(),
        )
    }
}
