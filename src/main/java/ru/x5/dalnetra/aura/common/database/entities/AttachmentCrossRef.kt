package ru.x5.dalnetra.aura.common.database.entities

import androidx.room.ColumnInfo

/**
 * Links a CO task to one of its attachments; CoTaskWithAttachments reads its attachments through it.
 */
data class AttachmentCrossRef(
    @ColumnInfo(name = "co_task_id")
    val coTaskId: String,
    @ColumnInfo(name = "id")
    val attachmentId: Int,
)
