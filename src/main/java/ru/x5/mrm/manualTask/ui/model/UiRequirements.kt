/*
 * Groups four optional requirement entries, each null by default and each holding only a
 * completion flag.
 */
package ru.x5.mrm.manualTask.ui.model

data class UiRequirements(
    val attachment: Attachment? = null,
    val taskCommentary: TaskCommentary? = null,
    val review: Review? = null,
    val productScan: ProductScan? = null
) {
    /**
     * Every nested flag defaults to false, so a newly created entry starts as not done.
     */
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
