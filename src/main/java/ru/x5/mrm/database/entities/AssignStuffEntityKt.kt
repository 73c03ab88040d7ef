/*
 * Holds the snake_case names for the assign_stuff table and its columns.
 */
@file:JvmName("AssignStuffEntityKt")

package ru.x5.mrm.database.entities

const val DB_ASSIGN_STUFF_TABLE = "assign_stuff"
const val DB_ASSIGN_STUFF_ID = "id"
const val DB_ASSIGN_STUFF_TYPE = "type"
const val DB_ASSIGN_STUFF_UPDATED_AT = "updated_at"
const val DB_ASSIGN_STUFF_DEADLINE = "deadline"
const val DB_ASSIGN_STUFF_NAME = "name"
const val DB_ASSIGN_STUFF_PRIORITY = "priority"
const val DB_ASSIGN_STUFF_SHORT_DESCRIPTION = "short_description"
const val DB_ASSIGN_STUFF_FULL_DESCRIPTION = "full_description"
const val DB_ASSIGN_STUFF_DEPARTMENT_ID = "department_id"
const val DB_ASSIGN_STUFF_STATE = "state"
const val DB_ASSIGN_STUFF_CREATOR_ID = "creator_id"
/**
 * The property assignedTo is stored under "assigned_id".
 */
const val DB_ASSIGN_STUFF_ASSIGNED_TO = "assigned_id"
const val DB_ASSIGN_STUFF_INSTRUCTION = "instruction"
