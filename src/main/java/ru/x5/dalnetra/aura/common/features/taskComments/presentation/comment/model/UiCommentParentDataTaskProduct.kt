/*
 * A serializable variant of UiCommentParentData that carries a task product's id and task id, plus
 * an optional photo URL, name and plu.
 */
package ru.x5.dalnetra.aura.common.features.taskComments.presentation.comment.model

import kotlinx.serialization.Serializable

@Serializable
data class UiCommentParentDataTaskProduct(
    override val id: String,
    val taskId: String,
    val photoUrl: String?,
    val name: String?,
    val plu: String?
) : UiCommentParentData()
