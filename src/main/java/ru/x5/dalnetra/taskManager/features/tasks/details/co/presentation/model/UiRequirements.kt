/*
 * Groups four optional requirement states, each a small data class with an isDone flag defaulting
 * to false; a null field leaves that requirement unset.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.co.presentation.model

data class UiRequirements(
    val attachment: Attachment? = null,
    val taskCommentary: TaskCommentary? = null,
    val productCommentary: ProductCommentary? = null,
    val productScan: ProductScan? = null,
) {

    data class ProductCommentary(val isDone: Boolean = false)

    data class TaskCommentary(val isDone: Boolean = false)

    /**
     * Only Attachment also carries a minimum count, which defaults to zero.
     */
    data class Attachment(
        val attachmentsMinCount: Int = 0,
        val isDone: Boolean = false,
    )

    data class ProductScan(val isDone: Boolean = false)
}
