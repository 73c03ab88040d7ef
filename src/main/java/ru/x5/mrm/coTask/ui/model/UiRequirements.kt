/*
 * Groups four optional requirement kinds; each nested kind carries an isDone flag defaulting to
 * false, and a null property leaves that kind unset.
 */
package ru.x5.mrm.coTask.ui.model

data class UiRequirements(
    val attachment: Attachment? = null,
    val taskCommentary: TaskCommentary? = null,
    val productCommentary: ProductCommentary? = null,
    val productScan: ProductScan? = null,
) {
    /**
     * Only this kind also carries a minimum count, defaulting to zero.
     */
    data class Attachment(
        val attachmentsMinCount: Int = 0,
        val isDone: Boolean = false,
    )

    data class TaskCommentary(
        val isDone: Boolean = false,
    )

    data class ProductCommentary(
        val isDone: Boolean = false,
    )

    data class ProductScan(
        val isDone: Boolean = false,
    )
}
