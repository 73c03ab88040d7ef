/*
 * Streams an HTML string through a relaxed pull parser and turns its events into open, text and
 * close calls on an HtmlVisitor, keeping opens and closes balanced. A stack of open non-void tag
 * names lets a closing tag also close anything left open inside it. Whatever is still open at the
 * end of input is closed innermost first. Helper functions strip quoting from attribute values and
 * resolve named entities from a fixed table.
 */
package ru.x5.dalnetra.aura.common.markup.html

import ru.x5.dalnetra.platform.core.markup.base.ktxml.api.EventType
import ru.x5.dalnetra.platform.core.markup.base.ktxml.mini.MiniXmlPullParser

/**
 * Visitor calls happen synchronously in document order, and tag names are always passed
 * lowercased, so visitors should compare against lowercase names.
 */
internal fun walkHtml(
    html: String,
    visitor: HtmlVisitor,
) {
    // Relaxed mode and the entity resolver let loose HTML and named entities through, where strict
    // XML parsing would reject them.
    val parser = MiniXmlPullParser(
        html.iterator(),
        relaxed = true,
        entityResolver = ::resolveHtmlEntity,
    )

    // Reads from the parser's current position, so the result only means something while onOpenTag
    // for that tag is running. Names match case-insensitively, the first match wins, and an absent
    // attribute gives null.
    fun attribute(
        name: String,
    ): String? {
        var attrValue: String? = null

        for (i in 0 until parser.attributeCount) {
            val candidate: Boolean = parser
                .getAttributeName(i)
                .equals(name, ignoreCase = true)

            if (candidate) {
                attrValue =
                    unwrapQuotedAttributeValue(
                        parser.getAttributeValue(
                            i,
                        ),
                    )
                break
            }
        }

        return attrValue
    }

    // Stack of non-void tags that are opened but not yet closed, innermost last; void tags never
    // enter it.
    val openTags: MutableList<String> =
        mutableListOf()

    loop@ while (true) {
        when (parser.nextToken()) {
            EventType.START_TAG -> {
                val name: String =
                    parser.name.lowercase()

                visitor.onOpenTag(
                    name = name,
                    attribute = ::attribute,
                )

                // Void tags are closed at once because HTML gives them no end tag. For a
                // self-closing form such as <br/>, the parser reports a matching END_TAG next, and
                // it is skipped here so it isn't handled a second time.
                if (name in VOID_TAGS) {
                    visitor.onCloseTag(
                        name = name,
                    )

                    if (parser.isEmptyElementTag) {
                        parser.nextToken()
                    }
                } else {
                    openTags += name
                }
            }

            EventType.END_TAG -> {
                val name: String =
                    parser.name.lowercase()

                // Stray end tags of void elements are dropped, except </br>, which is treated as a
                // line break and produces an open and close with no attributes.
                if (name in VOID_TAGS) {
                    if (name == "br") {
                        visitor.onOpenTag(
                            name = name,
                            attribute = NO_ATTRIBUTES,
                        )
                        visitor.onCloseTag(
                            name = name,
                        )
                    }
                } else {
                    // Searches from the top, so the nearest open tag with that name is matched; an
                    // end tag with no open match is ignored.
                    val index: Int = openTags
                        .indexOfLast { tag ->
                            tag == name
                        }

                    // Closes the matching tag together with any tags left open inside it.
                    if (index != -1) {
                        // Example: with the stack [div, b, i], </b> closes i and then b, leaving
                        // [div].
                        for (i in openTags.lastIndex downTo index) {
                            visitor.onCloseTag(
                                name = openTags.removeAt(i),
                            )
                        }
                    }
                }
            }

            // CDATA sections and entity references are forwarded as text, just like character
            // data.
            EventType.TEXT,
            EventType.CDSECT,
            EventType.ENTITY_REF -> {
                visitor.onText(
                    text = parser.text,
                )
            }

            // Whitespace the parser marks as ignorable collapses to a single space, so adjacent
            // words stay separated.
            EventType.IGNORABLE_WHITESPACE -> {
                visitor.onText(
                    text = " ",
                )
            }

            EventType.END_DOCUMENT -> break@loop

            else -> Unit
        }
    }

    // Closing the leftovers innermost first means every non-void onOpenTag gets a matching
    // onCloseTag, even for truncated input.
    for (i in openTags.lastIndex downTo 0) {
        visitor.onCloseTag(
            name = openTags[i],
        )
    }
}

