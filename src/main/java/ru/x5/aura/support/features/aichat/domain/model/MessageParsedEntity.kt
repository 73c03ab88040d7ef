/*
 * Holds a link parsed from a message, with optional metadata.
 */
package ru.x5.aura.support.features.aichat.domain.model

data class MessageParsedEntity(
    val name: String?,
    val url: String,
    val format: String?,
    val type: String?,
    val targetPage: Int? = null,
) {
    /**
     * Compares ignoring case; a null type or format gives false.
     */
    val isPdf: Boolean
        get() = type.equals("FILE", true) && format.equals("PDF", true)
}
