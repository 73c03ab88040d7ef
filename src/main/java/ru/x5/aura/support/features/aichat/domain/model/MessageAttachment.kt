/*
 * Holds a message attachment's name, link and format as plain strings.
 */
package ru.x5.aura.support.features.aichat.domain.model

data class MessageAttachment(
    val name: String,
    val link: String,
    val format: String,
)
