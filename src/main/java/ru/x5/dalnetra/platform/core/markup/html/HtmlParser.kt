package ru.x5.dalnetra.platform.core.markup.html

/** Reads a document and reports its tags and text to a [HtmlHandler], in order. */
internal interface HtmlParser {
    fun parse(handler: HtmlHandler)
}

/** Receives the tags (lowercased names) and text of a HTML document as they are read. */
internal interface HtmlHandler {
    /** [attributes] gives an attribute of this tag by name; it may only be read during this call. */
    fun onOpenTag(name: String, attributes: (String) -> String?)

    fun onCloseTag(name: String)

    fun onText(text: String)
}
