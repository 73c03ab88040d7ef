/*
 * Holds one state-history row that ties an application id to a state id at a moment, plus
 * constants naming that table and its columns.
 */
package ru.x5.dalnetra.aura.common.database.entities

import kotlinx.datetime.LocalDateTime

@Deprecated("")
data class MarkdownIndigoApplicationStateHistoryEntity(
    val applicationId: Int,
    val stateId: Int,
    val date: LocalDateTime
)

const val DB_MARKDOWN_INDIGO_APPLICATION_STATE_HISTORY_TABLE = "state_history"
const val DB_MARKDOWN_INDIGO_APPLICATION_STATE_HISTORY_APPLICATION_ID = "application_id"
const val DB_MARKDOWN_INDIGO_APPLICATION_STATE_HISTORY_STATE_ID = "state_id"
/**
 * Column for the date field, a kotlinx LocalDateTime with no time zone.
 */
const val DB_MARKDOWN_INDIGO_APPLICATION_STATE_HISTORY_DATE = "date"
