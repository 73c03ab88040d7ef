/*
 * Declares the table and column names read by MarkdownIndigoApplicationApprovalStepEntity, exposed
 * to Java as MarkdownIndigoApplicationApprovalStepEntityKt.
 */
@file:JvmName("MarkdownIndigoApplicationApprovalStepEntityKt")

package ru.x5.dalnetra.aura.common.database.entities

const val DB_MARKDOWN_INDIGO_APPLICATION_APPROVAL_STEP_TABLE = "markdown_application_approval_step"
const val DB_MARKDOWN_INDIGO_APPROVAL_STEP_ID = "id"
const val DB_MARKDOWN_INDIGO_APPROVAL_STEP_NAME = "name"
