/*
 * Defines one row of the attachment table as a Room entity, with column names taken from the
 * DB_ATTACHMENT_* constants.
 */
package ru.x5.dalnetra.aura.common.database.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * With autoGenerate, an id of 0 counts as unset, so Room assigns a key on insert. parent_id is
 * indexed.
 */
@Entity(
    tableName = DB_ATTACHMENT_TABLE
)
@Deprecated("")
data class AttachmentEntity(
    @PrimaryKey(autoGenerate = true) @ColumnInfo(name = DB_ATTACHMENT_ID) val id: Int = 0,
    @ColumnInfo(name = DB_ATTACHMENT_URL) val url: String,
    @ColumnInfo(name = DB_ATTACHMENT_NAME) val name: String,
    @ColumnInfo(name = DB_ATTACHMENT_PARENT_ID, index = true) val parentId: String,
    @ColumnInfo(name = DB_ATTACHMENT_MIME_TYPE) val mimeType: String,
)
