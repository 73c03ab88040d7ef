/*
 * Converts a small subset of HTML into a Compose AnnotatedString. A lazy tokenizer splits the
 * input into text, opening-tag and closing-tag tokens, and htmlToAnnotatedString walks them once.
 * It appends decoded text and turns block tags into line breaks, list numbers or bullets. Inline
 * tags (b, strong, i, em, u, a) are pushed onto a stack with their start offset and styled when
 * their closing tag arrives, or at the end for any left open. Tags outside the handled set are
 * dropped, but their inner text is kept.
 */
package ru.x5.aura.support.features.aichat.presentation.ui

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.TextLinkStyles

internal fun htmlToAnnotatedString(
    html: String,
    styles: HtmlTextStyles,
    onLinkClicked: (String) -> Unit,
): AnnotatedString {
    val builder = AnnotatedString.Builder()
    val tagStack = ArrayDeque<OpenTag>()
    // Tracks the last appended character so line-break decisions need not read back from the
    // builder.
    var lastChar: Char? = null
    // List state is a single set of flags, not a stack, so it describes only the most recently
    // opened list.
    var listItemCounter = 0
    var inOrderedList = false
    var insideListItem = false

    fun appendChar(c: Char) {
        builder.append(c)
        lastChar = c
    }

    fun appendText(s: String) {
        if (s.isNotEmpty()) {
            builder.append(s)
            lastChar = s.last()
        }
    }

    // Adds a break only when text exists and does not already end in one. For example,
    // "<p>a</p><p>b</p>" yields "a\nb\n" rather than blank lines.
    fun newlineIfNeeded() {
        if (builder.length > 0 && lastChar != '\n') {
            appendChar('\n')
        }
    }

    // Closes the most recent open tag with this name, even if other tags were opened after it. For
    // example, "<b>x<i>y</b>z</i>" makes bold cover "xy" and italic cover "yz". A close with no
    // matching open does nothing.
    fun closeTag(name: String) {
        val idx = tagStack.indexOfLast { it.name == name }
        if (idx >= 0) {
            applyTag(builder, styles, onLinkClicked, tagStack.removeAt(idx), builder.length)
        }
    }

    for (token in tokenizeHtml(html)) {
        when (token) {
            is HtmlTokenType.Text -> appendText(decodeHtmlEntities(token.value))

            is HtmlTokenType.TagOpen -> when (token.name) {
                "br", "br/" -> appendChar('\n')
                "hr", "hr/" -> {
                    newlineIfNeeded()
                    appendText("———")
                    appendChar('\n')
                }

                "ol" -> {
                    inOrderedList = true
                    // Resetting here makes each ordered list start again at 1, so three items read
                    // "1. ", "2. ", "3. ".
                    listItemCounter = 0
                    newlineIfNeeded()
                }

                "ul" -> {
                    inOrderedList = false
                    newlineIfNeeded()
                }

                "li" -> {
                    insideListItem = true
                    newlineIfNeeded()
                    if (inOrderedList) {
                        listItemCounter++
                        appendText("$listItemCounter. ")
                    } else {
                        appendText("• ")
                    }
                }

                "p" -> if (!(insideListItem && (builder.length == 0 || lastChar == '\n'))) newlineIfNeeded()

                "h1", "h2", "h3", "h4", "h5", "h6" -> {
                    newlineIfNeeded()
                }

                "a" -> tagStack.addLast(OpenTag("a", builder.length, token.attrs["href"]))

                "b", "strong", "i", "em", "u" -> tagStack.addLast(
                    OpenTag(
                        token.name,
                        builder.length
                    )
                )
            }

            is HtmlTokenType.TagClose -> when (token.name) {
                "br", "br/", "hr", "hr/" -> 0
                "p", "h1", "h2", "h3", "h4", "h5", "h6", "ul" -> newlineIfNeeded()
                "li" -> {
                    // Ends the list item and starts a new line so the next marker or text does not
                    // run on.
                    insideListItem = false
                    newlineIfNeeded()
                }

                "ol" -> {
                    newlineIfNeeded()
                    inOrderedList = false
                    listItemCounter = 0
                }

                else -> closeTag(token.name)
            }
        }
    }

    // Tags never closed are styled up to the end of the text, innermost first.
    while (tagStack.isNotEmpty()) {
        applyTag(builder, styles, onLinkClicked, tagStack.removeLast(), builder.length)
    }

    return builder.toAnnotatedString()
}

/**
 * start is the builder length when the tag opened, which makes it the first styled offset. href is
 * set only for anchors.
 */
private data class OpenTag(val name: String, val start: Int, val href: String? = null)

private fun applyTag(
    builder: AnnotatedString.Builder,
    styles: HtmlTextStyles,
    onLinkClicked: (String) -> Unit,
    tag: OpenTag,
    end: Int,
) {
    when (tag.name) {
        "strong", "b" -> builder.addStyle(styles.bold, tag.start, end)
        "i", "em" -> builder.addStyle(styles.italic, tag.start, end)
        "u" -> builder.addStyle(styles.underline, tag.start, end)
        "a" -> {
            // An anchor without href gets neither style nor link.
            val href = tag.href ?: return
            builder.addStyle(styles.link, tag.start, end)
            // The listener reads the URL back from the clicked annotation and ignores any
            // annotation that is not a Url.
            builder.addLink(
                LinkAnnotation.Url(
                    url = href,
                    styles = TextLinkStyles(style = styles.link),
                    linkInteractionListener = {
                        val url = (it as? LinkAnnotation.Url)?.url ?: return@Url
                        onLinkClicked(url)
                    },
                ),
                tag.start,
                end,
            )
        }
    }
}

