/*
 * Pairs each fixed task requirement (attachments with a minimum count, commentary, positional
 * commentary, item scanning) with a mutable done flag that starts false.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.co.domain.model

data class Requirements(
    val isAttachmentRequired: Boolean,
    val attachmentsMinCount: Int,
    var isDoneAttachmentRequired: Boolean = false,

    val isCommentaryRequired: Boolean,
    var isDoneCommentaryRequired: Boolean = false,

    val isPositionalCommentaryRequired: Boolean,
    var isDonePositionalCommentaryRequired: Boolean = false,

    val isItemScanningRequired: Boolean,
    var isDoneItemScanningRequired: Boolean = false
)
