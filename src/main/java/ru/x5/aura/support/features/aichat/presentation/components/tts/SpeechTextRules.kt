package ru.x5.aura.support.features.aichat.presentation.components.tts

import androidx.compose.ui.text.AnnotatedString

// The rules by which SpeechTextBuilder turns the displayed text into the text that is spoken.

private val LIST_MARKER = Regex("""(?m)^[ \t]*(?:[-*+•]|\d+[.)])[ \t]+""")
private val HORIZONTAL_RULE = Regex("""(?m)^[ \t]*(?:[-*_][ \t]*){3,}$""")
private val BARE_URL = Regex("""(?:https?://|www\.)\S+""")

/** Marks the bullet or number that opens a list item, with the blanks after it. */
internal fun markListMarkers(display: String, skipped: BooleanArray) {
    LIST_MARKER.findAll(display).forEach { skipped.fill(true, it.range.first, it.range.last + 1) }
}

/** Marks the lines that only draw a rule (three or more -, * or _). */
internal fun markHorizontalRules(display: String, skipped: BooleanArray) {
    HORIZONTAL_RULE.findAll(display).forEach { skipped.fill(true, it.range.first, it.range.last + 1) }
}

/**
 * Marks the addresses that stand in the text as they are: a link whose text is the address itself
 * (or a plain address) is not read out, while a link with words of its own is.
 */
internal fun markBareUrls(displayed: AnnotatedString, skipped: BooleanArray) {
    val text = displayed.text
    BARE_URL.findAll(text).forEach { skipped.fill(true, it.range.first, it.range.last + 1) }
    displayed.getLinkAnnotations(0, text.length).forEach { link ->
        val linkText = text.substring(link.start, link.end)
        if (BARE_URL.matches(linkText.trim())) skipped.fill(true, link.start, link.end)
    }
}

/**
 * Appends the characters that are not skipped, each run of blanks (line breaks included) as one
 * space, with no blank at the start.
 */
internal fun appendSpeakableText(display: String, skipped: BooleanArray, builder: SpeechDisplayMapping.Builder) {
    var pendingSpaceAt = -1
    display.forEachIndexed { index, character ->
        if (skipped[index]) return@forEachIndexed
        if (character.isWhitespace()) {
            if (pendingSpaceAt < 0) pendingSpaceAt = index
        } else {
            if (pendingSpaceAt >= 0 && builder.isNotEmpty()) builder.append(pendingSpaceAt, ' ')
            pendingSpaceAt = -1
            builder.append(index, character)
        }
    }
}

/** The words of [speechText]: each run of letters and digits, in order. */
internal fun tokenizeSpeechWords(speechText: String): List<SpeechWord> {
    val words = mutableListOf<SpeechWord>()
    var start = -1
    for (index in 0..speechText.length) {
        val inWord = index < speechText.length && speechText[index].isLetterOrDigit()
        if (inWord && start < 0) start = index
        if (!inWord && start >= 0) {
            words += SpeechWord(index = words.size, start = start, endExclusive = index)
            start = -1
        }
    }
    return words
}
