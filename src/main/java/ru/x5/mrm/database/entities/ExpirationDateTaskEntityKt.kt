/*
 * Names the expiration_date_task table and its columns, one constant for each of the 16
 * ExpirationDateTaskEntity properties. Every constant is public, and JvmName sets the Java class
 * name to ExpirationDateTaskEntityKt.
 */
@file:JvmName("ExpirationDateTaskEntityKt")

package ru.x5.mrm.database.entities

const val DB_EXPIRATION_DATE_TASK_TABLE = "expiration_date_task"

const val DB_EXPIRATION_DATE_TASK_ID = "id"
const val DB_EXPIRATION_DATE_TASK_NAME = "name"
const val DB_EXPIRATION_DATE_TASK_TYPE_CODE = "type_code"
const val DB_EXPIRATION_DATE_TASK_TYPE_NAME = "type_name"
const val DB_EXPIRATION_DATE_TASK_TYPE_DESCRIPTION = "type_description"
const val DB_EXPIRATION_DATE_TASK_CREATED_AT = "created_at"
const val DB_EXPIRATION_DATE_TASK_UPDATED_AT = "updated_at"
const val DB_EXPIRATION_DATE_TASK_DEADLINE = "deadline"
const val DB_EXPIRATION_DATE_TASK_PRIORITY = "priority"
const val DB_EXPIRATION_DATE_TASK_SHORT_DESCRIPTION = "short_description"
const val DB_EXPIRATION_DATE_TASK_FULL_DESCRIPTION = "full_description"
const val DB_EXPIRATION_DATE_TASK_STATE = "state"
const val DB_EXPIRATION_DATE_TASK_CREATOR = "creator"
const val DB_EXPIRATION_DATE_TASK_DEPARTMENT = "department"
const val DB_EXPIRATION_DATE_TASK_INSTRUCTION = "instruction"
/**
 * Unlike the other constants, this column's value does not match the name's suffix: the assignee
 * column is named worker_id.
 */
const val DB_EXPIRATION_DATE_TASK_ASSIGNED_TO = "worker_id"
