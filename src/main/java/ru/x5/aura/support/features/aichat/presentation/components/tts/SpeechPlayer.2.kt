package ru.x5.aura.support.features.aichat.presentation.components.tts

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope

@Composable
fun rememberSpeechPlayer(languageTag: String = "ru-RU"): SpeechPlayer {
    val engine = rememberSpeechEngine(languageTag)
    val coroutineScope = rememberCoroutineScope()
    // Keyed on engine and scope, so a change to either builds a new player and the effect below
    // disposes the old one.
    val player = remember(engine, coroutineScope) {
        SpeechPlayer(
            engine = engine,
            timer = CoroutineSpeechTimer(coroutineScope),
        )
    }

    DisposableEffect(player) {
        onDispose {
            player.dispose()
        }
    }

    return player
}

internal const val PREFERRED_SEGMENT_LENGTH = 220

internal const val MAX_SEGMENT_LENGTH = 320

private val SENTENCE_BOUNDARIES = charArrayOf('.', '!', '?', ';', ':', ',', '…')

/**
 * Grows a segment word by word from startWordIndex, which must be a valid index. Past
 * preferredLength it stops after punctuation; it never passes maxLength unless the first word
 * alone does.
 */
internal fun buildSpeechSegment(
    text: String,
    words: List<SpeechWord>,
    startWordIndex: Int,
    preferredLength: Int = PREFERRED_SEGMENT_LENGTH,
    maxLength: Int = MAX_SEGMENT_LENGTH,
): SpeechSegment {
    val startWord = words[startWordIndex]
    var endExclusive = wordEndWithPunctuation(text, words, startWordIndex)
    var wordIndex = startWordIndex

    while (wordIndex < words.lastIndex) {
        val nextWordIndex = wordIndex + 1
        val nextEndExclusive = wordEndWithPunctuation(text, words, nextWordIndex)
        // The first word is always included. A later word that would push the span past maxLength
        // ends the segment.
        if (nextEndExclusive - startWord.start > maxLength) break

        endExclusive = nextEndExclusive
        wordIndex = nextWordIndex

        val currentSegmentLength = endExclusive - startWord.start
        val lastVisibleChar = lastSignificantCharacter(text, endExclusive)
        // Stop at a punctuation boundary once the segment is long enough
        if (currentSegmentLength >= preferredLength && lastVisibleChar != null && lastVisibleChar in SENTENCE_BOUNDARIES) break
    }

    // endExclusive covers trailing punctuation and spaces, but text is trimmed, so it can be
    // shorter than the range.
    return SpeechSegment(
        start = startWord.start,
        endExclusive = endExclusive,
        text = text.substring(startWord.start, endExclusive).trimEnd(),
    )
}

// Extends the word end over following non-alphanumeric characters up to the next word
private fun wordEndWithPunctuation(text: String, words: List<SpeechWord>, wordIndex: Int): Int {
    val nextWordStart = words.getOrNull(wordIndex + 1)?.start ?: text.length
    var end = words[wordIndex].endExclusive
    while (end < nextWordStart && !text[end].isLetterOrDigit()) {
        end++
    }
    return end
}

/**
 * Returns null when only whitespace lies before endExclusive.
 */
private fun lastSignificantCharacter(text: String, endExclusive: Int): Char? {
    var index = endExclusive - 1
    while (index >= 0 && text[index].isWhitespace()) index--
    return text.getOrNull(index)
}
