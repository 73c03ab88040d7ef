/*
 * Holds the attachment table and column names as constants used by AttachmentEntity's annotations.
 */
@file:JvmName("AttachmentEntityKt")

package ru.x5.dalnetra.aura.common.database.entities

const val DB_ATTACHMENT_TABLE = "attachment"

const val DB_ATTACHMENT_ID = "id"

const val DB_ATTACHMENT_URL = "url"

const val DB_ATTACHMENT_NAME = "name"

const val DB_ATTACHMENT_PARENT_ID = "parent_id"

const val DB_ATTACHMENT_MIME_TYPE = "mime_type"
