/*
 * Kinds of system UI messages, held in UiMessage's type field.
 */
package ru.x5.aura.support.features.aichat.domain.model

enum class UiMessageType {
    FIRST_ENTRY,
    EXAMPLE_QUERY,
    FAST_QUERY,
    FIRST_ENTRY_AGENT_CONNECTED,
    PROCESSING,
    AGENT_CONNECTED,
    CONNECTION_ERROR,
    AGENT_SWITCH,
    UNKNOWN
}
