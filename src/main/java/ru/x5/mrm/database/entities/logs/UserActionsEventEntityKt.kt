/*
 * Holds the table and column names for user action events, one per UserActionsEventEntity property
 * in snake case. JvmName fixes the Java facade class name.
 */
@file:JvmName("UserActionsEventEntityKt")

package ru.x5.mrm.database.entities.logs

const val DB_USER_ACTION_EVENTS_TABLE = "user_actions_events"

const val DB_USER_ACTION_EVENT_ID = "id"

const val DB_USER_ACTION_EVENT_SESSION_ID = "session_id"

const val DB_USER_ACTION_EVENT_TIME = "time"

const val DB_USER_ACTION_EVENT_LEVEL = "level"

const val DB_USER_ACTION_EVENT = "event"

const val DB_USER_ACTION_EVENT_LOCATION = "location"

const val DB_USER_ACTION_EVENT_ACTION = "action"
