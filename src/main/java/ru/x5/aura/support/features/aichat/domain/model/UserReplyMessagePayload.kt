package ru.x5.aura.support.features.aichat.domain.model

/**
 * Used to generate message to the chat on behalf of user
 *
 * @param text The text to be send
 * @param payload optional payload sent along with the text
 */
data class UserReplyMessagePayload(
    val text: String,
    val payload: String? = null,
)
