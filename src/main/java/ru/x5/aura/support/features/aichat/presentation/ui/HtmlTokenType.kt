/*
 * Tokens of HTML-like markup: an opening tag with attributes, a closing tag, or plain text.
 */
package ru.x5.aura.support.features.aichat.presentation.ui

internal sealed interface HtmlTokenType {
    data class TagOpen(val name: String, val attrs: Map<String, String>) : HtmlTokenType
    data class TagClose(val name: String) : HtmlTokenType
    data class Text(val value: String) : HtmlTokenType
}
