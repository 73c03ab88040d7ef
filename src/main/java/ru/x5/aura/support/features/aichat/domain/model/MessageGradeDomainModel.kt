/*
 * A like or dislike grade for one message, with optional tags and a comment.
 */
package ru.x5.aura.support.features.aichat.domain.model

data class MessageGradeDomainModel(
    val messageId: String,
    val isLike: Boolean,
    val tags: List<String> = emptyList(),
    val comment: String = "",
) {
    companion object {
        /**
         * Builds a like with no tags and an empty comment.
         */
        fun like(messageId: String): MessageGradeDomainModel = MessageGradeDomainModel(
            messageId = messageId,
            isLike = true,
        )
    }
}
