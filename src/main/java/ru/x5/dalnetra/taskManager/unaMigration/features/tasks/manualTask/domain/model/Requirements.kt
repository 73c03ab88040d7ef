/*
 * Tracks which completion steps a task requires and, in mutable flags that default to false, which
 * are done.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.manualTask.domain.model

data class Requirements(
    val isAttachmentRequired: Boolean,
    var isDoneAttachment: Boolean = false,

    val isCommentaryRequired: Boolean,
    var isDoneCommentary: Boolean = false,

    val isItemScanningRequired: Boolean,
    var isDoneItemScanningRequired: Boolean = false,

    val isReviewRequired: Boolean,
    var isDoneReview: Boolean = false
)
