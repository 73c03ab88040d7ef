/*
 * Holds the table and column names for user action sessions. The session key column is named
 * session_id, not id, although the entity property is called id.
 */
@file:JvmName("UserActionsEventsSessionEntityKt")

package ru.x5.mrm.database.entities.logs

const val DB_USER_ACTION_EVENT_SESSION_TABLE = "user_actions_sessions"

const val DB_USER_ACTION_EVENT_SESSION_SESSION_ID = "session_id"

const val DB_USER_ACTION_EVENT_SESSION_STATUS = "status"

const val DB_USER_ACTION_EVENT_SESSION_START_TIME = "session_start_time"

const val DB_USER_ACTION_EVENT_SESSION_LAST_EVENT_TIME = "last_event_time"
