/*
 * Maps each message content kind to its uppercase string code.
 */
package ru.x5.aura.support.features.aichat.domain.model

enum class MessageContentTypes(val type: String) {
    Image(type = "IMAGE"),
    Text(type = "TEXT")
}
