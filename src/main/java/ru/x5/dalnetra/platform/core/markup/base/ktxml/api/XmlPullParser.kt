package ru.x5.dalnetra.platform.core.markup.base.ktxml.api

/**
 * A pull parser over XML (or relaxed HTML) text: each [nextToken] moves to the next event, and the
 * name, text and attributes of the current one are read from the parser.
 */
public interface XmlPullParser {
    public val name: String
    public val text: String
    public val isEmptyElementTag: Boolean
    public val attributeCount: Int

    public fun getAttributeName(index: Int): String
    public fun getAttributeValue(index: Int): String
    public fun getAttributeValue(namespace: String, name: String): String?

    /** The next event, with text, entities and whitespace reported as they are. */
    public fun nextToken(): EventType

    /** The next event, with text and entities joined into one TEXT event. */
    public fun next(): EventType
}
