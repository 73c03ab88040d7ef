package ru.x5.dalnetra.platform.core.markup.base.ktxml.mini

import ru.x5.dalnetra.platform.core.markup.base.ktxml.api.EventType
import ru.x5.dalnetra.platform.core.markup.base.ktxml.api.XmlPullParser

/**
 * The mini pull parser of the served ktxml library (org.kobjects.ktxml), seen through this
 * package's [XmlPullParser]. In [relaxed] mode it reads HTML: unquoted attributes, unknown entities
 * and unclosed tags do not fail; [entityResolver] gives the text of a named entity.
 */
public class MiniXmlPullParser(
    source: CharIterator,
    processNamespaces: Boolean = false,
    relaxed: Boolean = false,
    entityResolver: (String) -> String? = { null },
) : XmlPullParser {
    private val parser = org.kobjects.ktxml.mini.MiniXmlPullParser(source, processNamespaces, relaxed, entityResolver)

    override val name: String get() = parser.name
    override val text: String get() = parser.text
    override val isEmptyElementTag: Boolean get() = parser.isEmptyElementTag
    override val attributeCount: Int get() = parser.attributeCount

    override fun getAttributeName(index: Int): String = parser.getAttributeName(index)
    override fun getAttributeValue(index: Int): String = parser.getAttributeValue(index)
    override fun getAttributeValue(namespace: String, name: String): String? = parser.getAttributeValue(namespace, name)

    override fun nextToken(): EventType = EventType.valueOf(parser.nextToken().name)
    override fun next(): EventType = EventType.valueOf(parser.next().name)
}
