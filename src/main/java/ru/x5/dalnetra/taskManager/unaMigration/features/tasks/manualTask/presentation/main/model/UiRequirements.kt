/*
 * Groups four optional task requirements, each wrapped in its own data class that carries only an
 * isDone flag defaulting to false.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.manualTask.presentation.main.model

/**
 * Every field defaults to null, so an instance built with no arguments holds none of the four.
 */
data class UiRequirements(
    val attachment: Attachment? = null,
    val taskCommentary: TaskCommentary? = null,
    val review: Review? = null,
    val productScan: ProductScan? = null
) {

    data class Attachment(
        val isDone: Boolean = false
    )

    data class TaskCommentary(
        val isDone: Boolean = false
    )

    data class Review(
        val isDone: Boolean = false
    )

    data class ProductScan(
        val isDone: Boolean = false
    )
}
