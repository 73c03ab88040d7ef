/*
 * Holds which completion conditions a task has and whether each is met.
 */
package ru.x5.mrm.manualTask.domain

/**
 * The done flags are mutable and default to false until filled in.
 */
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
