package ru.x5.dalnetra.platform.core.markup.html

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.BaselineShift
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.em
import ru.x5.dalnetra.platform.core.markup.html.internal.parser.KtXmlParser

/** Turns HTML text into styled text: inline tags become styles and links, blocks become lines. */
object HtmlConverter {
    fun htmlToAnnotatedString(html: String): AnnotatedString {
        val handler = AnnotatedStringHtmlHandler()
        KtXmlParser(html.iterator()).parse(handler)
        return handler.builder.toAnnotatedString()
    }

    /** The text of the HTML without its markup. */
    fun htmlToString(html: String): String = htmlToAnnotatedString(html).text
}

fun htmlToAnnotatedString(html: String): AnnotatedString = HtmlConverter.htmlToAnnotatedString(html)

private val BLOCK_TAGS = setOf(
    "div", "blockquote", "pre", "header", "footer", "section", "article", "address", "figure", "table", "tr", "dl", "dt", "dd",
)
private val PARAGRAPH_TAGS = setOf("p", "h1", "h2", "h3", "h4", "h5", "h6")
private val SKIPPED_TAGS = setOf("script", "style", "head", "title")
private val HEADING_SIZES = mapOf("h1" to 1.5f, "h2" to 1.4f, "h3" to 1.3f, "h4" to 1.2f, "h5" to 1.1f, "h6" to 1f)

/**
 * Collapses runs of whitespace into one space, as a browser does, and keeps line breaks only where
 * tags ask for them (br, blocks, list items); a paragraph is set off by an empty line.
 */
private class AnnotatedStringHtmlHandler : HtmlHandler {
    val builder = AnnotatedString.Builder()

    /** Styles and links that each open tag pushed, innermost last. */
    private val pushedByTag = ArrayDeque<Int>()

    /** For each open list: null for ul, the last item's number for ol. */
    private val lists = ArrayDeque<Int?>()
    private var pendingNewlines = 0
    private var pendingSpace = false
    /** At the start of a line or after a space, where whitespace adds nothing. */
    private var noSpaceNeeded = true
    private var skipped = 0

    override fun onOpenTag(name: String, attributes: (String) -> String?) {
        var pushed = 0
        fun push(style: SpanStyle) {
            flushSpace()
            builder.pushStyle(style)
            pushed++
        }
        when (name) {
            in SKIPPED_TAGS -> skipped++
            "br" -> pendingNewlines++
            "hr" -> requestNewlines(1)
            in BLOCK_TAGS -> requestNewlines(1)
            in PARAGRAPH_TAGS -> {
                requestNewlines(2)
                HEADING_SIZES[name]?.let { push(SpanStyle(fontWeight = FontWeight.Bold, fontSize = it.em)) }
            }
            "ul" -> {
                requestNewlines(1)
                lists.addLast(null)
            }
            "ol" -> {
                requestNewlines(1)
                lists.addLast(0)
            }
            "li" -> {
                requestNewlines(1)
                val number = lists.lastOrNull()?.plus(1)
                if (number != null) lists[lists.lastIndex] = number
                appendRaw(if (number == null) "\u2022 " else "$number. ")
            }
            "b", "strong" -> push(SpanStyle(fontWeight = FontWeight.Bold))
            "i", "em", "cite", "dfn", "var" -> push(SpanStyle(fontStyle = FontStyle.Italic))
            "u", "ins" -> push(SpanStyle(textDecoration = TextDecoration.Underline))
            "s", "strike", "del" -> push(SpanStyle(textDecoration = TextDecoration.LineThrough))
            "tt", "code", "kbd", "samp" -> push(SpanStyle(fontFamily = FontFamily.Monospace))
            "sup" -> push(SpanStyle(baselineShift = BaselineShift.Superscript, fontSize = 0.8.em))
            "sub" -> push(SpanStyle(baselineShift = BaselineShift.Subscript, fontSize = 0.8.em))
            "big" -> push(SpanStyle(fontSize = 1.25.em))
            "small" -> push(SpanStyle(fontSize = 0.8.em))
            "a" -> attributes("href")?.takeIf { it.isNotBlank() }?.let { href ->
                flushSpace()
                builder.pushLink(LinkAnnotation.Url(href))
                pushed++
            }
        }
        pushedByTag.addLast(pushed)
    }

    override fun onCloseTag(name: String) {
        repeat(pushedByTag.removeLastOrNull() ?: 0) { builder.pop() }
        when (name) {
            in SKIPPED_TAGS -> skipped--
            in BLOCK_TAGS, "hr", "li" -> requestNewlines(1)
            in PARAGRAPH_TAGS -> requestNewlines(2)
            "ul", "ol" -> {
                lists.removeLastOrNull()
                requestNewlines(1)
            }
        }
    }

    override fun onText(text: String) {
        if (skipped > 0) return
        for (char in text) {
            if (char == ' ' || char == '\n' || char == '\t' || char == '\r' || char == '\u000C') {
                pendingSpace = true
            } else {
                appendRaw(char.toString())
            }
        }
    }

    /** Line breaks before the next text; they never start the document and don't add up across tags. */
    private fun requestNewlines(count: Int) {
        pendingNewlines = maxOf(pendingNewlines, count)
    }

    /** A space owed before a styled run starts stays outside it. */
    private fun flushSpace() {
        if (pendingSpace && pendingNewlines == 0 && !noSpaceNeeded) {
            builder.append(' ')
            noSpaceNeeded = true
        }
        pendingSpace = false
    }

    private fun appendRaw(text: String) {
        if (pendingNewlines > 0 && builder.length > 0) {
            builder.append("\n".repeat(pendingNewlines))
            noSpaceNeeded = true
        } else if (pendingSpace && !noSpaceNeeded) {
            builder.append(' ')
        }
        pendingNewlines = 0
        pendingSpace = false
        builder.append(text)
        noSpaceNeeded = text.endsWith(' ')
    }
}
