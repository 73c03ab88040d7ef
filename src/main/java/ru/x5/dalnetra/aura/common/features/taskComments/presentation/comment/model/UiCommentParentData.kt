/*
 * Serializable sealed base for whatever a comment belongs to, identified by id.
 */
package ru.x5.dalnetra.aura.common.features.taskComments.presentation.comment.model

import kotlinx.serialization.Serializable

@Serializable
sealed class UiCommentParentData {
    abstract val id: String
}
