/*
 * Table and column names for the attachment entity, read by its Room annotations, index and
 * foreign key.
 */
@file:JvmName("ActDisagreementAttachmentEntityKt")

package ru.x5.dalnetra.aura.common.database.entities

const val DB_ACT_DISAGREEMENT_ATTACHMENT_TABLE = "act_disagreement_attachment"
const val DB_ACT_DISAGREEMENT_ATTACHMENT_ID = "id"
const val DB_ACT_DISAGREEMENT_ATTACHMENT_DETAILS_ID = "act_details_id"
const val DB_ACT_DISAGREEMENT_ATTACHMENT_FILE_NAME = "file_name"
const val DB_ACT_DISAGREEMENT_ATTACHMENT_FILE_SIZE = "file_size"
