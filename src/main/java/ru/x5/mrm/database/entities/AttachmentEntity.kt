/*
 * Defines the Room attachment table, with column names from AttachmentEntityKt.
 */
package ru.x5.mrm.database.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(
    tableName = DB_ATTACHMENT_TABLE
)

/**
 * The default id of 0 lets Room assign the key on insert. parentId has no declared foreign key.
 */
class AttachmentEntity(
    @PrimaryKey(autoGenerate = true)
    val id: Int = 0,
    @ColumnInfo(name = DB_ATTACHMENT_URL)
    val url: String,
    @ColumnInfo(name = DB_ATTACHMENT_NAME)
    val name: String,
    @ColumnInfo(name = DB_ATTACHMENT_PARENT_ID)
    val parentId: String,
    @ColumnInfo(name = DB_ATTACHMENT_MIME_TYPE)
    val mimeType: String,
)
