package ru.x5.mrm.database.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey

const val DB_ACT_DISAGREEMENT_ATTACHMENT_TABLE = "act_disagreement_attachment"
const val DB_ACT_DISAGREEMENT_ATTACHMENT_ID = "id"
const val DB_ACT_DISAGREEMENT_ATTACHMENT_DETAILS_ID = "act_details_id"
const val DB_ACT_DISAGREEMENT_ATTACHMENT_FILE_NAME = "file_name"
const val DB_ACT_DISAGREEMENT_ATTACHMENT_FILE_SIZE = "file_size"

/**
 * With NO_ACTION, SQLite rejects deleting a details row while attachments still point at it,
 * provided foreign-key checks are on. The index on act_details_id serves lookups by details id and
 * that check.
 */
@Entity(
    tableName = DB_ACT_DISAGREEMENT_ATTACHMENT_TABLE,
    foreignKeys = [
        ForeignKey(
            entity = ActDisagreementDetailsEntity::class,
            parentColumns = [DB_ACT_DISAGREEMENT_DETAILS_ID],
            childColumns = [DB_ACT_DISAGREEMENT_ATTACHMENT_DETAILS_ID],
            onDelete = ForeignKey.NO_ACTION
        )
    ],
    indices = [
        Index(value = [DB_ACT_DISAGREEMENT_ATTACHMENT_DETAILS_ID])
    ]
)
/**
 * The id has no default value, so callers pass 0 and Room generates the key on insert.
 */
data class ActDisagreementAttachmentEntity(
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = DB_ACT_DISAGREEMENT_ATTACHMENT_ID)
    val id: Long,
    @ColumnInfo(name = DB_ACT_DISAGREEMENT_ATTACHMENT_DETAILS_ID)
    val actId: Long,
    @ColumnInfo(name = DB_ACT_DISAGREEMENT_ATTACHMENT_FILE_NAME)
    val fileName: String,
    @ColumnInfo(name = DB_ACT_DISAGREEMENT_ATTACHMENT_FILE_SIZE)
    val size: Long
)
