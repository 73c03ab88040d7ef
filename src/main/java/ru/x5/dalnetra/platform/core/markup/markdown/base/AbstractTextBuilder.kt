package ru.x5.dalnetra.platform.core.markup.markdown.base

/**
 * abstract text builder for using in [MarkdownASTBuildStringVisitor]
 */
interface AbstractTextBuilder {
    fun pushStyle(style: String)
    /**
     * Receives the same name as the matching pushStyle; the visitor always pairs them.
     */
    fun pop(style: String)
    fun append(text: String)
    fun appendLink(text: String, url: String)
}
