/*
 * Converts HTML text into a stream of open-tag, close-tag and text callbacks on an HtmlHandler,
 * using a relaxed pull parser that resolves HTML entities. parse pulls tokens in a loop and hands
 * start and end tags to parseInner and parseInnerEndTag, which share one stack of open tag names
 * so that every opened element gets a matching close callback. The void tags br, hr and img are
 * closed at once and never pushed. When the document ends, any tags still open are closed
 * innermost first.
 */
package ru.x5.dalnetra.platform.core.markup.html.internal.parser

import kotlin.collections.CharIterator

import ru.x5.dalnetra.platform.core.markup.base.ktxml.api.EventType
import ru.x5.dalnetra.platform.core.markup.base.ktxml.api.XmlPullParser
import ru.x5.dalnetra.platform.core.markup.base.ktxml.mini.MiniXmlPullParser
import ru.x5.dalnetra.platform.core.markup.html.HtmlHandler
import ru.x5.dalnetra.platform.core.markup.html.HtmlParser

internal class KtXmlParser(private val html: CharIterator): HtmlParser {

    override fun parse(handler: HtmlHandler) {
        val parser: XmlPullParser = MiniXmlPullParser(
            html,
            relaxed = true,
            entityResolver = HtmlEntities.entityResolver,
        )
        // The lambda reads the parser's current token, so it gives the attributes of the tag being
        // opened only while onOpenTag runs.
        val attributes: (String) -> String? = { parser.getAttributeValue("", it) }
        val tagStack = mutableListOf<String>()
        while (true) {
            val type = parser.nextToken()
            when (type) {
                EventType.START_TAG -> parseInner(parser, handler, attributes, tagStack)
                EventType.END_TAG -> parseInnerEndTag(parser, handler, tagStack)
                EventType.TEXT, EventType.ENTITY_REF -> handler.onText(parser.text)
                // Whitespace-only runs collapse to a single space.
                EventType.IGNORABLE_WHITESPACE -> handler.onText(" ")
                EventType.END_DOCUMENT -> {
                    // Walks the stack from the top, so for [div, p] the handler gets "p" and then
                    // "div".
                    for (i in tagStack.indices.reversed()) handler.onCloseTag(tagStack[i])
                    break
                }
                else -> Unit
            }
        }
    }

    fun parseInner(
        parser: XmlPullParser,
        handler: HtmlHandler,
        attributes: (String) -> String?,
        tagStack: MutableList<String>,
    ) {
        // The stack holds lowercase names, and end tags are matched against it case-insensitively.
        val name = parser.name.lowercase()
        handler.onOpenTag(name, attributes)
        when (name) {
            "br", "hr", "img" -> {
                handler.onCloseTag(name)
                // For a self-closing form such as <br/>, the parser reports a separate END_TAG;
                // consuming it here keeps parseInnerEndTag from emitting a second br.
                if (parser.isEmptyElementTag)
                    parser.next()
            }
            else -> {
                tagStack += name
            }
        }
    }

    fun parseInnerEndTag(
        parser: XmlPullParser,
        handler: HtmlHandler,
        tagStack: MutableList<String>,
    ) {
        val name = parser.name
        // A stray </br> becomes a full line break with no attributes.
        if (name.equals("br", true)) {
            handler.onOpenTag("br") { null }
            handler.onCloseTag("br")
        } else {
            // Finds the nearest open tag with this name and closes everything above it too: with
            // [div, b, i], </b> closes i and then b, leaving [div]. An end tag that matches
            // nothing is ignored.
            val index = tagStack.indexOfLast { it.equals(name, true) }
            if (index != -1) {
                for (i in tagStack.lastIndex downTo index) {
                    val closedTag = tagStack.removeAt(i)
                    handler.onCloseTag(closedTag)
                }
            }
        }
    }
}