/**
 * Yields tokens lazily, so the renderer consumes them in order without building a list. Text
 * between tags is yielded raw, and decoding is left to the caller. For example, "a<b>c" gives
 * Text("a"), TagOpen("b"), Text("c").
 */
private fun tokenizeHtml(html: String): Sequence<HtmlTokenType> = sequence {
    var idx = 0
    while (idx < html.length) {
        val lt = html.indexOf('<', startIndex = idx)
        if (lt == -1) {
            yield(HtmlTokenType.Text(html.substring(idx)))
            return@sequence
        }
        if (lt > idx) {
            yield(HtmlTokenType.Text(html.substring(idx, lt)))
        }

        val gt = html.indexOf('>', startIndex = lt + 1)
        // An unmatched '<' makes the rest of the input plain text.
        if (gt == -1) {
            yield(HtmlTokenType.Text(html.substring(lt)))
            return@sequence
        }

        val rawTag = html.substring(lt + 1, gt).trim()
        val isClosing = rawTag.startsWith('/')
        // For "<br/>" the trailing slash is stripped, giving the name "br". Self-closing and
        // closing tags skip attribute parsing, so they carry an empty map.
        val selfClosing = rawTag.endsWith('/')

        val tagContent = when {
            isClosing -> rawTag.drop(1)
            selfClosing -> rawTag.dropLast(1).trim()
            else -> rawTag
        }

        // The name ends at whitespace or '/' and is lowercased, so "<STRONG>" matches "strong".
        val name = tagContent.takeWhile { !it.isWhitespace() && it != '/' }.lowercase()
        val attrs = if (isClosing || selfClosing) emptyMap() else parseAttributes(
            tagContent.drop(name.length)
        )

        yield(if (isClosing) HtmlTokenType.TagClose(name) else HtmlTokenType.TagOpen(name, attrs))
        idx = gt + 1
    }
}

/**
 * Reads name[=value] pairs made of letters, digits, '-' and '_', with lowercased names. Values may
 * be quoted or run to the next whitespace, and a missing '=' gives an empty value. Later
 * duplicates overwrite earlier ones. For example, ` href="a&amp;b" target=_blank hidden` gives
 * href "a&b", target "_blank" and hidden "".
 */
private fun parseAttributes(raw: String): Map<String, String> {
    val result = linkedMapOf<String, String>()
    var i = 0

    fun skipWs() {
        while (i < raw.length && raw[i].isWhitespace()) i++
    }

    skipWs()
    while (i < raw.length) {
        val nameStart = i
        while (i < raw.length && (raw[i].isLetterOrDigit() || raw[i] == '-' || raw[i] == '_')) i++
        if (i == nameStart) {
            // Characters that cannot start a name are skipped one at a time so parsing always
            // advances.
            i++
            continue
        }

        val name = raw.substring(nameStart, i).lowercase()
        skipWs()

        if (i < raw.length && raw[i] == '=') {
            i++
            skipWs()
            val quote = raw.getOrNull(i)
            val value = when {
                quote == '"' || quote == '\'' -> {
                    i++
                    val end = raw.indexOf(quote, startIndex = i).let { if (it >= 0) it else raw.length }
                    val quotedValue = raw.substring(i, end)
                    // Stepping past the closing quote is capped so i never exceeds the length when
                    // no quote was found.
                    i = (end + 1).coerceAtMost(raw.length)
                    quotedValue
                }
                else -> {
                    val valueStart = i
                    while (i < raw.length && !raw[i].isWhitespace()) i++
                    raw.substring(valueStart, i)
                }
            }
            result[name] = decodeHtmlEntities(value)
        } else {
            result[name] = ""
        }

        skipWs()
    }

    return result
}

private fun decodeHtmlEntities(text: String): String {
    // Named entities are replaced in a fixed order before numeric references are handled. &amp;
    // goes first, so its output is seen by the later replacements.
    var decoded = text
        .replace("&amp;", "&")
        .replace("&lt;", "<")
        .replace("&gt;", ">")
        .replace("&quot;", "\"")
        .replace("&ldquo;", "\"")
        .replace("&rdquo;", "\"")
        .replace("&laquo;", "«")
        .replace("&raquo;", "»")
        .replace("&apos;", "'")
        .replace("&nbsp;", " ")
        .replace("&ndash;", "–")
        .replace("&mdash;", "—")
        .replace("&hellip;", "…")
        .replace("&copy;", "©")
        .replace("&reg;", "®")
        .replace("&trade;", "™")
        .replace("&deg;", "°")
        .replace("&plusmn;", "±")
        .replace("&para;", "¶")
        .replace("&sect;", "§")
        .replace("&lsquo;", "'")
        .replace("&rsquo;", "'")
        .replace("&sbquo;", "‚")
        .replace("&bdquo;", "„")
        .replace("&prime;", "′")
        .replace("&Prime;", "″")
        .replace("&lsaquo;", "‹")
        .replace("&rsaquo;", "›")
        .replace("&euro;", "€")
        .replace("&cent;", "¢")
        .replace("&pound;", "£")
        .replace("&yen;", "¥")

    // Decimal references become a single Char; "&#8212;" gives "—". A number too large for Int is
    // left as written.
    decoded = Regex("&#(\\d+);").replace(decoded) { m ->
        m.groupValues[1].toIntOrNull()?.toChar()?.toString() ?: m.value
    }

    // Hex references work the same way; "&#x41;" gives "A".
    decoded = Regex("&#[xX]([0-9A-Fa-f]+);").replace(decoded) { m ->
        m.groupValues[1].toIntOrNull(16)?.toChar()?.toString() ?: m.value
    }

    return decoded
}
