/*
 * Two comment block kinds, Comment and Excuse, each keyed to a string resource id.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.ict.presentation.components

enum class CommentBlockTypes(val resourceId: String) {
    Comment("ict_comment_type_comment"),
    Excuse("ict_comment_type_excuse")
}
