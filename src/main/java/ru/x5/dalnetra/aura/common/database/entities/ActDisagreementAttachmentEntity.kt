/*
 * Room table of files attached to a disagreement defect, each row holding a file name and a size.
 */
package ru.x5.dalnetra.aura.common.database.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * The foreign key ties act_details_id to the parent defect's id, so actId holds a defect row id.
 * Deleting that defect deletes its attachments, and the index lets that lookup avoid a table scan.
 */
@Entity(
    tableName = DB_ACT_DISAGREEMENT_ATTACHMENT_TABLE,
    indices = [
        Index(value = [DB_ACT_DISAGREEMENT_ATTACHMENT_DETAILS_ID])
    ],
    foreignKeys = [
        ForeignKey(
            entity = ActDisagreementDefectEntity::class,
            parentColumns = [DB_ACT_DISAGREEMENT_DEFECT_ID],
            childColumns = [DB_ACT_DISAGREEMENT_ATTACHMENT_DETAILS_ID],
            onDelete = ForeignKey.CASCADE,
        )
    ]
)
@Deprecated("")
data class ActDisagreementAttachmentEntity(
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = DB_ACT_DISAGREEMENT_ATTACHMENT_ID)
    val id: Long,
    @ColumnInfo(name = DB_ACT_DISAGREEMENT_ATTACHMENT_DETAILS_ID)
    val actId: Long,
    @ColumnInfo(name = DB_ACT_DISAGREEMENT_ATTACHMENT_FILE_NAME)
    val fileName: String,
    @ColumnInfo(name = DB_ACT_DISAGREEMENT_ATTACHMENT_FILE_SIZE)
    val size: Long,
)
