/*
 * Collects inline text into one buffer, collapsing whitespace and tracking nested styles, then
 * turns it into a Compose AnnotatedString. push records where a style starts and pop turns it into
 * a closed range that gets a sequence number. appendText and appendLineBreak write to the same
 * buffer. build closes any open styles, trims trailing whitespace and clips ranges to fit. It then
 * applies them and resets, so one builder can emit several chunks in a row.
 */
package ru.x5.dalnetra.aura.common.markup.html

import androidx.compose.ui.text.AnnotatedString

internal class InlineTextBuilder {
    private val text = StringBuilder()
    private val open = ArrayList<OpenSpan>()
    private val ranges = ArrayList<StyledRange>()
    /**
     * A whitespace run only sets this flag. The single space is written when the next visible
     * character arrives, so trailing runs never reach the buffer.
     */
    private var pendingSpace = false
    /**
     * Counts ranges in the order they close and breaks ties when sorting in build.
     */
    private var sequence = 0

    fun push(style: InlineStyle) {
        open += OpenSpan(style, text.length)
    }

    fun pop() {
        // Popping an empty stack does nothing. Empty styles are still removed so push and pop stay
        // paired.
        val span = open.removeLastOrNull() ?: return
        if (span.style.isEmpty) {
            return
        }
        val end = text.length
        // Spans that cover no text are dropped.
        if (end > span.start) {
            ranges += StyledRange(span.style, span.start, end, sequence++)
        }
    }

    // Collapses whitespace runs into a single space, never at the start of a line.
    fun appendText(raw: String) {
        raw.forEach { ch ->
            if (ch.isWhitespace()) {
                pendingSpace = true
            } else {
                if (pendingSpace) {
                    if (text.isNotEmpty() && text.last() != '\n') {
                        text.append(' ')
                    }
                    pendingSpace = false
                }
                text.append(ch)
            }
        }
    }

    fun appendLineBreak() {
        pendingSpace = false
        // No newline is added to an empty buffer, so a chunk never begins with a line break.
        if (text.isNotEmpty()) {
            text.append('\n')
        }
    }

    // Styles still open when building are closed here and reopened for the next chunk.
    fun build(): AnnotatedString {
        // The open styles are captured before pop empties the stack, so they can be reopened after
        // reset.
        val carried = open.map(OpenSpan::style)
        while (open.isNotEmpty()) {
            pop()
        }

        var end = text.length
        // This also removes newlines from appendLineBreak; "ab\n" becomes "ab".
        while (end > 0 && text[end - 1].isWhitespace()) {
            end--
        }
        val content = text.substring(0, end)
        val builder = AnnotatedString.Builder().apply { append(content) }
        // Ranges are clipped to the trimmed text: a range 1..3 over "ab\n" becomes 1..2. They are
        // applied by start, then longer first, then by close order.
        ranges.asSequence()
            .filter { it.start < content.length }
            .map { it.copy(end = minOf(it.end, content.length)) }
            .filter { it.end > it.start }
            .sortedWith(compareBy<StyledRange> { it.start }.thenByDescending { it.end - it.start }.thenBy { it.order })
            .forEach { range ->
                range.style.spanStyle?.let { builder.addStyle(it, range.start, range.end) }
                // Roles and links are stored as string annotations under MarkupAnnotation keys,
                // not as resolved styles.
                range.style.colorRole?.let { builder.addStringAnnotation(MarkupAnnotation.COLOR, it.name, range.start, range.end) }
                range.style.backgroundRole?.let { builder.addStringAnnotation(MarkupAnnotation.BACKGROUND, it.name, range.start, range.end) }
                range.style.linkUrl?.let { builder.addStringAnnotation(MarkupAnnotation.LINK, it, range.start, range.end) }
            }

        val result = builder.toAnnotatedString()
        reset()
        // Pushing after reset makes carried styles start at offset 0 of the next chunk.
        carried.forEach(::push)
        return result
    }

    private fun reset() {
        text.clear()
        open.clear()
        ranges.clear()
        pendingSpace = false
        sequence = 0
    }

    private data class OpenSpan(val style: InlineStyle, val start: Int)

    private data class StyledRange(
        val style: InlineStyle,
        val start: Int,
        val end: Int,
        val order: Int,
    )
}
