package ru.x5.dalnetra.platform.core.markup.base.ktxml.api

/**
 * Exception for XML parsing error.
 * @property [lineNumber] line number of parsing error or -1 if unknown
 * @property [columnNumber] column number of parsing error or -1 if unknown
 */
public class XmlPullParserException(
    message: String,
    positionDescription: String,
    public val lineNumber: Int = -1,
    public val columnNumber: Int = -1
) :
    RuntimeException("$message\nPosition: $positionDescription")
