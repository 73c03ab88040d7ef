/*
 * Receives tag and text callbacks from walkHtml in document order.
 */
package ru.x5.dalnetra.aura.common.markup.html

internal interface HtmlVisitor {
    fun onOpenTag(
        name: String,
        attribute: (String) -> String?,
    )
    fun onText(text: String)
    fun onCloseTag(name: String)
}
