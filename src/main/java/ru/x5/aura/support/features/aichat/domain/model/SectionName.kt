/*
 * Maps chat feature sections to the lowercase string keys kept in value.
 */
package ru.x5.aura.support.features.aichat.domain.model

/**
 * Use value, not the enum name, as the key.
 */
enum class SectionName(val value: String) {
    CHAT("chat"),
    MESSAGES("messages"),
    CONTEXT_RESET("context_reset"),
    DIALOGS("dialogs"),
    RATINGS("ratings"),
    TAGS("tags"),
    AGENTS("agents"),
    ASSISTANT("assistant"),
    VOICE_MESSAGE("voice_message")
}
