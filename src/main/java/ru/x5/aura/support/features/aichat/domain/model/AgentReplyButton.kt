/*
 * Pairs a button's visible text with the payload string it carries.
 */
package ru.x5.aura.support.features.aichat.domain.model

data class AgentReplyButton(
    val text: String,
    val payload: String
)
