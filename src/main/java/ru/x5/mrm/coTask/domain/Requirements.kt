/*
 * Tracks which completion requirements apply to a task, pairing each fixed requirement flag with a
 * mutable flag marking it as satisfied.
 */
package ru.x5.mrm.coTask.domain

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