/**
 * Strips one layer of matching quotes from an attribute value, either in plain form ("x" or 'x')
 * or backslash-escaped form (\"x\"), then unescapes any escaped quotes inside. The quote character
 * is taken from the last character. Anything that doesn't fit returns raw unchanged and untrimmed.
 * Example: \"a\" has a prefix length of 2 and length 5, so substring(2, 3) yields a, while "a\"
 * mixes the two forms and comes back as is.
 */
internal fun unwrapQuotedAttributeValue(
    raw: String,
): String {
    val value: String =
        raw.trim()

    val quote: Char =
        value.lastOrNull()

            .takeIf { c: Char? ->
                c == '"'
                    || c == '\''
            }
            ?: return raw

    val escapedQuote = "\\$quote"

    val startsWithEscapedQuote =
        value.startsWith(
            prefix = escapedQuote,
        )

    val endsWithEscapedQuote =
        value.endsWith(
            suffix = escapedQuote,
        )

    // The escaped form must appear at both ends or at neither.
    if (
        startsWithEscapedQuote != endsWithEscapedQuote
    ) {
        return raw
    }

    val startsWithPlainQuote: Boolean =
        value.first() == quote

    if (
        !startsWithEscapedQuote
        && !startsWithPlainQuote
    ) {
        return raw
    }

    val prefixLength: Int =
        if (startsWithEscapedQuote) {
            escapedQuote.length
        } else {
            1
        }

    val endIndexExclusive: Int =
        value.length - prefixLength

    // Guards a lone quote: for a value of a single quote, the end index 0 falls below the prefix
    // 1, so raw is returned, while a bare pair of quotes yields an empty string.
    if (endIndexExclusive < prefixLength) {
        return raw
    }

    return value
        .substring(
            startIndex = prefixLength,
            endIndex = endIndexExclusive,
        )
        .replace(
            oldValue = escapedQuote,
            newValue = quote.toString(),
        )
}

/**
 * HTML elements with no content and no end tag; the walker closes them right after opening.
 */
private val VOID_TAGS: Set<String> =
    setOf(
        "area",
        "base",
        "br",
        "col",
        "embed",
        "hr",
        "img",
        "input",
        "link",
        "meta",
        "param",
        "source",
        "track",
        "wbr",
    )

/**
 * Attribute lookup for the synthetic break emitted on a stray </br>; every name resolves to null.
 */
private val NO_ATTRIBUTES: (String) -> String? =
    { null }

/**
 * Keys are lowercase because resolveHtmlEntity lowercases the name before lookup.
 */
private val NAMED_ENTITIES: Map<String, String> =
    mapOf(
        "nbsp" to " ",
        "ensp" to " ",
        "emsp" to " ",
        "thinsp" to " ",
        "shy" to "",
        "zwnj" to "",
        "zwj" to "",

        "ndash" to "–",
        "mdash" to "—",
        "minus" to "−",
        "hellip" to "…",
        "middot" to "·",
        "bull" to "•",

        "lsquo" to "‘",
        "rsquo" to "’",
        "sbquo" to "‚",
        "ldquo" to "“",
        "rdquo" to "”",
        "bdquo" to "„",
        "laquo" to "«",
        "raquo" to "»",

        "deg" to "°",
        "plusmn" to "±",
        "times" to "×",
        "divide" to "÷",
        "frac12" to "½",
        "sup2" to "²",
        "sup3" to "³",

        "copy" to "©",
        "reg" to "®",
        "trade" to "™",
        "sect" to "§",
        "para" to "¶",
        "dagger" to "†",

        "euro" to "€",
        "pound" to "£",
        "yen" to "¥",
        "cent" to "¢",
        "curren" to "¤",

        "rarr" to "→",
        "larr" to "←",
        "harr" to "↔",
        "uarr" to "↑",
        "darr" to "↓",
        "check" to "✓",
        "ge" to "≥",
        "le" to "≤",
        "ne" to "≠",
        "asymp" to "≈",
    )

/**
 * Lookup is case-insensitive, and an unknown entity is written back as its literal &name; text so
 * it stays visible rather than vanishing.
 */
private fun resolveHtmlEntity(
    name: String,
): String =
    NAMED_ENTITIES[
        name.lowercase(),
    ]
        ?: "&$name;"
