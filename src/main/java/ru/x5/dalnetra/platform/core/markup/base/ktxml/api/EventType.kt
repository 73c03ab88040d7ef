/*
 * Lists the kinds of event a pull parser reports, from document and tag boundaries to text,
 * comments and declarations.
 */
package ru.x5.dalnetra.platform.core.markup.base.ktxml.api

/**
 * Constants with XML event types.
 */
public enum class EventType {
    START_DOCUMENT,
    END_DOCUMENT,
    START_TAG,
    END_TAG,
    TEXT,
    CDSECT,
    ENTITY_REF,
    IGNORABLE_WHITESPACE,
    PROCESSING_INSTRUCTION,
    COMMENT,
    DOCDECL,
    XML_DECL
}
